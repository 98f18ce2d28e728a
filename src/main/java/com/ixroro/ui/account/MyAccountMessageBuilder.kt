/*
 * Turns a profile privacy change into user-facing text by reading string resources through the
 * injected Context; success and failure each have their own pair of resources.
 */
package com.ixroro.ui.account

import android.content.Context
import com.ixroro.R
import javax.inject.Inject

class MyAccountMessageBuilder @Inject constructor(private val context: Context) {

    fun buildChangeProfilePrivacySuccessMessage(isPrivate: Boolean): String {
        // A private profile selects the public-off string; otherwise the public-on one is used.
        return if (isPrivate) {
            context.getString(R.string.account_profile_public_off)
        } else {
            context.getString(R.string.account_profile_public_on)
        }
    }

    fun buildChangeProfilePrivacyFailureMessage(isPrivate: Boolean): String {
        return if (isPrivate) {
            context.getString(R.string.account_public_profile_off_failure)
        } else {
            context.getString(R.string.account_public_profile_on_failure)
        }
    }
}
