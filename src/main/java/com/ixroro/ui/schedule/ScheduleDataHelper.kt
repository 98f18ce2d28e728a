/*
 * Turns a map of sessions into the flat row list of a schedule screen. generateScheduleItemData
 * filters sessions by the user's FilterPreferences and groups them by sort date and start time.
 * buildScheduleSections then formats each day's date, time ranges, seat status and role text, and
 * buildScheduleItemData flattens the sections, optionally behind a banner. Seat and role labels
 * come from the event's strings through GetConfigDisplayMessageUseCase.
 */
package com.ixroro.ui.schedule

import com.ixroro.models.SeatStatus
import com.ixroro.models.config.EventConfig
import com.ixroro.models.event.EventStrings
import com.ixroro.models.filter.FilterPreferences
import com.ixroro.models.session.Session
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase
import com.ixroro.ui.schedule.ScheduleItemData.ScheduleBannerData
import com.ixroro.ui.schedule.ScheduleItemData.ScheduleData
import com.ixroro.ui.schedule.ScheduleItemData.ScheduleHeaderData
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.appendLineIfNeeded
import com.ixroro.utils.extensions.toInstantMillis

import java.util.SortedMap
import java.util.TreeMap

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

class ScheduleDataHelper @Inject constructor(
    private val accountManager: AccountManager,
    private val timeBuilder: TimeBuilder,
    private val getConfigDisplayMessageUseCase: GetConfigDisplayMessageUseCase,
) {
    /**
     * The result is empty when no session passes the filters, and then no banner is added even if
     * addTopBanner is true. Only the values of sessionResults are read; its keys play no part.
     */
    fun generateScheduleItemData(
        sessionResults: Map<String, Session>,
        eventConfig: EventConfig,
        preferences: FilterPreferences,
        addTopBanner: Boolean
    ): List<ScheduleItemData> {

        // Outer keys are sortDate strings, so days come out in the strings' natural order; inner
        // keys are start times, so rows within a day run from earliest to latest.
        val map = TreeMap<String, SortedMap<Long, MutableList<Session>>>()
        val collection = ArrayList<Session>()

        // A blank date or venue, or an empty type map, disables that filter. With type filtering
        // on, only the first event type is checked, and a session with no types is matched under
        // the "Untyped" key. A type missing from the map is excluded. An empty custom map also
        // disables its filter; otherwise a session with custom fields needs one whose name is on.
        for (session in sessionResults.values) {
            val isTargetDate =
                if (preferences.date.isNotBlank()) session.sortDate == preferences.date else true
            val isTargetVenue =
                if (preferences.venue.isNotBlank()) session.venue == preferences.venue else true
            val isTargetType =
                if (preferences.typeMap.isNotEmpty())
                    if (session.eventTypes.isEmpty())
                        preferences.typeMap["Untyped"] ?: false
                    else
                        preferences.typeMap[session.eventTypes.first().value] ?: false
                else true
            val isTargetCustom = preferences.customFilterMap.isEmpty() || session.customFields.isEmpty() ||
                    session.customFields.any { preferences.customFilterMap[it.name] ?: false }

            if (isTargetDate && isTargetVenue && isTargetType && isTargetCustom) collection.add(session)
        }

        // Group the filtered sessions by date, then by start time
        for (session in collection) {
            val sessions: SortedMap<Long, MutableList<Session>>?
            val sortDate = session.sortDate
            // A known date either gains the session in the existing list for its start time or
            // gets a new single-session list, so sessions sharing a start time keep the order in
            // which sessionResults.values yields them.
            if (map.containsKey(sortDate)) {
                sessions = map[sortDate]
                if (sessions!!.containsKey(session.startTime)) sessions[session.startTime]!!.add(
                    session
                ) else sessions[session.startTime] = mutableListOf(session)
            } else {
                // The first session seen on a date seeds a new sorted inner map keyed by its start
                // time.
                sessions = sortedMapOf(Pair(session.startTime, mutableListOf(session)))
                map[sortDate] = sessions
            }
        }

        val sections = buildScheduleSections(eventConfig, map)
        return buildScheduleItemData(eventConfig, sections, addTopBanner)
    }

    private fun buildScheduleSections(
        eventConfig: EventConfig,
        scheduleMap: TreeMap<String, SortedMap<Long, MutableList<Session>>>
    ): List<ScheduleSection> {
        val scheduleSections = ArrayList<ScheduleSection>()

        for (dateKey in scheduleMap.keys) {
            // The string key is parsed back into a date; the same zone from eventConfig is used
            // here, for the long date label and for each time range, so they agree.
            val date: ZonedDateTime = timeBuilder.parseDate(dateKey, eventConfig.useEventTimezoneOrNull())
            val headerData = ScheduleHeaderData(
                date,
                timeBuilder.buildDisplayDateFromTime(
                    dateMillis = date.toInstantMillis(),
                    forEventTime = eventConfig.useEventTimezoneOrNull(),
                    dateFormat = TimeBuilder.Format.DATE_LONG
                )
            )
            val scheduleData = ArrayList<ScheduleData>()

            for (eventMap in scheduleMap[dateKey]!!.entries) {
                for (session in eventMap.value) {
                    // The seat label is empty only for a Free session with no seats left; for
                    // example Free with 0 available gives "", while Free with 5, or any other
                    // status, gets its configured message.
                    val seatStatus = when (SeatStatus.fromString(session.seatStatus) is SeatStatus.Free && session.availableSeats <= 0) {
                            true -> ""
                            false -> getConfigDisplayMessageUseCase.getForSeatStatus(
                                eventConfig.strings, SeatStatus.fromString(session.seatStatus)
                            )
                        }

                    // Each row repeats its day's display date and carries the sign-in state read
                    // at build time, so a later sign-in change shows only after the rows are built
                    // again.
                    scheduleData.add(
                        ScheduleData(
                            session, seatStatus,
                            getRolesText(session, eventConfig.strings),
                            headerData.displayDate,
                            timeBuilder.buildDisplayTimeForTimeRange(
                                session.startTime,
                                session.endTime,
                                forEventTime = eventConfig.useEventTimezoneOrNull(),
                                dateFormat = TimeBuilder.Format.HOUR_MINUTE,
                                is24Hour = true,
                            ),
                            accountManager.isSignedIn(),
                            false
                        )
                    )
                }
            }

            // Only days with at least one row become a section.
            if (scheduleData.isNotEmpty()) scheduleSections.add(
                ScheduleSection(
                    headerData,
                    scheduleData
                )
            )
        }
        return scheduleSections
    }

    private fun buildScheduleItemData(
        eventConfig: EventConfig,
        sections: List<ScheduleSection>,
        addTopBanner: Boolean
    ): List<ScheduleItemData> {
        val list = ArrayList<ScheduleItemData>()
        // Each non-empty section adds its header and then its rows; two days with 2 and 1 sessions
        // give header, row, row, header, row, after a leading banner when one is requested.
        if (sections.isNotEmpty()) {
            if (addTopBanner) list.add(ScheduleBannerData(eventConfig))
            for (section in sections) {
                if(section.scheduleData.isNotEmpty()) {
                    list.add(section.headerData)
                    list.addAll(section.scheduleData)
                }
            }
        }
        return list
    }

    /**
     * Role lines are built in a fixed order (moderators, exhibitors, speakers, artists, sponsors),
     * each through appendLineIfNeeded on one shared builder.
     */
    private fun getRolesText(session: Session, eventStrings: EventStrings): String {
        val builder = StringBuilder()
        buildRolesText(builder, eventStrings,UserType.Moderator, session.moderators)
        buildRolesText(builder, eventStrings, UserType.Exhibitor, session.exhibitors)
        buildRolesText(builder, eventStrings,UserType.Speaker, session.speakers)
        buildRolesText(builder, eventStrings,UserType.Artist, session.artists)
        buildRolesText(builder, eventStrings,UserType.Sponsor, session.sponsors)
        return builder.toString()
    }

    /**
     * The heading is the role's configured label followed by ": ".
     */
    private fun buildRolesText(
        sb: StringBuilder,
        eventStrings: EventStrings,
        userType: UserType,
        roles: List<Person>?
    ) = sb.appendLineIfNeeded(getPersonString("${getConfigDisplayMessageUseCase.getForRole(eventStrings, userType)}: ", roles))

    private fun getPersonString(roleHeading: String, persons: List<Person>?): String {
        // Only a non-null empty list yields ""; a null list fails this check and returns the
        // heading alone, such as "Label: ", because the loops are skipped and the heading has no
        // trailing ", ".
        return if (persons?.isEmpty() == true) ""
        else {
            var text = roleHeading
            // Names are sorted by customOrder only when the whole heading equals
            // UserType.Speaker.role; otherwise they keep list order.
            if (roleHeading == UserType.Speaker.role) {
                persons?.sortedBy { it.customOrder }?.forEach {
                    text = "$text${it.name}, "
                }
                // The last ", " is dropped and this value is the result; heading "Hosts: " with A
                // and B gives "Hosts: A, B".
                text.removeSuffix(", ")
            } else {
                persons?.forEach {
                    text = "$text${it.name}, "
                }
                text.removeSuffix(", ")
            }
        }
    }
}
