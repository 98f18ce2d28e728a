/*
 * Encodes how a survey should be displayed as singleton states, each tied to a one-letter key for
 * conversion to and from strings.
 */
package com.ixroro.models.survey

sealed class RenderState(val key: String) {

    object Disabled : RenderState("d")
    object NotYetStarted : RenderState("s")
    object Default : RenderState("t")
    object Anonymous : RenderState("a")
    object DoNotRender : RenderState("n")

    companion object {

        /**
         * Null or an unknown key falls back to Disabled, e.g. "x" gives Disabled; Disabled's own
         * key also lands there through else.
         */
        fun fromString(value: String?): RenderState = when (value) {
            NotYetStarted.key -> NotYetStarted
            Default.key -> Default
            Anonymous.key -> Anonymous
            DoNotRender.key -> DoNotRender
            else -> Disabled
        }
    }
}
