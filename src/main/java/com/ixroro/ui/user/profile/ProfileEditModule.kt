/*
 * Dagger module that generates an injector for ProfileEditActivity and adds ProfileEditViewModel
 * to the multibound ViewModel map under its class key, alongside other screens' bindings.
 */
package com.ixroro.ui.user.profile

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ProfileEditModule {

    @ContributesAndroidInjector
    abstract fun contributesProfileEditActivity(): ProfileEditActivity

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(ProfileEditViewModel::class)
    abstract fun bindViewModel(viewModel: ProfileEditViewModel): ViewModel
}
