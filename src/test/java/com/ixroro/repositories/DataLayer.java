/*
 * Builds the app's repository and use-case graph by hand for tests. It starts a local event
 * backend on port 8089, makes sure Firebase is initialized, opens one database through
 * AndroidDbDriver, and configures one Retrofit client whose APIs feed the repositories. Each
 * repository gets its own query set from that database, the repositories are combined into use
 * cases, and DataManager receives most of them at the end. Several objects are single shared
 * instances, notably userPreferences, the role repository and the performance tracker, so every
 * use case that takes them works on the same state. Construction order follows the constructor
 * arguments, so each object is created only after everything it takes.
 */
package com.ixroro.repositories;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.analytics.PerformanceTracker;
import com.ixroro.manager.NotificationManager;
import com.ixroro.network.AuthTokenInterceptor;
import com.ixroro.network.BaseUrlInterceptor;
import com.ixroro.network.ErrorInterceptor;
import com.ixroro.network.assets.AssetsApi;
import com.ixroro.network.auth.AuthApi;
import com.ixroro.network.error.IgnoreJsonArrayErrorAdapter;
import com.ixroro.network.event.EventsApi;
import com.ixroro.network.registration.RegistrationApi;
import com.ixroro.network.schedule.SessionsApi;
import com.ixroro.network.user.UserApi;
import com.ixroro.persistence.AndroidDbDriver;
import com.ixroro.persistence.Database;
import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.assets.*;
import com.ixroro.repositories.config.*;
import com.ixroro.repositories.data.DataManager;
import com.ixroro.repositories.event.EventTypeRepository;
import com.ixroro.repositories.event.VenueRepository;
import com.ixroro.repositories.filter.FilterRepository;
import com.ixroro.repositories.person.*;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.*;
import com.ixroro.repositories.profile.*;
import com.ixroro.repositories.registration.RegistrationRepository;
import com.ixroro.repositories.session.*;
import com.ixroro.repositories.user.*;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The data layer joined the way the app's component joins it, over a fresh database and the backend stand-in. */
final class DataLayer {
    /**
     * The fields are the entry points the tests drive; every other object stays local to the
     * constructor and is reachable only through them.
     */
    final PrefManager prefs;
    final AccountManager accountManager;
    final DataManager dataManager;
    final GetEventConfigUseCase getEventConfig;
    final GetSessionsUseCase getSessions;
    final GetPersonUseCase getPerson;
    final PersonRepository people;
    final GetUserUseCase getUser;
    final GetUserScheduleUseCase getUserSchedule;
    final ModifyUserSessionsUseCase modifyUserSessions;
    final GetFilterPreferencesUseCase getFilterPreferences;
    final ModifyFilterPreferencesUseCase modifyFilterPreferences;
    final ModifyProfileUseCase modifyProfile;
    /**
     * The test sets the current event through this instance, and every per-event use case below
     * receives this same object, so that change applies to all of them at once.
     */
    final UserPreferencesRepository userPreferences;

