/*
 * Dagger module that generates an Android injector for GoogleMapActivity. It also adds
 * GoogleMapViewModel to the view-model map under its class key, where a ViewModelFactory can look
 * it up.
 */
package com.ixroro.ui.map

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class GoogleMapModule {

    @ContributesAndroidInjector
    abstract fun contributeGoogleMapActivity(): GoogleMapActivity

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(GoogleMapViewModel::class)
    abstract fun bindViewModel(viewModel: GoogleMapViewModel): ViewModel
}
