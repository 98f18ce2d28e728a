/*
 * Lists force-update levels keyed by their lowercase string form.
 */
package com.ixroro.models.config

enum class ForceUpdateType(val type: String) {
    NONE("none"), RECOMMENDED("recommended"), REQUIRED("required");

    companion object {
        /**
         * Unrecognized strings fall back to NONE, the same result as "none".
         */
        fun toForceUpdateType(type: String): ForceUpdateType = when (type) {
            "recommended" -> RECOMMENDED
            "required" -> REQUIRED
            else -> NONE
        }
    }
}
