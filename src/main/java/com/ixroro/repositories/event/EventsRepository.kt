/*
 * Turns event data from EventsApi into the app's event models and hands the results back as RxJava
 * streams. Every public method sends the network items through the private toEventSearchItem
 * converter, which uses toThumbnail for each thumbnail. fetchEventsList and searchEvents log
 * errors, and searchEvents also swaps the error for a message. getDiscoveryEvents does neither.
 */
package com.ixroro.repositories.event

import com.ixroro.models.Thumbnail
import com.ixroro.models.event.EventDiscoverySection
import com.ixroro.models.event.EventList
import com.ixroro.models.event.EventListGroup
import com.ixroro.models.event.EventPrivacy
import com.ixroro.models.event.EventSearchItem
import com.ixroro.network.event.EventsApi
import com.ixroro.network.event.NetworkEventSearchItem
import com.ixroro.network.event.NetworkThumbnail
import com.ixroro.repositories.utils.toEventPrivacy
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.utils.extensions.logError

import io.reactivex.Single

import java.util.Locale

import javax.inject.Inject

class EventsRepository @Inject constructor(
    private val eventsApi: EventsApi
) {

    fun fetchEventsList(appId: String) =
        eventsApi.fetchEventList(appId)
            .map {
                // Groups the converted items by their group string. Only the CURRENT and PAST keys
                // are read afterwards, so items in any other group are dropped, and a group with
                // no items becomes an empty list.
                it.result.map { network -> network.toEventSearchItem() }.groupBy {
                    it.group
                }
            }.map { events ->
                EventList(
                    events[EventListGroup.CURRENT.type] ?: listOf(),
                    events[EventListGroup.PAST.type] ?: listOf()
                )
            }.logError()

    fun getDiscoveryEvents(): Single<List<EventDiscoverySection>> {
        // Groups the events by their group key once, so each section only has to look up its own
        // list.
        return eventsApi.getDiscoveryEvents().map { response ->
            response.result.let { result ->
                val eventMap = result.events.groupBy { it.group }

                // A section with no matching events gets an empty list, and events whose group
                // matches no section are left out. Within a section every item has the same group,
                // so the sort order comes from start time and then title.
                result.sections.map { networkEventDiscoverySection ->
                    val sectionEvents = eventMap[networkEventDiscoverySection.group]
                        ?.map { it.toEventSearchItem() }
                        ?.sortedWith(
                            compareBy(EventSearchItem::group, EventSearchItem::start, EventSearchItem::title)
                        )
                        ?: listOf()

                    EventDiscoverySection(
                        group = networkEventDiscoverySection.group,
                        title = networkEventDiscoverySection.title,
                        subtitle = networkEventDiscoverySection.subtitle,
                        rows = networkEventDiscoverySection.rows,
                        order = networkEventDiscoverySection.sortorder,
                        events = sectionEvents
                    )
                }
            }
        }
    }

    fun searchEvents(query: String) = eventsApi.getEventSearch(query)
        .map {
            it.result.map { network -> network.toEventSearchItem() }
        }.logError().transformErrorToMessage("Unable to fetch events")

    /**
     * A missing id becomes an empty string and a null privacy falls back to a default
     * EventPrivacy. Start and end are multiplied by 1000, so 60 becomes 60000.
     */
    private fun NetworkEventSearchItem.toEventSearchItem() = EventSearchItem(
        id = id.orEmpty(),
        baseUrl = base,
        title = title,
        start = start * 1000,
        end = end * 1000,
        dateRange = date_range,
        locale = Locale(locale),
        timeZone = timezone,
        eventPrivacy = privacy?.toEventPrivacy() ?: EventPrivacy(),
        group = group,
        thumbnails = thumbnails.map { it.toThumbnail() }
    )

    /**
     * A null size or url becomes an empty string, while height and width are passed on unchanged.
     */
    private fun NetworkThumbnail.toThumbnail() = Thumbnail(
        size = size.orEmpty(),
        url = url.orEmpty(),
        height = height,
        width = width
    )
}
