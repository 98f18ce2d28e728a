/*
 * Adds a factory for a subcomponent that injects UserDetailActivity to a class-keyed map, so a
 * dispatching Android injector can find it by the activity's class. The private constructor stops
 * this abstract module from being instantiated.
 */
package com.ixroro.ui.user.detail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent.class)
public abstract class UserDetailModule_ContributeUserDetailActivity {
  private UserDetailModule_ContributeUserDetailActivity() {}

  @Binds
  @ClassKey(UserDetailActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserDetailActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface UserDetailActivitySubcomponent extends AndroidInjector<UserDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDetailActivity> {}
  }
}
