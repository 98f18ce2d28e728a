/*
 * Relays an incoming intent and shows nothing itself. Both the launch intent and later ones go
 * through onNewIntent. A positive request code marks a pending notification in PrefManager and
 * opens the notification screen. The activity finishes in every case, including when there are no
 * extras.
 */
package com.ixroro.ui.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixroro.analytics.Screens
import com.ixroro.persistence.PrefManager
import com.ixroro.ui.base.BaseDaggerActivity
import javax.inject.Inject
import timber.log.Timber

class ResultActivity : BaseDaggerActivity() {

    @Inject lateinit var prefManager: PrefManager

    override val analyticsScreen: Screens = Screens.NotificationResults

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("Got new intent")
        intent?.extras?.let {
            // The app puts an Int; a tray notification's data extras carry it as a String.
            val request = it.get(REQUEST_CODE)?.toString()?.toIntOrNull() ?: 0
            Timber.d("Request code $request")
            // For example "5" or 5 gives 5 and opens the screen; a missing, "abc" or 0 value gives
            // 0 and the activity just finishes.
            if (request > 0) {
                prefManager.hasNotification = true

                startActivity(appNavigator.toNotificationIntent(this))
            }
        }
        finish()
    }

    companion object {
        const val REQUEST_CODE = "request:code"

        /**
         * With the default code 0 the intent only opens and closes this activity.
         */
        fun getIntent(context: Context, requestCode: Int = 0): Intent {
            val intent = Intent(context, ResultActivity::class.java)
            intent.putExtra(REQUEST_CODE, requestCode)
            return intent
        }
    }
}
