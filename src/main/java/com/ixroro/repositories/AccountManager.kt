/*
 * Coordinates sign-in, sign-up and sign-out by calling AuthRepository and then storing the
 * resulting tokens and email in ProfileRepository. Each flow logs errors via logError. Signed-in
 * state is not kept here; it is derived each time from the stored account token.
 */
package com.ixroro.repositories

import com.ixroro.models.auth.SignInType
import com.ixroro.repositories.profile.ProfileRepository
import com.ixroro.repositories.user.ModifyUserUseCase
import com.ixroro.repositories.utils.transformErrorToMessage
import com.ixroro.utils.extensions.logError
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountManager @Inject constructor(
  private val authRepository: AuthRepository,
  private val profileRepository: ProfileRepository,
  private val modifyUserUseCase: ModifyUserUseCase
) {

  /**
   * mergeArray saves email and token concurrently; the result completes only when both saves
   * complete and fails if either fails.
   */
  fun signIn(
    email: String,
    password: String
  ): Completable =
      authRepository.signIn(email, password)
          .flatMapCompletable { authToken ->
            Completable.mergeArray(
                profileRepository.saveEmail(email),
                profileRepository.saveAccountToken(authToken)
            )
          }
          .logError()

  /**
   * The token is stored through savePasswallToken, not saveAccountToken, so this path does not
   * change isSignedIn; any error is replaced by the fixed password message.
   */
  fun signInWithPasswall(
    baseUrl: String,
    passwall: String
  ): Completable =
      authRepository.signInWithPasswall(baseUrl, passwall)
          .flatMapCompletable { authToken ->
            profileRepository.savePasswallToken(
                authToken
            )
          }
          .logError()
      .transformErrorToMessage("Password is incorrect. Please correct and try again.")

  /**
   * The email is only persisted locally; it is not passed to the SSO call.
   */
  fun signInWithSso(
    signInType: SignInType,
    token: String,
    email: String,
    appId: String?,
    confId: String
  ): Completable =
      authRepository.signInWithSso(signInType, token, appId, confId)
          .flatMapCompletable { authToken ->
            Completable.mergeArray(
                profileRepository.saveEmail(email),
                profileRepository.saveAccountToken(authToken)
            )
          }
          .logError()

  /**
   * Nothing is stored on success, so the user is not signed in afterwards.
   */
  fun signUp(
    name: String,
    email: String,
    password: String
  ): Completable =
      authRepository.signUp(name, email, password)
          .logError()

  fun signOut(): Completable =
      authRepository.signOut(accountToken)
          .andThen(modifyUserUseCase.deleteCurrentUser())
          .logError()

  val accountToken: String
    get() = profileRepository.getAccountToken().orEmpty()

  fun isSignedIn(): Boolean =
      accountToken.isNotBlank()
}
