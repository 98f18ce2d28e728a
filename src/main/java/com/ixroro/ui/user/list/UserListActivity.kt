/*
 * Shows a searchable list of people of one user type for a session, linking the view model's Rx
 * streams to the toolbar, list, search field and loading overlay. onCreate gets the view model
 * first, then inflates the layout and sets up the views. It subscribes to every view-model stream
 * before calling supplyData with the intent's user type and session id. Typed search text goes
 * back to the view model after a debounce, row clicks go to onUserItemClick, and the view model's
 * detail events open the detail screen. All subscriptions share one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.ixroro.ui.user.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.widget.textChanges
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.models.user.Person
import com.ixroro.models.user.UserType
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.setTextIfChanged

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.user_list_activity.*

class UserListActivity : BaseDaggerActivity() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: UserListViewModel

    // Holds the subscriptions made in onCreate and onResume; it is disposed rather than cleared in
    // onDestroy, so anything added after that is disposed at once.
    private val disposables = CompositeDisposable()

    override val analyticsScreen: Screens = Screens.UserList

    companion object {
        private const val USER_TYPE_KEY = "UserType"
        private const val SESSION_ID_KEY = "SessionId"

        /**
         * UserType is stored as a Parcelable extra and read back with getParcelableExtra, so these
         * keys must match what onCreate and onResume read.
         */
        fun getIntent(context: Context, userType: UserType, sessionId: String): Intent {
            return Intent(context, UserListActivity::class.java).apply {
                putExtra(USER_TYPE_KEY, userType)
                putExtra(SESSION_ID_KEY, sessionId)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the observe methods run, because each of them reads viewModel;
        // ViewModelProvider returns the same instance after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory)[UserListViewModel::class.java]

        setContentView(R.layout.user_list_activity)

        setUpToolbar()
        setUpUserList()
        setUpSearchInput()

        observeToolbarTitle()
        observeUserListData()
        observeSearchInput()
        observeShowLoading()
        observeShowUserDetailEvents()
        observeSearchInputChanges()

        // Missing extras fall back to Attendee and an empty session id, so supplyData always gets
        // non-null values.
        val userType = intent?.getParcelableExtra<UserType>(USER_TYPE_KEY) ?: UserType.Attendee
        val sessionId = intent?.getStringExtra(SESSION_ID_KEY) ?: ""

        viewModel.supplyData(userType, sessionId)
    }

    // Returns false; onResume sends the screen itself, with the event id and the user type label.
    override fun shouldLogScreen() = false

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen sends another screen event.
        // Errors are ignored, so a failed config lookup sends nothing. Without the user type extra
        // the label is an empty string here, not Attendee's label as in onCreate.
        disposables + getEventConfigUseCase.getEventConfigForCurrentEventOptional()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventConfigOptional ->
                // Log the screen with the event id and the user type
                analyticsManager.sendScreen(eventConfigOptional.readValue()?.eventId,
                    analyticsScreen.screenName,
                    intent?.getParcelableExtra<UserType>(USER_TYPE_KEY)?.display ?: "")
            }, {
                // Do nothing
            })
    }

    override fun onDestroy() {
        // Clearing the adapter makes RecyclerView call the adapter's onDetachedFromRecyclerView,
        // which clears the row subscriptions; the safe call covers a view that is already gone.
        list_user_type?.apply {
            adapter = null
        }

        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setUpUserList() {
        list_user_type.apply {
            layoutManager = LinearLayoutManager(this@UserListActivity,
                LinearLayoutManager.VERTICAL,
                false)
            // The function reference sends row clicks to the view model through
            // handleUserItemClicks.
            adapter = UserListAdapter(::handleUserItemClicks)
            addItemDecoration(DividerItemDecoration(this@UserListActivity,
                DividerItemDecoration.VERTICAL))
        }
    }

    private fun setUpSearchInput() {
        search_input.hint = getString(R.string.directory_search_hint)
        search_input.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_search),
            null, null, null)
    }

    private fun observeToolbarTitle() {
        disposables + viewModel.observeToolbarTitle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { title ->
                toolbar.title = title
            }
    }

    // Each emission replaces the whole list; the safe cast drops the data if some other adapter is
    // set.
    private fun observeUserListData() {
        disposables + viewModel.observeUserListData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                list_user_type.adapter.apply {
                    (this as? UserListAdapter)?.setData(data)
                }
            }
    }

    // distinctUntilChanged skips repeats of the same query, because writing text into the field
    // emits again through textChanges in observeSearchInputChanges.
    private fun observeSearchInput() {
        disposables + viewModel.observeSearchInput()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { input ->
                search_input.setTextIfChanged(input)
            }
    }

    private fun observeShowLoading() {
        disposables + viewModel.observeShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                progress_container.isVisible = isLoading
            }
    }

    // Each user the view model emits opens one detail screen, using the intent built by
    // appNavigator.
    private fun observeShowUserDetailEvents() {
        disposables + viewModel.observeShowUserDetailEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { user ->
                startActivity(appNavigator.toUserDetailsIntent(this, user))
            }
    }

    @SuppressLint("CheckResult")
    private fun observeSearchInputChanges() {
        // skipInitialValue ignores the text already present when subscribing. The 500 ms debounce
        // sends only the last value after typing pauses, so "ann" typed quickly becomes one call.
        // Debounce runs on the computation scheduler, so onSearchInput is called off the main
        // thread.
        disposables + search_input.textChanges()
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe { text ->
                viewModel.onSearchInput(text.toString())
            }
    }

    private fun handleUserItemClicks(user: Person) {
        viewModel.onUserItemClick(user)
    }
}
