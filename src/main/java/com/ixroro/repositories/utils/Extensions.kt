/*
 * Maps network models for events, people and users into domain models, stores a Person as a
 * DbPerson row and rebuilds it from column values, and adds Rx error wrappers. Data goes network →
 * toPerson/toUser → domain model, Person → toDbPerson → database, and database columns →
 * dbPersonToPerson → Person. Nullable network and database fields become "", false or 0, so the
 * domain models never hold those nulls. Each error wrapper re-emits a failure as a Throwable with
 * a chosen message and the original as its cause. NoConnectionNetworkError passes through
 * untouched unless transformNoConnectionErrors is true.
 */
package com.ixroro.repositories.utils

import com.ixroro.models.auth.User
import com.ixroro.models.event.EventPrivacy
import com.ixroro.models.session.SessionRoles
import com.ixroro.models.user.OptIns
import com.ixroro.models.user.Person
import com.ixroro.network.error.NoConnectionNetworkError
import com.ixroro.network.event.NetworkEventPrivacy
import com.ixroro.network.user.NetworkOptIn
import com.ixroro.network.user.NetworkPerson
import com.ixroro.network.user.NetworkUser
import com.ixroro.persistence.DbPerson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * A private event (conf) forces requiresLogin to true and allowSignUp to false, whatever the login
 * and signup flags say. The attendees and signup flags are stored inverted. Example: conf=false,
 * login=false, signup=false gives requiresLogin=false and allowSignUp=true; with conf=true both
 * become true and false.
 */
internal fun NetworkEventPrivacy.toEventPrivacy() =
    EventPrivacy(
        showAttendees = !attendees,
        isPrivateEvent = conf,
        requiresLogin = login || conf,
        showFilesWhenAuthenticated = files,
        requiresPasswall = passwall,
        freezeSchedule = schedulefreeze,
        allowSignUp = !conf && !signup
    )

internal fun NetworkPerson.toPerson(): Person {
    // Roles are always empty in a Person built here.
    val roles = emptyList<SessionRoles>()
    // Services match case-insensitively, so "facebook" also matches. find keeps only the first
    // entry per service and ignores later duplicates. A null list or no match yields "".
    val facebookUrl = this.socialUrls?.find { it.service.equals("Facebook", true) }?.url.orEmpty()
    val twitterUrl = this.socialUrls?.find { it.service.equals("Twitter", true) }?.url.orEmpty()
    val linkedinUrl = this.socialUrls?.find { it.service.equals("LinkedIn", true) }?.url.orEmpty()
    val instagramUrl = this.socialUrls?.find { it.service.equals("Instagram", true) }?.url.orEmpty()
    val snapchatUrl = this.socialUrls?.find { it.service.equals("Snapchat", true) }?.url.orEmpty()

    // username is passed through as is, while the other nullable strings fall back to "".
    // customOrder arrives as text: "3" becomes 3, and null or non-numeric text such as "abc"
    // becomes 0.
    return Person(
        id = id ?: "",
        username = username,
        name = name ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        email = email ?: "",
        company = company ?: "",
        position = position ?: "",
        level = level ?: "",
        location = location ?: "",
        booth = booth ?: "",
        about = about ?: "",
        url = url ?: "",
        avatarUrl = avatar ?: "",
        facebookUrl = facebookUrl,
        twitterUrl = twitterUrl,
        linkedinUrl = linkedinUrl,
        instagramUrl = instagramUrl,
        snapchatUrl = snapchatUrl,
        shortLink = shortLink ?: "",
        videoStreamUrl = videoStreamUrl ?: "",
        isPrivate = privacyMode,
        customOrder = customOrder?.toIntOrNull() ?: 0,
        roles = roles
    )
}

fun NetworkUser.toUser(): User {
    val facebookUrl = this.socialUrls?.find { it.service.equals("Facebook", true) }?.url.orEmpty()
    val twitterUrl = this.socialUrls?.find { it.service.equals("Twitter", true) }?.url.orEmpty()
    val linkedinUrl = this.socialUrls?.find { it.service.equals("LinkedIn", true) }?.url.orEmpty()
    val instagramUrl = this.socialUrls?.find { it.service.equals("Instagram", true) }?.url.orEmpty()
    val snapchatUrl = this.socialUrls?.find { it.service.equals("Snapchat", true) }?.url.orEmpty()
    // When the network user has no opt-ins, both email opt-ins default to false.
    val displayUser = optIns?.toOptIns() ?: OptIns(
        emailNotifications = false,
        individualEmails = false
    )

    // Unlike toPerson, this sets registrationRequired (null → false) and optIns, and has no
    // customOrder or roles.
    return User(
        id = id ?: "",
        username = username,
        name = name ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        email = email ?: "",
        company = company ?: "",
        position = position ?: "",
        level = level ?: "",
        location = location ?: "",
        booth = booth ?: "",
        about = about ?: "",
        url = url ?: "",
        avatarUrl = avatar ?: "",
        facebookUrl = facebookUrl,
        twitterUrl = twitterUrl,
        linkedinUrl = linkedinUrl,
        instagramUrl = instagramUrl,
        snapchatUrl = snapchatUrl,
        shortLink = shortLink ?: "",
        videoStreamUrl = videoStreamUrl ?: "",
        isPrivate = privacyMode,
        registrationRequired = registrationRequired ?: false,
        optIns = displayUser
    )
}

