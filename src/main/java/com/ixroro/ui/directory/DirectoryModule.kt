/*
 * Dagger wiring for the directory screen. It puts DirectoryViewModel into the ViewModel map under
 * its class key, which ViewModelFactory reads, and generates an injector that fills
 * DirectoryFragment's @Inject fields.
 */
package com.ixroro.ui.directory

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class DirectoryModule {

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(DirectoryViewModel::class)
    abstract fun bindViewModel(viewModel: DirectoryViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeDirectoryFragment(): DirectoryFragment

}
