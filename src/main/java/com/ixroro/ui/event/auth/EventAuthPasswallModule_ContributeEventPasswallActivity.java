/*
 * Registers EventAuthPasswallActivity for Dagger Android injection. The module declares a
 * subcomponent for the activity and binds its factory into the AndroidInjector.Factory map under
 * the activity's class key. A DispatchingAndroidInjector uses that key to find the injector for
 * this activity.
 */
package com.ixroro.ui.event.auth;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent.class)
public abstract class EventAuthPasswallModule_ContributeEventPasswallActivity {
  private EventAuthPasswallModule_ContributeEventPasswallActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventAuthPasswallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventAuthPasswallActivitySubcomponent.Factory builder);

  @Subcomponent
  
  public interface EventAuthPasswallActivitySubcomponent extends AndroidInjector<EventAuthPasswallActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventAuthPasswallActivity> {}
  }
}
