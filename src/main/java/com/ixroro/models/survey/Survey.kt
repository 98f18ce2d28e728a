/*
 * Bundles one survey's render state, header, rating and feedback section, which may be null.
 */
package com.ixroro.models.survey

data class Survey(
    val renderState: RenderState,
    val header: Header,
    val rating: Rating,
    val feedback: Feedback?
)
