/*
 * Contract for use cases whose live queries must be released by calling dispose.
 */
package com.ixroro.repositories

/**
 * Use cases holding live queries; dispose() detaches their repositories' query listeners.
 */
interface DisposableUseCase {
    fun dispose()
}
