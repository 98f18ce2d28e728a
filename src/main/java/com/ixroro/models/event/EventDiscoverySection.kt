/*
 * Groups event search items under a titled section with row count and order.
 */
package com.ixroro.models.event

data class EventDiscoverySection(
    val group: String,
    val title: String,
    val subtitle: String,
    val rows: Int,
    val order: Int,
    val events: List<EventSearchItem>
)
