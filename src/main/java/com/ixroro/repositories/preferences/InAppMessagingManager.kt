/*
 * Keeps one plain mutable Boolean that nothing here persists, so it is back to true whenever a new
 * instance is built.
 */
package com.ixroro.repositories.preferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide switch for in-app messages such as the conversion ad; the component hands out the one
 * instance so whoever changes the flag is seen by every reader.
 */
@Singleton
class InAppMessagingManager @Inject constructor() {
    var enableInAppMessaging: Boolean = true
}
