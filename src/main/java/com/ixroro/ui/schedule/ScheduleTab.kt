/*
 * Converts between tab positions and schedule tabs.
 */
package com.ixroro.ui.schedule

enum class ScheduleTab(val tabNumber: Int) {
    NONE(-1),
    SCHEDULE(0),
    MY_SCHED(1);

    companion object {
        /**
         * Any number except 0 or 1, such as -1 or 5, gives NONE instead of throwing.
         */
        fun fromTabNumber(tabNumber: Int): ScheduleTab {
            return when (tabNumber) {
                0 -> SCHEDULE
                1 -> MY_SCHED
                else -> NONE
            }
        }
    }
}
