/*
 * Registers AuthenticationActivity with dagger.android: the subcomponent's factory is bound into a
 * map keyed by the activity class, which DispatchingAndroidInjector consults to inject each new
 * activity.
 */
package com.ixroro.ui.auth;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = 
        AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.class
)
public abstract class AuthenticationModule_ContributeAuthenticationActivity {
  /**
   * Never instantiated; Dagger only reads the annotations.
   */
  private AuthenticationModule_ContributeAuthenticationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticationActivity.class)
  abstract AndroidInjector.Factory<?> 
      bindAndroidInjectorFactory(AuthenticationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AuthenticationActivitySubcomponent extends 
      AndroidInjector<AuthenticationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationActivity> {}
  }
}
