/*
 * Defines the three row kinds a schedule list can hold, as a sealed class so a `when` over them
 * can be exhaustive: a banner with an optional config, a date header, and a session row with
 * already formatted text.
 */
package com.ixroro.ui.schedule

import com.ixroro.models.config.EventConfig
import com.ixroro.models.session.Session
import org.threeten.bp.ZonedDateTime

sealed class ScheduleItemData {
    data class ScheduleBannerData(val config: EventConfig?) : ScheduleItemData()
    data class ScheduleHeaderData(val date: ZonedDateTime, val displayDate: String) : ScheduleItemData()
    /**
     * Callers that leave out isAuthenticated or isMap get false for both.
     */
    data class ScheduleData(val session: Session,
                            val capacityText: String,
                            val rolesText: String,
                            val displayDate: String,
                            val displayTime: String,
                            val isAuthenticated: Boolean = false,
                            val isMap: Boolean = false) : ScheduleItemData()
}
