/*
 * Bundles a discovery result's event search items with its discovery sections.
 */
package com.ixroro.network.event.discovery

import com.ixroro.network.event.NetworkEventSearchItem

data class NetworkDiscoveryData(
    val events: List<NetworkEventSearchItem>,
    val sections: List<NetworkEventDiscoverySection>
)
