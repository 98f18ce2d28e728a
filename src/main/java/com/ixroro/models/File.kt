package com.ixroro.models

/**
 * Class to hold information about a downloadable file
 */
data class File(val path: String, val name: String)
