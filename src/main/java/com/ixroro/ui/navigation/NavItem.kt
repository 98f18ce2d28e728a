/*
 * Fixed navigation destinations, each with a position index and a flag saying whether signing in
 * is needed; only MyAccount needs it.
 */
package com.ixroro.ui.navigation

import com.ixroro.models.config.AppType

sealed class NavItem(val index: Int, val requiresAuth: Boolean = false) {
    object Schedule : NavItem(0)
    object Directory : NavItem(1)
    object Info : NavItem(2)
    object Notification : NavItem(3)
    /**
     * The index is 3, the same as Notification's, only when neither AppType.SINGLE nor
     * AppType.MULTI has type "single"; otherwise it is 4.
     */
    object MyAccount : NavItem(if (AppType.SINGLE.type != "single" &&
        AppType.MULTI.type != "single"
    ) {
        3
    } else 4, requiresAuth = true)
}
