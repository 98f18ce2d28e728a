/*
 * Pairs each app type with its lowercase string form.
 */
package com.ixroro.models.config

enum class AppType(val type: String) {
  SINGLE("single"), MULTI("multi"), GLOBAL("global");

  companion object {
    /**
     * Any unmatched string, including an uppercase one, yields GLOBAL.
     */
    fun toAppType(type: String): AppType = when(type) {
        "single" -> SINGLE
        "multi" -> MULTI
        else -> GLOBAL
      }
    }
}
