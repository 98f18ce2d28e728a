/*
 * Sends profile, privacy and email-preference changes through UserApi.updateUser and keeps the
 * email and tokens in PrefManager. Each remote call passes a fixed list of positional arguments
 * that are null except for the fields being changed. The privacy and email-preference calls put
 * the email in the third argument when it contains "@" and in the fourth otherwise. The local
 * writes run only once their Completable is subscribed; the token getter reads at once.
 */
package com.ixroro.repositories.profile

import com.ixroro.models.auth.User
import com.ixroro.network.user.UserApi
import com.ixroro.persistence.PrefManager
import com.ixroro.repositories.utils.toUser
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Both dependencies are injected: PrefManager serves the local save and read methods, and UserApi
 * serves every remote update.
 */
class ProfileRepository @Inject constructor(
    private val prefManager: PrefManager,
    private val userApi: UserApi
)
{
    /**
     * Both branches send the same fields and differ only in the avatar argument. For example,
     * deleteAvatar=false with avatarData="  " sends null, while deleteAvatar=true sends avatarData
     * as given, even if it is null or blank. The response's result is mapped to a User with
     * toUser.
     */
    fun updateUser(updateData: ProfileUpdateData) : Single<User> {

        // The avatar is only sent when it is being deleted or new avatar data is present
        return if (updateData.deleteAvatar || (updateData.avatarData != null && !updateData.avatarData.isNullOrBlank())
        ) userApi.updateUser(
                null,
                null,
                updateData.email,
                null,
                updateData.name,
                null,
                null,
                null,
                null,
                null,
                updateData.about,
                null,
                null,
                updateData.company,
                updateData.position,
                updateData.location,
                null,
                updateData.website,
                updateData.videoStreamUrl,
                updateData.avatarData,
                updateData.facebookProfile,
                updateData.twitterProfile,
                updateData.linkedInProfile,
                updateData.instagramProfile,
                updateData.snapChatProfile
            ).map { it.result.toUser() }
        else userApi.updateUser(
                null,
                null,
                updateData.email,
                null,
                updateData.name,
                null,
                null,
                null,
                null,
                null,
                updateData.about,
                null,
                null,
                updateData.company,
                updateData.position,
                updateData.location,
                null,
                updateData.website,
                updateData.videoStreamUrl,
                null,
                updateData.facebookProfile,
                updateData.twitterProfile,
                updateData.linkedInProfile,
                updateData.instagramProfile,
                updateData.snapChatProfile
            ).map { it.result.toUser() }
    }

    /**
     * The flag is sent as "1" or "0" in the tenth argument. ignoreElement discards the response,
     * so the caller only learns whether the call completed or failed.
     */
    fun updatePrivacy(enabled: Boolean, email: String): Completable {
        return if (email.contains("@")) {
            userApi.updateUser(
                null,
                null,
                email,
                null,
                null,
                null,
                null,
                null,
                null,
                if (enabled) "1" else "0",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ).ignoreElement()
        } else {
            // If the value has no "@", it goes in the fourth argument and the third is left null.
            userApi.updateUser(
                null,
                null,
                null,
                email,
                null,
                null,
                null,
                null,
                null,
                if (enabled) "1" else "0",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ).ignoreElement()
        }
    }

    /**
     * The setting is sent as a JSON string in the seventeenth argument. For example, on=true
     * produces {"opt-email-notifications":true}.
     */
    fun updateEmailReminder(on: Boolean, email: String): Completable {
        return if (email.contains("@")) {
            userApi.updateUser(null, null, email, null, null, null, null, null, null, null, null, null, null, null, null, null, "{\"opt-email-notifications\":$on}", null, null, null, null, null, null, null, null).ignoreElement()
        } else {
            userApi.updateUser(null, null, null, email, null, null, null, null, null, null, null, null, null, null, null, null, "{\"opt-email-notifications\":$on}", null, null, null, null, null, null, null, null).ignoreElement()
        }
    }

    /**
     * This works like updateEmailReminder but sets the "opt-email-individual" key, so on=false
     * sends {"opt-email-individual":false}.
     */
    fun updateEmailAnnouncements(on: Boolean, email: String): Completable {
        return if (email.contains("@")) {
            userApi.updateUser(null, null, email, null, null, null, null, null, null, null, null, null, null, null, null, null, "{\"opt-email-individual\":$on}", null, null, null, null, null, null, null, null).ignoreElement()
        } else {
            userApi.updateUser(null, null, null, email, null, null, null, null, null, null, null, null, null, null, null, null, "{\"opt-email-individual\":$on}", null, null, null, null, null, null, null, null).ignoreElement()
        }
    }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription writes again.
     */
    fun saveEmail(email: String): Completable {
        return Completable.fromAction {
            prefManager.email = email
        }
    }

    /**
     * This reads synchronously rather than through Rx, and returns null when PrefManager holds no
     * token.
     */
    fun getAccountToken(): String? {
        return prefManager.accountToken
    }

    /**
     * The write is deferred the same way as saveEmail.
     */
    fun saveAccountToken(accountToken: String): Completable {
        return Completable.fromAction {
            prefManager.accountToken = accountToken
        }
    }

    /**
     * The token is stored in PrefManager's passwallToken field and, like the other save methods,
     * is deferred until subscription.
     */
    fun savePasswallToken(passwallToken: String): Completable {
        return Completable.fromAction {
            prefManager.passwallToken = passwallToken
        }
    }
}
