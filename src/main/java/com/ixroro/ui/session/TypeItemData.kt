package com.ixroro.ui.session

/**
 * One title and value line of a session's subtype, filter and custom field details.
 */
data class TypeItemData(val title: String, val value: String?)
