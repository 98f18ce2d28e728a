/*
 * Dagger module that generates an Android injector for RegistrationFormActivity and places
 * RegistrationFormViewModel into a ViewModel multibinding map.
 */
package com.ixroro.ui.registration

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class RegistrationFormModule {
    @ContributesAndroidInjector
    abstract fun contributeRegistrationFormActivity(): RegistrationFormActivity

    /**
     * The ViewModel's class is the map key under which this ViewModel instance is bound.
     */
    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = RegistrationFormViewModel::class)
    abstract fun bindViewModel(viewModel : RegistrationFormViewModel): ViewModel
}
