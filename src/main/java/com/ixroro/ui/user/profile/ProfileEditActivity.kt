/*
 * Runs a profile editing screen that sends every user action to ProfileEditViewModel and draws the
 * streams it exposes. onCreate gets the view model first, then inflates the layout, subscribes to
 * each view model stream and text field, and registers the two activity-result launchers last.
 * Every subscription goes into one CompositeDisposable, which onDestroy disposes. An avatar change
 * goes from the picker dialog to the camera, gallery or delete action, through the view model,
 * back as a crop request handled in onActivityResult, and returns as the processed uri. Field text
 * moves both ways: the view model seeds each EditText, and each edit goes back through
 * updateField.
 */
package com.ixroro.ui.user.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.ui.widget.CircleOutlineProvider
import com.ixroro.ui.widget.ImageHelper
import com.ixroro.utils.Logger
import com.ixroro.utils.extensions.canResolveActivity
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.hideKeyboard
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import com.ixroro.utils.extensions.throttleClicks
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io
import javax.inject.Inject

class ProfileEditActivity : BaseDaggerActivity() {

    override val analyticsScreen: Screens = Screens.Profile

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageHelper: ImageHelper

    private lateinit var viewModel: ProfileEditViewModel
    private val disposables = CompositeDisposable()
    /**
     * Set by launchCamera just before the camera is launched and read by the take-photo callback.
     * It is held only in memory, and the callback does nothing while it is null.
     */
    private var cameraUri: Uri? = null

