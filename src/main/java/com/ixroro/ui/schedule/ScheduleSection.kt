/*
 * Pairs one date header with the session rows under it.
 */
package com.ixroro.ui.schedule

data class ScheduleSection(
        val headerData: ScheduleItemData.ScheduleHeaderData,
        val scheduleData: List<ScheduleItemData.ScheduleData>
)
