/*
 * Dagger wiring that puts ResetPasswordViewModel into the ViewModel map under its class key, where
 * ViewModelFactory looks it up, and generates the injector for ResetPasswordActivity.
 */
package com.ixroro.ui.auth

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ResetPasswordModule {
    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(ResetPasswordViewModel::class)
    abstract fun bindViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeResetPasswordActivity(): ResetPasswordActivity
}
