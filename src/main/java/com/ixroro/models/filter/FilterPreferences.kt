package com.ixroro.models.filter

/**
 * This is a class to represent [FilterPreferences].
 * They will include the [venue] and [date]
 * as well as mappings to the type of event and the custom filters.
 */
data class FilterPreferences(

        /**
         * The [FilterPreferences] date filter
         */
        val date: String,

        /**
         * The venue filter
         */
        val venue: String,

        /**
         * A map of the filter types and the corresponding boolean values
         */
        val typeMap: Map<String, Boolean>,

        /**
         * A map of the custom filter types and the corresponding boolean values
         */
        val customFilterMap: Map<String, Boolean>
) {

    /**
     * NO_TYPE names the typeMap key used for events without a type.
     */
    companion object {
        /**
         * Plain text rather than an id, so it must match across every typeMap writer and reader.
         */
        const val NO_TYPE = "Untyped"
    }
}
