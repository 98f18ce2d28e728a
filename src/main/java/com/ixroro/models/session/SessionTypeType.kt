/*
 * Tells type from subtype by their string forms, which must match exactly.
 */
package com.ixroro.models.session

enum class SessionTypeType(val type: String) {
    TYPE("type"),
    SUBTYPE("subtype");

    companion object {
        /**
         * Any other string, including a different case, throws.
         */
        fun toSessionTypeType(value: String) =
            when (value) {
                "type" -> TYPE
                "subtype" -> SUBTYPE
                else -> throw Exception("Session type type $value not supported")
            }
    }
}
