/*
 * Wires the application's object graph with Dagger: it sets up providers for networking, the SQL
 * database, repositories, use cases and view models, then injects the App object and each
 * registered activity or fragment. A component is created only through the nested Builder, which
 * requires an Application and creates all five modules. The constructor then runs initialize and
 * initialize2 in that order, because the second reads provider fields the first assigns. Providers
 * wrapped in DoubleCheck hand out one shared instance for the component's life, while unwrapped
 * ones build a fresh object on every get(). Activities and fragments reach their member injection
 * through a class-keyed DispatchingAndroidInjector, and view models are created through a shared
 * ViewModelFactory that holds a class-keyed map of view-model providers.
 */
package com.ixroro.di.component;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixroro.App;
import com.ixroro.AppMonitor;
import com.ixroro.AppReviewer;
import com.ixroro.App_MembersInjector;
import com.ixroro.EventDetailsProvider;
import com.ixroro.EventDetailsProvider_Factory;
import com.ixroro.LoggingTree;
import com.ixroro.LoggingTree_Factory;
import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.analytics.AnalyticsManager_Factory;
import com.ixroro.di.module.AnalyticsModule;
import com.ixroro.di.module.AnalyticsModule_AnalyticsRecorderFactory;
import com.ixroro.di.module.AnalyticsModule_FirebaseAnalyticsFactory;
import com.ixroro.di.module.AnalyticsModule_FirebaseCrashlyticsFactory;
import com.ixroro.di.module.AnalyticsModule_PerformanceTrackerFactory;
import com.ixroro.di.module.ApiModule;
import com.ixroro.di.module.ApiModule_ProvideAssetsApiFactory;
import com.ixroro.di.module.ApiModule_ProvideAuthApiFactory;
import com.ixroro.di.module.ApiModule_ProvideEventsApiFactory;
import com.ixroro.di.module.ApiModule_ProvideFeedbackApiFactory;
import com.ixroro.di.module.ApiModule_ProvideNotificationsApiFactory;
import com.ixroro.di.module.ApiModule_ProvideRegistrationApiFactory;
import com.ixroro.di.module.ApiModule_ProvideSessionsApiFactory;
import com.ixroro.di.module.ApiModule_ProvideUserApiFactory;
import com.ixroro.di.module.AppModule;
import com.ixroro.di.module.AppModule_ContextFactory;
import com.ixroro.di.module.AppModule_ProvideBaseAppReviewerFactory;
import com.ixroro.di.module.AppModule_ProvideBaseNotificationManagerFactory;
import com.ixroro.di.module.AppModule_ProvideBaseWorkSchedulerFactory;
import com.ixroro.di.module.AppModule_ProvideRemoteConfigFactory;
import com.ixroro.di.module.AppModule_ProvideTimeBuilderFactory;
import com.ixroro.di.module.DatabaseModule;
import com.ixroro.di.module.DatabaseModule_ProvideAndroidDbDriverFactory;
import com.ixroro.di.module.DatabaseModule_ProvideConversionAdEventQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideCustomFieldQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideCustomPageQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.ixroro.di.module.DatabaseModule_ProvideEventConfigQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideFileQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideFilterOptionQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideFilterPreferencesQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideFilterQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideGeoMapQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideMapFeatureQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvidePersonQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvidePersonRoleQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideRegistrationFieldQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideSessionFilterQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideSessionQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideSessionTypeQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideSqlDriverFactory;
import com.ixroro.di.module.DatabaseModule_ProvideSubtypeQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideTypeQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideUserPreferenceQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideUserQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideUserSessionQueriesFactory;
import com.ixroro.di.module.DatabaseModule_ProvideVenueQueriesFactory;
import com.ixroro.di.module.NetworkModule;
import com.ixroro.di.module.NetworkModule_ClientInfoRequestInterceptorFactory;
import com.ixroro.di.module.NetworkModule_ErrorInterceptorFactory;
import com.ixroro.di.module.NetworkModule_FlipperNetworkPluginFactory;
import com.ixroro.di.module.NetworkModule_HttpClientFactory;
import com.ixroro.di.module.NetworkModule_MoshiFactory;
import com.ixroro.di.module.NetworkModule_PrefsFactory;
import com.ixroro.di.module.NetworkModule_RetrofitFactory;
import com.ixroro.di.module.ViewModelFactory;
import com.ixroro.di.module.ViewModelFactory_Factory;
import com.ixroro.manager.AppForceUpdateManager;
import com.ixroro.manager.AppNavigator;
import com.ixroro.manager.GoogleSignInHelper;
import com.ixroro.manager.work.WorkFactory;
import com.ixroro.network.AuthTokenInterceptor;
import com.ixroro.network.AuthTokenInterceptor_Factory;
import com.ixroro.network.BaseUrlInterceptor;
import com.ixroro.network.BaseUrlInterceptor_Factory;
import com.ixroro.network.ClientInfoRequestInterceptor;
import com.ixroro.network.ErrorInterceptor;
import com.ixroro.network.assets.AssetsApi;
import com.ixroro.network.auth.AuthApi;
import com.ixroro.network.event.EventsApi;
import com.ixroro.network.feedback.FeedbackApi;
import com.ixroro.network.notification.NotificationsApi;
import com.ixroro.network.registration.RegistrationApi;
import com.ixroro.network.schedule.SessionsApi;
import com.ixroro.network.user.UserApi;
import com.ixroro.persistence.AndroidDbDriver;
import com.ixroro.persistence.ConversionAdEventsQueries;
import com.ixroro.persistence.CustomFieldsQueries;
import com.ixroro.persistence.CustomPageQueries;
import com.ixroro.persistence.Database;
import com.ixroro.persistence.EventConfigQueries;
import com.ixroro.persistence.FileQueries;
import com.ixroro.persistence.FilterOptionQueries;
import com.ixroro.persistence.FilterPreferencesQueries;
import com.ixroro.persistence.FilterQueries;
import com.ixroro.persistence.GeoMapQueries;
import com.ixroro.persistence.MapFeatureQueries;
import com.ixroro.persistence.PersonQueries;
import com.ixroro.persistence.PersonRoleQueries;
import com.ixroro.persistence.PrefManager;
import com.ixroro.persistence.RegistrationFieldsQueries;
import com.ixroro.persistence.SessionFilterQueries;
import com.ixroro.persistence.SessionQueries;
import com.ixroro.persistence.SessionTypeQueries;
import com.ixroro.persistence.SubtypeQueries;
import com.ixroro.persistence.TypeQueries;
import com.ixroro.persistence.UserPreferenceQueries;
import com.ixroro.persistence.UserQueries;
import com.ixroro.persistence.UserSessionQueries;
import com.ixroro.persistence.VenueQueries;
import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.AccountManager_Factory;
import com.ixroro.repositories.AuthRepository;
import com.ixroro.repositories.AuthRepository_Factory;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.BaseNotificationManager;
import com.ixroro.repositories.BaseWorkScheduler;
import com.ixroro.repositories.ConversionAdEventsRepository;
import com.ixroro.repositories.ConversionAdEventsRepository_Factory;
import com.ixroro.repositories.GetConversionAdRulesUseCase;
import com.ixroro.repositories.GetConversionAdRulesUseCase_Factory;
import com.ixroro.repositories.GetNotificationsUseCase;
import com.ixroro.repositories.GetNotificationsUseCase_Factory;
import com.ixroro.repositories.GetReviewAppRulesUseCase;
import com.ixroro.repositories.GetReviewAppRulesUseCase_Factory;
import com.ixroro.repositories.NotificationsRepository;
import com.ixroro.repositories.NotificationsRepository_Factory;
import com.ixroro.repositories.UrlProvider;
import com.ixroro.repositories.UrlProvider_Factory;
import com.ixroro.repositories.assets.AssetsRepository;
import com.ixroro.repositories.assets.AssetsRepository_Factory;
import com.ixroro.repositories.assets.GetCustomPageUseCase;
import com.ixroro.repositories.assets.GetCustomPageUseCase_Factory;
import com.ixroro.repositories.assets.GetGeoMapUseCase;
import com.ixroro.repositories.assets.GetGeoMapUseCase_Factory;
import com.ixroro.repositories.assets.ModifyCustomPageUseCase;
import com.ixroro.repositories.assets.ModifyCustomPageUseCase_Factory;
import com.ixroro.repositories.assets.ModifyGeoMapUseCase;
import com.ixroro.repositories.assets.ModifyGeoMapUseCase_Factory;
import com.ixroro.repositories.config.EventConfigRepository;
import com.ixroro.repositories.config.EventConfigRepository_Factory;
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase;
import com.ixroro.repositories.config.GetConfigDisplayMessageUseCase_Factory;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.config.GetEventConfigUseCase_Factory;
import com.ixroro.repositories.config.ModifyEventConfigUseCase;
import com.ixroro.repositories.config.ModifyEventConfigUseCase_Factory;
import com.ixroro.repositories.data.DataManager;
import com.ixroro.repositories.data.DataManager_Factory;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.data.DeleteEventDataUseCase_Factory;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase_Factory;
import com.ixroro.repositories.data.GetRemoteConfigUseCase;
import com.ixroro.repositories.data.GetRemoteConfigUseCase_Factory;
import com.ixroro.repositories.event.EventTypeRepository;
import com.ixroro.repositories.event.EventTypeRepository_Factory;
import com.ixroro.repositories.event.EventsRepository;
import com.ixroro.repositories.event.EventsRepository_Factory;
import com.ixroro.repositories.event.GetDiscoveryEventsUseCase;
import com.ixroro.repositories.event.GetDiscoveryEventsUseCase_Factory;
import com.ixroro.repositories.event.GetEventAttendanceUseCase;
import com.ixroro.repositories.event.GetEventAttendanceUseCase_Factory;
import com.ixroro.repositories.event.VenueRepository;
import com.ixroro.repositories.event.VenueRepository_Factory;
import com.ixroro.repositories.feedback.FeedbackRepository;
import com.ixroro.repositories.feedback.FeedbackRepository_Factory;
import com.ixroro.repositories.feedback.GetFeedbackSurveyUseCase;
import com.ixroro.repositories.feedback.GetFeedbackSurveyUseCase_Factory;
import com.ixroro.repositories.feedback.ModifyFeedbackSurveyUseCase;
import com.ixroro.repositories.feedback.ModifyFeedbackSurveyUseCase_Factory;
import com.ixroro.repositories.filter.FilterRepository;
import com.ixroro.repositories.filter.FilterRepository_Factory;
import com.ixroro.repositories.person.GetPersonUseCase;
import com.ixroro.repositories.person.GetPersonUseCase_Factory;
import com.ixroro.repositories.person.ModifyPersonUseCase;
import com.ixroro.repositories.person.ModifyPersonUseCase_Factory;
import com.ixroro.repositories.person.PersonRepository;
import com.ixroro.repositories.person.PersonRepository_Factory;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.person.role.PersonRoleRepository_Factory;
import com.ixroro.repositories.preferences.FilterPreferencesRepository;
import com.ixroro.repositories.preferences.FilterPreferencesRepository_Factory;
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase;
import com.ixroro.repositories.preferences.GetFilterPreferencesUseCase_Factory;
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase;
import com.ixroro.repositories.preferences.GetUserPreferencesUseCase_Factory;
import com.ixroro.repositories.preferences.InAppMessagingManager;
import com.ixroro.repositories.preferences.InAppMessagingManager_Factory;
import com.ixroro.repositories.preferences.ModifyFilterPreferencesUseCase;
import com.ixroro.repositories.preferences.ModifyFilterPreferencesUseCase_Factory;
import com.ixroro.repositories.preferences.ModifyUserPreferencesUseCase;
import com.ixroro.repositories.preferences.ModifyUserPreferencesUseCase_Factory;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository_Factory;
import com.ixroro.repositories.profile.ModifyProfileUseCase;
import com.ixroro.repositories.profile.ModifyProfileUseCase_Factory;
import com.ixroro.repositories.profile.ProfileRepository;
import com.ixroro.repositories.profile.ProfileRepository_Factory;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase;
import com.ixroro.repositories.registration.GetRegistrationFormUseCase_Factory;
import com.ixroro.repositories.registration.ModifyRegistrationFormUseCase;
import com.ixroro.repositories.registration.ModifyRegistrationFormUseCase_Factory;
import com.ixroro.repositories.registration.RegistrationRepository;
import com.ixroro.repositories.registration.RegistrationRepository_Factory;
import com.ixroro.repositories.session.CustomFieldRepository;
import com.ixroro.repositories.session.CustomFieldRepository_Factory;
import com.ixroro.repositories.session.FileRepository;
import com.ixroro.repositories.session.FileRepository_Factory;
import com.ixroro.repositories.session.GetCustomFieldsUseCase;
import com.ixroro.repositories.session.GetCustomFieldsUseCase_Factory;
import com.ixroro.repositories.session.GetSessionAttendanceUseCase;
import com.ixroro.repositories.session.GetSessionAttendanceUseCase_Factory;
import com.ixroro.repositories.session.GetSessionsUseCase;
import com.ixroro.repositories.session.GetSessionsUseCase_Factory;
import com.ixroro.repositories.session.GetUserScheduleUseCase;
import com.ixroro.repositories.session.GetUserScheduleUseCase_Factory;
import com.ixroro.repositories.session.GetUserSessionsUseCase;
import com.ixroro.repositories.session.GetUserSessionsUseCase_Factory;
import com.ixroro.repositories.session.ModifySessionAttendanceUseCase;
import com.ixroro.repositories.session.ModifySessionAttendanceUseCase_Factory;
import com.ixroro.repositories.session.ModifySessionsUseCase;
import com.ixroro.repositories.session.ModifySessionsUseCase_Factory;
import com.ixroro.repositories.session.ModifyUserSessionsUseCase;
import com.ixroro.repositories.session.ModifyUserSessionsUseCase_Factory;
import com.ixroro.repositories.session.SessionDetailsDisplayDataUseCase;
import com.ixroro.repositories.session.SessionDetailsDisplayDataUseCase_Factory;
import com.ixroro.repositories.session.SessionFilterRepository;
import com.ixroro.repositories.session.SessionFilterRepository_Factory;
import com.ixroro.repositories.session.SessionTypeRepository;
import com.ixroro.repositories.session.SessionTypeRepository_Factory;
import com.ixroro.repositories.session.SessionsRepository;
import com.ixroro.repositories.session.SessionsRepository_Factory;
import com.ixroro.repositories.session.UserSessionRepository;
import com.ixroro.repositories.session.UserSessionRepository_Factory;
import com.ixroro.repositories.user.GetUserDetailDisplayDataUseCase_Factory;
import com.ixroro.repositories.user.GetUserUseCase;
import com.ixroro.repositories.user.GetUserUseCase_Factory;
import com.ixroro.repositories.user.ModifyUserUseCase;
import com.ixroro.repositories.user.ModifyUserUseCase_Factory;
import com.ixroro.repositories.user.UserRepository;
import com.ixroro.repositories.user.UserRepository_Factory;
import com.ixroro.ui.account.MyAccountFragment;
import com.ixroro.ui.account.MyAccountFragment_MembersInjector;
import com.ixroro.ui.account.MyAccountMessageBuilder;
import com.ixroro.ui.account.MyAccountMessageBuilder_Factory;
import com.ixroro.ui.account.MyAccountModule_ContributeMyAccountFragment;
import com.ixroro.ui.account.MyAccountViewModel;
import com.ixroro.ui.account.MyAccountViewModel_Factory;
import com.ixroro.ui.account.WebViewActivity;
import com.ixroro.ui.account.WebViewModule_ContributeWebViewActivity;
import com.ixroro.ui.auth.AuthInputValidator_Factory;
import com.ixroro.ui.auth.AuthenticationActivity;
import com.ixroro.ui.auth.AuthenticationActivity_MembersInjector;
import com.ixroro.ui.auth.AuthenticationModule_ContributeAuthenticationActivity;
import com.ixroro.ui.auth.AuthenticationResponseHandler_Factory;
import com.ixroro.ui.auth.AuthenticationViewModel;
import com.ixroro.ui.auth.AuthenticationViewModel_Factory;
import com.ixroro.ui.auth.ResetPasswordActivity;
import com.ixroro.ui.auth.ResetPasswordActivity_MembersInjector;
import com.ixroro.ui.auth.ResetPasswordModule_ContributeResetPasswordActivity;
import com.ixroro.ui.auth.ResetPasswordViewModel;
import com.ixroro.ui.auth.ResetPasswordViewModel_Factory;
import com.ixroro.ui.base.BaseDaggerActivity_MembersInjector;
import com.ixroro.ui.base.BaseFragment_MembersInjector;
import com.ixroro.ui.directory.DirectoryFragment;
import com.ixroro.ui.directory.DirectoryFragment_MembersInjector;
import com.ixroro.ui.directory.DirectoryModule_ContributeDirectoryFragment;
import com.ixroro.ui.directory.DirectoryViewModel;
import com.ixroro.ui.directory.DirectoryViewModel_Factory;
import com.ixroro.ui.event.auth.EventAuthPasswallActivity;
import com.ixroro.ui.event.auth.EventAuthPasswallActivity_MembersInjector;
import com.ixroro.ui.event.auth.EventAuthPasswallModule_ContributeEventPasswallActivity;
import com.ixroro.ui.event.auth.EventAuthPasswallViewModel;
import com.ixroro.ui.event.auth.EventAuthPasswallViewModel_Factory;
import com.ixroro.ui.event.discovery.EventDiscoveryActivity;
import com.ixroro.ui.event.discovery.EventDiscoveryActivity_MembersInjector;
import com.ixroro.ui.event.discovery.EventDiscoveryModule_ContributesEventDiscoveryActivity;
import com.ixroro.ui.event.discovery.EventDiscoveryViewModel;
import com.ixroro.ui.event.discovery.EventDiscoveryViewModel_Factory;
import com.ixroro.ui.event.login.EventAuthActivity;
import com.ixroro.ui.event.login.EventAuthActivity_MembersInjector;
import com.ixroro.ui.event.login.EventAuthModule_ContributeEventAuthActivity;
import com.ixroro.ui.event.login.EventAuthViewModel;
import com.ixroro.ui.event.login.EventAuthViewModel_Factory;
import com.ixroro.ui.event.search.EventSearchActivity;
import com.ixroro.ui.event.search.EventSearchActivity_MembersInjector;
import com.ixroro.ui.event.search.EventSearchModule_ContributesEventSearchActivity;
import com.ixroro.ui.event.search.EventSearchViewModel;
import com.ixroro.ui.event.search.EventSearchViewModel_Factory;
import com.ixroro.ui.filter.FilterActivity;
import com.ixroro.ui.filter.FilterActivity_MembersInjector;
import com.ixroro.ui.filter.FilterModule_ContributeFilterActivity;
import com.ixroro.ui.filter.FilterViewModel;
import com.ixroro.ui.filter.FilterViewModel_Factory;
import com.ixroro.ui.home.HomeActivity;
import com.ixroro.ui.home.HomeActivity_MembersInjector;
import com.ixroro.ui.home.HomeModule_ContributeHomeActivity;
import com.ixroro.ui.info.CustomPageActivity;
import com.ixroro.ui.info.CustomPageModule_ContributeCustomPageActivity;
import com.ixroro.ui.info.InfoActivityViewModel;
import com.ixroro.ui.info.InfoActivityViewModel_Factory;
import com.ixroro.ui.info.InfoFragment;
import com.ixroro.ui.info.InfoFragment_MembersInjector;
import com.ixroro.ui.info.InfoModule_ContributeInfoFragment;
import com.ixroro.ui.info.ResultActivity;
import com.ixroro.ui.info.ResultActivity_MembersInjector;
import com.ixroro.ui.info.ResultModule_ContributeResultActivity;
import com.ixroro.ui.map.GoogleMapActivity;
import com.ixroro.ui.map.GoogleMapActivity_MembersInjector;
import com.ixroro.ui.map.GoogleMapModule_ContributeGoogleMapActivity;
import com.ixroro.ui.map.GoogleMapViewModel;
import com.ixroro.ui.map.GoogleMapViewModel_Factory;
import com.ixroro.ui.map.MapActivity;
import com.ixroro.ui.map.MapModule_ContributeMapActivity;
import com.ixroro.ui.map.VenueMapActivity;
import com.ixroro.ui.map.VenueMapModule_ContributeVenueMapActivity;
import com.ixroro.ui.notification.NotificationFragment;
import com.ixroro.ui.notification.NotificationFragment_MembersInjector;
import com.ixroro.ui.notification.NotificationModule_ContributeNotificationFragment;
import com.ixroro.ui.notification.NotificationViewModel;
import com.ixroro.ui.notification.NotificationViewModel_Factory;
import com.ixroro.ui.registration.RegistrationFormActivity;
import com.ixroro.ui.registration.RegistrationFormActivity_MembersInjector;
import com.ixroro.ui.registration.RegistrationFormModule_ContributeRegistrationFormActivity;
import com.ixroro.ui.registration.RegistrationFormViewModel;
import com.ixroro.ui.registration.RegistrationFormViewModel_Factory;
import com.ixroro.ui.schedule.ScheduleDataHelper;
import com.ixroro.ui.schedule.ScheduleDataHelper_Factory;
import com.ixroro.ui.schedule.ScheduleFragment;
import com.ixroro.ui.schedule.ScheduleFragment_MembersInjector;
import com.ixroro.ui.schedule.ScheduleModule_ContributeScheduleFragment;
import com.ixroro.ui.schedule.ScheduleViewModel;
import com.ixroro.ui.schedule.ScheduleViewModel_Factory;
import com.ixroro.ui.session.SessionDetailsActivity;
import com.ixroro.ui.session.SessionDetailsActivity_MembersInjector;
import com.ixroro.ui.session.SessionDetailsModule_ContributeSessionActivity;
import com.ixroro.ui.session.SessionDetailsViewModel;
import com.ixroro.ui.session.SessionDetailsViewModel_Factory;
import com.ixroro.ui.splash.SplashActivity;
import com.ixroro.ui.splash.SplashActivity_MembersInjector;
import com.ixroro.ui.splash.SplashModule_ContributeSplashActivity;
import com.ixroro.ui.splash.SplashViewModel;
import com.ixroro.ui.splash.SplashViewModel_Factory;
import com.ixroro.ui.user.detail.UserDetailActivity;
import com.ixroro.ui.user.detail.UserDetailActivity_MembersInjector;
import com.ixroro.ui.user.detail.UserDetailModule_ContributeUserDetailActivity;
import com.ixroro.ui.user.detail.UserDetailViewModel;
import com.ixroro.ui.user.detail.UserDetailViewModel_Factory;
import com.ixroro.ui.user.list.UserListActivity;
import com.ixroro.ui.user.list.UserListActivity_MembersInjector;
import com.ixroro.ui.user.list.UserListModule_ContributeUserListActivity;
import com.ixroro.ui.user.list.UserListViewModel;
import com.ixroro.ui.user.list.UserListViewModel_Factory;
import com.ixroro.ui.user.profile.ProfileEditActivity;
import com.ixroro.ui.user.profile.ProfileEditActivity_MembersInjector;
import com.ixroro.ui.user.profile.ProfileEditModule_ContributesProfileEditActivity;
import com.ixroro.ui.user.profile.ProfileEditViewModel;
import com.ixroro.ui.user.profile.ProfileEditViewModel_Factory;
import com.ixroro.ui.widget.ImageHelper;
import com.ixroro.ui.widget.ImageHelper_Factory;
import com.ixroro.utils.BasePerformanceTracker;
import com.ixroro.utils.BaseRemoteConfig;
import com.ixroro.utils.TimeBuilder;
import com.squareup.moshi.Moshi;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Sole implementation of AppComponent held here. The unchecked suppression covers the raw casts on
 * MapBuilder and MapProviderFactory.Builder used when the class-keyed maps are assembled. All
 * state is the module references and Provider fields below; they are written during construction
 * and only read afterwards. Every injection after build() therefore draws on the same set of
 * cached singletons, while unscoped objects are rebuilt per request.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because appReviewer(), getTimeBuilder(), getGetRemoteConfigUseCase()
   * and the schedule fragment injection call this module's provider methods directly, outside any
   * Provider, on every invocation.
   */
  private final AppModule appModule;

  /**
   * Same module instance that both initialize methods pass, as a parameter, to the driver,
   * database and every query factory.
   */
  private final DatabaseModule databaseModule;

  /**
   * Kept for getBaseAnalyticsRecorder() and getGetEventConfigUseCase(), which call the module's
   * recorder and performance-tracker methods directly each time they run, so those objects come
   * straight from the module rather than from a cached provider.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Cached driver built from the application Context. Both the SqlDriver provider and the Database
   * provider take it as input, so it must be assigned before either of them.
   */
  private Provider<AndroidDbDriver> provideAndroidDbDriverProvider;

  /**
   * Cached SqlDriver derived from the AndroidDbDriver above; passed together with that driver into
   * the Database provider.
   */
  private Provider<SqlDriver> provideSqlDriverProvider;

  /**
   * Wraps the Application handed to the Builder; get() returns that same object every time. It is
   * the root input for the Context provider and is also passed to the ViewModelFactory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached Context derived from the Application. Preferences, the database driver, Firebase
   * Analytics, the notification manager, the work scheduler, the time builder, image helpers and
   * EventDetailsProvider are all built from it.
   */
  private Provider<Context> contextProvider;

  /**
   * First of 25 providers that each return a new subcomponent factory for one activity or fragment
   * class. All 25 are assigned at the top of initialize, before anything else, and are gathered
   * into the class-keyed maps that the dispatching injectors look up.
   */
  private Provider<AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory>
      authenticationActivitySubcomponentFactoryProvider;

  private Provider<CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent.Factory>
      customPageActivitySubcomponentFactoryProvider;

  private Provider<DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent.Factory>
      directoryFragmentSubcomponentFactoryProvider;

  private Provider<EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent.Factory>
      eventAuthActivitySubcomponentFactoryProvider;

  private Provider<EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent.Factory>
      eventAuthPasswallActivitySubcomponentFactoryProvider;

  private Provider<EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent.Factory>
      eventDiscoveryActivitySubcomponentFactoryProvider;

  private Provider<EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent.Factory>
      eventSearchActivitySubcomponentFactoryProvider;

  private Provider<FilterModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory>
      filterActivitySubcomponentFactoryProvider;

  private Provider<GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent.Factory>
      googleMapActivitySubcomponentFactoryProvider;

  /**
   * The home activity's subcomponent differs from the others: it assembles its own class-keyed map
   * and dispatcher instead of calling the component-level getDispatchingAndroidInjectorOfObject().
   */
  private Provider<HomeModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory>
      infoFragmentSubcomponentFactoryProvider;

  private Provider<MapModule_ContributeMapActivity.MapActivitySubcomponent.Factory>
      mapActivitySubcomponentFactoryProvider;

  private Provider<MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.Factory>
      myAccountFragmentSubcomponentFactoryProvider;

  private Provider<NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent.Factory>
      notificationFragmentSubcomponentFactoryProvider;

  private Provider<ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Factory>
      profileEditActivitySubcomponentFactoryProvider;

  private Provider<RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent.Factory>
      registrationFormActivitySubcomponentFactoryProvider;

  private Provider<ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory>
      resetPasswordActivitySubcomponentFactoryProvider;

  private Provider<ResultModule_ContributeResultActivity.ResultActivitySubcomponent.Factory>
      resultActivitySubcomponentFactoryProvider;

  /**
   * Points at the component-level schedule fragment factory; both class-keyed maps, including the
   * one built inside the home subcomponent, register ScheduleFragment through this field.
   */
  private Provider<ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.Factory>
      scheduleFragmentSubcomponentFactoryProvider;

  private Provider<SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent.Factory>
      sessionDetailsActivitySubcomponentFactoryProvider;

  private Provider<SplashModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent.Factory>
      userDetailActivitySubcomponentFactoryProvider;

  private Provider<UserListModule_ContributeUserListActivity.UserListActivitySubcomponent.Factory>
      userListActivitySubcomponentFactoryProvider;

  private Provider<VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent.Factory>
      venueMapActivitySubcomponentFactoryProvider;

  private Provider<WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  /**
   * Cached OkHttpClient; since Retrofit is cached too and built from it, every API interface
   * shares this one client and its interceptor chain.
   */
  private Provider<OkHttpClient> httpClientProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new interceptor from the shared
   * PrefManager.
   */
  private Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  /**
   * Cached interceptor built from UrlProvider; it sits in the HTTP client's interceptor list next
   * to the client-info, auth-token and error interceptors.
   */
  private Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  /**
   * Cached PrefManager built from the Context. The URL provider, the auth-token interceptor,
   * several repositories and use cases, and the home, schedule and result screens all receive this
   * same PrefManager instance.
   */
  private Provider<PrefManager> prefsProvider;

  /**
   * Cached AuthApi created from Retrofit; AuthRepository is its only consumer in this component.
   */
  private Provider<AuthApi> provideAuthApiProvider;

  /**
   * Cached Moshi instance: Retrofit is built with it, and GetRemoteConfigUseCase receives it both
   * through the provider graph and through getGetRemoteConfigUseCase().
   */
  private Provider<Moshi> moshiProvider;

  /**
   * Cached Retrofit instance built from the HTTP client and Moshi. Every API provider (auth, user,
   * assets, events, registration, sessions, notifications, feedback) is derived from it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Unscoped: each get() returns a new AuthRepository built on the cached AuthApi and UrlProvider.
   * It feeds both the cached AccountManager and ResetPasswordViewModel.
   */
  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Cached AccountManager built from the auth repository, profile repository and user-modification
   * use case. Many view models, the schedule data helper and HomeActivity all receive this single
   * instance.
   */
  private Provider<AccountManager> accountManagerProvider;

  /**
   * Cached Database built from both drivers. Every query provider reads it, so all query objects
   * come from this one database object.
   */
  private Provider<Database> provideDatabaseProvider;

  /**
   * Unscoped repository combining the user API with user queries; it feeds ModifyUserUseCase,
   * GetUserUseCase and ModifyProfileUseCase.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Unscoped repository over the user-preference queries. Nearly every use case takes it, and
   * getUserPreferencesRepository() builds the same kind of object directly for injection paths.
   */
  private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private Provider<UserQueries> provideUserQueriesProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<UserPreferenceQueries> provideUserPreferenceQueriesProvider;

  /**
   * Cached UrlProvider built from PrefManager. The base-URL interceptor, AuthRepository,
   * DataManager and GetUserUseCase all share this instance.
   */
  private Provider<UrlProvider> urlProvider;

  private Provider<SessionsRepository> sessionsRepositoryProvider;

  private Provider<SessionsApi> provideSessionsApiProvider;

  private Provider<PersonRoleQueries> providePersonRoleQueriesProvider;

  private Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private Provider<CustomFieldsQueries> provideCustomFieldQueriesProvider;

  private Provider<CustomPageQueries> provideCustomPageQueriesProvider;

  private Provider<GeoMapQueries> provideGeoMapQueriesProvider;

  private Provider<MapFeatureQueries> provideMapFeatureQueriesProvider;

  private Provider<AssetsApi> provideAssetsApiProvider;

  private Provider<AssetsRepository> assetsRepositoryProvider;

  private Provider<EventConfigRepository> eventConfigRepositoryProvider;

  private Provider<EventsApi> provideEventsApiProvider;

  private Provider<EventConfigQueries> provideEventConfigQueriesProvider;

  private Provider<FilterRepository> filterRepositoryProvider;

  private Provider<FilterQueries> provideFilterQueriesProvider;

  private Provider<FilterOptionQueries> provideFilterOptionQueriesProvider;

  private Provider<EventTypeRepository> eventTypeRepositoryProvider;

  private Provider<SubtypeQueries> provideSubtypeQueriesProvider;

  private Provider<TypeQueries> provideTypeQueriesProvider;

  private Provider<VenueRepository> venueRepositoryProvider;

  private Provider<VenueQueries> provideVenueQueriesProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  private Provider<RegistrationApi> provideRegistrationApiProvider;

  private Provider<RegistrationFieldsQueries> provideRegistrationFieldQueriesProvider;

  /**
   * Unscoped: each get() builds a new AnalyticsManager, though every one wraps the same cached
   * Firebase Analytics and Crashlytics objects.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  /**
   * Unscoped recorder produced by the analytics module from an AnalyticsManager; many use cases
   * and view models take it.
   */
  private Provider<BaseAnalyticsRecorder> analyticsRecorderProvider;

  /**
   * Unscoped tracker from the analytics module; it takes no inputs, so each get() calls the module
   * method again.
   */
  private Provider<BasePerformanceTracker> performanceTrackerProvider;

  /**
   * Provider for the session-listing use case. Its factory receives eleven providers, making it
   * one of the widest nodes in the graph; filter, map, schedule, session-details and user-detail
   * view models and DataManager all depend on it.
   */
  private Provider<GetSessionsUseCase> getSessionsUseCaseProvider;

  private Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private Provider<SessionFilterRepository> sessionFilterRepositoryProvider;

  private Provider<SessionFilterQueries> provideSessionFilterQueriesProvider;

  private Provider<SessionTypeRepository> sessionTypeRepositoryProvider;

  private Provider<SessionTypeQueries> provideSessionTypeQueriesProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<FileQueries> provideFileQueriesProvider;

  private Provider<SessionQueries> provideSessionQueriesProvider;

  private Provider<UserSessionRepository> userSessionRepositoryProvider;

  private Provider<UserSessionQueries> provideUserSessionQueriesProvider;

  private Provider<ModifySessionsUseCase> modifySessionsUseCaseProvider;

  private Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider;

  private Provider<ModifySessionAttendanceUseCase> modifySessionAttendanceUseCaseProvider;

  private Provider<ModifyUserSessionsUseCase> modifyUserSessionsUseCaseProvider;

  private Provider<BaseNotificationManager> provideBaseNotificationManagerProvider;

  private Provider<GetCustomFieldsUseCase> getCustomFieldsUseCaseProvider;

  private Provider<GetCustomPageUseCase> getCustomPageUseCaseProvider;

  private Provider<ModifyCustomPageUseCase> modifyCustomPageUseCaseProvider;

  private Provider<ModifyEventConfigUseCase> modifyEventConfigUseCaseProvider;

  private Provider<GetGeoMapUseCase> getGeoMapUseCaseProvider;

  private Provider<ModifyGeoMapUseCase> modifyGeoMapUseCaseProvider;

  private Provider<GetPersonUseCase> getPersonUseCaseProvider;

  private Provider<PersonRepository> personRepositoryProvider;

  private Provider<PersonQueries> providePersonQueriesProvider;

  private Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider;

  private Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;

  private Provider<ModifyUserPreferencesUseCase> modifyUserPreferencesUseCaseProvider;

  private Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  private Provider<FilterPreferencesRepository> filterPreferencesRepositoryProvider;

  private Provider<FilterPreferencesQueries> provideFilterPreferencesQueriesProvider;

  private Provider<ModifyFilterPreferencesUseCase> modifyFilterPreferencesUseCaseProvider;

  /**
   * Cached DataManager. It is first built when something calls get(), for example getWorkFactory()
   * during App injection, and the same instance then backs the fetch and delete use cases and the
   * schedule and splash view models.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Cached and built from the Context; exposed publicly through eventDetailsProvider() and
   * injected into authentication screens and several view models.
   */
  private Provider<EventDetailsProvider> eventDetailsProvider;

  private Provider<LoggingTree> loggingTreeProvider;

  /**
   * Cached network plugin from the network module; the same object goes into the HTTP client and
   * into the App.
   */
  private Provider<NetworkFlipperPlugin> flipperNetworkPluginProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider;

  private Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Cached manager with no inputs; returned by inAppMessagingManager() and used by the
   * conversion-ad rules use case, so both see one instance.
   */
  private Provider<InAppMessagingManager> inAppMessagingManagerProvider;

  /**
   * Unscoped: each get() asks the app module again for a remote-config object.
   */
  private Provider<BaseRemoteConfig> provideRemoteConfigProvider;

  private Provider<BaseWorkScheduler> provideBaseWorkSchedulerProvider;

  private Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private Provider<GetUserUseCase> getUserUseCaseProvider;

  private Provider<GetRegistrationFormUseCase> getRegistrationFormUseCaseProvider;

  private Provider<AuthenticationViewModel> authenticationViewModelProvider;

  private Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private Provider<DirectoryViewModel> directoryViewModelProvider;

  private Provider<EventAuthViewModel> eventAuthViewModelProvider;

  private Provider<EventAuthPasswallViewModel> eventAuthPasswallViewModelProvider;

  private Provider<GetDiscoveryEventsUseCase> getDiscoveryEventsUseCaseProvider;

  private Provider<EventsRepository> eventsRepositoryProvider;

  private Provider<TimeBuilder> provideTimeBuilderProvider;

  private Provider<EventDiscoveryViewModel> eventDiscoveryViewModelProvider;

  private Provider<EventSearchViewModel> eventSearchViewModelProvider;

  private Provider<GetFilterPreferencesUseCase> getFilterPreferencesUseCaseProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  private Provider<GoogleMapViewModel> googleMapViewModelProvider;

  private Provider<InfoActivityViewModel> infoActivityViewModelProvider;

  private Provider<MyAccountMessageBuilder> myAccountMessageBuilderProvider;

  private Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<MyAccountViewModel> myAccountViewModelProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<NotificationsApi> provideNotificationsApiProvider;

  private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<ProfileEditViewModel> profileEditViewModelProvider;

  private Provider<ModifyRegistrationFormUseCase> modifyRegistrationFormUseCaseProvider;

  private Provider<RegistrationFormViewModel> registrationFormViewModelProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  private Provider<ScheduleDataHelper> scheduleDataHelperProvider;

  private Provider<GetUserScheduleUseCase> getUserScheduleUseCaseProvider;

  private Provider<GetReviewAppRulesUseCase> getReviewAppRulesUseCaseProvider;

  private Provider<ConversionAdEventsRepository> conversionAdEventsRepositoryProvider;

  private Provider<ConversionAdEventsQueries> provideConversionAdEventQueriesProvider;

  private Provider<GetConversionAdRulesUseCase> getConversionAdRulesUseCaseProvider;

  private Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private Provider<ScheduleViewModel> scheduleViewModelProvider;

  private Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider;

  private Provider<SessionDetailsDisplayDataUseCase> sessionDetailsDisplayDataUseCaseProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<FeedbackApi> provideFeedbackApiProvider;

  private Provider<GetFeedbackSurveyUseCase> getFeedbackSurveyUseCaseProvider;

  private Provider<ModifyFeedbackSurveyUseCase> modifyFeedbackSurveyUseCaseProvider;

  private Provider<SessionDetailsViewModel> sessionDetailsViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<UserDetailViewModel> userDetailViewModelProvider;

  private Provider<GetEventAttendanceUseCase> getEventAttendanceUseCaseProvider;

  private Provider<UserListViewModel> userListViewModelProvider;

  /**
   * Map from view-model class to the provider that builds it, with 19 entries. ViewModelFactory
   * receives this map; a class not present in it has no provider available there.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached ViewModelFactory holding the Application and the view-model map; every activity and
   * fragment that takes a factory receives this single instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so only Builder.build() creates a component. The two initialize methods read the
   * module parameters, not these fields. What matters is that initialize runs before initialize2:
   * factories created in initialize2 capture fields such as provideDatabaseProvider,
   * getEventConfigUseCaseProvider and accountManagerProvider, which initialize assigns. Swapping
   * the calls would hand null providers to those factories. ApiModule and NetworkModule are not
   * stored because nothing outside initialization uses them.
   */
  private DaggerAppComponent(AppModule appModuleParam, ApiModule apiModuleParam,
      NetworkModule networkModuleParam, AnalyticsModule analyticsModuleParam,
      DatabaseModule databaseModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    this.analyticsModule = analyticsModuleParam;
    this.databaseModule = databaseModuleParam;
    // Assigns the 25 subcomponent factory providers, then networking, preferences, the database,
    // and the repositories and use cases up to the session repository.
    initialize(appModuleParam, apiModuleParam, networkModuleParam, analyticsModuleParam, databaseModuleParam, applicationParam);
    // Assigns the remaining use cases, DataManager, every view-model provider, the view-model map
    // and finally the ViewModelFactory, reading many fields that the first call has just set.
    initialize2(appModuleParam, apiModuleParam, networkModuleParam, analyticsModuleParam, databaseModuleParam, applicationParam);

  }

  /**
   * Callers obtain a builder here, pass the Application, then call build(); skipping the
   * Application makes build() throw.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every assignment may only reference fields assigned above it, in this method or earlier. Each
   * create(...) call stores the Provider object it receives at that moment, and a field read
   * before its own assignment is still null. When adding a binding, place it after all of its
   * inputs.
   */
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam,
      final NetworkModule networkModuleParam, final AnalyticsModule analyticsModuleParam,
      final DatabaseModule databaseModuleParam, final Application applicationParam) {
    // Each get() returns a new subcomponent factory. The factory classes have no fields and are
    // inner classes, so they can reach the component's private getters and cached providers when
    // they inject.
    this.authenticationActivitySubcomponentFactoryProvider =
        new Provider<AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory>() {
      @Override
      public AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory get() {
        return new AuthenticationActivitySubcomponentFactory();
      }};
    this.customPageActivitySubcomponentFactoryProvider =
        new Provider<CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent.Factory>() {
      @Override
      public CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent.Factory get() {
        return new CustomPageActivitySubcomponentFactory();
      }};
    this.directoryFragmentSubcomponentFactoryProvider =
        new Provider<DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent.Factory>() {
      @Override
      public DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent.Factory get() {
        return new DirectoryFragmentSubcomponentFactory();
      }};
    this.eventAuthActivitySubcomponentFactoryProvider =
        new Provider<EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent.Factory>() {
      @Override
      public EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent.Factory get() {
        return new EventAuthActivitySubcomponentFactory();
      }};
    this.eventAuthPasswallActivitySubcomponentFactoryProvider =
        new Provider<EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent.Factory>() {
      @Override
      public EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent.Factory get() {
        return new EventAuthPasswallActivitySubcomponentFactory();
      }};
    this.eventDiscoveryActivitySubcomponentFactoryProvider =
        new Provider<EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent.Factory>() {
      // Same pattern as the providers above; the split signature is only formatting and does not
      // change behaviour.
      @Override
      public EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent.Factory get(
          ) {
        return new EventDiscoveryActivitySubcomponentFactory();
      }};
    this.eventSearchActivitySubcomponentFactoryProvider =
        new Provider<EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent.Factory>() {
      @Override
      public EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent.Factory get(
          ) {
        return new EventSearchActivitySubcomponentFactory();
      }};
    this.filterActivitySubcomponentFactoryProvider =
        new Provider<FilterModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory>() {
      @Override
      public FilterModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory get() {
        return new FilterActivitySubcomponentFactory();
      }};
    this.googleMapActivitySubcomponentFactoryProvider =
        new Provider<GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent.Factory>() {
      @Override
      public GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent.Factory get(
          ) {
        return new GoogleMapActivitySubcomponentFactory();
      }};
    this.homeActivitySubcomponentFactoryProvider =
        new Provider<HomeModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public HomeModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }};
    this.infoFragmentSubcomponentFactoryProvider =
        new Provider<InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory>() {
      @Override
      public InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory get() {
        return new InfoFragmentSubcomponentFactory();
      }};
    this.mapActivitySubcomponentFactoryProvider =
        new Provider<MapModule_ContributeMapActivity.MapActivitySubcomponent.Factory>() {
      @Override
      public MapModule_ContributeMapActivity.MapActivitySubcomponent.Factory get() {
        return new MapActivitySubcomponentFactory();
      }};
    // Fragments are registered through providers of the same shape as activities; whether a class
    // is treated as activity or fragment depends on which members injector its Impl calls.
    this.myAccountFragmentSubcomponentFactoryProvider =
        new Provider<MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.Factory>() {
      @Override
      public MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.Factory get(
          ) {
        return new MyAccountFragmentSubcomponentFactory();
      }};
    this.notificationFragmentSubcomponentFactoryProvider =
        new Provider<NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent.Factory>() {
      @Override
      public NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent.Factory get(
          ) {
        return new NotificationFragmentSubcomponentFactory();
      }};
    this.profileEditActivitySubcomponentFactoryProvider =
        new Provider<ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Factory>() {
      @Override
      public ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Factory get(
          ) {
        return new ProfileEditActivitySubcomponentFactory();
      }};
    this.registrationFormActivitySubcomponentFactoryProvider =
        new Provider<RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent.Factory>() {
      @Override
      public RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent.Factory get(
          ) {
        return new RegistrationFormActivitySubcomponentFactory();
      }};
    this.resetPasswordActivitySubcomponentFactoryProvider =
        new Provider<ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory>() {
      @Override
      public ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory get(
          ) {
        return new ResetPasswordActivitySubcomponentFactory();
      }};
    this.resultActivitySubcomponentFactoryProvider =
        new Provider<ResultModule_ContributeResultActivity.ResultActivitySubcomponent.Factory>() {
      @Override
      public ResultModule_ContributeResultActivity.ResultActivitySubcomponent.Factory get() {
        return new ResultActivitySubcomponentFactory();
      }};
    this.scheduleFragmentSubcomponentFactoryProvider =
        new Provider<ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.Factory>() {
      @Override
      public ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.Factory get() {
        return new ScheduleFragmentSubcomponentFactory();
      }};
    this.sessionDetailsActivitySubcomponentFactoryProvider =
        new Provider<SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent.Factory>() {
      @Override
      public SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent.Factory get(
          ) {
        return new SessionDetailsActivitySubcomponentFactory();
      }};
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<SplashModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }};
    this.userDetailActivitySubcomponentFactoryProvider =
        new Provider<UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent.Factory>() {
      @Override
      public UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent.Factory get(
          ) {
        return new UserDetailActivitySubcomponentFactory();
      }};
    this.userListActivitySubcomponentFactoryProvider =
        new Provider<UserListModule_ContributeUserListActivity.UserListActivitySubcomponent.Factory>() {
      @Override
      public UserListModule_ContributeUserListActivity.UserListActivitySubcomponent.Factory get() {
        return new UserListActivitySubcomponentFactory();
      }};
    this.venueMapActivitySubcomponentFactoryProvider =
        new Provider<VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent.Factory>() {
      @Override
      public VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent.Factory get(
          ) {
        return new VenueMapActivitySubcomponentFactory();
      }};
    this.webViewActivitySubcomponentFactoryProvider =
        new Provider<WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }};
    // Crashlytics is assigned first because the logging tree on the next line is built from it.
    // Both are cached, so the App's logging tree and every AnalyticsManager share one Crashlytics
    // object.
    this.firebaseCrashlyticsProvider = DoubleCheck.provider(AnalyticsModule_FirebaseCrashlyticsFactory.create(analyticsModuleParam));
    this.loggingTreeProvider = DoubleCheck.provider(LoggingTree_Factory.create(firebaseCrashlyticsProvider));
    this.flipperNetworkPluginProvider = DoubleCheck.provider(NetworkModule_FlipperNetworkPluginFactory.create(networkModuleParam));
    // Cached client-info interceptor with no inputs beyond the module; it is the first argument to
    // the HTTP client factory below.
    this.clientInfoRequestInterceptorProvider = DoubleCheck.provider(NetworkModule_ClientInfoRequestInterceptorFactory.create(networkModuleParam));
    // Turns the builder's Application into a Provider so it can feed module factories like any
    // other dependency; this is the only binding that comes from outside the modules.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(appModuleParam, applicationProvider));
    // Preferences need the Context from the previous line; in turn UrlProvider and the auth-token
    // interceptor below need these preferences, so these three lines must stay in this order.
    this.prefsProvider = DoubleCheck.provider(NetworkModule_PrefsFactory.create(networkModuleParam, contextProvider));
    // Chain for the base-URL interceptor: PrefManager feeds UrlProvider, which feeds the
    // interceptor. All of it must be assigned before the HTTP client, which captures every
    // interceptor provider.
    this.urlProvider = DoubleCheck.provider(UrlProvider_Factory.create(prefsProvider));
    this.baseUrlInterceptorProvider = DoubleCheck.provider(BaseUrlInterceptor_Factory.create(urlProvider));
    this.authTokenInterceptorProvider = AuthTokenInterceptor_Factory.create(prefsProvider);
    this.errorInterceptorProvider = DoubleCheck.provider(NetworkModule_ErrorInterceptorFactory.create(networkModuleParam));
    // Takes five inputs in the order the module factory declares them: client-info, base-URL,
    // auth-token and error interceptors, then the network plugin. Because the client is cached,
    // the interceptor objects it was built with stay in use for every request it sends.
    this.httpClientProvider = DoubleCheck.provider(NetworkModule_HttpClientFactory.create(networkModuleParam, clientInfoRequestInterceptorProvider, baseUrlInterceptorProvider, authTokenInterceptorProvider, errorInterceptorProvider, flipperNetworkPluginProvider));
    this.moshiProvider = DoubleCheck.provider(NetworkModule_MoshiFactory.create(networkModuleParam));
    // Retrofit needs both the HTTP client and Moshi, so both must be assigned above; every API
    // provider after this line captures this field.
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, httpClientProvider, moshiProvider));
    // API providers are wrapped in DoubleCheck, so each API interface is created from Retrofit
    // once and then reused.
    this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModuleParam, retrofitProvider));
    // AuthRepository is unscoped but is consumed once by the cached AccountManager below, and
    // again by each ResetPasswordViewModel built later.
    this.authRepositoryProvider = AuthRepository_Factory.create(provideAuthApiProvider, urlProvider);
    this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, retrofitProvider));
    // Profile repository combines PrefManager with the user API and must exist before
    // AccountManager and ModifyProfileUseCase are wired.
    this.profileRepositoryProvider = ProfileRepository_Factory.create(prefsProvider, provideUserApiProvider);
    // Database chain: the AndroidDbDriver comes from the Context, the SqlDriver from that driver,
    // and the Database from both, so these three lines must keep this order.
    this.provideAndroidDbDriverProvider = DoubleCheck.provider(DatabaseModule_ProvideAndroidDbDriverFactory.create(databaseModuleParam, contextProvider));
    this.provideSqlDriverProvider = DoubleCheck.provider(DatabaseModule_ProvideSqlDriverFactory.create(databaseModuleParam, provideAndroidDbDriverProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, provideAndroidDbDriverProvider, provideSqlDriverProvider));
    // Query providers are unscoped: each get() calls the database module again with the cached
    // Database.
    this.provideUserQueriesProvider = DatabaseModule_ProvideUserQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.userRepositoryProvider = UserRepository_Factory.create(provideUserApiProvider, provideUserQueriesProvider);
    this.provideUserPreferenceQueriesProvider = DatabaseModule_ProvideUserPreferenceQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.userPreferencesRepositoryProvider = UserPreferencesRepository_Factory.create(provideUserPreferenceQueriesProvider);
    // ModifyUserUseCase needs the user repository, the preferences repository and PrefManager; it
    // must precede AccountManager on the next line, which captures it.
    this.modifyUserUseCaseProvider = ModifyUserUseCase_Factory.create(userRepositoryProvider, userPreferencesRepositoryProvider, prefsProvider);
    // AccountManager is cached, so the auth repository, profile repository and user-modification
    // use case it gets when first built serve every screen.
    this.accountManagerProvider = DoubleCheck.provider(AccountManager_Factory.create(authRepositoryProvider, profileRepositoryProvider, modifyUserUseCaseProvider));
    // Unscoped notification manager built from the Context; DataManager and NotificationViewModel
    // take this provider.
    this.provideBaseNotificationManagerProvider = AppModule_ProvideBaseNotificationManagerFactory.create(appModuleParam, contextProvider);
    this.provideCustomFieldQueriesProvider = DatabaseModule_ProvideCustomFieldQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.customFieldRepositoryProvider = CustomFieldRepository_Factory.create(provideCustomFieldQueriesProvider);
    // Custom-field use case combines the custom-field repository with user preferences;
    // DataManager, FilterViewModel and related screens use it.
    this.getCustomFieldsUseCaseProvider = GetCustomFieldsUseCase_Factory.create(customFieldRepositoryProvider, userPreferencesRepositoryProvider);
    this.provideCustomPageQueriesProvider = DatabaseModule_ProvideCustomPageQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideGeoMapQueriesProvider = DatabaseModule_ProvideGeoMapQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideMapFeatureQueriesProvider = DatabaseModule_ProvideMapFeatureQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideAssetsApiProvider = DoubleCheck.provider(ApiModule_ProvideAssetsApiFactory.create(apiModuleParam, retrofitProvider));
    // Assets repository gathers three query providers (custom pages, geo maps, map features) and
    // the assets API; the custom-page and geo-map use cases below are built on it.
    this.assetsRepositoryProvider = AssetsRepository_Factory.create(provideCustomPageQueriesProvider, provideGeoMapQueriesProvider, provideMapFeatureQueriesProvider, provideAssetsApiProvider);
    this.getCustomPageUseCaseProvider = GetCustomPageUseCase_Factory.create(assetsRepositoryProvider, userPreferencesRepositoryProvider);
    this.modifyCustomPageUseCaseProvider = ModifyCustomPageUseCase_Factory.create(assetsRepositoryProvider, userPreferencesRepositoryProvider);
    this.provideEventsApiProvider = DoubleCheck.provider(ApiModule_ProvideEventsApiFactory.create(apiModuleParam, retrofitProvider));
    this.provideEventConfigQueriesProvider = DatabaseModule_ProvideEventConfigQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideFilterQueriesProvider = DatabaseModule_ProvideFilterQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideFilterOptionQueriesProvider = DatabaseModule_ProvideFilterOptionQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.filterRepositoryProvider = FilterRepository_Factory.create(provideFilterQueriesProvider, provideFilterOptionQueriesProvider);
    this.provideSubtypeQueriesProvider = DatabaseModule_ProvideSubtypeQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideTypeQueriesProvider = DatabaseModule_ProvideTypeQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.eventTypeRepositoryProvider = EventTypeRepository_Factory.create(provideSubtypeQueriesProvider, provideTypeQueriesProvider);
    this.provideVenueQueriesProvider = DatabaseModule_ProvideVenueQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.venueRepositoryProvider = VenueRepository_Factory.create(provideVenueQueriesProvider);
    this.provideRegistrationApiProvider = DoubleCheck.provider(ApiModule_ProvideRegistrationApiFactory.create(apiModuleParam, retrofitProvider));
    this.provideRegistrationFieldQueriesProvider = DatabaseModule_ProvideRegistrationFieldQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.registrationRepositoryProvider = RegistrationRepository_Factory.create(provideRegistrationApiProvider, provideRegistrationFieldQueriesProvider);
    // Seven inputs: PrefManager, the events API, config queries, and the filter, event-type, venue
    // and registration repositories, which is why those four repositories are assigned just above.
    // getEventConfigRepository() constructs the same graph directly for injection paths.
    this.eventConfigRepositoryProvider = EventConfigRepository_Factory.create(prefsProvider, provideEventsApiProvider, provideEventConfigQueriesProvider, filterRepositoryProvider, eventTypeRepositoryProvider, venueRepositoryProvider, registrationRepositoryProvider);
    // Firebase Analytics is cached and built from the Context; together with the cached
    // Crashlytics it backs every AnalyticsManager.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_FirebaseAnalyticsFactory.create(analyticsModuleParam, contextProvider));
    this.analyticsManagerProvider = AnalyticsManager_Factory.create(firebaseAnalyticsProvider, firebaseCrashlyticsProvider);
    // The recorder provider depends on the unscoped AnalyticsManager provider, so each recorder it
    // builds comes with a new manager.
    this.analyticsRecorderProvider = AnalyticsModule_AnalyticsRecorderFactory.create(analyticsModuleParam, analyticsManagerProvider);
    this.performanceTrackerProvider = AnalyticsModule_PerformanceTrackerFactory.create(analyticsModuleParam);
    // Configuration use case built from the config repository, preferences, recorder and tracker.
    // It is captured by the person and session use cases, DataManager and most view models, so it
    // must be assigned before all of them.
    this.getEventConfigUseCaseProvider = GetEventConfigUseCase_Factory.create(eventConfigRepositoryProvider, userPreferencesRepositoryProvider, analyticsRecorderProvider, performanceTrackerProvider);
    this.modifyEventConfigUseCaseProvider = ModifyEventConfigUseCase_Factory.create(eventConfigRepositoryProvider, userPreferencesRepositoryProvider, analyticsRecorderProvider);
    this.getGeoMapUseCaseProvider = GetGeoMapUseCase_Factory.create(assetsRepositoryProvider, userPreferencesRepositoryProvider);
    this.modifyGeoMapUseCaseProvider = ModifyGeoMapUseCase_Factory.create(assetsRepositoryProvider, userPreferencesRepositoryProvider);
    this.providePersonQueriesProvider = DatabaseModule_ProvidePersonQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.providePersonRoleQueriesProvider = DatabaseModule_ProvidePersonRoleQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.personRoleRepositoryProvider = PersonRoleRepository_Factory.create(providePersonRoleQueriesProvider);
    // Person repository reuses the cached user API and needs the person-role repository assigned
    // on the previous line.
    this.personRepositoryProvider = PersonRepository_Factory.create(provideUserApiProvider, providePersonQueriesProvider, personRoleRepositoryProvider);
    // GetPersonUseCase depends on the configuration use case as well as the person repositories,
    // which is why it follows getEventConfigUseCaseProvider.
    this.getPersonUseCaseProvider = GetPersonUseCase_Factory.create(performanceTrackerProvider, personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider, getEventConfigUseCaseProvider);
    this.modifyPersonUseCaseProvider = ModifyPersonUseCase_Factory.create(personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider, performanceTrackerProvider);
    this.provideFileQueriesProvider = DatabaseModule_ProvideFileQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.fileRepositoryProvider = FileRepository_Factory.create(provideFileQueriesProvider);
    // Cached sessions API from Retrofit; both the session repository and the user-session
    // repository in initialize2 use it.
    this.provideSessionsApiProvider = DoubleCheck.provider(ApiModule_ProvideSessionsApiFactory.create(apiModuleParam, retrofitProvider));
    this.provideSessionQueriesProvider = DatabaseModule_ProvideSessionQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideSessionFilterQueriesProvider = DatabaseModule_ProvideSessionFilterQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.sessionFilterRepositoryProvider = SessionFilterRepository_Factory.create(provideSessionFilterQueriesProvider);
    this.provideSessionTypeQueriesProvider = DatabaseModule_ProvideSessionTypeQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.sessionTypeRepositoryProvider = SessionTypeRepository_Factory.create(provideSessionTypeQueriesProvider);
    // Seven inputs: the sessions API, session queries and the custom-field, file, person-role,
    // session-filter and session-type repositories. Every one of them is assigned earlier in this
    // method.
    this.sessionsRepositoryProvider = SessionsRepository_Factory.create(provideSessionsApiProvider, provideSessionQueriesProvider, customFieldRepositoryProvider, fileRepositoryProvider, personRoleRepositoryProvider, sessionFilterRepositoryProvider, sessionTypeRepositoryProvider);
  }

  /**
   * Continues wiring from where initialize stopped. It reads database, API, repository and
   * use-case providers that initialize set, so it must only run after initialize has returned.
   */
  private void initialize2(final AppModule appModuleParam, final ApiModule apiModuleParam,
      final NetworkModule networkModuleParam, final AnalyticsModule analyticsModuleParam,
      final DatabaseModule databaseModuleParam, final Application applicationParam) {
    this.provideUserSessionQueriesProvider = DatabaseModule_ProvideUserSessionQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    // User-session repository shares the cached sessions API with the session repository but has
    // its own queries.
    this.userSessionRepositoryProvider = UserSessionRepository_Factory.create(provideSessionsApiProvider, provideUserSessionQueriesProvider);
    // Eleven inputs, including the configuration and person use cases. All were assigned either in
    // initialize or on the previous line, so the order here is safe.
    this.getSessionsUseCaseProvider = GetSessionsUseCase_Factory.create(customFieldRepositoryProvider, fileRepositoryProvider, personRoleRepositoryProvider, sessionsRepositoryProvider, sessionFilterRepositoryProvider, sessionTypeRepositoryProvider, userPreferencesRepositoryProvider, userSessionRepositoryProvider, getEventConfigUseCaseProvider, getPersonUseCaseProvider, performanceTrackerProvider);
    this.modifySessionsUseCaseProvider = ModifySessionsUseCase_Factory.create(sessionsRepositoryProvider, userPreferencesRepositoryProvider);
    this.getUserSessionsUseCaseProvider = GetUserSessionsUseCase_Factory.create(userPreferencesRepositoryProvider, userSessionRepositoryProvider);
    this.modifySessionAttendanceUseCaseProvider = ModifySessionAttendanceUseCase_Factory.create(personRoleRepositoryProvider, userPreferencesRepositoryProvider);
    // Depends on the session-attendance use case from the line before; swapping the two lines
    // would pass a null provider.
    this.modifyUserSessionsUseCaseProvider = ModifyUserSessionsUseCase_Factory.create(userSessionRepositoryProvider, userPreferencesRepositoryProvider, modifySessionAttendanceUseCaseProvider, performanceTrackerProvider);
    this.getUserPreferencesUseCaseProvider = GetUserPreferencesUseCase_Factory.create(userPreferencesRepositoryProvider);
    this.modifyUserPreferencesUseCaseProvider = ModifyUserPreferencesUseCase_Factory.create(userPreferencesRepositoryProvider);
    this.provideFilterPreferencesQueriesProvider = DatabaseModule_ProvideFilterPreferencesQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.filterPreferencesRepositoryProvider = FilterPreferencesRepository_Factory.create(provideFilterPreferencesQueriesProvider);
    // Filter-preference modification pairs its own repository with the user-preferences
    // repository; both DataManager and FilterViewModel take it.
    this.modifyFilterPreferencesUseCaseProvider = ModifyFilterPreferencesUseCase_Factory.create(filterPreferencesRepositoryProvider, userPreferencesRepositoryProvider);
    // Twenty-one inputs: AccountManager, the notification manager, PrefManager, UrlProvider and
    // seventeen get/modify use cases. It is cached, so the first get() builds the one instance
    // that the fetch and delete use cases, WorkFactory and the schedule and splash view models
    // share.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(accountManagerProvider, provideBaseNotificationManagerProvider, prefsProvider, urlProvider, getCustomFieldsUseCaseProvider, getCustomPageUseCaseProvider, modifyCustomPageUseCaseProvider, getEventConfigUseCaseProvider, modifyEventConfigUseCaseProvider, getGeoMapUseCaseProvider, modifyGeoMapUseCaseProvider, getPersonUseCaseProvider, modifyPersonUseCaseProvider, getSessionsUseCaseProvider, modifySessionsUseCaseProvider, getUserSessionsUseCaseProvider, modifyUserSessionsUseCaseProvider, getUserPreferencesUseCaseProvider, modifyUserPreferencesUseCaseProvider, modifyFilterPreferencesUseCaseProvider, modifyUserUseCaseProvider));
    this.eventDetailsProvider = DoubleCheck.provider(EventDetailsProvider_Factory.create(contextProvider));
    // No inputs; cached, so the public accessor and the conversion-ad rules use case hand out the
    // same manager.
    this.inAppMessagingManagerProvider = DoubleCheck.provider(InAppMessagingManager_Factory.create());
    // Unscoped scheduler from the app module and Context; the fetch and delete use cases each take
    // it alongside the cached DataManager.
    this.provideBaseWorkSchedulerProvider = AppModule_ProvideBaseWorkSchedulerFactory.create(appModuleParam, contextProvider);
    // Fetching event data combines the cached DataManager with the unscoped work scheduler.
    this.fetchEventDataUseCaseProvider = FetchEventDataUseCase_Factory.create(dataManagerProvider, provideBaseWorkSchedulerProvider);
    this.getUserUseCaseProvider = GetUserUseCase_Factory.create(userPreferencesRepositoryProvider, userRepositoryProvider, prefsProvider, urlProvider, analyticsRecorderProvider);
    // Registration-form lookup needs AccountManager, the registration repository and the fetch,
    // user and configuration use cases, so all of them must be assigned above.
    this.getRegistrationFormUseCaseProvider = GetRegistrationFormUseCase_Factory.create(accountManagerProvider, registrationRepositoryProvider, fetchEventDataUseCaseProvider, getUserUseCaseProvider, getEventConfigUseCaseProvider);
    // Ten inputs; AuthenticationResponseHandler and AuthInputValidator come from factories created
    // inline here, so no component field holds them.
    this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(accountManagerProvider, prefsProvider, analyticsRecorderProvider, AuthenticationResponseHandler_Factory.create(), AuthInputValidator_Factory.create(), getEventConfigUseCaseProvider, fetchEventDataUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, getRegistrationFormUseCaseProvider);
    this.deleteEventDataUseCaseProvider = DeleteEventDataUseCase_Factory.create(dataManagerProvider, provideBaseWorkSchedulerProvider);
    // Directory view model; its message use case is built from a factory created inline, just as
    // for the schedule, session-details and user-list paths.
    this.directoryViewModelProvider = DirectoryViewModel_Factory.create(getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getPersonUseCaseProvider, GetConfigDisplayMessageUseCase_Factory.create());
    this.eventAuthViewModelProvider = EventAuthViewModel_Factory.create(accountManagerProvider, analyticsRecorderProvider, prefsProvider, getUserPreferencesUseCaseProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, getRegistrationFormUseCaseProvider, AuthInputValidator_Factory.create());
    // Passwall view model reuses AccountManager, PrefManager, the fetch, config-modify and
    // registration-form use cases, and an inline input-validator factory.
    this.eventAuthPasswallViewModelProvider = EventAuthPasswallViewModel_Factory.create(accountManagerProvider, prefsProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getRegistrationFormUseCaseProvider, AuthInputValidator_Factory.create());
    // Events repository depends only on the cached events API; discovery, search and splash use
    // it.
    this.eventsRepositoryProvider = EventsRepository_Factory.create(provideEventsApiProvider);
    this.getDiscoveryEventsUseCaseProvider = GetDiscoveryEventsUseCase_Factory.create(eventsRepositoryProvider);
    // Unscoped time builder from the app module and Context; filter, discovery, notification,
    // schedule and session-details code take this provider.
    this.provideTimeBuilderProvider = AppModule_ProvideTimeBuilderFactory.create(appModuleParam, contextProvider);
    this.eventDiscoveryViewModelProvider = EventDiscoveryViewModel_Factory.create(accountManagerProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getDiscoveryEventsUseCaseProvider, getRegistrationFormUseCaseProvider, analyticsRecorderProvider, provideTimeBuilderProvider);
    // Search view model takes nine inputs, including the Context and the cached
    // EventDetailsProvider directly.
    this.eventSearchViewModelProvider = EventSearchViewModel_Factory.create(contextProvider, accountManagerProvider, eventDetailsProvider, analyticsRecorderProvider, eventsRepositoryProvider, fetchEventDataUseCaseProvider, modifyEventConfigUseCaseProvider, getUserPreferencesUseCaseProvider, getRegistrationFormUseCaseProvider);
    this.getFilterPreferencesUseCaseProvider = GetFilterPreferencesUseCase_Factory.create(filterPreferencesRepositoryProvider, userPreferencesRepositoryProvider);
    this.filterViewModelProvider = FilterViewModel_Factory.create(getEventConfigUseCaseProvider, getCustomFieldsUseCaseProvider, getSessionsUseCaseProvider, getFilterPreferencesUseCaseProvider, modifyFilterPreferencesUseCaseProvider, provideTimeBuilderProvider);
    this.googleMapViewModelProvider = GoogleMapViewModel_Factory.create(getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getGeoMapUseCaseProvider, getSessionsUseCaseProvider);
    this.infoActivityViewModelProvider = InfoActivityViewModel_Factory.create(getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getCustomPageUseCaseProvider);
    this.myAccountMessageBuilderProvider = MyAccountMessageBuilder_Factory.create(contextProvider);
    // Eight inputs, including the person-modify, user and user-modify use cases;
    // MyAccountViewModel and ProfileEditViewModel both build on it.
    this.modifyProfileUseCaseProvider = ModifyProfileUseCase_Factory.create(profileRepositoryProvider, userRepositoryProvider, modifyPersonUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, prefsProvider, analyticsRecorderProvider, performanceTrackerProvider);
    this.myAccountViewModelProvider = MyAccountViewModel_Factory.create(accountManagerProvider, getEventConfigUseCaseProvider, myAccountMessageBuilderProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, modifyProfileUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, GetUserDetailDisplayDataUseCase_Factory.create());
    this.provideNotificationsApiProvider = DoubleCheck.provider(ApiModule_ProvideNotificationsApiFactory.create(apiModuleParam, retrofitProvider));
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideNotificationsApiProvider);
    this.getNotificationsUseCaseProvider = GetNotificationsUseCase_Factory.create(notificationsRepositoryProvider);
    this.notificationViewModelProvider = NotificationViewModel_Factory.create(provideBaseNotificationManagerProvider, prefsProvider, getEventConfigUseCaseProvider, getNotificationsUseCaseProvider, provideTimeBuilderProvider);
    // Unscoped ImageHelper from the Context, used here only by ProfileEditViewModel; the
    // profile-edit and session-details activities construct their own ImageHelper directly.
    this.imageHelperProvider = ImageHelper_Factory.create(contextProvider);
    this.profileEditViewModelProvider = ProfileEditViewModel_Factory.create(imageHelperProvider, modifyProfileUseCaseProvider, getUserUseCaseProvider);
    this.modifyRegistrationFormUseCaseProvider = ModifyRegistrationFormUseCase_Factory.create(registrationRepositoryProvider);
    this.registrationFormViewModelProvider = RegistrationFormViewModel_Factory.create(getEventConfigUseCaseProvider, getRegistrationFormUseCaseProvider, modifyRegistrationFormUseCaseProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(authRepositoryProvider, AuthInputValidator_Factory.create());
    // Schedule data helper built from AccountManager, the time builder and an inline message
    // factory; both the schedule and user-detail view models take this provider.
    this.scheduleDataHelperProvider = ScheduleDataHelper_Factory.create(accountManagerProvider, provideTimeBuilderProvider, GetConfigDisplayMessageUseCase_Factory.create());
    this.getUserScheduleUseCaseProvider = GetUserScheduleUseCase_Factory.create(userPreferencesRepositoryProvider, userSessionRepositoryProvider, getSessionsUseCaseProvider, performanceTrackerProvider);
    this.getReviewAppRulesUseCaseProvider = GetReviewAppRulesUseCase_Factory.create(prefsProvider, provideTimeBuilderProvider);
    this.provideConversionAdEventQueriesProvider = DatabaseModule_ProvideConversionAdEventQueriesFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.conversionAdEventsRepositoryProvider = ConversionAdEventsRepository_Factory.create(provideConversionAdEventQueriesProvider);
    this.provideRemoteConfigProvider = AppModule_ProvideRemoteConfigFactory.create(appModuleParam);
    // Remote-config use case pairs the unscoped remote config with the cached Moshi;
    // getGetRemoteConfigUseCase() builds the same pairing directly for the App.
    this.getRemoteConfigUseCaseProvider = GetRemoteConfigUseCase_Factory.create(provideRemoteConfigProvider, moshiProvider);
    // Conversion-ad rules draw on the conversion-ad repository, the remote-config use case, the
    // cached InAppMessagingManager and the time builder.
    this.getConversionAdRulesUseCaseProvider = GetConversionAdRulesUseCase_Factory.create(conversionAdEventsRepositoryProvider, getRemoteConfigUseCaseProvider, inAppMessagingManagerProvider, provideTimeBuilderProvider);
    // Thirteen inputs, the widest view model in the graph; every one is assigned above, including
    // the review-app and conversion-ad rule use cases from the previous few lines.
    this.scheduleViewModelProvider = ScheduleViewModel_Factory.create(accountManagerProvider, analyticsRecorderProvider, dataManagerProvider, scheduleDataHelperProvider, provideTimeBuilderProvider, getEventConfigUseCaseProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, getSessionsUseCaseProvider, getUserScheduleUseCaseProvider, getFilterPreferencesUseCaseProvider, getReviewAppRulesUseCaseProvider, getConversionAdRulesUseCaseProvider);
    this.getSessionAttendanceUseCaseProvider = GetSessionAttendanceUseCase_Factory.create(performanceTrackerProvider, personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider);
    this.sessionDetailsDisplayDataUseCaseProvider = SessionDetailsDisplayDataUseCase_Factory.create(accountManagerProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider, provideTimeBuilderProvider);
    this.provideFeedbackApiProvider = DoubleCheck.provider(ApiModule_ProvideFeedbackApiFactory.create(apiModuleParam, retrofitProvider));
    this.feedbackRepositoryProvider = FeedbackRepository_Factory.create(provideFeedbackApiProvider);
    this.getFeedbackSurveyUseCaseProvider = GetFeedbackSurveyUseCase_Factory.create(feedbackRepositoryProvider);
    this.modifyFeedbackSurveyUseCaseProvider = ModifyFeedbackSurveyUseCase_Factory.create(feedbackRepositoryProvider);
    // Thirteen inputs, among them the feedback-survey get and modify use cases assigned just above
    // and an inline message factory.
    this.sessionDetailsViewModelProvider = SessionDetailsViewModel_Factory.create(accountManagerProvider, analyticsRecorderProvider, getEventConfigUseCaseProvider, getSessionsUseCaseProvider, getSessionAttendanceUseCaseProvider, getUserSessionsUseCaseProvider, modifyUserSessionsUseCaseProvider, sessionDetailsDisplayDataUseCaseProvider, GetConfigDisplayMessageUseCase_Factory.create(), getFeedbackSurveyUseCaseProvider, modifyFeedbackSurveyUseCaseProvider, deleteEventDataUseCaseProvider, provideTimeBuilderProvider);
    // Splash view model takes the cached DataManager and EventDetailsProvider together with the
    // events repository and the config, fetch and remote-config use cases.
    this.splashViewModelProvider = SplashViewModel_Factory.create(dataManagerProvider, eventDetailsProvider, eventsRepositoryProvider, getEventConfigUseCaseProvider, fetchEventDataUseCaseProvider, getRemoteConfigUseCaseProvider);
    this.userDetailViewModelProvider = UserDetailViewModel_Factory.create(getEventConfigUseCaseProvider, getPersonUseCaseProvider, getSessionAttendanceUseCaseProvider, getSessionsUseCaseProvider, getFilterPreferencesUseCaseProvider, GetUserDetailDisplayDataUseCase_Factory.create(), scheduleDataHelperProvider);
    this.getEventAttendanceUseCaseProvider = GetEventAttendanceUseCase_Factory.create(performanceTrackerProvider, personRepositoryProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider);
    this.userListViewModelProvider = UserListViewModel_Factory.create(getEventConfigUseCaseProvider, getEventAttendanceUseCaseProvider, getSessionAttendanceUseCaseProvider, GetConfigDisplayMessageUseCase_Factory.create());
    // Nineteen entries, matching the 19 view-model provider fields and the size hint passed to
    // builder(19). Adding a view model means declaring its provider field, assigning it above this
    // line and adding a put(...) entry here; keep the size hint in step. The view-model providers
    // are unscoped, so each lookup through the factory builds a new view model.
    this.mapOfClassOfAndProviderOfViewModelProvider = ((MapProviderFactory.Builder) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(19)).put(AuthenticationViewModel.class, authenticationViewModelProvider).put(DirectoryViewModel.class, directoryViewModelProvider).put(EventAuthViewModel.class, eventAuthViewModelProvider).put(EventAuthPasswallViewModel.class, eventAuthPasswallViewModelProvider).put(EventDiscoveryViewModel.class, eventDiscoveryViewModelProvider).put(EventSearchViewModel.class, eventSearchViewModelProvider).put(FilterViewModel.class, filterViewModelProvider).put(GoogleMapViewModel.class, googleMapViewModelProvider).put(InfoActivityViewModel.class, infoActivityViewModelProvider).put(MyAccountViewModel.class, myAccountViewModelProvider).put(NotificationViewModel.class, notificationViewModelProvider).put(ProfileEditViewModel.class, profileEditViewModelProvider).put(RegistrationFormViewModel.class, registrationFormViewModelProvider).put(ResetPasswordViewModel.class, resetPasswordViewModelProvider).put(ScheduleViewModel.class, scheduleViewModelProvider).put(SessionDetailsViewModel.class, sessionDetailsViewModelProvider).put(SplashViewModel.class, splashViewModelProvider).put(UserDetailViewModel.class, userDetailViewModelProvider).put(UserListViewModel.class, userListViewModelProvider).build();
    // Assigned last because it captures the map built on the line above; the factory is cached, so
    // all screens share one instance and one map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(applicationProvider, mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Builds a new map on each call with 25 entries, one per activity or fragment class, matching
   * the size hint. Each value is a component-level provider, so separate maps still reach the same
   * factory providers. A class absent from this map has no subcomponent factory in the dispatcher
   * built from it.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ((MapBuilder) MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25)).put(AuthenticationActivity.class, authenticationActivitySubcomponentFactoryProvider).put(CustomPageActivity.class, customPageActivitySubcomponentFactoryProvider).put(DirectoryFragment.class, directoryFragmentSubcomponentFactoryProvider).put(EventAuthActivity.class, eventAuthActivitySubcomponentFactoryProvider).put(EventAuthPasswallActivity.class, eventAuthPasswallActivitySubcomponentFactoryProvider).put(EventDiscoveryActivity.class, eventDiscoveryActivitySubcomponentFactoryProvider).put(EventSearchActivity.class, eventSearchActivitySubcomponentFactoryProvider).put(FilterActivity.class, filterActivitySubcomponentFactoryProvider).put(GoogleMapActivity.class, googleMapActivitySubcomponentFactoryProvider).put(HomeActivity.class, homeActivitySubcomponentFactoryProvider).put(InfoFragment.class, infoFragmentSubcomponentFactoryProvider).put(MapActivity.class, mapActivitySubcomponentFactoryProvider).put(MyAccountFragment.class, myAccountFragmentSubcomponentFactoryProvider).put(NotificationFragment.class, notificationFragmentSubcomponentFactoryProvider).put(ProfileEditActivity.class, profileEditActivitySubcomponentFactoryProvider).put(RegistrationFormActivity.class, registrationFormActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, resetPasswordActivitySubcomponentFactoryProvider).put(ResultActivity.class, resultActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, scheduleFragmentSubcomponentFactoryProvider).put(SessionDetailsActivity.class, sessionDetailsActivitySubcomponentFactoryProvider).put(SplashActivity.class, splashActivitySubcomponentFactoryProvider).put(UserDetailActivity.class, userDetailActivitySubcomponentFactoryProvider).put(UserListActivity.class, userListActivitySubcomponentFactoryProvider).put(VenueMapActivity.class, venueMapActivitySubcomponentFactoryProvider).put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider).build();
  }

  /**
   * Returns a new dispatcher on every call, over the class-keyed map and an empty string-keyed
   * map, so lookup depends only on class keys. The App and every injected activity or fragment
   * except the home activity call this, so each receives its own dispatcher over the shared
   * providers.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Fills the App's members: a fresh dispatcher, a new AppMonitor, the cached logging tree and
   * network plugin, a new WorkFactory and a fresh remote-config use case. getWorkFactory() calls
   * get() on the cached DataManager provider, so if nothing has requested it yet, DataManager is
   * built at this point.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectAppMonitor(instance, new AppMonitor());
    App_MembersInjector.injectLoggingTree(instance, loggingTreeProvider.get());
    App_MembersInjector.injectNetworkFlipperPlugin(instance, flipperNetworkPluginProvider.get());
    App_MembersInjector.injectWorkFactory(instance, getWorkFactory());
    App_MembersInjector.injectGetRemoteConfigUseCase(instance, getGetRemoteConfigUseCase());
    return instance;
  }

  /**
   * Builds the use case directly rather than through getRemoteConfigUseCaseProvider, calling the
   * module's remote-config method on each call and pairing the result with the shared Moshi.
   */
  private GetRemoteConfigUseCase getGetRemoteConfigUseCase() {
    return new GetRemoteConfigUseCase(AppModule_ProvideRemoteConfigFactory.provideRemoteConfig(appModule), moshiProvider.get());
  }

  /**
   * Each call creates a new AnalyticsManager, but both of its Firebase arguments come from cached
   * providers, so every manager wraps the same two Firebase objects.
   */
  private AnalyticsManager getAnalyticsManager() {
    return new AnalyticsManager(firebaseAnalyticsProvider.get(), firebaseCrashlyticsProvider.get());
  }

  /**
   * Each call creates a new repository; the query object comes from the unscoped query provider
   * over the cached Database.
   */
  private UserPreferencesRepository getUserPreferencesRepository() {
    return new UserPreferencesRepository(provideUserPreferenceQueriesProvider.get());
  }

  /**
   * Builds a new AnalyticsManager and hands it to the module. Worked example: injecting one
   * activity calls this once for the base analytics field and once more inside
   * getGetEventConfigUseCase(), so that activity causes two separate AnalyticsManager objects,
   * both over the same cached Firebase instances.
   */
  private BaseAnalyticsRecorder getBaseAnalyticsRecorder() {
    return AnalyticsModule_AnalyticsRecorderFactory.analyticsRecorder(analyticsModule, getAnalyticsManager());
  }

  /**
   * New repository on each call from the filter and filter-option query providers; used only while
   * building an EventConfigRepository.
   */
  private FilterRepository getFilterRepository() {
    return new FilterRepository(provideFilterQueriesProvider.get(), provideFilterOptionQueriesProvider.get());
  }

  /**
   * New repository on each call from the subtype and type query providers; another input of
   * getEventConfigRepository().
   */
  private EventTypeRepository getEventTypeRepository() {
    return new EventTypeRepository(provideSubtypeQueriesProvider.get(), provideTypeQueriesProvider.get());
  }

  /**
   * New repository on each call from the venue query provider.
   */
  private VenueRepository getVenueRepository() {
    return new VenueRepository(provideVenueQueriesProvider.get());
  }

  /**
   * New repository on each call, pairing the cached registration API with the registration-field
   * queries.
   */
  private RegistrationRepository getRegistrationRepository() {
    return new RegistrationRepository(provideRegistrationApiProvider.get(), provideRegistrationFieldQueriesProvider.get());
  }

  /**
   * Direct construction of the same seven-input graph that eventConfigRepositoryProvider wires:
   * cached PrefManager and events API, config queries, and four freshly built repositories.
   */
  private EventConfigRepository getEventConfigRepository() {
    return new EventConfigRepository(prefsProvider.get(), provideEventsApiProvider.get(), provideEventConfigQueriesProvider.get(), getFilterRepository(), getEventTypeRepository(), getVenueRepository(), getRegistrationRepository());
  }

  /**
   * Each call constructs at least eight new objects: this use case, an EventConfigRepository with
   * new filter, event-type, venue and registration repositories, a UserPreferencesRepository and
   * an AnalyticsManager. PrefManager, the API interfaces, the Firebase objects and the Database
   * behind the queries stay shared. Every activity and fragment injection calls this once.
   */
  private GetEventConfigUseCase getGetEventConfigUseCase() {
    return new GetEventConfigUseCase(getEventConfigRepository(), getUserPreferencesRepository(), getBaseAnalyticsRecorder(), AnalyticsModule_PerformanceTrackerFactory.performanceTracker(analyticsModule));
  }

  /**
   * New use case over a new UserPreferencesRepository; only the splash activity receives one.
   */
  private GetUserPreferencesUseCase getGetUserPreferencesUseCase() {
    return new GetUserPreferencesUseCase(getUserPreferencesRepository());
  }

  /**
   * Calls the app module directly with the cached Context, so each call may yield a new
   * TimeBuilder; only the Google map activity is injected through this path.
   */
  private TimeBuilder getTimeBuilder() {
    return AppModule_ProvideTimeBuilderFactory.provideTimeBuilder(appModule, contextProvider.get());
  }

  /**
   * Wraps the cached DataManager in a new WorkFactory; asking for it builds DataManager if it does
   * not exist yet.
   */
  private WorkFactory getWorkFactory() {
    return new WorkFactory(dataManagerProvider.get());
  }

  /**
   * Public entry for filling the App's fields; call it once the component is built, since the
   * App's dispatcher and work factory come from here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Not cached: each call asks the app module for a reviewer again, just as the schedule fragment
   * injection does.
   */
  @Override
  public AppReviewer appReviewer() {
    return AppModule_ProvideBaseAppReviewerFactory.provideBaseAppReviewer(appModule);
  }

  /**
   * Returns the cached instance, the same object injected into authentication screens and passed
   * to the search and splash view models.
   */
  @Override
  public EventDetailsProvider eventDetailsProvider() {
    return eventDetailsProvider.get();
  }

  /**
   * Returns the cached manager, the same one captured by the conversion-ad rules use case.
   */
  @Override
  public InAppMessagingManager inAppMessagingManager() {
    return inAppMessagingManagerProvider.get();
  }

  /**
   * Collects the single required input. The modules are not configurable through it, because
   * build() always creates them with their no-argument constructors.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() checks it.
     */
    private Application application;

    /**
     * Rejects null immediately with a NullPointerException from Preconditions and returns the same
     * builder so calls can be chained; a second call replaces the stored Application.
     */
    @Override
    public DaggerAppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if application(...) was never called. Each call creates new
     * modules and a new component, so calling build() twice yields two independent graphs with
     * separate singletons.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new AppModule(), new ApiModule(), new NetworkModule(), new AnalyticsModule(), new DatabaseModule(), application);
    }
  }

  /**
   * Null activities are rejected by Preconditions before a subcomponent exists; each create call
   * returns a new Impl.
   */
  private final class AuthenticationActivitySubcomponentFactory implements AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory {
    @Override
    public AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent create(
        AuthenticationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthenticationActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Holds no state; the constructor ignores its argument, and inject(...) does all the work on
   * whatever instance it is given.
   */
  private final class AuthenticationActivitySubcomponentImpl implements AuthenticationModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent {
    private AuthenticationActivitySubcomponentImpl(AuthenticationActivity arg0) {
    }

    @Override
    public void inject(AuthenticationActivity arg0) {
      injectAuthenticationActivity(arg0);
    }

    /**
     * Base-class members come first: a fresh dispatcher, a new AppNavigator, a new recorder and a
     * new configuration use case. Then the screen's own: the cached ViewModelFactory, a new
     * GoogleSignInHelper and the cached EventDetailsProvider.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      AuthenticationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AuthenticationActivity_MembersInjector.injectGoogleSignInHelper(instance, new GoogleSignInHelper());
      AuthenticationActivity_MembersInjector.injectEventDetailsProvider(instance, eventDetailsProvider.get());
      return instance;
    }
  }

  /**
   * Same null check and per-call Impl creation as the other factories; the custom-page activity
   * needs only base-class members.
   */
  private final class CustomPageActivitySubcomponentFactory implements CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent.Factory {
    @Override
    public CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent create(
        CustomPageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CustomPageActivitySubcomponentImpl(arg0);
    }
  }

  private final class CustomPageActivitySubcomponentImpl implements CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent {
    private CustomPageActivitySubcomponentImpl(CustomPageActivity arg0) {
    }

    @Override
    public void inject(CustomPageActivity arg0) {
      injectCustomPageActivity(arg0);
    }

    /**
     * Receives only the four base-activity members: dispatcher, navigator, recorder and
     * configuration use case. It takes no ViewModelFactory.
     */
    private CustomPageActivity injectCustomPageActivity(CustomPageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      return instance;
    }
  }

  /**
   * Fragment factory; as with activities, a null fragment is rejected before an Impl is created.
   */
  private final class DirectoryFragmentSubcomponentFactory implements DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent.Factory {
    @Override
    public DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent create(
        DirectoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectoryFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DirectoryFragmentSubcomponentImpl implements DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent {
    private DirectoryFragmentSubcomponentImpl(DirectoryFragment arg0) {
    }

    @Override
    public void inject(DirectoryFragment arg0) {
      injectDirectoryFragment(arg0);
    }

    /**
     * Fragments use the fragment members injectors: a fresh dispatcher, a new recorder and a new
     * configuration use case from the base class, then the cached ViewModelFactory and a new
     * AppNavigator that DirectoryFragment declares itself.
     */
    private DirectoryFragment injectDirectoryFragment(DirectoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      DirectoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      DirectoryFragment_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      return instance;
    }
  }

  /**
   * Returns a new Impl per call after rejecting a null activity.
   */
  private final class EventAuthActivitySubcomponentFactory implements EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent.Factory {
    @Override
    public EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent create(
        EventAuthActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventAuthActivitySubcomponentImpl(arg0);
    }
  }

  private final class EventAuthActivitySubcomponentImpl implements EventAuthModule_ContributeEventAuthActivity.EventAuthActivitySubcomponent {
    private EventAuthActivitySubcomponentImpl(EventAuthActivity arg0) {
    }

    @Override
    public void inject(EventAuthActivity arg0) {
      injectEventAuthActivity(arg0);
    }

    /**
     * Mirrors the authentication activity: base members plus the cached ViewModelFactory, a new
     * GoogleSignInHelper and the cached EventDetailsProvider.
     */
    private EventAuthActivity injectEventAuthActivity(EventAuthActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      EventAuthActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EventAuthActivity_MembersInjector.injectGoogleSignInHelper(instance, new GoogleSignInHelper());
      EventAuthActivity_MembersInjector.injectEventDetailsProvider(instance, eventDetailsProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class EventAuthPasswallActivitySubcomponentFactory implements EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent.Factory {
    @Override
    public EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent create(
        EventAuthPasswallActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventAuthPasswallActivitySubcomponentImpl(arg0);
    }
  }

  private final class EventAuthPasswallActivitySubcomponentImpl implements EventAuthPasswallModule_ContributeEventPasswallActivity.EventAuthPasswallActivitySubcomponent {
    private EventAuthPasswallActivitySubcomponentImpl(EventAuthPasswallActivity arg0) {
    }

    @Override
    public void inject(EventAuthPasswallActivity arg0) {
      injectEventAuthPasswallActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory; the passwall screen gets no sign-in helper or
     * event-details provider.
     */
    private EventAuthPasswallActivity injectEventAuthPasswallActivity(
        EventAuthPasswallActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      EventAuthPasswallActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class EventDiscoveryActivitySubcomponentFactory implements EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent.Factory {
    @Override
    public EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent create(
        EventDiscoveryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventDiscoveryActivitySubcomponentImpl(arg0);
    }
  }

  private final class EventDiscoveryActivitySubcomponentImpl implements EventDiscoveryModule_ContributesEventDiscoveryActivity.EventDiscoveryActivitySubcomponent {
    private EventDiscoveryActivitySubcomponentImpl(EventDiscoveryActivity arg0) {
    }

    @Override
    public void inject(EventDiscoveryActivity arg0) {
      injectEventDiscoveryActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory; the view model itself is built through that
     * factory from the discovery providers.
     */
    private EventDiscoveryActivity injectEventDiscoveryActivity(EventDiscoveryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      EventDiscoveryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class EventSearchActivitySubcomponentFactory implements EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent.Factory {
    @Override
    public EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent create(
        EventSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventSearchActivitySubcomponentImpl(arg0);
    }
  }

  private final class EventSearchActivitySubcomponentImpl implements EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent {
    private EventSearchActivitySubcomponentImpl(EventSearchActivity arg0) {
    }

    @Override
    public void inject(EventSearchActivity arg0) {
      injectEventSearchActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory.
     */
    private EventSearchActivity injectEventSearchActivity(EventSearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      EventSearchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class FilterActivitySubcomponentFactory implements FilterModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory {
    @Override
    public FilterModule_ContributeFilterActivity.FilterActivitySubcomponent create(
        FilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterActivitySubcomponentImpl(arg0);
    }
  }

  private final class FilterActivitySubcomponentImpl implements FilterModule_ContributeFilterActivity.FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity arg0) {
    }

    @Override
    public void inject(FilterActivity arg0) {
      injectFilterActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory, through which FilterViewModel is resolved.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      FilterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class GoogleMapActivitySubcomponentFactory implements GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent.Factory {
    @Override
    public GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent create(
        GoogleMapActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GoogleMapActivitySubcomponentImpl(arg0);
    }
  }

  private final class GoogleMapActivitySubcomponentImpl implements GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent {
    private GoogleMapActivitySubcomponentImpl(GoogleMapActivity arg0) {
    }

    @Override
    public void inject(GoogleMapActivity arg0) {
      injectGoogleMapActivity(arg0);
    }

    /**
     * Besides base members and the cached ViewModelFactory, it gets a new
     * GetConfigDisplayMessageUseCase and a TimeBuilder from getTimeBuilder(), which calls the app
     * module directly each time.
     */
    private GoogleMapActivity injectGoogleMapActivity(GoogleMapActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      GoogleMapActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      GoogleMapActivity_MembersInjector.injectGetConfigDisplayMessageUseCase(instance, new GetConfigDisplayMessageUseCase());
      GoogleMapActivity_MembersInjector.injectTimeBuilder(instance, getTimeBuilder());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation; the Impl it returns carries its own dispatcher setup.
   */
  private final class HomeActivitySubcomponentFactory implements HomeModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public HomeModule_ContributeHomeActivity.HomeActivitySubcomponent create(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Unlike the other Impls, it defines its own map and dispatcher methods, which shadow the
   * component-level ones inside this class.
   */
  private final class HomeActivitySubcomponentImpl implements HomeModule_ContributeHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity arg0) {
    }

    /**
     * Same 25 entries as the component-level map, each read through DaggerAppComponent.this, so
     * the dispatcher built from it resolves every class to the same component-level factory
     * providers as the one other screens receive.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ((MapBuilder) MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25)).put(AuthenticationActivity.class, DaggerAppComponent.this.authenticationActivitySubcomponentFactoryProvider).put(CustomPageActivity.class, DaggerAppComponent.this.customPageActivitySubcomponentFactoryProvider).put(DirectoryFragment.class, DaggerAppComponent.this.directoryFragmentSubcomponentFactoryProvider).put(EventAuthActivity.class, DaggerAppComponent.this.eventAuthActivitySubcomponentFactoryProvider).put(EventAuthPasswallActivity.class, DaggerAppComponent.this.eventAuthPasswallActivitySubcomponentFactoryProvider).put(EventDiscoveryActivity.class, DaggerAppComponent.this.eventDiscoveryActivitySubcomponentFactoryProvider).put(EventSearchActivity.class, DaggerAppComponent.this.eventSearchActivitySubcomponentFactoryProvider).put(FilterActivity.class, DaggerAppComponent.this.filterActivitySubcomponentFactoryProvider).put(GoogleMapActivity.class, DaggerAppComponent.this.googleMapActivitySubcomponentFactoryProvider).put(HomeActivity.class, DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(InfoFragment.class, DaggerAppComponent.this.infoFragmentSubcomponentFactoryProvider).put(MapActivity.class, DaggerAppComponent.this.mapActivitySubcomponentFactoryProvider).put(MyAccountFragment.class, DaggerAppComponent.this.myAccountFragmentSubcomponentFactoryProvider).put(NotificationFragment.class, DaggerAppComponent.this.notificationFragmentSubcomponentFactoryProvider).put(ProfileEditActivity.class, DaggerAppComponent.this.profileEditActivitySubcomponentFactoryProvider).put(RegistrationFormActivity.class, DaggerAppComponent.this.registrationFormActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, DaggerAppComponent.this.resetPasswordActivitySubcomponentFactoryProvider).put(ResultActivity.class, DaggerAppComponent.this.resultActivitySubcomponentFactoryProvider).put(ScheduleFragment.class, DaggerAppComponent.this.scheduleFragmentSubcomponentFactoryProvider).put(SessionDetailsActivity.class, DaggerAppComponent.this.sessionDetailsActivitySubcomponentFactoryProvider).put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(UserDetailActivity.class, DaggerAppComponent.this.userDetailActivitySubcomponentFactoryProvider).put(UserListActivity.class, DaggerAppComponent.this.userListActivitySubcomponentFactoryProvider).put(VenueMapActivity.class, DaggerAppComponent.this.venueMapActivitySubcomponentFactoryProvider).put(WebViewActivity.class, DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider).build();
    }

    /**
     * New dispatcher per call over the map above and an empty string-keyed map; injectHomeActivity
     * resolves to this method rather than the outer one.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * Base members, with the dispatcher from this class's own map, then the cached AccountManager
     * and PrefManager; the home activity takes no ViewModelFactory.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      HomeActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      HomeActivity_MembersInjector.injectPrefManager(instance, prefsProvider.get());
      return instance;
    }

    private final class ScheduleFragmentSubcomponentFactory implements ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.Factory {
      @Override
      public ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent create(
          ScheduleFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ScheduleFragmentSubcomponentImpl(arg0);
      }
    }

    private final class ScheduleFragmentSubcomponentImpl implements ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent {
      private ScheduleFragmentSubcomponentImpl(ScheduleFragment arg0) {
      }

      @Override
      public void inject(ScheduleFragment arg0) {
        injectScheduleFragment(arg0);
      }

      private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
        BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
        ScheduleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ScheduleFragment_MembersInjector.injectPrefManager(instance, prefsProvider.get());
        ScheduleFragment_MembersInjector.injectAppNavigator(instance, new AppNavigator());
        ScheduleFragment_MembersInjector.injectAppReviewer(instance, AppModule_ProvideBaseAppReviewerFactory.provideBaseAppReviewer(appModule));
        return instance;
      }
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class InfoFragmentSubcomponentFactory implements InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory {
    @Override
    public InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent create(InfoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InfoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InfoFragmentSubcomponentImpl implements InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent {
    private InfoFragmentSubcomponentImpl(InfoFragment arg0) {
    }

    @Override
    public void inject(InfoFragment arg0) {
      injectInfoFragment(arg0);
    }

    /**
     * Fragment base members, then the cached ViewModelFactory and a new AppNavigator.
     */
    private InfoFragment injectInfoFragment(InfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      InfoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      InfoFragment_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class MapActivitySubcomponentFactory implements MapModule_ContributeMapActivity.MapActivitySubcomponent.Factory {
    @Override
    public MapModule_ContributeMapActivity.MapActivitySubcomponent create(MapActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MapActivitySubcomponentImpl(arg0);
    }
  }

  private final class MapActivitySubcomponentImpl implements MapModule_ContributeMapActivity.MapActivitySubcomponent {
    private MapActivitySubcomponentImpl(MapActivity arg0) {
    }

    @Override
    public void inject(MapActivity arg0) {
      injectMapActivity(arg0);
    }

    /**
     * Receives only the four base-activity members, like the custom-page, venue-map and web-view
     * activities.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class MyAccountFragmentSubcomponentFactory implements MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.Factory {
    @Override
    public MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent create(
        MyAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class MyAccountFragmentSubcomponentImpl implements MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent {
    private MyAccountFragmentSubcomponentImpl(MyAccountFragment arg0) {
    }

    @Override
    public void inject(MyAccountFragment arg0) {
      injectMyAccountFragment(arg0);
    }

    /**
     * Fragment base members, then the cached ViewModelFactory, a new AppNavigator and a new
     * GoogleSignInHelper.
     */
    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      MyAccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MyAccountFragment_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      MyAccountFragment_MembersInjector.injectGoogleSignInHelper(instance, new GoogleSignInHelper());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class NotificationFragmentSubcomponentFactory implements NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent.Factory {
    @Override
    public NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent create(
        NotificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NotificationFragmentSubcomponentImpl implements NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent {
    private NotificationFragmentSubcomponentImpl(NotificationFragment arg0) {
    }

    @Override
    public void inject(NotificationFragment arg0) {
      injectNotificationFragment(arg0);
    }

    /**
     * Fragment base members plus the cached ViewModelFactory only.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      NotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class ProfileEditActivitySubcomponentFactory implements ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.Factory {
    @Override
    public ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent create(
        ProfileEditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileEditActivitySubcomponentImpl(arg0);
    }
  }

  private final class ProfileEditActivitySubcomponentImpl implements ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent {
    private ProfileEditActivitySubcomponentImpl(ProfileEditActivity arg0) {
    }

    @Override
    public void inject(ProfileEditActivity arg0) {
      injectProfileEditActivity(arg0);
    }

    /**
     * Base members, the cached ViewModelFactory and a new ImageHelper built directly from the
     * cached Context rather than through imageHelperProvider.
     */
    private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      ProfileEditActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ProfileEditActivity_MembersInjector.injectImageHelper(instance, new ImageHelper(contextProvider.get()));
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class RegistrationFormActivitySubcomponentFactory implements RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent.Factory {
    @Override
    public RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent create(
        RegistrationFormActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegistrationFormActivitySubcomponentImpl(arg0);
    }
  }

  private final class RegistrationFormActivitySubcomponentImpl implements RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent {
    private RegistrationFormActivitySubcomponentImpl(RegistrationFormActivity arg0) {
    }

    @Override
    public void inject(RegistrationFormActivity arg0) {
      injectRegistrationFormActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory.
     */
    private RegistrationFormActivity injectRegistrationFormActivity(
        RegistrationFormActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      RegistrationFormActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class ResetPasswordActivitySubcomponentFactory implements ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory {
    @Override
    public ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent create(
        ResetPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResetPasswordActivitySubcomponentImpl(arg0);
    }
  }

  private final class ResetPasswordActivitySubcomponentImpl implements ResetPasswordModule_ContributeResetPasswordActivity.ResetPasswordActivitySubcomponent {
    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivity arg0) {
    }

    @Override
    public void inject(ResetPasswordActivity arg0) {
      injectResetPasswordActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory, through which ResetPasswordViewModel is built
     * with the auth repository and an inline input validator.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      ResetPasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class ResultActivitySubcomponentFactory implements ResultModule_ContributeResultActivity.ResultActivitySubcomponent.Factory {
    @Override
    public ResultModule_ContributeResultActivity.ResultActivitySubcomponent create(
        ResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResultActivitySubcomponentImpl(arg0);
    }
  }

  private final class ResultActivitySubcomponentImpl implements ResultModule_ContributeResultActivity.ResultActivitySubcomponent {
    private ResultActivitySubcomponentImpl(ResultActivity arg0) {
    }

    @Override
    public void inject(ResultActivity arg0) {
      injectResultActivity(arg0);
    }

    /**
     * Base members plus the cached PrefManager; this activity takes no ViewModelFactory.
     */
    private ResultActivity injectResultActivity(ResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      ResultActivity_MembersInjector.injectPrefManager(instance, prefsProvider.get());
      return instance;
    }
  }

  /**
   * Component-level schedule fragment factory, registered under ScheduleFragment in both
   * class-keyed maps.
   */
  private final class ScheduleFragmentSubcomponentFactory implements ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.Factory {
    @Override
    public ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent create(
        ScheduleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScheduleFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Holds no state; inject(...) fills the fragment passed to it.
   */
  private final class ScheduleFragmentSubcomponentImpl implements ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent {
    private ScheduleFragmentSubcomponentImpl(ScheduleFragment arg0) {
    }

    @Override
    public void inject(ScheduleFragment arg0) {
      injectScheduleFragment(arg0);
    }

    /**
     * Fragment base members, then the cached ViewModelFactory and PrefManager, a new AppNavigator,
     * and an AppReviewer obtained from the app module on every injection, the same way
     * appReviewer() gets one.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseFragment_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      ScheduleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ScheduleFragment_MembersInjector.injectPrefManager(instance, prefsProvider.get());
      ScheduleFragment_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      ScheduleFragment_MembersInjector.injectAppReviewer(instance, AppModule_ProvideBaseAppReviewerFactory.provideBaseAppReviewer(appModule));
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class SessionDetailsActivitySubcomponentFactory implements SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent.Factory {
    @Override
    public SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent create(
        SessionDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionDetailsActivitySubcomponentImpl(arg0);
    }
  }

  private final class SessionDetailsActivitySubcomponentImpl implements SessionDetailsModule_ContributeSessionActivity.SessionDetailsActivitySubcomponent {
    private SessionDetailsActivitySubcomponentImpl(SessionDetailsActivity arg0) {
    }

    @Override
    public void inject(SessionDetailsActivity arg0) {
      injectSessionDetailsActivity(arg0);
    }

    /**
     * Base members, the cached ViewModelFactory and a new ImageHelper over the cached Context,
     * matching the profile-edit activity.
     */
    private SessionDetailsActivity injectSessionDetailsActivity(SessionDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      SessionDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SessionDetailsActivity_MembersInjector.injectImageHelper(instance, new ImageHelper(contextProvider.get()));
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class SplashActivitySubcomponentFactory implements SplashModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public SplashModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Base members, the cached ViewModelFactory, a new AppForceUpdateManager and a fresh
     * GetUserPreferencesUseCase over a new preferences repository; the splash activity is the only
     * one given that use case directly.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SplashActivity_MembersInjector.injectAppForceUpdateManager(instance, new AppForceUpdateManager());
      SplashActivity_MembersInjector.injectGetUserPreferencesUseCase(instance, getGetUserPreferencesUseCase());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class UserDetailActivitySubcomponentFactory implements UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent.Factory {
    @Override
    public UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent create(
        UserDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserDetailActivitySubcomponentImpl(arg0);
    }
  }

  private final class UserDetailActivitySubcomponentImpl implements UserDetailModule_ContributeUserDetailActivity.UserDetailActivitySubcomponent {
    private UserDetailActivitySubcomponentImpl(UserDetailActivity arg0) {
    }

    @Override
    public void inject(UserDetailActivity arg0) {
      injectUserDetailActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory, through which UserDetailViewModel is built
     * with the shared schedule data helper provider.
     */
    private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      UserDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class UserListActivitySubcomponentFactory implements UserListModule_ContributeUserListActivity.UserListActivitySubcomponent.Factory {
    @Override
    public UserListModule_ContributeUserListActivity.UserListActivitySubcomponent create(
        UserListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserListActivitySubcomponentImpl(arg0);
    }
  }

  private final class UserListActivitySubcomponentImpl implements UserListModule_ContributeUserListActivity.UserListActivitySubcomponent {
    private UserListActivitySubcomponentImpl(UserListActivity arg0) {
    }

    @Override
    public void inject(UserListActivity arg0) {
      injectUserListActivity(arg0);
    }

    /**
     * Base members plus the cached ViewModelFactory.
     */
    private UserListActivity injectUserListActivity(UserListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      UserListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class VenueMapActivitySubcomponentFactory implements VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent.Factory {
    @Override
    public VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent create(
        VenueMapActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VenueMapActivitySubcomponentImpl(arg0);
    }
  }

  private final class VenueMapActivitySubcomponentImpl implements VenueMapModule_ContributeVenueMapActivity.VenueMapActivitySubcomponent {
    private VenueMapActivitySubcomponentImpl(VenueMapActivity arg0) {
    }

    @Override
    public void inject(VenueMapActivity arg0) {
      injectVenueMapActivity(arg0);
    }

    /**
     * Receives only the four base-activity members.
     */
    private VenueMapActivity injectVenueMapActivity(VenueMapActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      return instance;
    }
  }

  /**
   * Same per-call, null-checked creation as the other factories.
   */
  private final class WebViewActivitySubcomponentFactory implements WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
    @Override
    public WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(
        WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(arg0);
    }
  }

  private final class WebViewActivitySubcomponentImpl implements WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity arg0) {
    }

    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    /**
     * Receives only the four base-activity members: a fresh dispatcher, a new AppNavigator, a new
     * recorder and a new configuration use case, the last two rebuilt on every injection as
     * described for getGetEventConfigUseCase().
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseDaggerActivity_MembersInjector.injectAppNavigator(instance, new AppNavigator());
      BaseDaggerActivity_MembersInjector.injectAnalyticsManager(instance, getBaseAnalyticsRecorder());
      BaseDaggerActivity_MembersInjector.injectGetEventConfigUseCase(instance, getGetEventConfigUseCase());
      return instance;
    }
  }
}
