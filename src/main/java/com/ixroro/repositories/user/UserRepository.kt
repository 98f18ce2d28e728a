/*
 * Keeps user accounts in the local database and fills it from the network. fetchUser is the only
 * method that calls UserApi. It writes with insertOrReplace, so fetching a stored account
 * overwrites its row, and it emits the id only after that write completes. Writes go through
 * toDbUser, and reads come back through toUser, which replaces nulls with empty strings or false.
 */
package com.ixroro.repositories.user

import com.ixroro.models.auth.User
import com.ixroro.models.user.OptIns
import com.ixroro.network.user.UserApi
import com.ixroro.persistence.DbUser
import com.ixroro.persistence.UserQueries
import com.ixroro.repositories.utils.toUser
import com.ixroro.utils.extensions.toLongValue
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every database call is wrapped in fromCallable, so nothing runs until subscription and thrown
 * exceptions arrive as stream errors.
 */
class UserRepository @Inject constructor(
    private val userApi: UserApi,
    private val userQueries: UserQueries
) {

    /**
     * Stores the account behind the token and emits its id.
     */
    fun fetchUser(accountToken: String): Single<String> =
        userApi.fetchUser(token = accountToken)
            .map { it.result.toUser() }
            .flatMap { user ->
                Completable.fromCallable { userQueries.insertOrReplace(user.toDbUser()) }
                    .toSingle { user.id }
            }

    /**
     * executeAsOne throws when no row matches the id, and that error surfaces from the Single.
     */
    fun getUser(id: String): Single<User> =
        Single.fromCallable { userQueries.getForId(id).executeAsOne().toUser() }

    /**
     * Local write only; null fields keep their stored value.
     */
    fun updateUser(data: UserUpdateData): Completable =
        Completable.fromCallable {
            with(data) {
                // Arguments are positional with id last, and the boolean fields pass through
                // toLongValue. The literal null fills the slot after the two opt-in flags, where
                // toDbUser places registrationRequired.
                userQueries.update(
                    username, name, firstName, lastName, email, company, position, level, location,
                    booth, about, url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl,
                    snapchatUrl, shortLink, videoStreamUrl, isPrivate.toLongValue(),
                    emailNotifications.toLongValue(), individualEmails.toLongValue(), null, id
                )
            }
        }

    fun deleteUser(id: String): Completable =
        Completable.fromCallable { userQueries.deleteForId(id) }

    /**
     * Positional, so the order must match DbUser.Impl's constructor exactly; most fields are
     * strings, so swapping two of them would still compile.
     */
    private fun User.toDbUser() = DbUser.Impl(
        id, username, name, firstName, lastName, email, company, position, level, location, booth,
        about, url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl, snapchatUrl,
        shortLink, videoStreamUrl, isPrivate, optIns.emailNotifications, optIns.individualEmails,
        registrationRequired
    )

    /**
     * Nullable columns become an empty string or false, so a User read back never carries null
     * text or flags; for example, a row with null company and null isPrivate gives an empty
     * company and isPrivate false.
     */
    private fun DbUser.toUser() = User(
        id = id,
        username = username.orEmpty(),
        name = name.orEmpty(),
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        email = email.orEmpty(),
        company = company.orEmpty(),
        position = position.orEmpty(),
        level = level.orEmpty(),
        location = location.orEmpty(),
        booth = booth.orEmpty(),
        about = about.orEmpty(),
        url = url.orEmpty(),
        avatarUrl = avatarUrl.orEmpty(),
        facebookUrl = facebookUrl.orEmpty(),
        twitterUrl = twitterUrl.orEmpty(),
        linkedinUrl = linkedinUrl.orEmpty(),
        instagramUrl = instagramUrl.orEmpty(),
        snapchatUrl = snapchatUrl.orEmpty(),
        shortLink = shortLink.orEmpty(),
        videoStreamUrl = videoStreamUrl.orEmpty(),
        isPrivate = isPrivate ?: false,
        registrationRequired = registrationRequired ?: false,
        optIns = OptIns(emailNotificationsEnabled ?: false, individualEmailsEnabled ?: false)
    )
}
