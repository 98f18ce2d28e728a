/*
 * Has Dagger generate an injector for HomeActivity that also installs ScheduleModule.
 */
package com.ixroro.ui.home

import com.ixroro.ui.schedule.ScheduleModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeModule {
    @ContributesAndroidInjector(modules = [ScheduleModule::class])
    abstract fun contributeHomeActivity(): HomeActivity
}