    /**
     * Both launchers are assigned at the end of onCreate, so launchCamera and launchGallery must
     * not run before onCreate finishes.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every observe* call below, since each of them reads viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileEditViewModel::class.java)
        setContentView(R.layout.edit_profile_activity)
        setUpToolbar()
        setUpAvatar()
        observeAvatarUrl()
        observeIsLoading()
        observeInputFieldErrors()
        observeCropImageEvents()
        observeNoChangesEvents()
        observeErrorMessageEvents()
        observeShowUploadAvatarEvents()
        observeShowLeaveDialogEvents()
        observeLeaveScreenEvents()
        observeFieldValues()
        observeFieldInputChanges()
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, which is why registration stays inside onCreate.
        registerForPickImageResult()
        registerForTakePhotoResult()
    }

    override fun onDestroy() {
        // Disposed before super so that no stream callback touches views while the activity is
        // being torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_profile, menu)
        return true
    }

    /**
     * The up arrow does not finish the activity directly. handleLeaveScreen replies either with
     * the leave dialog event or with the leave screen event, both observed below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.handleLeaveScreen()
                true
            }
            R.id.menu_save -> {
                viewModel.saveChanges()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The cropper is started with CropImage.start(this), so its result comes here under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE and not through a launcher. Any other result code, such as
     * a cancel, is ignored, and a null ActivityResult returns early.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val activityResult: CropImage.ActivityResult = CropImage.getActivityResult(data) ?: return
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel.onImageProcessed(activityResult.uri)
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        val error = activityResult.error
                        showLongToast(error.message)
                        Logger.logError(error)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        // Hides the keyboard of the focused view before every finish, whether it comes from Exit
        // in the dialog or from a leave screen event.
        currentFocus.hideKeyboard()
        super.finish()
    }

    private fun setUpToolbar() {
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar_profile)
        setSupportActionBar(toolbar)
        toolbar.updatePadding(right = toolbar.resources.getDimensionPixelOffset(R.dimen.toolbar_padding_end))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setUpAvatar() {
        // Clips the avatar view to a circle so that both Glide images and the gray initials
        // background appear round.
        val imageView: ImageView = findViewById<View>(R.id.user_item).findViewById(R.id.image_avatar)
        imageView.outlineProvider = CircleOutlineProvider()
        imageView.clipToOutline = true
        // The whole user_item row is clickable and throttled. The picker dialog appears only when
        // the view model answers on observeShowUploadAvatarActionEvents.
        disposables + findViewById<View>(R.id.user_item).throttleClicks().subscribe {
            viewModel.handleUploadAvatar()
        }
    }

    private fun registerForPickImageResult() {
        // GetContent yields null when the user backs out, and only a non-null uri is passed to the
        // view model.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { viewModel.onPhotoSelected(uri) }
        }
    }

    private fun registerForTakePhotoResult() {
        // TakePicture reports true only when the camera app wrote the image to the uri it was
        // given, which is the one stored in cameraUri.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isPhotoTaken ->
            if (isPhotoTaken) {
                cameraUri?.let { viewModel.onPhotoCaptured(it) }
            }
        }
    }

    private fun observeAvatarUrl() {
        disposables + viewModel.observeAvatarData()
            .observeOn(mainThread())
            .subscribe {
                // The order of precedence is the local uri (a newly picked image), then the remote
                // url, then initials. For example, uri null and url "" show the initials on a
                // light gray background.
                when {
                    it.uri != null -> {
                        findViewById<View>(R.id.user_item).findViewById<TextView>(R.id.text_initials).visibility = View.GONE
                        Glide.with(this)
                            .load(it.uri)
                            .circleCrop()
                            .into(findViewById<View>(R.id.user_item).findViewById<ImageView>(R.id.image_avatar))
                    }
                    it.url.isNotBlank() -> {
                        findViewById<View>(R.id.user_item).findViewById<TextView>(R.id.text_initials).visibility = View.GONE
                        Glide.with(this)
                            .load(it.url)
                            .circleCrop()
                            .into(findViewById<View>(R.id.user_item).findViewById<ImageView>(R.id.image_avatar))
                    }
                    else -> {
                        findViewById<View>(R.id.user_item).findViewById<TextView>(R.id.text_initials).apply {
                            visibility = View.VISIBLE
                            text = it.userInitials
                        }
                        findViewById<View>(R.id.user_item).findViewById<ImageView>(R.id.image_avatar).apply {
                            // Clears any image Glide loaded earlier, so a deleted avatar does not
                            // stay on screen behind the initials.
                            setImageDrawable(null)
                            setBackgroundColor(getColorCompat(R.color.light_gray))
                        }
                    }
                }
            }
    }

    private fun observeIsLoading() {
        disposables + viewModel.observeIsLoading()
            .observeOn(mainThread())
            .subscribe {
                // The progress overlay is shown while the view model reports loading and removed
                // otherwise.
                findViewById<FrameLayout>(R.id.progress_container).visibility = if (it) View.VISIBLE else View.GONE
            }
    }

    private fun observeInputFieldErrors() {
        disposables + viewModel.observeInputFieldErrors()
            .observeOn(mainThread())
            .subscribe {
                // Both checks run on each emission, so an empty list clears both the name error
                // and the email error.
                checkNameFieldErrors(it)
                checkEmailFieldErrors(it)
            }
    }

    private fun observeCropImageEvents() {
        disposables + viewModel.observeCropImageEvents()
            .observeOn(mainThread())
            .subscribe {
                // Crops to a fixed 1:1 oval, rejects crops smaller than 200x200, samples the
                // output down to 500x500, and compresses it at quality 80. The result comes back
                // through onActivityResult.
                CropImage.activity(it)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .setMinCropResultSize(200, 200)
                    .setRequestedSize(500, 500, CropImageView.RequestSizeOptions.SAMPLING)
                    .setOutputCompressQuality(80)
                    .start(this)
            }
    }

    private fun observeNoChangesEvents() {
        disposables + viewModel.observeNoChangesEvents()
            .observeOn(mainThread())
            .subscribe {
                showLongToast("There are no changes to save")
            }
    }

    private fun observeErrorMessageEvents() {
        disposables + viewModel.observeErrorMessageEvents()
            .observeOn(mainThread())
            .subscribe { message ->
                showLongToast(message)
            }
    }

    private fun observeShowLeaveDialogEvents() {
        disposables + viewModel.observeShowLeaveDialogEvents()
            .observeOn(mainThread())
            .subscribe {
                // Stay only dismisses the dialog. Exit finishes without calling setResult, so the
                // caller gets whatever result was set before, which is RESULT_CANCELED unless a
                // result was set earlier.
                MaterialAlertDialogBuilder(this)
                    .setMessage("You have unsaved changes. Are you sure you want to exit?")
                    .setCancelable(true)
                    .setPositiveButton("Stay") { dialog, _ -> dialog.dismiss() }
                    .setNegativeButton("Exit") { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }.create().show()
            }
    }

    private fun observeShowUploadAvatarEvents() {
        disposables + viewModel.observeShowUploadAvatarActionEvents()
            .observeOn(mainThread())
            .subscribe {
                // Each emission builds a new dialog, with fresh click subscriptions for its three
                // buttons.
                val dialog = MaterialAlertDialogBuilder(this).create()
                val rootView = LayoutInflater.from(this).inflate(R.layout.avatar_picker_dialog, null, false)
                dialog.setView(rootView)
                // The emitted boolean decides whether the delete option is offered. Each button
                // dismisses the dialog after starting its action.
                rootView.findViewById<TextView>(R.id.button_delete_photo).isVisible = it
                disposables + rootView.findViewById<TextView>(R.id.button_take_photo).throttleClicks()
                    .subscribe {
                        launchCamera()
                        dialog.dismiss()
                    }
                disposables + rootView.findViewById<TextView>(R.id.button_select_photo).throttleClicks()
                    .subscribe {
                        launchGallery()
                        dialog.dismiss()
                    }
                disposables + rootView.findViewById<TextView>(R.id.button_delete_photo).throttleClicks()
                    .subscribe {
                        viewModel.deleteAvatar()
                        dialog.dismiss()
                    }
                dialog.show()
            }
    }

    private fun observeLeaveScreenEvents() {
        disposables + viewModel.observeLeaveScreenEvents()
            .observeOn(mainThread())
            .subscribe {
                // true ends the screen with RESULT_OK and false with RESULT_CANCELED, so the
                // caller can tell which one happened.
                if (it) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
    }

    /**
     * Runs before observeFieldInputChanges in onCreate. The two methods must list the same views
     * paired with the same field types.
     */
    private fun observeFieldValues() {
        observeFieldValue(findViewById(R.id.input_name), ProfileEditFieldType.NAME)
        observeFieldValue(findViewById(R.id.input_email), ProfileEditFieldType.EMAIL)
        observeFieldValue(findViewById(R.id.input_company), ProfileEditFieldType.COMPANY)
        observeFieldValue(findViewById(R.id.input_position), ProfileEditFieldType.POSITION)
        observeFieldValue(findViewById(R.id.input_location), ProfileEditFieldType.LOCATION)
        observeFieldValue(findViewById(R.id.input_website), ProfileEditFieldType.WEBSITE)
        observeFieldValue(findViewById(R.id.input_video_stream), ProfileEditFieldType.VIDEO_STREAM)
        observeFieldValue(findViewById(R.id.input_facebook_profile), ProfileEditFieldType.FACEBOOK)
        observeFieldValue(findViewById(R.id.input_twitter_profile), ProfileEditFieldType.TWITTER)
        observeFieldValue(findViewById(R.id.input_linkedin_profile), ProfileEditFieldType.LINKEDIN)
        observeFieldValue(findViewById(R.id.input_instagram_profile), ProfileEditFieldType.INSTAGRAM)
        observeFieldValue(findViewById(R.id.input_snapchat_profile), ProfileEditFieldType.SNAPCHAT)
        observeFieldValue(findViewById(R.id.input_about), ProfileEditFieldType.ABOUT)
    }

