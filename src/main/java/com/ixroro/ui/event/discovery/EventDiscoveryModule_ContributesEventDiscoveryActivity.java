/*
 * Registers EventDiscoveryActivity with dagger.android. The binding puts the nested subcomponent's
 * Factory into a map keyed by EventDiscoveryActivity.class, where a DispatchingAndroidInjector
 * looks it up to create a subcomponent that injects the activity.
 */
package com.ixroro.ui.event.discovery;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent.class
)
public abstract class EventDiscoveryModule_ContributesEventDiscoveryActivity {
  /**
   * Never instantiated; the class only carries bindings.
   */
  private EventDiscoveryModule_ContributesEventDiscoveryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventDiscoveryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDiscoveryActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EventDiscoveryActivitySubcomponent extends AndroidInjector<EventDiscoveryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventDiscoveryActivity> {}
  }
}
