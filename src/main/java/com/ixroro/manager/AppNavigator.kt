/*
 * Builds the intents and fragment instances that screens use to move between each other, so call
 * sites pass typed arguments and never touch activity classes or extra keys directly. Most methods
 * delegate to a target activity's getIntent factory; the rest create the Intent here and attach
 * string-keyed extras or flags. Routes to home tabs all target HomeActivity with a TabToShow index
 * and reorder-to-front, and the schedule intent and the schedule fragment share the extra_page key
 * for the inner tab. No state is kept, so each call returns a new object.
 */
package com.ixroro.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixroro.R
import com.ixroro.models.config.AppType
import com.ixroro.models.event.EventSearchItem
import com.ixroro.models.map.MapType
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.ui.account.MyAccountFragment
import com.ixroro.ui.account.WebViewActivity
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.auth.ResetPasswordActivity
import com.ixroro.ui.directory.DirectoryFragment
import com.ixroro.ui.event.auth.EventAuthPasswallActivity
import com.ixroro.ui.event.discovery.EventDiscoveryActivity
import com.ixroro.ui.event.login.EventAuthActivity
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.filter.FilterActivity
import com.ixroro.ui.home.HomeActivity
import com.ixroro.ui.info.CustomPageActivity
import com.ixroro.ui.info.InfoFragment
import com.ixroro.ui.info.ResultActivity
import com.ixroro.ui.map.GoogleMapActivity
import com.ixroro.ui.map.MapActivity
import com.ixroro.ui.map.VenueMapActivity
import com.ixroro.ui.navigation.NavItem
import com.ixroro.ui.notification.NotificationFragment
import com.ixroro.ui.registration.RegistrationFormActivity
import com.ixroro.ui.schedule.ScheduleFragment
import com.ixroro.ui.schedule.ScheduleTab
import com.ixroro.ui.session.SessionDetailsActivity
import com.ixroro.ui.user.detail.UserDetailActivity
import com.ixroro.ui.user.list.UserListActivity
import com.ixroro.ui.user.profile.ProfileEditActivity

import javax.inject.Inject

/**
 * Holds no fields, so any injected instance behaves the same and its methods can be called in any
 * order.
 */
class AppNavigator @Inject constructor() {

    fun toAuthenticationIntent(context: Context, allowChangeEvent: Boolean = true): Intent =
        AuthenticationActivity.getIntent(context, allowChangeEvent)

    fun toCustomPageIntent(context: Context, title: String, html: String, bannerUrl: String) =
        CustomPageActivity.getIntent(context, title, html, bannerUrl)

    fun toDirectoryFragment() = DirectoryFragment()

    /**
     * Events whose privacy requires a passwall go to the password screen, and all others go to the
     * normal event login; for example, an item with requiresPasswall true yields an
     * EventAuthPasswallActivity intent. Assigning flags replaces whatever flags the factory set,
     * leaving only CLEAR_TOP, which finishes the activities above an existing instance of the
     * target.
     */
    fun toEventAuthWithSearchEventIntent(context: Context, eventItem: EventSearchItem): Intent {
        val intent = if (eventItem.eventPrivacy.requiresPasswall) {
            EventAuthPasswallActivity.getIntent(context, eventItem)
        } else {
            EventAuthActivity.getIntent(context, eventItem)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Only GLOBAL apps get the discovery screen; every other app type goes to event search, and
     * fromEventDeletion is then not used.
     */
    fun toEventDiscoveryOrEventSearchIntent(
        context: Context,
        appType: AppType,
        fromEventDeletion: Boolean = false
    ) =
        if (appType == AppType.GLOBAL) {
            toEventDiscoveryIntent(context, fromEventDeletion)
        } else {
            toEventSearchIntent(context)
        }

    fun toEventDiscoveryIntent(context: Context, fromEventDeletion: Boolean = false): Intent {
        val intent = EventDiscoveryActivity.getIntent(context, fromEventDeletion)
        // After an event is deleted the task is cleared and restarted, so discovery becomes the
        // only activity and Back cannot return to earlier screens.
        if (fromEventDeletion) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return intent
    }

    fun toEventSearchIntent(context: Context): Intent = EventSearchActivity.getIntent(context)

    fun toFilterIntent(context: Context): Intent = Intent(context, FilterActivity::class.java)

    /**
     * Extras use the plain keys BaseUrl and Email, which ResetPasswordActivity has to read under
     * the same names.
     */
    fun toForgotPasswordIntent(context: Context, baseUrl: String, email: String): Intent {
        val intent = Intent(context, ResetPasswordActivity::class.java)
        intent.putExtra("BaseUrl", baseUrl)
        intent.putExtra("Email", email)
        return intent
    }

    fun toGoogleMapIntent(context: Context, mapType: MapType) = GoogleMapActivity.getIntent(context, mapType)

    fun toHomeIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)

    fun toInfoFragment() = InfoFragment()

    fun toMapIntent(
        context: Context,
        title: String,
        address: String,
        latitude: Double,
        longitude: Double
    ) =
        MapActivity.getIntent(context, title, address, latitude, longitude)

    /**
     * Targets the existing HomeActivity if one is in the task, bringing it forward instead of
     * stacking a new copy; TabToShow carries the NavItem index of the tab to select.
     */
    fun toMyAccountIntent(context: Context): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("TabToShow", NavItem.MyAccount.index)
        return intent
    }

