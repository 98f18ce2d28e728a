/*
 * Fetches the event config, sessions, custom fields and saved filter preferences together once,
 * when the view model is created. It then builds the date and venue spinner choices and the type
 * and custom-field toggle lists into BehaviorSubjects, and restores the saved date and venue
 * selections. The screen reads each subject through an observe method and pushes spinner choices
 * back through the selection handlers. Saving reads the latest subject values, turns the chosen
 * display date back into its raw session date through sortedFilterDates, and stores the result.
 * Both saving and resetting emit a close-screen event on success.
 */
package com.ixroro.ui.filter

import androidx.lifecycle.ViewModel
import com.ixroro.models.config.EventConfig
import com.ixroro.models.filter.FilterPreferences
import com.ixroro.models.session.CustomField
import com.ixroro.models.session.Session
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase
import com.ixroro.repositories.preferences.ModifyFilterPreferencesUseCase
import com.ixroro.repositories.session.GetCustomFieldsUseCase
import com.ixroro.repositories.session.GetSessionsUseCase
import com.ixroro.utils.TimeBuilder
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.toInstantMillis
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FilterViewModel @Inject constructor(
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val getCustomFieldsUseCase: GetCustomFieldsUseCase,
    private val getSessionsUseCase: GetSessionsUseCase,
    private val getFilterPreferencesUseCase: GetFilterPreferencesUseCase,
    private val modifyFilterPreferencesUseCase: ModifyFilterPreferencesUseCase,
    private val timeBuilder: TimeBuilder
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val dateFilterData = BehaviorSubject.create<List<String>>()
    /**
     * Holds the current date choice: either one restored from saved preferences or the latest one
     * the user picked.
     */
    private val selectedDateFilter = BehaviorSubject.create<SpinnerItemData>()

    private val venueFilterData = BehaviorSubject.create<List<String>>()
    private val selectedVenueFilter = BehaviorSubject.create<SpinnerItemData>()

    private val typeFilters = BehaviorSubject.create<List<FilterItemData>>()
    private val customFilters = BehaviorSubject.create<List<FilterItemData>>()

    /**
     * A PublishSubject, so only subscribers present when a save or reset finishes receive the
     * close event; nothing is replayed to later ones.
     */
    private val closeScreenEvents = PublishSubject.create<Unit>()

    /**
     * Maps each display date to the raw sortDate it came from, in ascending raw-date order. It is
     * filled by buildDateFilterData and read both when restoring the saved date and when saving.
     */
    private var sortedFilterDates: Map<String, String> = mapOf()

    companion object {
        private const val DEFAULT_DATE_FILTER_NAME = "All Dates"
        private const val DEFAULT_VENUE_FILTER_NAME = "All Venues"
    }

    init {
        // zip emits only after all four Singles succeed; if any fails, the empty error handler
        // runs and no subject ever receives choices.
        disposables.plus(Singles.zip(
            getEventConfigUseCase.getEventConfigForCurrentEvent(),
            getSessionsUseCase.getSessionsForCurrentEvent(),
            getCustomFieldsUseCase.getCustomFieldsForCurrentEvent(),
            getFilterPreferencesUseCase.getFilterPreferencesForCurrentEvent(),
            ::FetchData
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ (eventConfig, sessions, customFields, filterPreferences) ->
                buildDateFilterData(eventConfig, sessions)
                buildVenueFilterData(eventConfig)
                buildTypeFilterData(eventConfig, filterPreferences)
                buildCustomFilterData(customFields, filterPreferences)

                // Must run after the build calls, because the restore steps read sortedFilterDates
                // and the already emitted choice lists to find the spinner position.
                getSavedDateFilter(filterPreferences)
                getSavedVenueFilter(filterPreferences)

            }, { failure -> }))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun observeDateFilterData(): Observable<List<String>> {
        return dateFilterData.hide()
    }

    fun observeSelectedDateFilter(): Observable<SpinnerItemData> {
        return selectedDateFilter.hide()
    }

    fun observeVenueData(): Observable<List<String>> {
        return venueFilterData.hide()
    }

    fun observeSelectedVenueFilter(): Observable<SpinnerItemData> {
        return selectedVenueFilter.hide()
    }

    fun observeTypeFilters(): Observable<List<FilterItemData>> {
        return typeFilters.hide()
    }

    fun observeCustomFilters(): Observable<List<FilterItemData>> {
        return customFilters.hide()
    }

    fun observeCloseScreenEvents(): Observable<Unit> {
        return closeScreenEvents.hide()
    }

    fun handleFilterDateSelection(displayDate: String) {
        // Position -1 marks a choice made by the user rather than a restored one; saving uses only
        // displayName.
        val spinnerItemData = SpinnerItemData(displayDate, -1)

        selectedDateFilter.onNext(spinnerItemData)
    }

    fun handleVenueSelection(venue: String) {
        val spinnerItemData = SpinnerItemData(venue, -1)

        selectedVenueFilter.onNext(spinnerItemData)
    }

    fun handleResetFilters() {
        disposables.plus(modifyFilterPreferencesUseCase.deleteFilterPreferencesForCurrentEvent()
            .subscribeOn(Schedulers.io())
            .subscribe({
                closeScreenEvents.onNext(Unit)
            }, { failure -> }))
    }

    fun handleSaveFilters() {
        disposables.plus(saveSelectedFilters()
            .subscribeOn(Schedulers.io())
            .subscribe({
                closeScreenEvents.onNext(Unit)
            }, { failure -> }))
    }

    private fun buildDateFilterData(eventConfig: EventConfig, sessions: Map<String, Session>) {
        // toSortedSet drops duplicate raw dates and orders them, and associateBy keeps insertion
        // order with the display date as key. If two raw dates format to the same display date,
        // they collapse into one entry holding the later raw value. Null or blank dates all share
        // the key "TBA".
        sortedFilterDates = sessions.values
            .map { session -> session.sortDate }
            .toSortedSet()
            .associateBy { date ->
                if (date.isNullOrBlank()) {
                    return@associateBy "TBA"
                } else {
                    // get instant in epoch millis then convert to display date respecting event timezone
                    val instant = timeBuilder.parseDate(date, eventConfig.useEventTimezoneOrNull()).toInstantMillis()
                    return@associateBy timeBuilder.buildDisplayDateFromTime(
                        instant, eventConfig.useEventTimezoneOrNull(), TimeBuilder.Format.YEAR_DATE
                    )
                }
            }

        val dateFilterData = mutableListOf<String>()
        // The default choice sits at index 0, and the formatted dates follow in raw-date order.
        dateFilterData.add(DEFAULT_DATE_FILTER_NAME)
        dateFilterData.addAll(sortedFilterDates.keys)

        this.dateFilterData.onNext(dateFilterData)
    }

    private fun buildVenueFilterData(eventConfig: EventConfig) {
        val filterData = eventConfig.venues.map { venue -> venue.name }.toMutableList()
        // Puts the no-filter choice first, ahead of the venues in config order.
        filterData.add(0, DEFAULT_VENUE_FILTER_NAME)

        venueFilterData.onNext(filterData)
    }

    private fun buildTypeFilterData(
        eventConfig: EventConfig,
        filterPreferences: FilterPreferences
    ) {
        // With no configured types, the list is empty and no Untyped toggle is offered either.
        if (eventConfig.types.isEmpty()) {
            typeFilters.onNext(listOf())
            return
        }

        val filterData = mutableListOf<FilterItemData>()

        // The Untyped toggle always comes first when types exist. A type missing from the saved
        // map defaults to off.
        val untypedData = FilterItemData(
            name = "Untyped",
            colorString = "",
            isOn = filterPreferences.typeMap["Untyped"] ?: false
        )
        filterData.add(untypedData)

        val typeData = eventConfig.types.map { type ->
            FilterItemData(
                name = type.name,
                colorString = type.color,
                isOn = filterPreferences.typeMap[type.name] ?: false
            )
        }
        filterData.addAll(typeData)

        typeFilters.onNext(filterData)
    }

    private fun buildCustomFilterData(
        customFields: List<CustomField>,
        filterPreferences: FilterPreferences
    ) {
        if (customFields.isEmpty()) {
            customFilters.onNext(listOf())
            return
        }

        // The event's fields come one per name and value; the filter keeps one switch per name.
        val filterData = customFields.distinctBy { it.name }.map { field ->
            FilterItemData(
                name = field.name,
                colorString = "",
                isOn = filterPreferences.customFilterMap[field.name] ?: false
            )
        }

        customFilters.onNext(filterData)
    }

    /**
     * Finds the spinner entry for the saved raw date by searching sortedFilterDates for it. If no
     * current session date matches it, nothing is emitted and the spinner keeps its own default.
     */
    private fun getSavedDateFilter(filterPreferences: FilterPreferences) {
        var filterName: String? = null

        if (filterPreferences.date.isNotBlank()) {
            // filter for a selected date
            val datePair = sortedFilterDates.filter { pair ->
                pair.value == filterPreferences.date
            }
            // If several display keys held the same raw value, the first one in date order is
            // used.
            filterName = datePair.keys.firstOrNull()
        }

        // the position of the saved filter in the date filter choices, must be found to display on the spinner
        val position = dateFilterData.value?.indexOfFirst { it == filterName } ?: -1

        if (filterName != null) {
            selectedDateFilter.onNext(SpinnerItemData(filterName, position))
        }
    }

    private fun getSavedVenueFilter(filterPreferences: FilterPreferences) {
        var venueName: String? = null

        // A blank saved venue emits nothing. A saved venue that is no longer in the config is
        // still emitted, but with position -1.
        if (filterPreferences.venue.isNotBlank()) {
            // filter for a selected venue
            venueName = filterPreferences.venue
        }

        // the position of the saved filter in the venue filter choices, must be found to display on the spinner
        val position = venueFilterData.value?.indexOfFirst { it == venueName } ?: -1

        if (venueName != null) {
            selectedVenueFilter.onNext(SpinnerItemData(venueName, position))
        }
    }

    private fun saveSelectedFilters(): Completable {
        val selectedDate = selectedDateFilter.value?.displayName.orEmpty()
        // Converts the chosen display date back into its raw session date; an unknown or missing
        // choice yields an empty string.
        var selectedDateFilter = sortedFilterDates[selectedDate].orEmpty()

        val selectedVenue = selectedVenueFilter.value?.displayName.orEmpty()

        // Captures the toggle states as the subjects last held them. If a subject never emitted,
        // the map is empty.
        val selectedTypeFilters = typeFilters.value?.associate { it.name to it.isOn }.orEmpty()
        val selectedCustomFilters = customFilters.value?.associate { it.name to it.isOn }.orEmpty()

        // The default choice means no date filter, so it is stored as an empty string, the same
        // form getSavedDateFilter treats as "nothing saved".
        if (selectedDate == DEFAULT_DATE_FILTER_NAME) {
            selectedDateFilter = ""
        }

        // The default venue choice is likewise stored as an empty string.
        val filterSelectedVenue = if (selectedVenue == DEFAULT_VENUE_FILTER_NAME) "" else selectedVenue

        val filterPreferences = FilterPreferences(
            selectedDateFilter, filterSelectedVenue, selectedTypeFilters, selectedCustomFilters
        )

        return modifyFilterPreferencesUseCase.saveFilterPreferencesForCurrentEvent(filterPreferences)
    }

    /**
     * position is the index in the spinner's choice list, or -1 when it is unknown or the value
     * came from a user selection.
     */
    data class SpinnerItemData(
        val displayName: String,
        val position: Int
    )

    /**
     * Contains data needed to power filter screen UI
     */
    private data class FetchData(
        val eventConfig: EventConfig,
        val sessions: Map<String, Session>,
        val customFields: List<CustomField>,
        val preferences: FilterPreferences
    )
}
