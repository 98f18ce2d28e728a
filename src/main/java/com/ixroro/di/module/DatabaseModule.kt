/*
 * Builds the SQLDelight stack in a fixed order: AndroidDbDriver from the Context, then its
 * SqlDriver, then the Database created from both. These three are singletons, so the whole app
 * works through one driver and one Database. Each table's query object is then exposed as its own
 * binding, so a repository injects only the queries it uses instead of the whole Database.
 */
package com.ixroro.di.module

import android.content.Context
import com.ixroro.persistence.AndroidDbDriver
import com.ixroro.persistence.ConversionAdEventsQueries
import com.ixroro.persistence.CustomFieldsQueries
import com.ixroro.persistence.CustomPageQueries
import com.ixroro.persistence.Database
import com.ixroro.persistence.EventConfigQueries
import com.ixroro.persistence.FileQueries
import com.ixroro.persistence.FilterOptionQueries
import com.ixroro.persistence.FilterPreferencesQueries
import com.ixroro.persistence.FilterQueries
import com.ixroro.persistence.GeoMapQueries
import com.ixroro.persistence.MapFeatureQueries
import com.ixroro.persistence.PersonQueries
import com.ixroro.persistence.PersonRoleQueries
import com.ixroro.persistence.RegistrationFieldsQueries
import com.ixroro.persistence.SessionFilterQueries
import com.ixroro.persistence.SessionQueries
import com.ixroro.persistence.SessionTypeQueries
import com.ixroro.persistence.SubtypeQueries
import com.ixroro.persistence.TypeQueries
import com.ixroro.persistence.UserPreferenceQueries
import com.ixroro.persistence.UserQueries
import com.ixroro.persistence.UserSessionQueries
import com.ixroro.persistence.VenueQueries
import com.squareup.sqldelight.db.SqlDriver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Singleton, so provideSqlDriver and provideDatabase below both receive the same wrapper.
     */
    @Provides
    @Singleton
    fun provideAndroidDbDriver(context: Context): AndroidDbDriver = AndroidDbDriver(context)

    /**
     * The SqlDriver is created once here, and every injection of SqlDriver anywhere gets this same
     * object.
     */
    @Provides
    @Singleton
    fun provideSqlDriver(driver: AndroidDbDriver): SqlDriver = driver.provideDriver()

    /**
     * Receives the singleton SqlDriver instead of taking a new one from the wrapper, so the
     * Database and any direct SqlDriver user share one driver.
     */
    @Provides
    @Singleton
    fun provideDatabase(driver: AndroidDbDriver, sqlDriver: SqlDriver): Database = driver.createDatabase(sqlDriver)

    /**
     * This provider and those below are unscoped. Each injection just reads the property from the
     * singleton Database, so every query object runs against the same driver.
     */
    @Provides
    fun provideConversionAdEventQueries(db: Database): ConversionAdEventsQueries = db.conversionAdEventsQueries

    @Provides
    fun provideCustomFieldQueries(db: Database): CustomFieldsQueries = db.customFieldsQueries

    @Provides
    fun provideCustomPageQueries(db: Database): CustomPageQueries = db.customPageQueries

    @Provides
    fun provideEventConfigQueries(db: Database): EventConfigQueries = db.eventConfigQueries

    @Provides
    fun provideFileQueries(db: Database): FileQueries = db.fileQueries

    @Provides
    fun provideFilterOptionQueries(db: Database): FilterOptionQueries = db.filterOptionQueries

    @Provides
    fun provideFilterPreferencesQueries(db: Database): FilterPreferencesQueries = db.filterPreferencesQueries

    @Provides
    fun provideFilterQueries(db: Database): FilterQueries = db.filterQueries

    @Provides
    fun provideGeoMapQueries(db: Database): GeoMapQueries = db.geoMapQueries

    /**
     * MapFeatureQueries deletes and reads features per event, per map type and per session. Its
     * reads come back as Query objects that run when executed or observed.
     */
    @Provides
    fun provideMapFeatureQueries(db: Database): MapFeatureQueries = db.mapFeatureQueries

    @Provides
    fun providePersonQueries(db: Database): PersonQueries = db.personQueries

    @Provides
    fun providePersonRoleQueries(db: Database): PersonRoleQueries = db.personRoleQueries

    @Provides
    fun provideRegistrationFieldQueries(db: Database): RegistrationFieldsQueries = db.registrationFieldsQueries

    @Provides
    fun provideSessionFilterQueries(db: Database): SessionFilterQueries = db.sessionFilterQueries

    /**
     * SessionQueries also offers getAllIdsForEvent, which returns only the id column and needs no
     * mapper.
     */
    @Provides
    fun provideSessionQueries(db: Database): SessionQueries = db.sessionQueries

    @Provides
    fun provideSessionTypeQueries(db: Database): SessionTypeQueries = db.sessionTypeQueries

    @Provides
    fun provideSubtypeQueries(db: Database): SubtypeQueries = db.subtypeQueries

    @Provides
    fun provideTypeQueries(db: Database): TypeQueries = db.typeQueries

    @Provides
    fun provideUserPreferenceQueries(db: Database): UserPreferenceQueries = db.userPreferenceQueries

    @Provides
    fun provideUserQueries(db: Database): UserQueries = db.userQueries

    @Provides
    fun provideUserSessionQueries(db: Database): UserSessionQueries = db.userSessionQueries

    @Provides
    fun provideVenueQueries(db: Database): VenueQueries = db.venueQueries
}
