/*
 * Starts and stops Firebase Performance traces by name, keeping each running trace in a map so
 * endTracking can find it later.
 */
package com.ixroro.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.ixroro.utils.BasePerformanceTracker

class PerformanceTracker : BasePerformanceTracker {
    private val traces = mutableMapOf<String, Trace>()

    override fun startNewTracking(name: String, params: Map<String, String>) {
        val trace = FirebasePerformance.getInstance().newTrace(name).apply {
            for ((k, v) in params) {
                putAttribute(k, v)
            }
        }
        // Reusing a name overwrites the map entry, so endTracking reaches only the latest trace
        // under that name.
        traces[name] = trace
        trace.start()
    }

    override fun endTracking(name: String) {
        // An unknown name does nothing here.
        traces[name]?.stop()
        traces.remove(name)
    }
}
