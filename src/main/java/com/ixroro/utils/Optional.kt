/*
 * Holds either one value or none. readValue gives null for NoValue, readValueSafe throws
 * NoSuchElementException instead, and forEach runs its action only for Value.
 */
package com.ixroro.utils

sealed class Optional<out T> {

    data class Value<out T>(val value: T) : Optional<T>()

    object NoValue : Optional<Nothing>()

    fun hasValue(): Boolean = this is Value

    fun readValue(): T? = (this as? Value)?.value

    /**
     * A Value that holds null also throws, because the elvis operator cannot tell it apart from
     * NoValue.
     */
    fun readValueSafe(): T = (this as? Value)?.value ?: throw NoSuchElementException("Optional has no value")

    fun forEach(action: (T) -> Unit) {
        if (this is Value) action(value)
    }
}
