/*
 * Binds a subcomponent factory for UserListActivity into a map keyed by that activity's class, so
 * a dispatching Android injector can find it. The private constructor blocks instantiation of the
 * abstract module.
 */
package com.ixroro.ui.user.list;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserListModule_ContributeUserListActivity.UserListActivitySubcomponent.class)
public abstract class UserListModule_ContributeUserListActivity {
  private UserListModule_ContributeUserListActivity() {}

  @Binds
  @ClassKey(UserListActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserListActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface UserListActivitySubcomponent extends AndroidInjector<UserListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListActivity> {}
  }
}
