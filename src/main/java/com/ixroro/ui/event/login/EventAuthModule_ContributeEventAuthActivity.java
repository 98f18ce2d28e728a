/*
 * Registers EventAuthActivity with dagger.android by putting the nested subcomponent's Factory
 * into a map keyed by EventAuthActivity.class. A DispatchingAndroidInjector uses that entry to
 * create a subcomponent that injects the activity.
 */
package com.ixroro.ui.event.login;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent.class
)
public abstract class EventAuthModule_ContributeEventAuthActivity {
  /**
   * Never instantiated; the class only carries bindings.
   */
  private EventAuthModule_ContributeEventAuthActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventAuthActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EventAuthActivitySubcomponent extends AndroidInjector<EventAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventAuthActivity> {}
  }
}
