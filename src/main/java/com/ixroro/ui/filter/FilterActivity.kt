/*
 * Shows a filter screen where the user picks a date and a venue from two spinners and sees type
 * and custom filter lists, forwarding every choice and button press to FilterViewModel. onCreate
 * sets the enter transition, obtains the view model, inflates the layout and attaches empty list
 * adapters, then subscribes to view model streams and button clicks. Each subscription goes into
 * one CompositeDisposable that onDestroy disposes. Data streams switch to the main thread before
 * touching views. For each spinner, one stream rebuilds the options while a second marks the
 * chosen name and moves the spinner to it.
 */
package com.ixroro.ui.filter

import android.os.Bundle
import android.transition.Slide
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.di.module.ViewModelFactory
import com.ixroro.ui.adapter.SelectedStringAdapter
import com.ixroro.ui.base.BaseDaggerActivity
import com.ixroro.utils.extensions.plus
import com.ixroro.utils.extensions.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FilterActivity : BaseDaggerActivity() {

    override val analyticsScreen: Screens = Screens.Filter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: FilterViewModel

    /**
     * Holds every subscription made in onCreate, so one dispose call ends them all.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature throws once content has been set, so the content-transition request and
        // the Slide enter transition must come before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Slide()
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected here, because reading an unset lateinit
        // property throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FilterViewModel::class.java)
        setContentView(R.layout.filter_activity)

        // Adapters are attached before any subscription starts, so the type and custom observers
        // find a FilterAdapter to cast to; otherwise the safe cast yields null and the emitted
        // list is dropped.
        setUpTypeFiltersList()
        setUpCustomFiltersList()

        observeFilterDates()
        observeSelectedDateFilter()
        observeVenueFilters()
        observeSelectedVenueFilter()
        observeTypeFilters()
        observeCustomFilters()
        observeCloseScreenEvents()
        observeCancelButtonClicks()
        observeResetButtonClicks()
        observeSaveButtonClicks()
    }

    /**
     * Disposing before super.onDestroy stops view model and click callbacks from reaching an
     * activity being torn down.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun setUpTypeFiltersList() {
        val filterList: RecyclerView = findViewById(R.id.recycler_view_type_filter)
        val adapter = FilterAdapter()
        filterList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        filterList.adapter = adapter
    }

    private fun setUpCustomFiltersList() {
        val filterList: RecyclerView = findViewById(R.id.recycler_view_custom_filter)
        val adapter = FilterAdapter()
        filterList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        filterList.adapter = adapter
    }

    private fun observeFilterDates() {
        // Each emission of dates builds a new adapter and listener, so the spinner's selected
        // marker is lost until observeSelectedDateFilter sets it again.
        disposables + viewModel.observeDateFilterData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dates ->
                val spinner: Spinner = findViewById(R.id.spinner_date)
                val adapter = SelectedStringAdapter(this, R.layout.filter_spinner_row, dates)
                spinner.adapter = adapter
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                    ) {
                        // Reads the display string for the chosen position back from the adapter;
                        // if the adapter is not a SelectedStringAdapter, an empty string is sent
                        // to the view model.
                        val selectedDate = (findViewById<Spinner>(R.id.spinner_date).adapter as? SelectedStringAdapter)?.getListDisplayString(position) ?: ""
                        viewModel.handleFilterDateSelection(selectedDate)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
            }
    }

    private fun observeSelectedDateFilter() {
        // Each emission is destructured into a name and a spinner position. The name is always
        // stored as the adapter's selected value, but the spinner only moves for a real position:
        // (name, 3) selects the fourth row, while (name, -1) leaves the current row in place.
        disposables + viewModel.observeSelectedDateFilter()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (name, position) ->
                (findViewById<Spinner>(R.id.spinner_date).adapter as? SelectedStringAdapter)?.selected = name
                // -1 means no matching spinner position
                if (position != -1) {
                    findViewById<Spinner>(R.id.spinner_date).setSelection(position)
                }
            }
    }

    private fun observeVenueFilters() {
        // Same flow as the date spinner, applied to the venue spinner and reported through
        // handleVenueSelection.
        disposables + viewModel.observeVenueData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { venues ->
                val spinner: Spinner = findViewById(R.id.spinner_venue)
                val adapter = SelectedStringAdapter(this, R.layout.filter_spinner_row, venues)
                spinner.adapter = adapter
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                    ) {
                        val selectedVenue = (findViewById<Spinner>(R.id.spinner_venue).adapter as? SelectedStringAdapter)?.getListDisplayString(position) ?: ""
                        viewModel.handleVenueSelection(selectedVenue)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
            }
    }

    private fun observeSelectedVenueFilter() {
        // Mirrors observeSelectedDateFilter for the venue spinner, with the same -1 rule.
        disposables + viewModel.observeSelectedVenueFilter()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (name, position) ->
                (findViewById<Spinner>(R.id.spinner_venue).adapter as? SelectedStringAdapter)?.selected = name
                // -1 means no matching spinner position
                if (position != -1) {
                    findViewById<Spinner>(R.id.spinner_venue).setSelection(position)
                }
            }
    }

    private fun observeTypeFilters() {
        disposables + viewModel.observeTypeFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The constraint Group hides or shows the whole type section at once, so an empty
                // list leaves no empty header behind.
                findViewById<Group>(R.id.group_type).isVisible = it.isNotEmpty()
                val adapter = findViewById<RecyclerView>(R.id.recycler_view_type_filter).adapter as? FilterAdapter
                adapter?.setData(it)
            }
    }

    private fun observeCustomFilters() {
        disposables + viewModel.observeCustomFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Same visibility rule for the custom section: empty hides it, anything else shows
                // it and refreshes the list.
                findViewById<Group>(R.id.group_custom).isVisible = it.isNotEmpty()
                val adapter = findViewById<RecyclerView>(R.id.recycler_view_custom_filter).adapter as? FilterAdapter
                adapter?.setData(it)
            }
    }

    private fun observeCloseScreenEvents() {
        disposables + viewModel.observeCloseScreenEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Apply never calls finish here; closing after a save relies on the view model
                // emitting on this stream.
                finish()
            }
    }

    private fun observeCancelButtonClicks() {
        disposables + findViewById<Button>(R.id.button_cancel)
            .throttleClicks()
            .subscribe {
                // Cancel finishes without calling the view model.
                finish()
            }
    }

    private fun observeResetButtonClicks() {
        disposables + findViewById<Button>(R.id.button_reset)
            .throttleClicks()
            .subscribe {
                // Reset and Apply only forward to the view model; any visible change comes back
                // through the observed streams above.
                viewModel.handleResetFilters()
            }
    }

    private fun observeSaveButtonClicks() {
        disposables + findViewById<Button>(R.id.button_apply)
            .throttleClicks()
            .subscribe {
                viewModel.handleSaveFilters()
            }
    }
}
