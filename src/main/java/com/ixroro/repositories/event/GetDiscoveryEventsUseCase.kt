package com.ixroro.repositories.event

import com.ixroro.models.event.EventDiscoverySection
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.utils.extensions.logError

import io.reactivex.Single

import javax.inject.Inject

/**
 * Fetches the events on the discovery page along with their sections
 */
class GetDiscoveryEventsUseCase @Inject constructor(
    private val eventsRepository: EventsRepository
) {

    /**
     * Gets all the events in sorted order of [EventDiscoverySection.order]
     */
    fun getDiscoveryEvents(): Single<List<EventDiscoverySection>> = eventsRepository.getDiscoveryEvents()
        .map {
            // Sections are reordered by their order value; the events inside each keep the
            // repository's sort.
            it.sortedBy { section -> section.order }
        }
        .logError().transformErrorToMessage("Failed to fetch events")
}
