/*
 * Holds the editable state of a profile form and turns user actions into one-shot UI events. The
 * current user is loaded once at construction. `setUser` then fills one BehaviorSubject per field
 * and stores that user as the baseline in `person`. `updateField` and the avatar methods change
 * the subjects and the avatar flags. `saveChanges` and `handleLeaveScreen` compare the subjects
 * with the baseline to choose what to emit. Saving validates the name and email, builds a
 * `ProfileUpdateData` from the current subject values and reports the outcome through the loading,
 * leave-screen and error-message streams.
 */
package com.ixroro.ui.user.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ixroro.models.auth.User
import com.ixroro.repositories.profile.ModifyProfileUseCase
import com.ixroro.repositories.profile.ProfileUpdateData
import com.ixroro.repositories.user.GetUserUseCase
import com.ixroro.ui.widget.ImageHelper
import com.ixroro.utils.extensions.getInitials
import com.ixroro.utils.extensions.isEmail
import com.ixroro.utils.extensions.plus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ProfileEditViewModel @Inject constructor(
    private val imageHelper: ImageHelper,
    private val modifyProfileUseCase: ModifyProfileUseCase,
    private val getUserUseCase: GetUserUseCase
) : ViewModel() {

    /**
     * Every Rx subscription made here is passed to this container, and `onCleared` disposes it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The text fields start at "" so they hold a value before the user is loaded, and
     * `isProfileEdited` compares the baseline against these values.
     */
    private val name = BehaviorSubject.createDefault("")
    private val email = BehaviorSubject.createDefault("")
    private val company = BehaviorSubject.createDefault("")
    private val position = BehaviorSubject.createDefault("")
    private val location = BehaviorSubject.createDefault("")
    private val website = BehaviorSubject.createDefault("")
    private val videoStream = BehaviorSubject.createDefault("")
    private val facebookProfile = BehaviorSubject.createDefault("")
    private val twitterProfile = BehaviorSubject.createDefault("")
    private val linkedinProfile = BehaviorSubject.createDefault("")
    private val instagramProfile = BehaviorSubject.createDefault("")
    private val snapchatProfile = BehaviorSubject.createDefault("")
    private val about = BehaviorSubject.createDefault("")

    /**
     * These have no default, so `value` stays null until the first emission; `deleteAvatar` and
     * `onImageProcessed` do nothing visible before `setUser` has run.
     */
    private val avatarData = BehaviorSubject.create<AvatarData>()
    private val isLoading = BehaviorSubject.create<Boolean>()
    private val inputFieldErrors = BehaviorSubject.create<List<ProfileEditErrorType>>()

    /**
     * PublishSubjects do not replay, so an event sent while nothing is subscribed is lost.
     */
    private val cropImageEvents = PublishSubject.create<Uri>()
    private val noChangesEvents = PublishSubject.create<Unit>()
    private val errorMessageEvents = PublishSubject.create<String>()
    private val showUploadAvatarActionEvents = PublishSubject.create<Boolean>()
    private val showLeaveDialogEvents = PublishSubject.create<Unit>()
    private val leaveScreenEvents = PublishSubject.create<Boolean>()

    /**
     * This is the baseline for change detection and the target of the update. It is read only
     * after an `isInitialized` check in `isProfileEdited`, which `saveChanges` needs to pass
     * first.
     */
    private lateinit var person: User
    /**
     * This is the cropped local image that gets uploaded on save. It is cleared by `deleteAvatar`,
     * and `deletedAvatar` records that the user asked for removal.
     */
    private var avatarUri: Uri? = null
    private var deletedAvatar: Boolean = false

    fun observeName(): Observable<String> = name.hide()
    fun observeEmail(): Observable<String> = email.hide()
    fun observeCompany(): Observable<String> = company.hide()
    fun observePosition(): Observable<String> = position.hide()
    fun observeLocation(): Observable<String> = location.hide()
    fun observeWebsite(): Observable<String> = website.hide()
    fun observeVideoStream(): Observable<String> = videoStream.hide()
    fun observeFacebookProfile(): Observable<String> = facebookProfile.hide()
    fun observeTwitterProfile(): Observable<String> = twitterProfile.hide()
    fun observeLinkedInProfile(): Observable<String> = linkedinProfile.hide()
    fun observeInstagramProfile(): Observable<String> = instagramProfile.hide()
    fun observeSnapChatProfile(): Observable<String> = snapchatProfile.hide()
    fun observeAbout(): Observable<String> = about.hide()

    fun observeAvatarData(): Observable<AvatarData> = avatarData.hide()
    fun observeIsLoading(): Observable<Boolean> = isLoading.hide()
    fun observeInputFieldErrors(): Observable<List<ProfileEditErrorType>> = inputFieldErrors.hide()

    fun observeCropImageEvents(): Observable<Uri> = cropImageEvents.hide()
    fun observeNoChangesEvents(): Observable<Unit> = noChangesEvents.hide()
    fun observeErrorMessageEvents(): Observable<String> = errorMessageEvents.hide()
    fun observeShowUploadAvatarActionEvents(): Observable<Boolean> = showUploadAvatarActionEvents.hide()
    fun observeShowLeaveDialogEvents(): Observable<Unit> = showLeaveDialogEvents.hide()
    fun observeLeaveScreenEvents(): Observable<Boolean> = leaveScreenEvents.hide()

    data class AvatarData(
        val uri: Uri?,
        val url: String,
        val userInitials: String
    )

    /**
     * The load runs on the io scheduler with no `observeOn`, so `setUser` and its emissions happen
     * on an io thread.
     */
    init {
        disposables.plus(
            getUserUseCase.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { user -> setUser(user) }, {}
                )
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Every subject is reset to the user's values, and the avatar shows the remote URL with no
     * local uri. `person` is assigned last, so the form counts as unedited until the whole form
     * has been filled.
     */
    fun setUser(user: User) {
        name.onNext(user.name)
        email.onNext(user.email)
        company.onNext(user.company)
        position.onNext(user.position)
        location.onNext(user.location)
        website.onNext(user.url)
        videoStream.onNext(user.videoStreamUrl)
        facebookProfile.onNext(user.facebookUrl)
        twitterProfile.onNext(user.twitterUrl)
        linkedinProfile.onNext(user.linkedinUrl)
        instagramProfile.onNext(user.instagramUrl)
        snapchatProfile.onNext(user.snapchatUrl)
        about.onNext(user.about)
        avatarData.onNext(
            AvatarData(
                uri = null,
                url = user.avatarUrl,
                userInitials = user.username.getInitials()
            )
        )
        person = user
    }

    fun updateField(inputField: ProfileEditFieldType, input: String) {
        when (inputField) {
            ProfileEditFieldType.NAME -> name.onNext(input)
            ProfileEditFieldType.EMAIL -> email.onNext(input)
            ProfileEditFieldType.COMPANY -> company.onNext(input)
            ProfileEditFieldType.POSITION -> position.onNext(input)
            ProfileEditFieldType.LOCATION -> location.onNext(input)
            ProfileEditFieldType.WEBSITE -> website.onNext(input)
            ProfileEditFieldType.VIDEO_STREAM -> videoStream.onNext(input)
            ProfileEditFieldType.FACEBOOK -> facebookProfile.onNext(input)
            ProfileEditFieldType.TWITTER -> twitterProfile.onNext(input)
            ProfileEditFieldType.LINKEDIN -> linkedinProfile.onNext(input)
            ProfileEditFieldType.INSTAGRAM -> instagramProfile.onNext(input)
            ProfileEditFieldType.SNAPCHAT -> snapchatProfile.onNext(input)
            ProfileEditFieldType.ABOUT -> about.onNext(input)
        }
    }

    /**
     * Captured and selected photos both go to cropping. Only `onImageProcessed` actually sets the
     * avatar.
     */
    fun onPhotoCaptured(uri: Uri) {
        cropImageEvents.onNext(uri)
    }

    fun onPhotoSelected(uri: Uri) {
        cropImageEvents.onNext(uri)
    }

    /**
     * Clearing the url makes it differ from a non-empty `person.avatarUrl`. For example, "a.png"
     * becomes "", and that counts as an edit.
     */
    fun deleteAvatar() {
        avatarUri = null
        deletedAvatar = true
        avatarData.value?.copy(uri = null, url = "")?.let { avatarData.onNext(it) }
    }

    /**
     * Choosing a new image cancels an earlier delete, so the save sends the image with
     * `deleteAvatar = false`.
     */
    fun onImageProcessed(uri: Uri) {
        avatarUri = uri
        deletedAvatar = false
        avatarData.value?.copy(uri = avatarUri)?.let { avatarData.onNext(it) }
    }

    /**
     * Emits true when there is an avatar, either a local uri or a non-blank url, and false when
     * there is none or the avatar data has not loaded yet.
     */
    fun handleUploadAvatar() {
        val data = avatarData.value
        showUploadAvatarActionEvents
            .onNext(data != null && (data.uri != null || data.url.isNotBlank()))
    }

    /**
     * If there are unsaved edits the dialog is shown. Otherwise the screen is left with `false`,
     * which separates this exit from the `true` sent after a successful save.
     */
    fun handleLeaveScreen() {
        if (isProfileEdited()) {
            showLeaveDialogEvents.onNext(Unit)
        } else {
            leaveScreenEvents.onNext(false)
        }
    }

    /**
     * Without edits, including before the user has loaded, only `noChangesEvents` fires. Invalid
     * fields stop the save after their errors have been published.
     */
    fun saveChanges() {
        if (!isProfileEdited()) {
            noChangesEvents.onNext(Unit)
        } else if (validateFields()) {
            // The image is converted to base64 on the caller's thread while the arguments are
            // built, because `subscribeOn` affects only the subscription. With no new image an
            // empty string is sent, and removal is signalled separately through `deleteAvatar`.
            disposables.plus(
                modifyProfileUseCase.updateProfile(
                    person,
                    ProfileUpdateData(
                        name = name.value ?: "",
                        email = email.value ?: "",
                        company = company.value ?: "",
                        position = position.value ?: "",
                        location = location.value ?: "",
                        website = website.value ?: "",
                        videoStreamUrl = videoStream.value ?: "",
                        facebookProfile = facebookProfile.value ?: "",
                        twitterProfile = twitterProfile.value ?: "",
                        linkedInProfile = linkedinProfile.value ?: "",
                        instagramProfile = instagramProfile.value ?: "",
                        snapChatProfile = snapchatProfile.value ?: "",
                        about = about.value ?: "",
                        avatarData = avatarUri?.let { imageHelper.convertToBase64Bytes(it) } ?: "",
                        deleteAvatar = deletedAvatar
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { isLoading.onNext(true) }
                    .doOnEvent { isLoading.onNext(false) }
                    .subscribe(
                        { leaveScreenEvents.onNext(true) },
                        { error -> errorMessageEvents.onNext(error.message.orEmpty()) }
                    )
            )
        }
    }

    /**
     * Returns false while `person` is uninitialised. Any local avatar uri counts as an edit even
     * if the same picture is chosen again.
     */
    private fun isProfileEdited(): Boolean {
        return if (this::person.isInitialized) {
            person.name != name.value ||
                person.email != email.value ||
                person.company != company.value ||
                person.position != position.value ||
                person.location != location.value ||
                person.url != website.value ||
                person.videoStreamUrl != videoStream.value ||
                person.facebookUrl != facebookProfile.value ||
                person.twitterUrl != twitterProfile.value ||
                person.linkedinUrl != linkedinProfile.value ||
                person.instagramUrl != instagramProfile.value ||
                person.snapchatUrl != snapchatProfile.value ||
                person.about != about.value ||
                avatarData.value?.uri != null || person.avatarUrl != avatarData.value?.url
        } else false
    }

    /**
     * This check only covers the name and email. All other fields are sent as they are.
     */
    private fun validateFields(): Boolean {
        val errors = mutableListOf<ProfileEditErrorType>()
        if (name.value.isNullOrBlank()) {
            errors.add(ProfileEditErrorType.BLANK_NAME)
        }
        if (email.value.isNullOrBlank()) {
            errors.add(ProfileEditErrorType.BLANK_EMAIL)
        }
        // A blank email produces only `BLANK_EMAIL`. For example, "  " gives `BLANK_EMAIL`, while
        // "abc" gives `INVALID_EMAIL` when `isEmail` rejects it.
        if (!email.value.isNullOrBlank() && !email.value.orEmpty().isEmail()) {
            errors.add(ProfileEditErrorType.INVALID_EMAIL)
        }

        // The list is published even when it is empty, so the UI can clear errors it showed
        // earlier.
        inputFieldErrors.onNext(errors)
        return errors.isEmpty()
    }
}
