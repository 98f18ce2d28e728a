/*
 * Maps the four session filter kinds to their lowercase string forms and back. The reverse lookup
 * needs an exact string match.
 */
package com.ixroro.models.session

enum class SessionFilterType(val type: String) {
    AUDIENCE("audience"),
    COMPANY("company"),
    GEO_AREA("geo_area"),
    SUBJECT("subject");

    companion object {
        /**
         * Any other string, including one in a different case, throws.
         */
        fun toSessionFilterType(value: String) =
            when (value) {
                "subject" -> SUBJECT
                "company" -> COMPANY
                "audience" -> AUDIENCE
                "geo_area" -> GEO_AREA
                else -> throw Exception("Session filter type $value not supported")
            }
    }
}
