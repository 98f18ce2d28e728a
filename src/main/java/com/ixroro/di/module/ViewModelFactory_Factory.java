/*
 * Supplies ViewModelFactory to the Dagger graph by constructing it directly with an Application
 * and a map from ViewModel class to a Provider of that ViewModel. Unlike the module factories
 * here, it has no module and no null check. get() resolves both providers and calls newInstance,
 * which runs the ViewModelFactory constructor.
 */
package com.ixroro.di.module;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Application> applicationProvider;

  /**
   * The map's values are Providers rather than ViewModel instances, and each key is a ViewModel
   * subclass.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.applicationProvider = applicationProvider;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(applicationProvider.get(), creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider<Application> applicationProvider,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(applicationProvider, creatorsProvider);
  }

  public static ViewModelFactory newInstance(Application application,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(application, creators);
  }
}
