/*
 * Backs an account screen with RxJava subjects, exposed read-only through hide(), for the toolbar
 * title, user details, the privacy and email switches, a loading flag, messages and navigation
 * events. Building it loads the current event config and the current user. Each toggle handler
 * sends its change to the profile use case and updates its subject only after success. On failure
 * it posts a message and pushes the old value back so the switch returns to it. Sign-out and
 * refresh show the loading flag while they run and then emit a navigation event. No observeOn is
 * applied, so observers receive values on whatever thread the upstream emits on.
 */
package com.ixroro.ui.account

import androidx.lifecycle.ViewModel
import com.ixroro.models.config.EventConfig
import com.ixroro.repositories.AccountManager
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.data.DeleteEventDataUseCase
import com.ixroro.repositories.data.FetchEventDataUseCase
import com.ixroro.repositories.profile.ModifyProfileUseCase
import com.ixroro.repositories.user.GetUserDetailDisplayDataUseCase
import com.ixroro.repositories.user.GetUserUseCase
import com.ixroro.repositories.user.ModifyUserUseCase
import com.ixroro.repositories.user.UserDetailDisplayData
import com.ixroro.utils.extensions.plus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MyAccountViewModel
@Inject constructor(
    private val accountManager: AccountManager,
    private val getEventConfigUseCase: GetEventConfigUseCase,
    private val myAccountMessageBuilder: MyAccountMessageBuilder,
    private val deleteEventDataUseCase: DeleteEventDataUseCase,
    private val fetchEventDataUseCase: FetchEventDataUseCase,
    private val modifyProfileUseCase: ModifyProfileUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val modifyUserUseCase: ModifyUserUseCase,
    private val getUserDetailDisplayDataUseCase: GetUserDetailDisplayDataUseCase
) : ViewModel() {

    // Set only when the config load succeeds; that load ignores errors, so signOut must check
    // isInitialized before reading it.
    private lateinit var eventConfig: EventConfig

    // BehaviorSubjects replay their latest value to late subscribers, but they start empty, so
    // nothing is emitted until the first load.
    private val toolbarTitle: BehaviorSubject<String> = BehaviorSubject.create()
    private val userDetailDisplayData: BehaviorSubject<UserDetailDisplayData> =
        BehaviorSubject.create()
    private val isProfilePrivate: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val emailReminder: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val emailAnnouncements: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val showLoading: BehaviorSubject<Boolean> = BehaviorSubject.create()
    // PublishSubjects carry one-shot events; anything emitted while no one is subscribed is lost.
    private val messageEvents: PublishSubject<String> = PublishSubject.create()

    private val showEventSearchEvents: PublishSubject<Unit> = PublishSubject.create()
    private val showScheduleEvents: PublishSubject<Unit> = PublishSubject.create()
    private val showAuthEvents: PublishSubject<Unit> = PublishSubject.create()

    // Every subscription is joined to this set with the imported plus operator and disposed
    // together in onCleared.
    private val disposables = CompositeDisposable()

    init {
        // If loading fails, the error handler is empty, so the toolbar title never emits and
        // eventConfig stays uninitialized.
        disposables + getEventConfigUseCase.getEventConfigForCurrentEvent()
            .subscribeOn(Schedulers.io())
            .subscribe({
                eventConfig = it
                toolbarTitle.onNext(it.title)
            }, {})

        // Initialize updated UI elements
        updateAccount()
    }

    // Disposing stops in-flight requests, so no subject is fed after the ViewModel is cleared.
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    // Observers

    fun observeToolbarTitle(): Observable<String> = toolbarTitle.hide()

    fun observeUserDetailDisplayData(): Observable<UserDetailDisplayData> = userDetailDisplayData.hide()

    fun observeIsProfilePrivate(): Observable<Boolean> = isProfilePrivate.hide()

    fun observeEmailReminder(): Observable<Boolean> = emailReminder.hide()

    fun observeEmailAnnouncements(): Observable<Boolean> = emailAnnouncements.hide()

    fun observeShowLoading(): Observable<Boolean> = showLoading.hide()

    fun observeMessageEvents(): Observable<String> = messageEvents.hide()

    fun observeShowEventSearchEvents(): Observable<Unit> = showEventSearchEvents.hide()

    fun observeShowScheduleEvents(): Observable<Unit> = showScheduleEvents.hide()

    // Each new subscription runs the sign-in check. Because the check runs after subscribing, an
    // auth event it emits reaches that subscriber.
    fun observeShowAuthEvents(): Observable<Unit> = showAuthEvents.hide()
        .doOnSubscribe { handleAuthenticationState() }

    // Interactions

    fun updateAccount() {
        // Errors are ignored, so each subject keeps its last value when the user cannot be read.
        disposables + getUserUseCase.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .subscribe({
                userDetailDisplayData.onNext(getUserDetailDisplayDataUseCase.generateDisplayDataFromBaseUser(it))
                isProfilePrivate.onNext(it.isPrivate)
                emailReminder.onNext(it.optIns.emailNotifications)
                emailAnnouncements.onNext(it.optIns.individualEmails)
            }, {})
    }

    fun handleSetPrivacyPolicy(isPrivate: Boolean) {
        // Before the user loads, the value is null and never equals a Boolean, so the request
        // always goes through.
        if (isPrivate == isProfilePrivate.value) return

        // doOnSubscribe and doOnEvent bracket the request, so loading turns off after success or
        // error alike.
        disposables + modifyProfileUseCase.updatePrivacyForCurrentUser(isPrivate)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                val message = myAccountMessageBuilder.buildChangeProfilePrivacySuccessMessage(isPrivate)
                isProfilePrivate.onNext(isPrivate)
                messageEvents.onNext(message)
            }, {
                // The builder's failure text is used only when the error has no message. orEmpty
                // only satisfies nullability.
                val errorMessage = (if (it.message.isNullOrBlank()) {
                    myAccountMessageBuilder.buildChangeProfilePrivacyFailureMessage(isPrivate)
                } else {
                    it.message
                }).orEmpty()
                messageEvents.onNext(errorMessage)
                // The requested value differed from the current one, so its negation is the
                // previous state. For example, requesting true from false posts false, and the
                // switch snaps back.
                isProfilePrivate.onNext(!isPrivate)
            })
    }

    fun handleSetEmailReminder(on: Boolean) {
        // A null value (user not loaded) counts as off, so a request to turn it off returns early.
        val isOn: Boolean = emailReminder.value == true
        if (isOn == on) return
        // This word is placed in both messages. For example, on = false gives "Successfully turned
        // off email reminders."
        val state = if(on) {
            "on"
        } else {
            "off"
        }

        disposables + modifyProfileUseCase.updateEmailNotificationsForCurrentUser(on)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                emailReminder.onNext(on)
                messageEvents.onNext("Successfully turned $state email reminders.")
            }, {
                val errorMessage = (if (it.message.isNullOrBlank()) {
                    "Unable to turn email reminders $state."
                } else {
                    it.message
                }).orEmpty()
                messageEvents.onNext(errorMessage)
                // Restores the value read before the request.
                emailReminder.onNext(isOn)
            })
    }

    fun handleSetEmailAnnouncements(on: Boolean) {
        // Same flow as handleSetEmailReminder, applied to the announcements opt-in.
        val isOn: Boolean = emailAnnouncements.value == true
        if (isOn == on) return
        val state = if (on) {
            "on"
        } else {
            "off"
        }

        disposables + modifyProfileUseCase.updateEmailAnnouncementsForCurrentUser(on)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                emailAnnouncements.onNext(on)
                messageEvents.onNext("Successfully turned $state email announcements.")
            }, {
                val errorMessage = (if (it.message.isNullOrBlank()) {
                    "Unable to turn email announcements $state."
                } else {
                    it.message
                }).orEmpty()
                messageEvents.onNext(errorMessage)
                emailAnnouncements.onNext(isOn)
            })
    }

    // The andThen argument is built when signOut is called, so eventConfig's state at that moment
    // picks the branch, not its state after sign-out completes.
    fun signOut() {
        disposables + accountManager.signOut()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .andThen(
                if (!::eventConfig.isInitialized || eventConfig.eventPrivacy.requiresLogin) {
                    // An event that requires login, or whose config has not loaded, loses its local
                    // data on sign-out and returns to event search; other events keep their data
                    // and go back to the schedule.
                    deleteEventDataUseCase.deleteEventData()
                        .doOnComplete { showEventSearchEvents.onNext(Unit) }
                } else {
                    // No local data is removed; the chain only emits the schedule navigation
                    // event.
                    Completable.complete()
                        .doOnComplete { showScheduleEvents.onNext(Unit) }
                }
            )
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({}, { messageEvents.onNext("Failed to sign out. Please try again") })
    }

    fun refreshData() {
        // The event refresh must complete before the user fetch starts, and subscribeOn moves the
        // whole chain onto the io scheduler.
        disposables + fetchEventDataUseCase.refreshEventData()
            .andThen(getUserUseCase.fetchCurrentUser(""))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading.onNext(true) }
            .doOnEvent { showLoading.onNext(false) }
            .subscribe({
                // Re-reads the user so the subjects reflect the refreshed data, then navigates to
                // the schedule.
                updateAccount()
                showScheduleEvents.onNext(Unit)
            }, {
                messageEvents.onNext("Ran in to an issue trying to get event information. Please sign out and try again.")
            })
    }

    // Internal functions

    private fun handleAuthenticationState() {
        // Deletes the current user only when signed out. The auth event follows only a successful
        // delete; errors are ignored.
        if (!accountManager.isSignedIn()) {
            disposables + modifyUserUseCase.deleteCurrentUser()
                .subscribeOn(Schedulers.io())
                .subscribe({ showAuthEvents.onNext(Unit) }, {})
        }
    }
}
