/*
 * Lets StickyHeaderDividerItem ask an adapter whether to pin a header and which title it shows.
 */
package com.ixroro.ui.widget.sticky

/**
 * Implemented by an adapter whose list shows a header pinned at the top while scrolling.
 */
interface StickyHeaderCallbacks {

    /**
     * True when the item at [itemPosition], seen as the first visible item, gets a pinned header.
     */
    fun isHeader(firstVisibleItemPosition: Int, itemPosition: Int): Boolean

    /**
     * Titles are also compared between rows, and a change of title marks where the next header
     * starts pushing the current one away.
     */
    fun headerTitle(itemPosition: Int): String
}
