/*
 * Registers HomeActivity with dagger.android. The map entry keyed by HomeActivity.class points to
 * the subcomponent factory, which a DispatchingAndroidInjector looks up when the activity asks to
 * be injected. ScheduleModule's bindings exist only inside that activity's subcomponent.
 */
package com.ixroro.ui.home;

import com.ixroro.ui.schedule.ScheduleModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class HomeModule_ContributeHomeActivity {
  /**
   * The private constructor stops the class from being instantiated; Dagger reads only its
   * annotations.
   */
  private HomeModule_ContributeHomeActivity() {}

  /**
   * Without this entry, injecting a HomeActivity finds no factory under its class key.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ScheduleModule.class
      }
  )
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
