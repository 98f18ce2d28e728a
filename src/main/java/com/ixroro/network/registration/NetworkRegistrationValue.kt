/*
 * One registration entry; id may be absent, while name and data are required.
 */
package com.ixroro.network.registration

data class NetworkRegistrationValue(val id: String? = null, val name: String, val data: String)
