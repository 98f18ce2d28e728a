package com.ixroro.models

/**
 * A class containing information about a static page to for an event
 */
data class CustomPage(val status: String, val caption: String, val content: String)
