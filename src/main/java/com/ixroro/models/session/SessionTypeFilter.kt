/*
 * Pairs one filter kind with the value to filter on.
 */
package com.ixroro.models.session

data class SessionTypeFilter(val type: SessionFilterType, val value: String)
