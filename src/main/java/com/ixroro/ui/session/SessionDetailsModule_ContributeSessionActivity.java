/*
 * Registers SessionDetailsActivity with dagger.android: the @Binds @IntoMap method puts the
 * subcomponent's factory into the injector-factory map under the key SessionDetailsActivity.class,
 * so a DispatchingAndroidInjector can look it up and create the subcomponent that injects that
 * activity.
 */
package com.ixroro.ui.session;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent.class)
public abstract class SessionDetailsModule_ContributeSessionActivity {
  private SessionDetailsModule_ContributeSessionActivity() {}

  @Binds
  @ClassKey(SessionDetailsActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SessionDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SessionDetailsActivitySubcomponent extends AndroidInjector<SessionDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionDetailsActivity> {
    }
  }
}
