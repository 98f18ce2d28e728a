/*
 * Property names match JSON keys directly, so is_skippable stays snake_case; intro and the flag
 * may be null.
 */
package com.ixroro.network.registration

data class NetworkRegistrationForm(val intro: String? = "",
                                   val is_skippable: Boolean? = false,
                                   val fields: List<NetworkRegistrationField> = emptyList())
