package com.ixroro.ui.filter

/**
 * Data object representing a filter item.
 */
data class FilterItemData(val name: String, val colorString: String, var isOn: Boolean)
