/*
 * Runs the notification screen by turning four view model streams into view updates. onCreate gets
 * the view model from the injected factory. onViewCreated sets up the toolbar and list, then
 * subscribes to the banner, notification, loading and error streams, each observed on the main
 * thread. All subscriptions share one CompositeDisposable: it is cleared in onDestroyView and
 * disposed in onDestroy. refreshNotifications is a public entry point that only forwards to the
 * view model.
 */
package com.ixroro.ui.notification

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.ui.base.BaseFragment
import com.ixroro.utils.extensions.getColorCompat
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.showLongToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationFragment : BaseFragment() {

  /**
   * Must be set before onCreate runs, because onCreate reads it; reading it earlier makes lateinit
   * throw.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  private lateinit var viewModel: NotificationViewModel

  override val analyticsScreen: Screens = Screens.Notifications

  /**
   * clear() in onDestroyView keeps the container usable when the view is recreated, while
   * dispose() in onDestroy also disposes anything added afterwards.
   */
  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Scoped to the fragment, so the same view model survives the view being destroyed and
    // recreated.
    viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.notifications_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUpToolbar()
    // Must come before observeNotifications, whose handler finds the adapter by a safe cast and
    // silently skips setData if no NotificationAdapter is attached.
    setUpNotificationsList()

    observeBannerData()
    observeNotifications()
    observeShowLoading()
    observeErrorMessageEvents()
  }

  override fun onDestroyView() {
    // Clearing first stops handlers from calling requireView() once the view is gone, which would
    // throw.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onDestroy() {
    disposables.dispose()

    super.onDestroy()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Showing the fragment again puts its toolbar back as the activity's action bar, undoing any
    // change another screen made while this one was hidden.
    if (!hidden) {
      setUpToolbar()
    }
  }

  fun refreshNotifications() {
    viewModel.refreshNotifications()
  }

  private fun setUpToolbar() {
    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
    toolbar.title = getString(R.string.title_notification)
    (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
  }

  private fun setUpNotificationsList() {
    requireView().findViewById<RecyclerView>(R.id.notification_list).apply {
      layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      adapter = NotificationAdapter()
      addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }
  }

  private fun observeBannerData() {
    // Each subscription is combined into the shared disposables with the project's plus extension.
    disposables + viewModel.observeBannerData()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { (imageUrl, title) ->
          val hasImage = imageUrl.isNotBlank()
          requireView().findViewById<TextView>(R.id.text_event_name).visibility =
              if (hasImage) View.GONE else View.VISIBLE
          if (hasImage) {
            Glide.with(this)
                .load(imageUrl)
                .into(requireView().findViewById<ImageView>(R.id.image_banner))
          } else {
            requireView().findViewById<ImageView>(R.id.image_banner)
                .background =
                    ColorDrawable(requireContext().getColorCompat(R.color.banner_background))
            requireView().findViewById<TextView>(R.id.text_event_name)
                .text = title
          }
        }
  }

  private fun observeNotifications() {
    disposables + viewModel.observeNotifications()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { notifications ->
          val hasNotifications = notifications.isNotEmpty()
          requireView().findViewById<RecyclerView>(R.id.notification_list).apply {
            visibility = if (hasNotifications) View.VISIBLE else View.GONE
          }
          requireView().findViewById<TextView>(R.id.text_empty_message).apply {
            visibility = if (hasNotifications) View.GONE else View.VISIBLE
          }
          (requireView().findViewById<RecyclerView>(R.id.notification_list).adapter as? NotificationAdapter)
              ?.setData(notifications)
        }
  }

  private fun observeShowLoading() {
    // Switches the progress overlay on and off as the loading state changes.
    disposables + viewModel.observeShowLoading()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { isLoading ->
          requireView().findViewById<View>(R.id.progress_container)
              .visibility = if (isLoading) View.VISIBLE else View.GONE
        }
  }

  private fun observeErrorMessageEvents() {
    disposables + viewModel.observeErrorMessageEvents()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { errorMessage -> requireContext().showLongToast(errorMessage) }
  }
}
