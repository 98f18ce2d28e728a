/*
 * Holds a file's path and name; both are required, with no defaults.
 */
package com.ixroro.network.schedule

data class NetworkFile(
    val path: String,
    val name: String
)
