// Stand-in for ahbottomnavigation's menu adapter: one tab per item of a menu resource, in menu order.
package com.aurelhubert.ahbottomnavigation

import android.app.Activity
import android.widget.PopupMenu

class AHBottomNavigationAdapter(private val activity: Activity, private val menuRes: Int) {

    fun setupWithBottomNavigation(navigation: AHBottomNavigation) {
        val menu = PopupMenu(activity, navigation).menu
        activity.menuInflater.inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            menu.getItem(i).let { navigation.addItem(it.title, it.icon) }
        }
    }
}
