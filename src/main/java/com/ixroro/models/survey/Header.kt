/*
 * Holds the label text shown at a survey's top.
 */
package com.ixroro.models.survey

data class Header(
    val label: String
)
