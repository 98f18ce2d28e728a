/*
 * Wraps discovery data; the token expiry is optional and defaults to null.
 */
package com.ixroro.network.event.discovery

data class NetworkEventDiscoveryResponse(val token_expiry: Long? = null, val result: NetworkDiscoveryData)
