/*
 * Registers ResultActivity's subcomponent factory in the dagger.android class-keyed map. A
 * DispatchingAndroidInjector finds it there when the activity asks to be injected.
 */
package com.ixroro.ui.info;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ResultModule_ContributeResultActivity.ResultActivitySubcomponent.class)
public abstract class ResultModule_ContributeResultActivity {
  private ResultModule_ContributeResultActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResultActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so ResultActivity sees only the bindings of its parent component.
   */
  @Subcomponent
  public interface ResultActivitySubcomponent extends AndroidInjector<ResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResultActivity> {}
  }
}
