// Stand-in for firebase-perf's Trace: records its start/stop times and attributes in memory; a stopped trace is logged, not uploaded.
package com.google.firebase.perf.metrics

class Trace(val name: String) {

    private val attributes = mutableMapOf<String, String>()
    var startMillis = 0L
        private set
    var stopMillis = 0L
        private set

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]

    fun start() {
        // A repeated start resets startMillis here; the library ignores it, logging a warning.
        startMillis = System.currentTimeMillis()
    }

    fun stop() {
        if (startMillis != 0L && stopMillis == 0L) {
            stopMillis = System.currentTimeMillis()
            android.util.Log.i("FirebasePerformance", "Logging trace metric: $name (duration: ${stopMillis - startMillis}ms)")
        }
    }
}