    private fun observeFieldInputChanges() {
        observeInputChanges(findViewById(R.id.input_name), ProfileEditFieldType.NAME)
        observeInputChanges(findViewById(R.id.input_email), ProfileEditFieldType.EMAIL)
        observeInputChanges(findViewById(R.id.input_company), ProfileEditFieldType.COMPANY)
        observeInputChanges(findViewById(R.id.input_position), ProfileEditFieldType.POSITION)
        observeInputChanges(findViewById(R.id.input_location), ProfileEditFieldType.LOCATION)
        observeInputChanges(findViewById(R.id.input_website), ProfileEditFieldType.WEBSITE)
        observeInputChanges(findViewById(R.id.input_video_stream), ProfileEditFieldType.VIDEO_STREAM)
        observeInputChanges(findViewById(R.id.input_facebook_profile), ProfileEditFieldType.FACEBOOK)
        observeInputChanges(findViewById(R.id.input_twitter_profile), ProfileEditFieldType.TWITTER)
        observeInputChanges(findViewById(R.id.input_linkedin_profile), ProfileEditFieldType.LINKEDIN)
        observeInputChanges(findViewById(R.id.input_instagram_profile), ProfileEditFieldType.INSTAGRAM)
        observeInputChanges(findViewById(R.id.input_snapchat_profile), ProfileEditFieldType.SNAPCHAT)
        observeInputChanges(findViewById(R.id.input_about), ProfileEditFieldType.ABOUT)
    }

    private fun checkNameFieldErrors(errors: List<ProfileEditErrorType>) {
        if (errors.contains(ProfileEditErrorType.BLANK_NAME)) {
            displayError(findViewById(R.id.container_name), "Name must not be blank")
        } else {
            hideError(findViewById(R.id.container_name))
        }
    }

