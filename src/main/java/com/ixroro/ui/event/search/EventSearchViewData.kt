package com.ixroro.ui.event.search

import com.ixroro.models.Thumbnail
import com.ixroro.models.event.EventPrivacy

/**
 * One row of the search list. When isHeader is true, only title is shown and the other fields
 * serve result rows.
 */
data class EventSearchViewData(
    val id: String,
    val isHeader: Boolean,
    val title: String,
    val dateRange: String,
    val baseUrl: String,
    val thumbnails: List<Thumbnail>,
    val eventPrivacy: EventPrivacy? = null
)
