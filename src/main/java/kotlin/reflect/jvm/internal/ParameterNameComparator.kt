/*
 * Orders elements by KParameter name after casting each to KParameter; compareValues places
 * parameters with a null name before any named one.
 */
package kotlin.reflect.jvm.internal

import kotlin.comparisons.compareValues
import kotlin.reflect.KParameter

internal class ParameterNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int =
        compareValues((first as KParameter).name, (second as KParameter).name)
}
