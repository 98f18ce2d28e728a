/*
 * Binds InfoActivityViewModel into a Dagger map of ViewModels under its class key, and generates
 * the Android injector that fills InfoFragment's injected fields.
 */
package com.ixroro.ui.info

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class InfoModule {

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = InfoActivityViewModel::class)
    abstract fun bindViewModel(viewModel: InfoActivityViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeInfoFragment(): InfoFragment
}
