/*
 * Lets Dagger generate an Android injector for VenueMapActivity.
 */
package com.ixroro.ui.map

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VenueMapModule {
  @ContributesAndroidInjector
  abstract fun contributeVenueMapActivity(): VenueMapActivity
}
