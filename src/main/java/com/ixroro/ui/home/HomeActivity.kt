/*
 * Hosts the app's bottom navigation and shows one fragment at a time. onCreate builds the menu.
 * Each tab selection maps a position to a NavItem, checks sign-in for tabs that require it, and
 * shows the matching fragment, reusing one found by its class-name tag when it exists. A
 * preference listener, active between onStart and onStop, keeps the notification badge in step
 * with the stored notification flag.
 */
package com.ixroro.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.getAppType
import com.ixroro.models.config.AppType
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.AccountManager
import com.ixroro.ui.account.MyAccountFragment
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.ui.directory.DirectoryFragment
import com.ixroro.ui.info.InfoFragment
import com.ixroro.ui.navigation.NavItem
import com.ixroro.ui.notification.NotificationFragment
import com.ixroro.ui.schedule.ScheduleFragment
import com.ixroro.ui.schedule.ScheduleTab
import com.ixroro.utils.extensions.getColorCompat

import javax.inject.Inject

import kotlinx.android.synthetic.main.home_activity.*

import timber.log.Timber

/**
 * Main activity that hosts the bottom navigation and shows the fragment of the selected [NavItem].
 */
class HomeActivity : BaseDaggerActivity(),
        AHBottomNavigation.OnTabSelectedListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Intent extra holding the bottom-nav position to select; onPostCreate reads it with
         * Schedule's index as the default, onNewIntent with 0.
         */
        const val TAB_TO_SHOW = "TabToShow"
    }

    @Inject
    lateinit var accountManager: AccountManager
    private var usingBrandedMenu: Boolean = false
    /**
     * Fragment currently visible; showFragment hides it before showing the next one and then
     * replaces it; null until the first tab is shown.
     */
    private var activeFragment: Fragment? = null
    @Inject
    lateinit var prefManager: PrefManager

    override val analyticsScreen: Screens = Screens.Schedule

    /**
     * Only updated after the auth check passes, so a refused tab never becomes current; onResume
     * reselects this tab.
     */
    private var currentNavItem: NavItem = NavItem.Schedule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        setUpBottomNav()

        navigation_bottom.setOnTabSelectedListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Forces the Schedule fragment to be shown even if a setCurrentItem call gets ignored,
        // then selects the tab the starting intent asks for.
        onTabSelected(NavItem.Schedule.index, false) // In case onNewIntent is called and setCurrentItem gets ignored.
        navigation_bottom.currentItem = intent.getIntExtra(TAB_TO_SHOW, NavItem.Schedule.index)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so badge updates arrive only while the activity is
        // started.
        prefManager.registerPrefListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the badge in case the notification flag changed while the listener was
        // unregistered.
        setNotificationVisibility()
        navigation_bottom.setCurrentItem(currentNavItem.index, false)
    }

    override fun onStop() {
        prefManager.unregisterPrefListener(this)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of intent, such as the extra_page lookup
        // for the Schedule tab, see the new extras.
        setIntent(intent)
        val tabToShow = intent?.getIntExtra(TAB_TO_SHOW, 0) ?: 0
        navigation_bottom.currentItem = tabToShow
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        // Positions are compared with each NavItem index in turn; a position that matches none of
        // them yields Schedule.
        val item = when {
            position == NavItem.Info.index -> NavItem.Info
            position == NavItem.Directory.index -> NavItem.Directory
            position == NavItem.MyAccount.index -> NavItem.MyAccount
            position == NavItem.Notification.index -> NavItem.Notification
            else -> NavItem.Schedule
        }

        // prevent from reloading fragments more than once in the row.
        if (wasSelected) {
            return true
        }

        if (item.requiresAuth) {
            // Go to Login screen
            if (!accountManager.isSignedIn()) {
                // Returning false rejects the selection, so currentNavItem and the visible
                // fragment stay as they were.
                launchAuth()
                // Selection didn't go through.
                return false
            }
        }

        currentNavItem = item

        when (item) {
            NavItem.Schedule -> {
                // The Schedule sub-tab comes from the intent's extra_page; if the extra or the
                // intent is missing it falls back to the schedule tab's number.
                val page = intent?.getIntExtra("extra_page", ScheduleTab.SCHEDULE.tabNumber)
                        ?: ScheduleTab.SCHEDULE.tabNumber
                // Unlike the other branches, the found fragment, possibly null, is passed to the
                // navigator rather than reused directly, along with the requested sub-tab.
                val scheduleFragment = supportFragmentManager.findFragmentByTag(ScheduleFragment::class.java.name) as? ScheduleFragment
                showFragment(appNavigator.toScheduleFragment(scheduleFragment, ScheduleTab.fromTabNumber(page)))
            }
            NavItem.Info -> {
                val infoFragment = supportFragmentManager.findFragmentByTag(InfoFragment::class.java.name) as? InfoFragment
                showFragment(infoFragment ?: appNavigator.toInfoFragment())
            }
            NavItem.Directory -> {
                val directoryFragment = supportFragmentManager.findFragmentByTag(DirectoryFragment::class.java.name) as? DirectoryFragment
                showFragment(directoryFragment ?: appNavigator.toDirectoryFragment())
            }
            NavItem.MyAccount -> {
                val myAccountFragment = supportFragmentManager.findFragmentByTag(MyAccountFragment::class.java.name) as? MyAccountFragment
                showFragment(myAccountFragment ?: appNavigator.toMyAccountFragment())
            }
            NavItem.Notification -> {
                val notificationFragment = supportFragmentManager.findFragmentByTag(NotificationFragment::class.java.name) as? NotificationFragment
                showFragment(notificationFragment ?: appNavigator.toNotificationFragment())
            }
        }

        return true
    }

    /*
    Force Host activities not to log event themselves.
     */
    override fun shouldLogScreen() = false

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Timber.d("SP changed - $key")
        // Only a change to the notification key touches the badge; other keys are just logged.
        if (key == PrefManager.Keys.NOTIFICATION.name) {
            setNotificationVisibility()
        }
    }

    private fun setUpBottomNav() {
        val menuRes: Int
        // The branded menu is chosen when either of these type strings equals single, and
        // usingBrandedMenu records that choice.
        if (AppType.SINGLE.type == "single" || AppType.MULTI.type == "single") {
            menuRes = R.menu.navigation_branded
            usingBrandedMenu = true
        } else {
            menuRes = R.menu.navigation
        }
        val adapter = AHBottomNavigationAdapter(this, menuRes)
        adapter.setupWithBottomNavigation(navigation_bottom)
        // Color for items
        navigation_bottom.defaultBackgroundColor = getColorCompat(R.color.colorPrimary)
        navigation_bottom.accentColor = getColorCompat(R.color.colorAccent)
        navigation_bottom.inactiveColor = getColorCompat(R.color.black)
        navigation_bottom.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
    }

    private fun setNotificationVisibility() {
        val type = getAppType()
        // The badge shows only when the stored flag is set and the app type is SINGLE or MULTI;
        // every other case clears it.
        if (prefManager.hasNotification && (type == AppType.SINGLE || type == AppType.MULTI)) {
            Timber.d("SP have notifications")
            showNotificationBadge()
        } else {
            hideNotificationBadge()
        }
    }

    private fun showNotificationBadge() {
        // Only show a badge on navigation
        navigation_bottom.setNotification(" ", NavItem.Notification.index)
        // When this check holds, a NotificationFragment already added under its class-name tag
        // reloads its notifications; if none is added, nothing happens.
        if (AppType.SINGLE.type == "single" || AppType.GLOBAL.type == "single") {
            (supportFragmentManager.findFragmentByTag(NotificationFragment::class.java.name) as? NotificationFragment)?.apply {
                refreshNotifications()
            }
        }
    }

    private fun hideNotificationBadge() {
        // The empty string clears the badge that the single-space text in showNotificationBadge
        // displays.
        navigation_bottom.setNotification("", NavItem.Notification.index)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            if (!fragment.isAdded) {
                // Tagging with the class name is what lets onTabSelected find this same instance
                // later instead of creating another.
                add(R.id.container_content, fragment, fragment.javaClass.name)
            }
            // Earlier tab fragments stay added and are only hidden, so each keeps its state across
            // switches.
            activeFragment?.apply {
                hide(this)
            }

            show(fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            commit()
            // Set after commit, which only schedules the transaction, so activeFragment names the
            // fragment that will become visible.
            activeFragment = fragment
        }
    }
}
