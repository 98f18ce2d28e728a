/*
 * Registers ResetPasswordActivity with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map, where DispatchingAndroidInjector looks it up to inject each new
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
        ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.class
)
public abstract class ResetPasswordModule_ContributeResetPasswordActivity {
  private ResetPasswordModule_ContributeResetPasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPasswordActivity.class)
  abstract AndroidInjector.Factory<?> 
      bindAndroidInjectorFactory(ResetPasswordActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ResetPasswordActivitySubcomponent extends 
      AndroidInjector<ResetPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {}
  }
}
