/*
 * Assembles a DataManager from twenty-one dependencies. These are an AccountManager, a
 * notification manager, PrefManager, a UrlProvider, and seventeen get and modify use cases for
 * custom fields and pages, event config, geo maps, people, sessions, user sessions, user
 * preferences, filter preferences and the user. The constructor and create keep one Provider per
 * dependency. get resolves all of them, each once and in a fixed order, and hands the results to
 * newInstance, which passes them positionally to the DataManager constructor.
 * GetEventConfigUseCase_Factory and ModifyEventConfigUseCase_Factory can supply two of these
 * providers.
 */
package com.ixroro.repositories.data;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.BaseNotificationManager;
import com.ixroro.repositories.UrlProvider;
import com.ixroro.repositories.assets.GetCustomPageUseCase;
import com.ixroro.repositories.assets.GetGeoMapUseCase;
import com.ixroro.repositories.assets.ModifyCustomPageUseCase;
import com.ixroro.repositories.assets.ModifyGeoMapUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.config.ModifyEventConfigUseCase;
import com.ixroro.repositories.person.GetPersonUseCase;
import com.ixroro.repositories.person.ModifyPersonUseCase;
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase;
import com.ixroro.repositories.preferences.ModifyFilterPreferencesUseCase;
import com.ixroro.repositories.preferences.ModifyUserPreferencesUseCase;
import com.ixroro.repositories.session.GetCustomFieldsUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase;
import com.ixroro.repositories.session.GetUserSessionsUseCase;
import com.ixroro.repositories.session.ModifySessionsUseCase;
import com.ixroro.repositories.session.ModifyUserSessionsUseCase;
import com.ixroro.repositories.user.ModifyUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataManager_Factory implements Factory<DataManager> {
  // Like every field below, this is final and set once in the constructor, so the wiring cannot
  // change after the factory exists.
  private final Provider<AccountManager> accountManagerProvider;

  // The notification manager is typed by its base class, so whichever subclass the provider
  // returns is what DataManager receives.
  private final Provider<BaseNotificationManager> notificationManagerProvider;

  // PrefManager is also a dependency of EventConfigRepository_Factory; whether both receive the
  // same object depends entirely on the providers passed in.
  private final Provider<PrefManager> prefManagerProvider;

  // Unlike the other fields, this one holds a Provider of UrlProvider, so urlProvider.get() yields
  // the UrlProvider object passed fourth to DataManager, not a provider of it.
  private final Provider<UrlProvider> urlProvider;

  // The use case providers come in get and modify pairs per area, except custom fields, which has
  // only a get use case, and filter preferences and the user, which have only modify use cases.
  private final Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider;

  private final Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider;

  private final Provider<ModifyCustomPageUseCase> modifyCustomPageUseCaseProvider;

  // The event config pair can be backed by GetEventConfigUseCase_Factory and
  // ModifyEventConfigUseCase_Factory, and both of those in turn depend on an EventConfigRepository
  // provider.
  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider;

  private final Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider;

  private final Provider<ModifyGeoMapUseCase> modifyGeoMapUseCaseProvider;

  private final Provider<GetPersonUseCase> getPersonUseCaseProvider;

  private final Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider;

  // Sessions use two separate pairs, GetSessionsUseCase with ModifySessionsUseCase and
  // GetUserSessionsUseCase with ModifyUserSessionsUseCase, each behind its own provider.
  private final Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private final Provider<ModifySessionsUseCase> modifySessionsUseCaseProvider;

  private final Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider;

  private final Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider;

  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private final Provider<ModifyUserPreferencesUseCase> modifyUserPreferencesUseCaseProvider;

  private final Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider;

  // Last in every argument list, so in get its provider is called after all the others have
  // returned.
  private final Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  // Parameter order here, in create and in newInstance must stay identical to the DataManager
  // constructor's; all twenty-one types are distinct, so a mismatch is a compile error rather than
  // a silent swap.
  public DataManager_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<BaseNotificationManager> notificationManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<UrlProvider> urlProvider,
      Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider,
      Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider,
      Provider<ModifyCustomPageUseCase> modifyCustomPageUseCaseProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider,
      Provider<ModifyGeoMapUseCase> modifyGeoMapUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<ModifySessionsUseCase> modifySessionsUseCaseProvider,
      Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider,
      Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<ModifyUserPreferencesUseCase> modifyUserPreferencesUseCaseProvider,
      Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider) {
    // Assignments only; no provider is called during construction, so creating every dependency
    // waits until get.
    this.accountManagerProvider = accountManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.urlProvider = urlProvider;
    this.getCustomFieldsUseCaseProvider = getCustomFieldsUseCaseProvider;
    this.getCustomPageUseCaseProvider = getCustomPageUseCaseProvider;
    this.modifyCustomPageUseCaseProvider = modifyCustomPageUseCaseProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.modifyEventConfigUseCaseProvider = modifyEventConfigUseCaseProvider;
    this.getGeoMapUseCaseProvider = getGeoMapUseCaseProvider;
    this.modifyGeoMapUseCaseProvider = modifyGeoMapUseCaseProvider;
    this.getPersonUseCaseProvider = getPersonUseCaseProvider;
    this.modifyPersonUseCaseProvider = modifyPersonUseCaseProvider;
    this.getSessionsUseCaseProvider = getSessionsUseCaseProvider;
    this.modifySessionsUseCaseProvider = modifySessionsUseCaseProvider;
    this.getUserSessionsUseCaseProvider = getUserSessionsUseCaseProvider;
    this.modifyUserSessionsUseCaseProvider = modifyUserSessionsUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.modifyUserPreferencesUseCaseProvider = modifyUserPreferencesUseCaseProvider;
    this.modifyFilterPreferencesUseCaseProvider = modifyFilterPreferencesUseCaseProvider;
    this.modifyUserUseCaseProvider = modifyUserUseCaseProvider;
  }

  @Override
  public DataManager get() {
    // One get call makes twenty-one provider calls, evaluated left to right from
    // accountManagerProvider to modifyUserUseCaseProvider. If, say, the eighth provider
    // (getEventConfigUseCaseProvider) throws, evaluation stops there, the last thirteen providers
    // are never asked and no DataManager is built.
    return newInstance(accountManagerProvider.get(), notificationManagerProvider.get(), prefManagerProvider.get(), urlProvider.get(), getCustomFieldsUseCaseProvider.get(), getCustomPageUseCaseProvider.get(), modifyCustomPageUseCaseProvider.get(), getEventConfigUseCaseProvider.get(), modifyEventConfigUseCaseProvider.get(), getGeoMapUseCaseProvider.get(), modifyGeoMapUseCaseProvider.get(), getPersonUseCaseProvider.get(), modifyPersonUseCaseProvider.get(), getSessionsUseCaseProvider.get(), modifySessionsUseCaseProvider.get(), getUserSessionsUseCaseProvider.get(), modifyUserSessionsUseCaseProvider.get(), getUserPreferencesUseCaseProvider.get(), modifyUserPreferencesUseCaseProvider.get(), modifyFilterPreferencesUseCaseProvider.get(), modifyUserUseCaseProvider.get());
  }

  // Static entry point equivalent to the constructor; it performs no checks of its own on the
  // providers.
  public static DataManager_Factory create(Provider<AccountManager> accountManagerProvider,
      Provider<BaseNotificationManager> notificationManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<UrlProvider> urlProvider,
      Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider,
      Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider,
      Provider<ModifyCustomPageUseCase> modifyCustomPageUseCaseProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider,
      Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider,
      Provider<ModifyGeoMapUseCase> modifyGeoMapUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider,
      Provider<GetSessionsUseCase> getSessionsUseCaseProvider,
      Provider<ModifySessionsUseCase> modifySessionsUseCaseProvider,
      Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider,
      Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<ModifyUserPreferencesUseCase> modifyUserPreferencesUseCaseProvider,
      Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider) {
    return new DataManager_Factory(accountManagerProvider, notificationManagerProvider, prefManagerProvider, urlProvider, getCustomFieldsUseCaseProvider, getCustomPageUseCaseProvider, modifyCustomPageUseCaseProvider, getEventConfigUseCaseProvider, modifyEventConfigUseCaseProvider, getGeoMapUseCaseProvider, modifyGeoMapUseCaseProvider, getPersonUseCaseProvider, modifyPersonUseCaseProvider, getSessionsUseCaseProvider, modifySessionsUseCaseProvider, getUserSessionsUseCaseProvider, modifyUserSessionsUseCaseProvider, getUserPreferencesUseCaseProvider, modifyUserPreferencesUseCaseProvider, modifyFilterPreferencesUseCaseProvider, modifyUserUseCaseProvider);
  }

  // Builds a DataManager straight from resolved values, skipping the providers; get delegates
  // here, so the constructor call exists in one place.
  public static DataManager newInstance(AccountManager accountManager,
      BaseNotificationManager notificationManager, PrefManager prefManager, UrlProvider urlProvider,
      GetCustomFieldsUseCase getCustomFieldsUseCase,
      GetCustomPageUseCase getCustomPageUseCase, ModifyCustomPageUseCase modifyCustomPageUseCase,
      GetEventConfigUseCase getEventConfigUseCase,
      ModifyEventConfigUseCase modifyEventConfigUseCase, GetGeoMapUseCase getGeoMapUseCase,
      ModifyGeoMapUseCase modifyGeoMapUseCase, GetPersonUseCase getPersonUseCase,
      ModifyPersonUseCase modifyPersonUseCase, GetSessionsUseCase getSessionsUseCase,
      ModifySessionsUseCase modifySessionsUseCase,
      GetUserSessionsUseCase getUserSessionsUseCase,
      ModifyUserSessionsUseCase modifyUserSessionsUseCase,
      GetUserPreferencesUseCase getUserPreferencesUseCase,
      ModifyUserPreferencesUseCase modifyUserPreferencesUseCase,
      ModifyFilterPreferencesUseCase modifyFilterPreferencesUseCase,
      ModifyUserUseCase modifyUserUseCase) {
    // Adding a dependency to DataManager means adding it at the same position in the fields, the
    // constructor, get, create and this call.
    return new DataManager(accountManager, notificationManager, prefManager, urlProvider, getCustomFieldsUseCase, getCustomPageUseCase, modifyCustomPageUseCase, getEventConfigUseCase, modifyEventConfigUseCase, getGeoMapUseCase, modifyGeoMapUseCase, getPersonUseCase, modifyPersonUseCase, getSessionsUseCase, modifySessionsUseCase, getUserSessionsUseCase, modifyUserSessionsUseCase, getUserPreferencesUseCase, modifyUserPreferencesUseCase, modifyFilterPreferencesUseCase, modifyUserUseCase);
  }
}