/**
 * Fields are copied one to one. Roles are not stored, so a round trip through dbPersonToPerson
 * gives back an empty roles list.
 */
fun Person.toDbPerson() =
    DbPerson.Impl(
        id = id,
        username = username,
        name = name,
        firstName = firstName,
        lastName = lastName,
        email = email,
        company = company,
        position = position,
        level = level,
        location = location,
        booth = booth,
        about = about,
        url = url,
        avatarUrl = avatarUrl,
        facebookUrl = facebookUrl,
        twitterUrl = twitterUrl,
        linkedinUrl = linkedinUrl,
        instagramUrl = instagramUrl,
        snapchatUrl = snapchatUrl,
        shortLink = shortLink,
        videoStreamUrl = videoStreamUrl,
        isPrivate = isPrivate,
        customOrder = customOrder
    )

/**
 * Takes one argument per DbPerson column. Only id is non-null; every other value falls back to "",
 * false or 0, so rows with missing values still produce a complete Person.
 */
fun dbPersonToPerson(
    id: String,
    username: String?,
    name: String?,
    firstName: String?,
    lastName: String?,
    email: String?,
    company: String?,
    position: String?,
    level: String?,
    location: String?,
    booth: String?,
    about: String?,
    url: String?,
    avatarUrl: String?,
    facebookUrl: String?,
    twitterUrl: String?,
    linkedinUrl: String?,
    instagramUrl: String?,
    snapchatUrl: String?,
    shortLink: String?,
    videoStreamUrl: String?,
    isPrivate: Boolean?,
    customOrder: Int?
): Person {

    val roles = emptyList<SessionRoles>()

    return Person(
        id = id,
        username = username ?: "",
        name = name ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        email = email ?: "",
        company = company ?: "",
        position = position ?: "",
        level = level ?: "",
        location = location ?: "",
        booth = booth ?: "",
        about = about ?: "",
        url = url ?: "",
        avatarUrl = avatarUrl ?: "",
        facebookUrl = facebookUrl ?: "",
        twitterUrl = twitterUrl ?: "",
        linkedinUrl = linkedinUrl ?: "",
        instagramUrl = instagramUrl ?: "",
        snapchatUrl = snapchatUrl ?: "",
        shortLink = shortLink ?: "",
        videoStreamUrl = videoStreamUrl ?: "",
        isPrivate = isPrivate ?: false,
        customOrder = customOrder ?: 0,
        roles = roles
    )
}

fun Completable.transformErrorToMessage(
    message: String = "",
    defaultMessage: String = "",
    transformNoConnectionErrors: Boolean = false
): Completable {
    return this.onErrorResumeNext { throwable ->
        if (!transformNoConnectionErrors && throwable is NoConnectionNetworkError) {
            Completable.error(throwable)
        } else {
            // The explicit message wins if it isn't blank. Otherwise the throwable's own message
            // is used, and if that is null or blank, defaultMessage. Example: message="",
            // throwable.message=null, defaultMessage="Failed" gives "Failed".
            val newMessage = if (message.isNotBlank()) {
                message
            } else if (throwable.message.isNullOrBlank()) {
                defaultMessage
            } else {
                throwable.message
            }
            // The original error stays reachable as the cause.
            Completable.error(Throwable(message = newMessage, cause = throwable))
        }
    }
}

/**
 * Unlike the Completable version, this always uses the given message, even if it is blank, and
 * never falls back to the throwable's own message.
 */
fun <T> Single<T>.transformErrorToMessage(
    message: String,
    transformNoConnectionErrors: Boolean = false
) =
    this.onErrorResumeNext {
        if (!transformNoConnectionErrors && it is NoConnectionNetworkError) {
            return@onErrorResumeNext Single.error(it)
        }
        Single.error(Throwable(message, it))
    }

/**
 * Behaves like the Single version, wrapping every error except, by default,
 * NoConnectionNetworkError.
 */
fun <T> Observable<T>.transformErrorToMessage(
    message: String,
    transformNoConnectionErrors: Boolean = false
) =
    this.onErrorResumeNext { throwable: Throwable ->
        if (!transformNoConnectionErrors && throwable is NoConnectionNetworkError) {
            return@onErrorResumeNext Observable.error(throwable)
        }
        Observable.error(Throwable(message, throwable))
    }

/**
 * Used only by toUser to copy the two opt-in flags.
 */
private fun NetworkOptIn.toOptIns(): OptIns {
    return OptIns(
        emailNotifications = emailNotifications,
        individualEmails = individualEmails
    )
}
