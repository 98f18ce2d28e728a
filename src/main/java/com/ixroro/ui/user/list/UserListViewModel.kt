/*
 * Drives a people list screen. supplyData combines the current event config with either one
 * session's attendees or everyone holding a role, drops private attendees, and keeps the result as
 * the full list. Each rebuild turns a list of people into rows with section headers and pushes
 * them to the list subject, then turns loading off. Sponsors are grouped by level, and other roles
 * are split into featured and other people. Search reruns that build on a filtered copy of the
 * full list, so supplyData must run first.
 */
package com.ixroro.ui.user.list

import androidx.lifecycle.ViewModel
import com.ixroro.models.config.EventConfig
import com.ixroro.models.event.EventStrings
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.event.GetEventAttendanceUseCase
import com.ixroro.repositories.session.GetSessionAttendanceUseCase
import com.ixroro.utils.extensions.plus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class UserListViewModel @Inject constructor(
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val getEventAttendanceUseCase: GetEventAttendanceUseCase,
    private val getSessionAttendanceUseCase: GetSessionAttendanceUseCase,
    private val getConfigDisplayMessageUseCase: GetConfigDisplayMessageUseCase
) : ViewModel() {

    /**
     * Assigned inside the stream on every emission. onSearchInput checks whether it is initialized
     * so it never builds rows before the first data arrives.
     */
    private lateinit var eventConfig: EventConfig
    private lateinit var userType: UserType

    private val toolbarTitle: BehaviorSubject<String> = BehaviorSubject.create()
    private val userListData: BehaviorSubject<List<UserListItemData>> = BehaviorSubject.create()
    private val searchInput: BehaviorSubject<String> = BehaviorSubject.create()
    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val showUserDetailEvents: PublishSubject<Person> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Latest list of visible people that search filters from. It stays empty until the first
     * emission.
     */
    private var allPersons: List<Person> = listOf()

    init {
        // Loading starts true, so the screen shows progress until the first list is built or the
        // stream fails.
        showLoading.onNext(true)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun observeToolbarTitle(): Observable<String> = toolbarTitle.hide()
    fun observeUserListData(): Observable<List<UserListItemData>> = userListData.hide()
    fun observeSearchInput(): Observable<String> = searchInput.hide()
    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeShowUserDetailEvents(): Observable<Person> = showUserDetailEvents.hide()

    fun supplyData(userType: UserType, sessionId: String) {
        this.userType = userType
        // An empty sessionId selects everyone with the role for the current event, and any other
        // value selects that session's attendees. Each call adds a new subscription, and all of
        // them end in onCleared.
        disposables + Observables.combineLatest(
            getEventConfigUseCase.getEventConfigForCurrentEvent().toObservable(),
            if (sessionId.isNotEmpty()) {
                getSessionAttendanceUseCase.observeAttendeesForSession(sessionId)
            } else {
                getEventAttendanceUseCase.observeAllPeopleForRoleForCurrentEvent(userType.role)
            }
        )
            .subscribeOn(Schedulers.io())
            .map {
                val config = it.first
                val peopleForRole = it.second
                eventConfig = config
                toolbarTitle.onNext(buildRoleTile(config.strings, userType))
                // Attendees who marked their profile private are hidden
                peopleForRole.filterNot {
                    // A person is hidden when any of their role entries includes the attendee role
                    // and they are private. For example, a private speaker who is also an attendee
                    // is dropped.
                    it.roles.flatMap { it.roles }.toSet().contains(UserType.Attendee.role) && it.isPrivate
                }
            }
            .subscribe({
                allPersons = it
                buildPersonData(it)
            }, {
                // An error only clears loading and leaves the last emitted list in place.
                showLoading.onNext(false)
            })
    }

    fun onSearchInput(searchInput: String) {
        this.searchInput.onNext(searchInput)
        // The search text is still echoed before config arrives, but filtering waits for data.
        if (!::eventConfig.isInitialized) return
        if (searchInput.isBlank()) {
            buildPersonData(allPersons)
        } else {
            buildPersonData(allPersons.filter {
                // Matches a case-insensitive substring in any of five fields, so "ann" matches the
                // name "Joanna".
                listOf(it.email, it.username, it.name, it.company, it.position).any {
                    it.contains(searchInput, true)
                }
            })
        }
    }

    fun onUserItemClick(user: Person) {
        showUserDetailEvents.onNext(user)
    }

    private fun buildPersonData(persons: List<Person>) {
        if (userType is UserType.Sponsor) {
            buildSponsorData(persons)
        } else {
            buildNonSponsorData(persons)
        }
    }

    private fun buildNonSponsorData(persons: List<Person>) {
        val data = mutableListOf<UserListItemData>()
        val role = buildRoleTile(eventConfig.strings, userType)

        // A non-zero customOrder marks a featured person, sorted ascending, so orders 3 and 1
        // become 1 then 3.
        val featuredItems = persons
            .asSequence()
            .filter { it.customOrder != 0 }
            .sortedWith(compareBy { it.customOrder })
            .toList()
            .map {
                UserListItemData.UserItemData(it)
            }

        val allOtherItems = persons
            .asSequence()
            .filter { it.customOrder == 0 }
            .sortedWith(UserType.getComparator(userType))
            .toList()
            .map {
                UserListItemData.UserItemData(it)
            }

        if (featuredItems.isNotEmpty()) {
            data.add(UserListItemData.SponsorHeaderItemData("Featured $role"))
            data.addAll(featuredItems)
        }

        // The role header for the remaining people appears only when a featured section precedes
        // it. Without featured people, the rest are listed with no header.
        if (featuredItems.isNotEmpty() && allOtherItems.isNotEmpty()) {
            data.add(UserListItemData.SponsorHeaderItemData(role))
            data.addAll(allOtherItems)
        } else if (allOtherItems.isNotEmpty()) {
            data.addAll(allOtherItems)
        }

        this.userListData.onNext(data)
        showLoading.onNext(false)
    }

    private fun buildSponsorData(persons: List<Person>) {
        val data = mutableListOf<UserListItemData>()
        // The map is mutable so each matched level can be removed, which leaves only unmatched
        // levels behind.
        val personsByLevel = persons.groupBy(Person::level).toMutableMap()

        (0..3).forEach {
            val sponsorLevelTitle = getConfigDisplayMessageUseCase.getForSponsorLevel(
                eventConfig.strings,
                it
            )
            val level = personsByLevel.remove(sponsorLevelTitle)
                ?.asSequence()
                ?.sortedWith(compareBy { it.customOrder })
                ?.map {
                    UserListItemData.UserItemData(it)
                }?.toList()
            // A level gets a section only if its title is not blank and it has people.
            if (sponsorLevelTitle.isNotBlank() && !level.isNullOrEmpty()) {
                data.add(UserListItemData.SponsorHeaderItemData(sponsorLevelTitle))
                data.addAll(level)
            }
        }

        // Sponsors whose level matched none of the configured levels
        if (personsByLevel.isNotEmpty()) {
            val leftovers = personsByLevel.values.flatten()
                .asSequence()
                .sortedWith(UserType.getComparator(userType))
                .map {
                    UserListItemData.UserItemData(it)
                }.toList()

            // The "Sponsors" header is added only when level sections come before it. Otherwise
            // the leftovers form the whole list without a header.
            if (data.isNotEmpty()) {
                data.add(UserListItemData.SponsorHeaderItemData("Sponsors"))
                data.addAll(leftovers)
            } else {
                data.addAll(leftovers)
            }
        }

        this.userListData.onNext(data)
        showLoading.onNext(false)
    }

    private fun buildRoleTile(
        eventStrings: EventStrings?,
        userType: UserType
    ): String {
        // Missing strings give an empty title for both the toolbar and the headers.
        if (eventStrings == null) return ""
        return getConfigDisplayMessageUseCase.getForRole(eventStrings, userType)
    }
}
