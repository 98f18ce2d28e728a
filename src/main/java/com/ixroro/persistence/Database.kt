/*
 * Gathers all the generated query interfaces behind one Transacter, so queries on different tables
 * can share a transaction. Its companion exposes the schema and a factory. Both delegate to
 * extension functions imported for Database::class, so callers build an instance from a SqlDriver
 * without naming an implementing class.
 */
package com.ixroro.persistence

import com.ixroro.persistence.persistence.schema
import com.ixroro.persistence.persistence.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface Database : Transacter {
  val conversionAdEventsQueries: ConversionAdEventsQueries

  val customFieldsQueries: CustomFieldsQueries

  val customPageQueries: CustomPageQueries

  val eventConfigQueries: EventConfigQueries

  val fileQueries: FileQueries

  val filterQueries: FilterQueries

  val filterOptionQueries: FilterOptionQueries

  val filterPreferencesQueries: FilterPreferencesQueries

  val geoMapQueries: GeoMapQueries

  val mapFeatureQueries: MapFeatureQueries

  val personQueries: PersonQueries

  val personRoleQueries: PersonRoleQueries

  val registrationFieldsQueries: RegistrationFieldsQueries

  val sessionQueries: SessionQueries

  val sessionFilterQueries: SessionFilterQueries

  val sessionTypeQueries: SessionTypeQueries

  val subtypeQueries: SubtypeQueries

  val typeQueries: TypeQueries

  val userQueries: UserQueries

  val userPreferenceQueries: UserPreferenceQueries

  val userSessionQueries: UserSessionQueries

  val venueQueries: VenueQueries

  companion object {
    /**
     * Resolved on each read through the imported schema extension; AndroidDbDriver passes it to
     * AndroidSqliteDriver when creating the driver.
     */
    val Schema: SqlDriver.Schema
      get() = Database::class.schema

    /**
     * Lets callers write Database(driver), as AndroidDbDriver.createDatabase does.
     */
    operator fun invoke(driver: SqlDriver): Database = Database::class.newInstance(driver)}
}
