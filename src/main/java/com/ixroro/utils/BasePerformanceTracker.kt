/*
 * Starts a named trace with optional parameters and later ends it by the same name.
 */
package com.ixroro.utils

interface BasePerformanceTracker {

    fun startNewTracking(name: String, params: Map<String, String> = emptyMap())

    fun endTracking(name: String)
}
