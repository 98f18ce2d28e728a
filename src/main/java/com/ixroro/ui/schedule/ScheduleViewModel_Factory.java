/*
 * Builds ScheduleViewModel objects from thirteen providers. The constructor or create only stores
 * the providers. Each get call pulls one value from every provider, in field order, and passes the
 * thirteen values to newInstance, which hands them to the ScheduleViewModel constructor in the
 * same order. A ScheduleDataHelper is among the inputs, so building a view model also builds or
 * fetches a helper through its provider.
 */
package com.ixroro.ui.schedule;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.GetConversionAdRulesUseCase;
import com.ixroro.repositories.GetReviewAppRulesUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DataManager;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase;
import com.ixroro.repositories.session.GetUserScheduleUseCase;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Named analyticsManager though its type is BaseAnalyticsRecorder; ScheduleFragment is injected
   * with the same type, and the fragment and the view model get one shared object only if that
   * binding is scoped.
   */
  private final Provider<BaseAnalyticsRecorder> analyticsManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * ScheduleDataHelper's constructor also takes an AccountManager and a TimeBuilder, so those
   * types reach the view model both directly and through the helper; whether both paths give the
   * same objects depends on the providers' scoping.
   */
  private final Provider<ScheduleDataHelper> scheduleDataHelperProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private final Provider<GetUserScheduleUseCase> getUserScheduleUseCaseProvider;

  private final Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider;

  private final Provider<GetReviewAppRulesUseCase> getReviewAppRulesUseCaseProvider;

  private final Provider<GetConversionAdRulesUseCase> getConversionAdRulesUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public ScheduleViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ScheduleDataHelper> scheduleDataHelperProvider,
      Provider<TimeBuilder> timeBuilderProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetUserScheduleUseCase> getUserScheduleUseCaseProvider,
      Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider,
      Provider<GetReviewAppRulesUseCase> getReviewAppRulesUseCaseProvider,
      Provider<GetConversionAdRulesUseCase> getConversionAdRulesUseCaseProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.scheduleDataHelperProvider = scheduleDataHelperProvider;
    this.timeBuilderProvider = timeBuilderProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.deleteEventDataUseCaseProvider = deleteEventDataUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
    this.getUserScheduleUseCaseProvider = getUserScheduleUseCaseProvider;
    this.getFilterPreferencesUseCaseProvider = getFilterPreferencesUseCaseProvider;
    this.getReviewAppRulesUseCaseProvider = getReviewAppRulesUseCaseProvider;
    this.getConversionAdRulesUseCaseProvider = getConversionAdRulesUseCaseProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Calls the thirteen providers left to right on every call, so each call yields a new view
    // model. An unscoped provider gives that view model fresh objects, while a scoped one would
    // hand back a shared instance. A provider that throws stops the call before the constructor
    // runs, so no view model is returned.
    return newInstance(accountManagerProvider.get(), analyticsManagerProvider.get(), dataManagerProvider.get(), scheduleDataHelperProvider.get(), timeBuilderProvider.get(), getEventConfigUseCaseProvider.get(), deleteEventDataUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), getSessionsUseCaseProvider.get(), getUserScheduleUseCaseProvider.get(), getFilterPreferencesUseCaseProvider.get(), getReviewAppRulesUseCaseProvider.get(), getConversionAdRulesUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same thirteen providers in the same order;
   * every parameter has a different generic type, so a misordered call fails to compile.
   */
  public static ScheduleViewModel_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ScheduleDataHelper> scheduleDataHelperProvider,
      Provider<TimeBuilder> timeBuilderProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<GetUserScheduleUseCase> getUserScheduleUseCaseProvider,
      Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider,
      Provider<GetReviewAppRulesUseCase> getReviewAppRulesUseCaseProvider,
      Provider<GetConversionAdRulesUseCase> getConversionAdRulesUseCaseProvider) {
    return new ScheduleViewModel_Factory(accountManagerProvider, analyticsManagerProvider, dataManagerProvider, scheduleDataHelperProvider, timeBuilderProvider, getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getSessionsUseCaseProvider, getUserScheduleUseCaseProvider, getFilterPreferencesUseCaseProvider, getReviewAppRulesUseCaseProvider, getConversionAdRulesUseCaseProvider);
  }

  /**
   * Builds a view model directly from ready objects with no provider involved; get relies on it.
   * Nothing here checks for null, so the ScheduleViewModel constructor alone decides how null
   * arguments are handled.
   */
  public static ScheduleViewModel newInstance(AccountManager accountManager,
      BaseAnalyticsRecorder analyticsManager, DataManager dataManager,
      ScheduleDataHelper scheduleDataHelper, TimeBuilder timeBuilder,
      GetEventConfigUseCase getEventConfigUseCase,
      DeleteEventDataUseCase deleteEventDataUseCase, FetchEventDataUseCase fetchEventDataUseCase,
      GetSessionsUseCase getSessionsUseCase, GetUserScheduleUseCase getUserScheduleUseCase,
      GetFilterPreferencesUseCase getFilterPreferencesUseCase,
      GetReviewAppRulesUseCase getReviewAppRulesUseCase,
      GetConversionAdRulesUseCase getConversionAdRulesUseCase) {
    return new ScheduleViewModel(accountManager, analyticsManager, dataManager, scheduleDataHelper, timeBuilder, getEventConfigUseCase, deleteEventDataUseCase, fetchEventDataUseCase, getSessionsUseCase, getUserScheduleUseCase, getFilterPreferencesUseCase, getReviewAppRulesUseCase, getConversionAdRulesUseCase);
  }
}