    DataLayer(Context context) {
        // The backend listens on port 8089, the port in the test's DEMO address, and is started
        // before any client or repository exists.
        backend.EventBackend.start(8089);
        // As App.onCreate does: the analytics, crash and push parts below need Firebase started.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context);
        prefs = new PrefManager(context);
        // UrlProvider reads from prefs, and the same instance goes to the base-URL interceptor,
        // the auth repository, GetUserUseCase and DataManager.
        UrlProvider urlProvider = new UrlProvider(prefs);
        AndroidDbDriver driver = new AndroidDbDriver(context);
        // Only one database is created, so imports, reads and deleteData in the tests all act on
        // the same tables.
        Database db = driver.createDatabase(driver.provideDriver());
        // The base URL comes from the app.base.url system property, and Retrofit rejects a null
        // base URL, so the property must be set before this class is built. OkHttp runs
        // application interceptors in the order added, so BaseUrlInterceptor sees each request
        // before AuthTokenInterceptor, and ErrorInterceptor is innermost and sees responses first.
        // Moshi consults adapters in the order added, so IgnoreJsonArrayErrorAdapter is tried
        // before the Kotlin reflection factory.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.base.url"))
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new BaseUrlInterceptor(urlProvider))
                        .addInterceptor(new AuthTokenInterceptor(prefs))
                        .addInterceptor(new ErrorInterceptor())
                        .build())
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder()
                        .add(IgnoreJsonArrayErrorAdapter.INSTANCE).add(new KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Each of these two API instances is created once and passed to several repositories
        // below.
        UserApi userApi = retrofit.create(UserApi.class);
        SessionsApi sessionsApi = retrofit.create(SessionsApi.class);
        // One tracker, analytics recorder and notification manager serve every use case that takes
        // them.
        PerformanceTracker tracker = new PerformanceTracker();
        BaseAnalyticsRecorder analytics = new AnalyticsManager(FirebaseAnalytics.getInstance(context), FirebaseCrashlytics.getInstance());
        BaseNotificationManager notifications = new NotificationManager(context);

        userPreferences = new UserPreferencesRepository(db.getUserPreferenceQueries());
        UserRepository userRepository = new UserRepository(userApi, db.getUserQueries());
        ModifyUserUseCase modifyUser = new ModifyUserUseCase(userRepository, userPreferences, prefs);
        ProfileRepository profileRepository = new ProfileRepository(prefs, userApi);
        // AccountManager takes the profile repository and ModifyUserUseCase, which is why both are
        // built before it.
        accountManager = new AccountManager(new AuthRepository(retrofit.create(AuthApi.class), urlProvider), profileRepository, modifyUser);
        // The config repository receives the filter, event type, venue and registration
        // repositories, so the filters, types with subtypes, venues and registration fields that
        // the test counts are stored through it.
        EventConfigRepository configRepository = new EventConfigRepository(prefs, retrofit.create(EventsApi.class), db.getEventConfigQueries(),
                new FilterRepository(db.getFilterQueries(), db.getFilterOptionQueries()),
                new EventTypeRepository(db.getSubtypeQueries(), db.getTypeQueries()), new VenueRepository(db.getVenueQueries()),
                new RegistrationRepository(retrofit.create(RegistrationApi.class), db.getRegistrationFieldsQueries()));
        getEventConfig = new GetEventConfigUseCase(configRepository, userPreferences, analytics, tracker);
        AssetsRepository assets = new AssetsRepository(db.getCustomPageQueries(), db.getGeoMapQueries(), db.getMapFeatureQueries(),
                retrofit.create(AssetsApi.class));
        // A single role repository goes to people, both person use cases, sessions, the sessions
        // use case and session attendance, so roles written through one are read by the others.
        PersonRoleRepository roles = new PersonRoleRepository(db.getPersonRoleQueries());
        people = new PersonRepository(userApi, db.getPersonQueries(), roles);
        // GetPersonUseCase takes getEventConfig, so the config use case has to exist first.
        getPerson = new GetPersonUseCase(tracker, people, roles, userPreferences, getEventConfig);
        ModifyPersonUseCase modifyPerson = new ModifyPersonUseCase(people, roles, userPreferences, tracker);
        CustomFieldRepository customFields = new CustomFieldRepository(db.getCustomFieldsQueries());
        FileRepository files = new FileRepository(db.getFileQueries());
        SessionFilterRepository sessionFilters = new SessionFilterRepository(db.getSessionFilterQueries());
        SessionTypeRepository sessionTypes = new SessionTypeRepository(db.getSessionTypeQueries());
        UserSessionRepository userSessions = new UserSessionRepository(sessionsApi, db.getUserSessionQueries());
        SessionsRepository sessions = new SessionsRepository(sessionsApi, db.getSessionQueries(), customFields, files, roles,
                sessionFilters, sessionTypes);
        // GetSessionsUseCase takes getEventConfig, getPerson and every session-side repository,
        // and getUserSchedule below takes it in turn.
        getSessions = new GetSessionsUseCase(customFields, files, roles, sessions, sessionFilters, sessionTypes, userPreferences,
                userSessions, getEventConfig, getPerson, tracker);
        modifyUserSessions = new ModifyUserSessionsUseCase(userSessions, userPreferences,
                new ModifySessionAttendanceUseCase(roles, userPreferences), tracker);
        getUserSchedule = new GetUserScheduleUseCase(userPreferences, userSessions, getSessions, tracker);
        FilterPreferencesRepository filterPreferences = new FilterPreferencesRepository(db.getFilterPreferencesQueries());
        getFilterPreferences = new GetFilterPreferencesUseCase(filterPreferences, userPreferences);
        modifyFilterPreferences = new ModifyFilterPreferencesUseCase(filterPreferences, userPreferences);
        getUser = new GetUserUseCase(userPreferences, userRepository, prefs, urlProvider, analytics);
        // ModifyProfileUseCase reuses getUser, modifyPerson and modifyUser, so a profile edit runs
        // through the same objects the tests later read the user from.
        modifyProfile = new ModifyProfileUseCase(profileRepository, userRepository, modifyPerson, getUser, modifyUser, prefs,
                analytics, tracker);
        // DataManager is built last because it takes most of the use cases above; the tests use it
        // for import, refresh and delete.
        dataManager = new DataManager(accountManager, notifications, prefs, urlProvider,
                new GetCustomFieldsUseCase(customFields, userPreferences),
                new GetCustomPageUseCase(assets, userPreferences), new ModifyCustomPageUseCase(assets, userPreferences),
                getEventConfig, new ModifyEventConfigUseCase(configRepository, userPreferences, analytics),
                new GetGeoMapUseCase(assets, userPreferences), new ModifyGeoMapUseCase(assets, userPreferences),
                getPerson, modifyPerson, getSessions, new ModifySessionsUseCase(sessions, userPreferences),
                new GetUserSessionsUseCase(userPreferences, userSessions), modifyUserSessions,
                new GetUserPreferencesUseCase(userPreferences), new ModifyUserPreferencesUseCase(userPreferences),
                modifyFilterPreferences, modifyUser);
    }
}
