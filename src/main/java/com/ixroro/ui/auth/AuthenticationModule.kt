/*
 * Registers AuthenticationActivity for Dagger Android injection. It also binds
 * AuthenticationViewModel into the ViewModel multibinding map, keyed by its class.
 */
package com.ixroro.ui.auth

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class AuthenticationModule {

    @ContributesAndroidInjector
    abstract fun contributeAuthenticationActivity(): AuthenticationActivity

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = AuthenticationViewModel::class)
    abstract fun bindViewModel(viewModel: AuthenticationViewModel): ViewModel
}
