/*
 * Describes one discovery section with its headings plus integer row and sort-order values.
 */
package com.ixroro.network.event.discovery

data class NetworkEventDiscoverySection(
    val group: String,
    val title: String,
    val subtitle: String,
    val rows: Int,
    val sortorder: Int
)
