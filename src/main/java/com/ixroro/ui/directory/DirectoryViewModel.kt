/*
 * Builds the directory screen's state: the sponsor banner and the list of directory entries. On
 * creation it refreshes event data when needed, then combines the current event config with the
 * user types that have people. The observe methods expose the subjects read-only. The
 * BehaviorSubjects replay their latest value to late subscribers. The navigation PublishSubject
 * only reaches observers subscribed when it fires. Every subscription is added to one
 * CompositeDisposable, which is released in onCleared.
 */
package com.ixroro.ui.directory

import androidx.lifecycle.ViewModel

import com.ixroro.models.config.EventConfig
import com.ixroro.models.user.UserType
import com.ixroro.network.DeletedEventErrorHandler
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.person.GetPersonUseCase
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class DirectoryViewModel @Inject constructor(private val getEventConfigUseCase: GetEventConfigUseCase,
                                             private val deleteEventDataUseCase: DeleteEventDataUseCase,
                                             private val fetchEventDataUseCase: FetchEventDataUseCase,
                                             private val getPersonUseCase: GetPersonUseCase,
                                             private val getConfigDisplayMessageUseCase: GetConfigDisplayMessageUseCase) : ViewModel() {
    data class SponsorBannerData(val imageUrl: String?, val url: String?)
    data class DirectoryItemData(val userType: UserType, val nameText: String)

    private val sponsorBannerData: BehaviorSubject<SponsorBannerData> = BehaviorSubject.create()
    private val directoryData: BehaviorSubject<List<DirectoryItemData>> = BehaviorSubject.create()
    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val navigateToEventSearchEvents: PublishSubject<Unit> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    /**
     * Loading starts at construction, so a view attaching later still receives the latest banner,
     * list and loading flag from the BehaviorSubjects.
     */
    init { getDirectoryData() }
    override fun onCleared() {
        getPersonUseCase.dispose()
        disposables.dispose()
        super.onCleared()
    }

    fun observeSponsorBannerData(): Observable<SponsorBannerData> = sponsorBannerData.hide()
    fun observeDirectoryData(): Observable<List<DirectoryItemData>> = directoryData.hide()
    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()
    fun observeNavigateToEventSearchEvents(): Observable<Unit> = navigateToEventSearchEvents.hide()

    /**
     * When data is fresh enough, this skips the network refresh, emits no loading flag and builds
     * straight from existing data.
     */
    private fun getDirectoryData() {
        if (!fetchEventDataUseCase.needToRefreshData()) {
            buildData()
            return
        }

        disposables + fetchEventDataUseCase.refreshEventData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading.onNext(true) }
                .doOnEvent { showLoading.onNext(false) }
                .subscribe(
                        { buildData() },
                        DeletedEventErrorHandler(deleteEventDataUseCase,
                                deletedEventBehavior = { navigateToEventSearchEvents.onNext(Unit) },
                                onOtherErrorBehavior = { buildData() })
                )
    }

    private fun buildData() {
        // combineLatest emits only after both sources have produced a value. After that, each new
        // user-type list re-emits with the last config, rebuilding both banner and list. An error
        // ends this subscription silently, so no further updates arrive.
        disposables + Observables.combineLatest(
                getEventConfigUseCase.getEventConfigForCurrentEvent().toObservable(),
                getPersonUseCase.observeUserTypesWithPeopleForCurrentEvent())
                .subscribeOn(Schedulers.io())
                .subscribe(
                {
                    val (eventConfig, usersWithPeople) = it
                    buildSponsorBannerData(eventConfig)
                    buildDirectoryData(eventConfig, usersWithPeople)
                },
                { /* Errors are ignored */
                }
        )
    }

    private fun buildSponsorBannerData(eventConfig: EventConfig){
        val imageUrl = when{
            // The sponsor banner wins only when it has non-whitespace text. A value of "  " is
            // blank and falls back to bannerUrl.
            eventConfig.sponsorBanner.isNotBlank() -> eventConfig.sponsorBanner
            else -> eventConfig.bannerUrl
        }
        sponsorBannerData.onNext(SponsorBannerData(imageUrl, eventConfig.sponsorUrl))
    }

    private fun buildDirectoryData(eventConfig: EventConfig, userTypesWithPeople: List<UserType>) {
        // intersect keeps this receiver order, so the screen always lists roles in this sequence.
        // Roles without people are dropped. For example, if people exist only as Attendee and
        // Speaker and hideAttendeeDirectory is set, the result is just Speaker.
        val userTypeList = listOf(UserType.Speaker,
                        UserType.Artist,
                        UserType.Sponsor,
                        UserType.Exhibitor,
                        UserType.Attendee)
                .intersect(userTypesWithPeople)
                .toMutableSet()

        when{
            eventConfig.hideArtistDirectory -> userTypeList.remove(UserType.Artist)
        }
        when{
            eventConfig.hideAttendeeDirectory -> userTypeList.remove(UserType.Attendee)
        }
        when{
            eventConfig.hideExhibitorDirectory -> userTypeList.remove(UserType.Exhibitor)
        }
        when{
            eventConfig.hideVolunteerDirectory -> userTypeList.remove(UserType.Volunteer)
        }

        // Each entry's label comes from the event's configured strings for that role, so the
        // displayed names follow the event config.
        val directoryList = userTypeList.map { DirectoryItemData(
                        userType = it,
                        nameText = getConfigDisplayMessageUseCase.getForRole(eventConfig.strings, it))
        }
        directoryData.onNext(directoryList)
    }
}
