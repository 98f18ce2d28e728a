/*
 * Two map kinds, each keyed by a string, with fromName parsing a string back into a kind.
 */
package com.ixroro.models.map

enum class MapType(val type: String) {
    SESSIONS("sessions"),
    VENUES("venues")
    ;

    companion object {

        fun fromName(name: String?) : MapType {
            return when (name) {
                // The match is exact and case-sensitive, so "Venues", null or any unknown name
                // falls back to SESSIONS.
                VENUES.type -> VENUES
                else -> SESSIONS
            }
        }
    }
}
