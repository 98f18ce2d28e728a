/*
 * Server reply holding registration values; token_expiry is optional, while the result list is
 * required.
 */
package com.ixroro.network.registration

data class NetworkRegistrationValueResponse(val token_expiry: Long? = null,
                                            val result: List<NetworkRegistrationValue>)
