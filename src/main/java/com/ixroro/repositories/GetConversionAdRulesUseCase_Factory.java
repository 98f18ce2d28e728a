/*
 * Builds GetConversionAdRulesUseCase from four providers: the conversion ad events repository, the
 * remote config use case, the in-app messaging manager and the time builder. The constructor and
 * create only keep the providers, so nothing is resolved until get() runs. Each get() call reads
 * every provider once, in field order, and passes the four values to newInstance, which calls the
 * constructor with them. Every call therefore yields a new use case.
 */
package com.ixroro.repositories;

import com.ixroro.repositories.data.GetRemoteConfigUseCase;
import com.ixroro.repositories.preferences.InAppMessagingManager;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversionAdRulesUseCase_Factory implements Factory<GetConversionAdRulesUseCase> {
  private final Provider<ConversionAdEventsRepository> conversionAdEventsRepositoryProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<InAppMessagingManager> inAppMessagingManagerProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  public GetConversionAdRulesUseCase_Factory(Provider<ConversionAdEventsRepository> conversionAdEventsRepositoryProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<InAppMessagingManager> inAppMessagingManagerProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.conversionAdEventsRepositoryProvider = conversionAdEventsRepositoryProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.inAppMessagingManagerProvider = inAppMessagingManagerProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  @Override
  public GetConversionAdRulesUseCase get() {
    return newInstance(conversionAdEventsRepositoryProvider.get(), getRemoteConfigUseCaseProvider.get(), inAppMessagingManagerProvider.get(), timeBuilderProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves none of the providers.
   */
  public static GetConversionAdRulesUseCase_Factory create(Provider<ConversionAdEventsRepository> conversionAdEventsRepositoryProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<InAppMessagingManager> inAppMessagingManagerProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new GetConversionAdRulesUseCase_Factory(conversionAdEventsRepositoryProvider, getRemoteConfigUseCaseProvider, inAppMessagingManagerProvider, timeBuilderProvider);
  }

  /**
   * Builds the use case straight from dependencies already in hand, without any Provider; get()
   * also goes through here, so both paths construct it the same way.
   */
  public static GetConversionAdRulesUseCase newInstance(ConversionAdEventsRepository conversionAdEventsRepository,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      InAppMessagingManager inAppMessagingManager,
      TimeBuilder timeBuilder) {
    return new GetConversionAdRulesUseCase(conversionAdEventsRepository, getRemoteConfigUseCase, inAppMessagingManager, timeBuilder);
  }
}
