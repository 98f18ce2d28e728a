/*
 * Registers MapActivity for Android injection by binding its subcomponent factory into the
 * injector map under the MapActivity.class key. A dispatching injector reads that entry to build
 * the subcomponent that injects the activity.
 */
package com.ixroro.ui.map;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MapModule_ContributeMapActivity.MapActivitySubcomponent.class
)
public abstract class MapModule_ContributeMapActivity {
  /**
   * Never instantiated; the class only declares bindings.
   */
  private MapModule_ContributeMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapActivity> {}
  }
}
