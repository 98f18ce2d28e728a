/*
 * Orders elements alphabetically by Java method name; each compared element is cast to Method, so
 * any other element throws ClassCastException.
 */
package kotlin.reflect.jvm.internal

import java.lang.reflect.Method
import kotlin.comparisons.compareValues

internal class MethodNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int =
        compareValues((first as Method).name, (second as Method).name)
}
