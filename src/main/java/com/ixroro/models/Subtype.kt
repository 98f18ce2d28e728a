/*
 * Holds one subtype name; Type keeps a list of these.
 */
package com.ixroro.models

data class Subtype(
    val name: String
)
