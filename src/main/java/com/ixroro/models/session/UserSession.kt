/*
 * Links one user to one session with an attendance status.
 */
package com.ixroro.models.session

data class UserSession(val userId: String, val sessionId: String, val status: UserSessionStatus)
