/*
 * Adds VenueMapActivity to the Android injector map. The binding method files its subcomponent
 * factory under VenueMapActivity.class, so a dispatching injector can build the subcomponent that
 * injects that activity.
 */
package com.ixroro.ui.map;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent.class
)
public abstract class VenueMapModule_ContributeVenueMapActivity {
  /**
   * The module holds only abstract binding declarations and is never instantiated.
   */
  private VenueMapModule_ContributeVenueMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VenueMapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VenueMapActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VenueMapActivitySubcomponent extends AndroidInjector<VenueMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VenueMapActivity> {}
  }
}