    fun toMyAccountFragment() = MyAccountFragment()

    fun toNotificationResultIntent(context: Context, requestCode: Int) =
        ResultActivity.getIntent(context, requestCode)

    /**
     * Follows the same pattern as toMyAccountIntent but selects the Notification tab.
     */
    fun toNotificationIntent(context: Context): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("TabToShow", NavItem.Notification.index)
        return intent
    }

    fun toNotificationFragment() = NotificationFragment()

    fun toProfileEditIntent(context: Context): Intent = Intent(context, ProfileEditActivity::class.java)

    fun toRegistrationFormIntent(context: Context, forceSkip: Boolean): Intent =
        RegistrationFormActivity.getIntent(context, forceSkip)

    /**
     * Carries both the bottom tab and the schedule sub-tab number; extra_page is the same key that
     * toScheduleFragment writes, and the default is ScheduleTab.SCHEDULE.
     */
    fun toScheduleIntent(context: Context, tabToShow: ScheduleTab = ScheduleTab.SCHEDULE): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("TabToShow", NavItem.Schedule.index)
        intent.putExtra("extra_page", tabToShow.tabNumber)
        return intent
    }

    fun toScheduleFragment(
        existingFragment: ScheduleFragment? = null,
        tabToShow: ScheduleTab = ScheduleTab.SCHEDULE
    ): Fragment {
        // Reuses the given fragment when one is passed; its arguments bundle is then replaced, so
        // any other arguments it held are dropped.
        val fragment = existingFragment ?: ScheduleFragment()
        fragment.arguments = Bundle().apply {
            putInt("extra_page", tabToShow.tabNumber)
        }
        return fragment
    }

    fun toSessionDetailsIntent(context: Context, sessionId: String) =
        SessionDetailsActivity.getIntent(context, sessionId)

    /**
     * Only the person's id is passed, so the detail screen gets nothing else from the Person.
     */
    fun toUserDetailsIntent(context: Context, user: Person) =
        UserDetailActivity.getIntent(context, user.id)

    /**
     * sessionId defaults to an empty string when none is given.
     */
    fun toUserListIntent(context: Context, userType: UserType, sessionId: String = "") =
        UserListActivity.getIntent(context, userType, sessionId)

    fun toVenueMapIntent(context: Context, url: String): Intent =
        VenueMapActivity.getIntent(context, url)

    /**
     * The WebViewActivity routes below all set the same two extras, extra:url and extra:title.
     * Here the URL comes from the caller, while the support, terms and privacy routes read theirs
     * from string resources.
     */
    fun toContactOrganizersIntent(context: Context, url: String): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra:url", url)
        intent.putExtra("extra:title", "Contact the organizer")
        return intent
    }

    fun toSupportIntent(context: Context): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra:url", context.getString(R.string.url_support))
        intent.putExtra("extra:title", "Support")
        return intent
    }

    fun toTermsOfServiceIntent(context: Context): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra:url", context.getString(R.string.url_terms))
        intent.putExtra("extra:title", "Terms of Service")
        return intent
    }

    fun toPrivacyPolicyIntent(context: Context): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("extra:url", context.getString(R.string.url_privacy))
        intent.putExtra("extra:title", "Privacy Policy")
        return intent
    }

    fun toWebViewIntent(context: Context, url: String, title: String): Intent =
        Intent(context, WebViewActivity::class.java).apply {
            putExtra("extra:url", url)
            putExtra("extra:title", title)
        }

    /**
     * Uri.parse does not validate the string, and the implicit ACTION_VIEW intent is resolved by
     * the system; starting it throws ActivityNotFoundException when no installed app handles the
     * URI.
     */
    fun toUrlIntent(url: String): Intent {
        val deepLinkUri = Uri.parse(url)
        return Intent(Intent.ACTION_VIEW, deepLinkUri)
    }

}
