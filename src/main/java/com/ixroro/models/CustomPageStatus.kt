package com.ixroro.models

/**
 * Status of a custom page with respect to the client
 * The important status here is CHANGED which tells us we need to update the custom page
 */
enum class CustomPageStatus(val status: String) {
    /**
     * Matches the lowercase status string sent for a page.
     */
    CHANGED("changed")
}
