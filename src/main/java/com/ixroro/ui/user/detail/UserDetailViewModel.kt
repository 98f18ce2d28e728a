/*
 * Builds the data for one person's detail screen. A single combined stream of the person, the
 * event config, the sessions, the person's attended session ids and the filter preferences is
 * turned into profile values and a schedule list. Each value goes into its own BehaviorSubject,
 * which callers read only through the matching observe method. Nothing is loaded until supplyData
 * is called, and onCleared disposes the subscription along with two of the use cases.
 */
package com.ixroro.ui.user.detail

import androidx.lifecycle.ViewModel

import com.ixroro.models.config.EventConfig
import com.ixroro.models.filter.FilterPreferences
import com.ixroro.models.session.Session
import com.ixroro.models.session.SessionRoles
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.repositories.config.GetEventConfigUseCase
import com.ixroro.repositories.person.GetPersonUseCase
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase
import com.ixroro.repositories.session.GetSessionAttendanceUseCase
import com.ixroro.repositories.session.GetSessionsUseCase
import com.ixroro.repositories.user.GetUserDetailDisplayDataUseCase
import com.ixroro.repositories.user.UserDetailDisplayData
import com.ixroro.ui.schedule.ScheduleDataHelper
import com.ixroro.ui.schedule.ScheduleItemData
import com.ixroro.utils.extensions.plus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class UserDetailViewModel @Inject constructor(
  private val getEventConfigUseCase: GetEventConfigUseCase,
  private val getPersonUseCase: GetPersonUseCase,
  private val getSessionAttendanceUseCase: GetSessionAttendanceUseCase,
  private val getSessionsUseCase: GetSessionsUseCase,
  private val getFilterPreferencesUseCase: GetFilterPreferencesUseCase,
  private val getUserDetailDisplayDataUseCase: GetUserDetailDisplayDataUseCase,
  private val scheduleDataHelper: ScheduleDataHelper
) : ViewModel() {

  private val disposables = CompositeDisposable()
  /**
   * A BehaviorSubject replays its latest value to each new subscriber, so a view that subscribes
   * again gets the current data at once.
   */
  private val userDetailDisplayData = BehaviorSubject.create<UserDetailDisplayData>()
  private val about = BehaviorSubject.create<String>()
  private val hasMediaLink = BehaviorSubject.create<Boolean>()
  private val videoStreamUrl = BehaviorSubject.create<String>()
  private val webUrl = BehaviorSubject.create<String>()
  private val facebookUrl = BehaviorSubject.create<String>()
  private val twitterUrl = BehaviorSubject.create<String>()
  private val linkedInUrl = BehaviorSubject.create<String>()
  private val instagramUrl = BehaviorSubject.create<String>()
  private val snapchatUrl = BehaviorSubject.create<String>()
  private val scheduleItemData = BehaviorSubject.create<List<ScheduleItemData>>()

  /**
   * Disposing disposables ends the combined stream, so no subject is fed after the ViewModel is
   * cleared.
   */
  override fun onCleared() {
    getFilterPreferencesUseCase.dispose()
    getPersonUseCase.dispose()
    disposables.dispose()
    super.onCleared()
  }

  /**
   * hide() stops callers from casting the result back to a subject and pushing values into it.
   */
  fun observeUserDetailDisplayData(): Observable<UserDetailDisplayData> =
    userDetailDisplayData.hide()

  fun observeAbout(): Observable<String> = about.hide()

  fun observeHasMediaLink(): Observable<Boolean> = hasMediaLink.hide()

  fun observeVideoStreamUrl(): Observable<String> = videoStreamUrl.hide()

  fun observeWebUrl(): Observable<String> = webUrl.hide()

  fun observeFacebookUrl(): Observable<String> = facebookUrl.hide()

  fun observeTwitterUrl(): Observable<String> = twitterUrl.hide()

  fun observeLinkedInUrl(): Observable<String> = linkedInUrl.hide()

  fun observeInstagramUrl(): Observable<String> = instagramUrl.hide()

  fun observeSnapchatUrl(): Observable<String> = snapchatUrl.hide()

  fun observeScheduleItemData(): Observable<List<ScheduleItemData>> = scheduleItemData.hide()

  /**
   * Each call adds another subscription to disposables, and every one of them writes to the same
   * subjects.
   */
  fun supplyData(personId: String) {
    generateScheduleData(personId)
  }

  private fun generateScheduleData(personId: String) {
    // combineLatest waits until all five sources have emitted, then emits again whenever any one
    // changes. A new preference or attendance value therefore rebuilds both the profile values and
    // the schedule.
    disposables.plus(
      Observables.combineLatest(
        getPersonUseCase.observePersonForCurrentEvent(personId = personId),
        getEventConfigUseCase.getEventConfigForCurrentEvent().toObservable(),
        getSessionsUseCase.getSessionsForCurrentEvent().toObservable(),
        getSessionAttendanceUseCase.observeAllSessionIdsForPersonForCurrentEvent(personId = personId),
        getFilterPreferencesUseCase.observeFilterPreferencesForCurrentEvent()
      ) { t1, t2, t3, t4, t5 -> FetchData(t1, t2, t3, t4, t5) }
        .subscribeOn(Schedulers.io()).map { (person, config, sessions, personSessionIds, preferences) ->
        userDetailDisplayData.onNext(
          getUserDetailDisplayDataUseCase.generateDisplayDataFromPerson(person)
        )
        // These subjects are fed inside map on the io scheduler, so subscribers receive values on
        // that thread unless they observe on another one.
        about.onNext(person.about)
        hasMediaLink.onNext(person.hasMediaLink())
        videoStreamUrl.onNext(person.videoStreamUrl)
        webUrl.onNext(person.url)
        facebookUrl.onNext(person.facebookUrl)
        twitterUrl.onNext(person.twitterUrl)
        linkedInUrl.onNext(person.linkedinUrl)
        instagramUrl.onNext(person.instagramUrl)
        snapchatUrl.onNext(person.snapchatUrl)

        val sessionsList = mutableListOf<Session>()
        // Merges the role names of every per-session roles entry into one set. For example,
        // entries holding [A] and [A, B] give {A, B}.
        val sessionRoles = person.roles.fold(mutableSetOf<String>()) { acc, role ->
          acc.addAll(role.roles)
          acc
        }

        // Attendees see the sessions they attend; other roles see the sessions they take part in
        if (sessionRoles.contains(UserType.Attendee.role)) {
          // An attendee role anywhere wins: only the sessions whose ids are in the attendance list
          // are shown, even if the person also holds other roles.
          sessionsList.addAll(sessions.values.filter { personSessionIds.contains(it.id) })
        } else {
          // Otherwise a session is kept when findPeopleForRolesForSession returns someone with the
          // person's username.
          sessions.values.forEach { session ->
            if (findPeopleForRolesForSession(
                person = person,
                session = session,
                roles = person.roles
              ).firstOrNull { it.username == person.username } != null) {
              sessionsList.add(session)
            }
          }
        }

        // The user screen's schedule list has no top banner.
        scheduleDataHelper.generateScheduleItemData(
          sessionResults = sessionsList.associateBy { it.id },
          eventConfig = config,
          preferences = preferences,
          addTopBanner = false
        )
      }.subscribe({
        // The empty error handler ends the stream without a report, and each subject keeps its
        // last value.
        scheduleItemData.onNext(it)
      }, {})
    )
  }

  /**
   * Uses only the first roles entry whose sessionId matches. That entry's role names pull in the
   * session's whole artist, exhibitor, moderator, speaker or sponsor lists, unfiltered, so the
   * caller must still match the username. A role name repeated in the entry adds its list twice.
   */
  private fun findPeopleForRolesForSession(
    person: Person,
    session: Session,
    roles: List<SessionRoles>
  ): List<Person> {
    val people = mutableListOf<Person>()
    roles.firstOrNull { it.sessionId == session.id }?.let { sessionRoles ->
      sessionRoles.roles.forEach { role ->
        when {
          // Role names that match none of these five are ignored.
          role == UserType.Artist.role -> people.addAll(session.artists)
          role == UserType.Exhibitor.role -> people.addAll(session.exhibitors)
          role == UserType.Moderator.role -> people.addAll(session.moderators)
          role == UserType.Speaker.role -> people.addAll(session.speakers)
          role == UserType.Sponsor.role -> people.addAll(session.sponsors)
        }
      }
    } ?: run {
      // With no roles entry for this session, each list is filtered to entries with the person's
      // id, while the caller then compares usernames.
      people.addAll(session.artists.filter { it.id == person.id })
      people.addAll(session.exhibitors.filter { it.id == person.id })
      people.addAll(session.moderators.filter { it.id == person.id })
      people.addAll(session.speakers.filter { it.id == person.id })
      people.addAll(session.sponsors.filter { it.id == person.id })
    }
    return people
  }

  /**
   * The map lambda destructures this class in declaration order, so its field order must match
   * (person, config, sessions, personSessionIds, preferences).
   */
  private data class FetchData(
    val person: Person,
    val eventConfig: EventConfig,
    val sessions: Map<String, Session>,
    val personSessionIds: List<String>,
    val preferences: FilterPreferences
  )
}