    /**
     * The temp file is created on the io scheduler, and its uri is stored in cameraUri before
     * launching. The ACTION_IMAGE_CAPTURE intent is used only to check that some app can take it,
     * because the launcher builds its own intent from cameraUri. A failure to create the file
     * shows a retry toast.
     */
    fun launchCamera() {
        disposables + imageHelper.createTempImageFile()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ file ->
                val photoUri = imageHelper.getUriForFile(file)
                cameraUri = photoUri
                val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                captureImage.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                canResolveActivity(captureImage, { takePhotoLauncher.launch(cameraUri) }, {
                    Logger.logError(Throwable("Unable to open camera app"))
                    showLongToast("No camera app detected")
                })
            }, {
                showLongToast("Unable to start camera. Please try again.")
                Logger.logError(it)
            })
    }

    fun launchGallery() {
        val pickImage = Intent(Intent.ACTION_GET_CONTENT)
        pickImage.type = "image/*"
        canResolveActivity(pickImage, { pickImageLauncher.launch(pickImage.type) }, {
            Logger.logError(Throwable("Unable to open gallery app"))
            showLongToast("No gallery app detected")
        })
    }

    /**
     * Both messages can be set in turn. If both errors are present, the invalid-format message is
     * set second and replaces the blank one. For example, [BLANK_EMAIL, INVALID_EMAIL] shows
     * "Please use a valid email format".
     */
    private fun checkEmailFieldErrors(errors: List<ProfileEditErrorType>) {
        val hasBlankEmailError = errors.contains(ProfileEditErrorType.BLANK_EMAIL)
        val hasInvalidEmailError = errors.contains(ProfileEditErrorType.INVALID_EMAIL)
        if (hasBlankEmailError) {
            displayError(findViewById(R.id.container_email), "Email must not be blank")
        }
        if (hasInvalidEmailError) {
            displayError(findViewById(R.id.container_email), "Please use a valid email format")
        }
        if (!hasBlankEmailError && !hasInvalidEmailError) {
            hideError(findViewById(R.id.container_email))
        }
    }

    private fun observeFieldValue(editText: EditText, inputFieldType: ProfileEditFieldType) {
        // The when covers every field type, so each field is bound to its own view model stream.
        val text: Observable<String> = when (inputFieldType) {
            ProfileEditFieldType.NAME -> viewModel.observeName()
            ProfileEditFieldType.EMAIL -> viewModel.observeEmail()
            ProfileEditFieldType.COMPANY -> viewModel.observeCompany()
            ProfileEditFieldType.POSITION -> viewModel.observePosition()
            ProfileEditFieldType.LOCATION -> viewModel.observeLocation()
            ProfileEditFieldType.WEBSITE -> viewModel.observeWebsite()
            ProfileEditFieldType.VIDEO_STREAM -> viewModel.observeVideoStream()
            ProfileEditFieldType.FACEBOOK -> viewModel.observeFacebookProfile()
            ProfileEditFieldType.TWITTER -> viewModel.observeTwitterProfile()
            ProfileEditFieldType.LINKEDIN -> viewModel.observeLinkedInProfile()
            ProfileEditFieldType.INSTAGRAM -> viewModel.observeInstagramProfile()
            ProfileEditFieldType.SNAPCHAT -> viewModel.observeSnapChatProfile()
            ProfileEditFieldType.ABOUT -> viewModel.observeAbout()
        }
        // Only the first two values are applied, so later view model emissions never overwrite
        // what the user types. The equality check skips setText when the text already matches,
        // which avoids a needless change event into updateField.
        disposables + text.take(2)
            .observeOn(mainThread())
            .subscribe {
                if (editText.text.toString() != it) {
                    editText.setText(it)
                }
            }
    }

    private fun observeInputChanges(editText: EditText, inputFieldType: ProfileEditFieldType) {
        // skipInitialValue drops the text emitted on subscribe, so subscribing alone does not call
        // updateField. A setText from observeFieldValue that lands after this subscription still
        // counts as a change and is sent on.
        disposables + editText.textChangeEvents()
            .skipInitialValue()
            .subscribe {
                viewModel.updateField(inputFieldType, it.text.toString())
            }
    }

    private fun displayError(layout: TextInputLayout, errorMessage: String) {
        layout.apply {
            // The message is set before the error state is enabled, so the layout shows the text
            // straight away.
            error = errorMessage
            isErrorEnabled = true
        }
    }

    private fun hideError(layout: TextInputLayout) {
        layout.apply {
            // Clearing the message and disabling the error state removes the red text and
            // collapses the space it took under the field.
            error = null
            isErrorEnabled = false
        }
    }

}
