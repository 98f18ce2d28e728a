/*
 * Builds and upgrades the SQLite schema behind the Database interface, and hands out one query
 * object per table group, all bound to the same SqlDriver. DatabaseImpl wraps a driver, and its
 * constructor builds each query property with that driver and with this instance as the
 * transacter, so all of them share one connection and one transaction scope. The nested Schema
 * object reports version 12 to the driver layer. It creates every table at once for a new
 * database, and for an older file it runs migration blocks in ascending order, each guarded by the
 * version step it crosses.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.Database
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl so that transaction blocks opened on this object run on the same driver
 * that every query property uses. The driver parameter is not kept as a field; it is only passed
 * to the superclass and to each query constructor.
 */
internal class DatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), Database {
  /**
   * Query objects are built eagerly, in declaration order, while the constructor runs, so `this`
   * reaches them before DatabaseImpl has finished initialising. A new table group needs a matching
   * property here, an override target in Database and its CREATE statement in Schema.
   */
  public override val conversionAdEventsQueries: ConversionAdEventsQueriesImpl = ConversionAdEventsQueriesImpl(this, driver)

  public override val customFieldsQueries: CustomFieldsQueriesImpl = CustomFieldsQueriesImpl(this, driver)

  public override val customPageQueries: CustomPageQueriesImpl = CustomPageQueriesImpl(this, driver)

  public override val eventConfigQueries: EventConfigQueriesImpl = EventConfigQueriesImpl(this, driver)

  public override val fileQueries: FileQueriesImpl = FileQueriesImpl(this, driver)

  public override val filterQueries: FilterQueriesImpl = FilterQueriesImpl(this, driver)

  public override val filterOptionQueries: FilterOptionQueriesImpl = FilterOptionQueriesImpl(this, driver)

  public override val filterPreferencesQueries: FilterPreferencesQueriesImpl = FilterPreferencesQueriesImpl(this, driver)

  public override val geoMapQueries: GeoMapQueriesImpl = GeoMapQueriesImpl(this, driver)

  public override val mapFeatureQueries: MapFeatureQueriesImpl = MapFeatureQueriesImpl(this, driver)

  public override val personQueries: PersonQueriesImpl = PersonQueriesImpl(this, driver)

  public override val personRoleQueries: PersonRoleQueriesImpl = PersonRoleQueriesImpl(this, driver)

  public override val registrationFieldsQueries: RegistrationFieldsQueriesImpl = RegistrationFieldsQueriesImpl(this,
      driver)

  public override val sessionQueries: SessionQueriesImpl = SessionQueriesImpl(this, driver)

  public override val sessionFilterQueries: SessionFilterQueriesImpl = SessionFilterQueriesImpl(this, driver)

  public override val sessionTypeQueries: SessionTypeQueriesImpl = SessionTypeQueriesImpl(this, driver)

  public override val subtypeQueries: SubtypeQueriesImpl = SubtypeQueriesImpl(this, driver)

  public override val typeQueries: TypeQueriesImpl = TypeQueriesImpl(this, driver)

  public override val userQueries: UserQueriesImpl = UserQueriesImpl(this, driver)

  public override val userPreferenceQueries: UserPreferenceQueriesImpl = UserPreferenceQueriesImpl(this, driver)

  public override val userSessionQueries: UserSessionQueriesImpl = UserSessionQueriesImpl(this, driver)

  public override val venueQueries: VenueQueriesImpl = VenueQueriesImpl(this, driver)

  /**
   * Implements SQLDelight's SqlDriver.Schema. Drivers use version to choose between create for an
   * empty database and migrate with the stored and target version numbers.
   */
  public object Schema : SqlDriver.Schema {
    // Migration blocks are guarded by newVersion > k, so a block added for k = 12 would only run
    // once this value is raised to 13. With 12, the last block that can run is the one for 11 to
    // 12.
    public override val version: Int
      get() = 12

    // Builds the whole version-12 layout directly and runs no migration. Every table here has the
    // same columns and keys that migrate leaves behind for a database upgraded from version 1.
    // Only column order differs: ALTER TABLE appends columns, so migrated DbCustomField,
    // DbEventConfig, DbPerson and DbUser hold their added columns at the end. Each statement
    // passes a null identifier and zero parameters, so nothing is cached or bound.
    public override fun create(driver: SqlDriver): Unit {
      // The key is (name, value) only, so rows for different sessions or events that share a name
      // and value collide. For example, (eventId e1, session s1, "Track", "AI") and (e1, s2,
      // "Track", "AI") have the same key and cannot both be stored.
      driver.execute(null,
          """CREATE TABLE DbCustomField(
            |  eventId TEXT,
            |  sessionId TEXT,
            |  name TEXT,
            |  value TEXT,
            |  PRIMARY KEY (name, value)
            |)""".trimMargin(), 0)
      // One map row per event and mapType.
      driver.execute(null,
          """CREATE TABLE DbGeoMap(
            |  eventId TEXT NOT NULL,
            |  mapType TEXT NOT NULL,
            |  location TEXT,
            |  centerLatitude REAL,
            |  centerLongitude REAL,
            |  defaultZoom REAL,
            |  timeZone TEXT,
            |  PRIMARY KEY (eventId, mapType)
            |)""".trimMargin(), 0)
      // eventId is the sole key, so an event has at most one custom page. The UNIQUE beside
      // PRIMARY KEY adds no further constraint.
      driver.execute(null,
          """CREATE TABLE DbCustomPage(
            |  eventId TEXT PRIMARY KEY UNIQUE NOT NULL,
            |  status TEXT,
            |  caption TEXT,
            |  content TEXT
            |)""".trimMargin(), 0)
      // Keyed on (eventId, typeId) with name outside the key, so a type holds at most one subtype
      // row per event. A second name for the same type and event collides with the first.
      driver.execute(null,
          """CREATE TABLE DbSubtype(
            |  eventId TEXT,
            |  typeId TEXT,
            |  name TEXT,
            |  PRIMARY KEY(eventId, typeId)
            |)""".trimMargin(), 0)
      // Every column is in the key, so the table is a set of (sessionId, type, value) triples. A
      // session may carry many values per type, but each triple only once.
      driver.execute(null,
          """CREATE TABLE DbSessionFilter(
            |  sessionId TEXT,
            |  type TEXT,
            |  value TEXT,
            |  PRIMARY KEY(sessionId, type, value)
            |)""".trimMargin(), 0)
      // The first twenty-two columns, from id to isPrivate, match DbPerson in name and order.
      // DbUser then adds emailNotificationsEnabled, individualEmailsEnabled and
      // registrationRequired, where DbPerson has customOrder instead.
      driver.execute(null,
          """CREATE TABLE DbUser(
            |  id TEXT UNIQUE NOT NULL,
            |  username TEXT,
            |  name TEXT,
            |  firstName TEXT,
            |  lastName TEXT,
            |  email TEXT,
            |  company TEXT,
            |  position TEXT,
            |  level TEXT,
            |  location TEXT,
            |  booth TEXT,
            |  about TEXT,
            |  url TEXT,
            |  avatarUrl TEXT,
            |  facebookUrl TEXT,
            |  twitterUrl TEXT,
            |  linkedinUrl TEXT,
            |  instagramUrl TEXT,
            |  snapchatUrl TEXT,
            |  shortLink TEXT,
            |  videoStreamUrl TEXT,
            |  isPrivate INTEGER,
            |  emailNotificationsEnabled INTEGER,
            |  individualEmailsEnabled INTEGER,
            |  registrationRequired INTEGER
            |)""".trimMargin(), 0)
      // The unique eventId limits this table to one row per event. date, venue, types and custom
      // are plain TEXT, so any structure inside them is defined by whatever writes them.
      driver.execute(null,
          """CREATE TABLE DbFilterPreferences(
            |  eventId TEXT UNIQUE NOT NULL,
            |  date TEXT,
            |  venue TEXT,
            |  types TEXT,
            |  custom TEXT
            |)""".trimMargin(), 0)
      // Same layout and key as DbSessionFilter, kept as a separate table.
      driver.execute(null,
          """CREATE TABLE DbSessionType(
            |  sessionId TEXT,
            |  type TEXT,
            |  value TEXT,
            |  PRIMARY KEY(sessionId, type, value)
            |)""".trimMargin(), 0)
      // filterId points at DbFilter.id only by value. No table in this schema has a REFERENCES
      // clause, so deleting a parent row leaves its child rows in place.
      driver.execute(null,
          """CREATE TABLE DbFilterOption(
            |  id TEXT UNIQUE NOT NULL,
            |  eventId TEXT,
            |  filterId TEXT,
            |  name TEXT
            |)""".trimMargin(), 0)
      // The key (userId, eventId, sessionId) gives each user one status per session. The key
      // columns are nullable, and a non-integer SQLite primary key accepts NULL and treats NULLs
      // as distinct, so rows with a NULL userId are not deduplicated.
      driver.execute(null,
          """CREATE TABLE DbUserSession(
            |  userId TEXT,
            |  eventId TEXT,
            |  sessionId TEXT,
            |  status TEXT,
            |  PRIMARY KEY(userId, eventId, sessionId)
            |)""".trimMargin(), 0)
      // Has no primary key and no UNIQUE column, so identical features can be stored more than
      // once. latitude and longitude are REAL here, while DbSession stores its coordinates as
      // TEXT.
      driver.execute(null,
          """CREATE TABLE DbMapFeature(
            |  sessionId TEXT NOT NULL,
            |  eventId TEXT NOT NULL,
            |  mapType TEXT NOT NULL,
            |  name TEXT,
            |  title TEXT,
            |  latitude REAL,
            |  longitude REAL
            |)""".trimMargin(), 0)
      // One row per unique id. The enable* and other yes/no-named columns are INTEGER because
      // SQLite has no boolean type. In migrated databases, startTime, endTime, registrationIntro,
      // registrationRequired, showRegistrationForm and isRegistrationFormSkippable come after
      // textRsvp, in that order.
      driver.execute(null,
          """CREATE TABLE DbEventConfig(
            |  id TEXT UNIQUE NOT NULL,
            |  title TEXT,
            |  baseUrl TEXT,
            |  bannerUrl TEXT,
            |  sponsorUrl TEXT,
            |  sponsorBannerUrl TEXT,
            |  fileMapUrl TEXT,
            |  status TEXT,
            |  location TEXT,
            |  locale TEXT,
            |  startTime INTEGER,
            |  endTime INTEGER,
            |  timezone TEXT,
            |  customMessage TEXT,
            |  twitterHandle TEXT,
            |  twitterHashTag TEXT,
            |  lastModified INTEGER,
            |  enableAttendees INTEGER,
            |  enableAuthenticationForFiles INTEGER,
            |  enableCustomPage INTEGER,
            |  enableDirectoryArtists INTEGER,
            |  enableDirectoryAttendees INTEGER,
            |  enableDirectoryExhibitors INTEGER,
            |  enableDirectoryVolunteers INTEGER,
            |  enableDeviceTime INTEGER,
            |  enableFreezeSchedule INTEGER,
            |  enableGeoMap INTEGER,
            |  enableMap INTEGER,
            |  enableRequireSignIn INTEGER,
            |  enableSignUp INTEGER,
            |  enableSurvey INTEGER,
            |  enableTwitter INTEGER,
            |  enableWaitlist INTEGER,
            |  registrationRequired INTEGER,
            |  showRegistrationForm INTEGER,
            |  isRegistrationFormSkippable INTEGER,
            |  videoStreamRequireSignIn INTEGER,
            |  videoStreamRequireSessionRegistration INTEGER,
            |  videoStreamMinsBeforeSessionStart INTEGER,
            |  registrationIntro TEXT,
            |  textLimited TEXT,
            |  textFilling TEXT,
            |  textFree TEXT,
            |  textFull TEXT,
            |  textWaitlisted TEXT,
            |  textTicketingWaitlisted TEXT,
            |  textSponsorLevelZero TEXT,
            |  textSponsorLevelOne TEXT,
            |  textSponsorLevelTwo TEXT,
            |  textSponsorLevelThree TEXT,
            |  textArtists TEXT,
            |  textModerators TEXT,
            |  textAttendees TEXT,
            |  textExhibitors TEXT,
            |  textSponsors TEXT,
            |  textSpeakers TEXT,
            |  textVolunteers TEXT,
            |  textRsvp TEXT
            |)""".trimMargin(), 0)
      // id is unique across all events, not per event, so two events cannot reuse the same type
      // id.
      driver.execute(null,
          """CREATE TABLE DbType(
            |  id TEXT UNIQUE NOT NULL,
            |  eventId TEXT,
            |  name TEXT,
            |  sortOrder INTEGER,
            |  color TEXT
            |)""".trimMargin(), 0)
      // Keyed by (id, eventId), so the same field id may appear once in each event, unlike DbType,
      // whose id is unique across all events.
      driver.execute(null,
          """CREATE TABLE DbRegistrationFields(
            |  id TEXT NOT NULL,
            |  eventId TEXT NOT NULL,
            |  name TEXT,
            |  type TEXT,
            |  length INTEGER,
            |  required INTEGER,
            |  enabled INTEGER,
            |  PRIMARY KEY(id, eventId)
            |)""".trimMargin(), 0)
      // DbPerson has no eventId column. Its ties to events and sessions are held only in
      // DbPersonRole rows.
      driver.execute(null,
          """CREATE TABLE DbPerson(
            |  id TEXT UNIQUE NOT NULL,
            |  username TEXT,
            |  name TEXT,
            |  firstName TEXT,
            |  lastName TEXT,
            |  email TEXT,
            |  company TEXT,
            |  position TEXT,
            |  level TEXT,
            |  location TEXT,
            |  booth TEXT,
            |  about TEXT,
            |  url TEXT,
            |  avatarUrl TEXT,
            |  facebookUrl TEXT,
            |  twitterUrl TEXT,
            |  linkedinUrl TEXT,
            |  instagramUrl TEXT,
            |  snapchatUrl TEXT,
            |  shortLink TEXT,
            |  videoStreamUrl TEXT,
            |  isPrivate INTEGER,
            |  customOrder INTEGER
            |)""".trimMargin(), 0)
      // id is unique across all events, and DbFilterOption.filterId refers back to it.
      driver.execute(null,
          """CREATE TABLE DbFilter(
            |  id TEXT UNIQUE NOT NULL,
            |  eventId TEXT,
            |  name TEXT
            |)""".trimMargin(), 0)
      // Every column is NOT NULL and part of the key, so each (event, session, person, role) tuple
      // is stored once. A person can still hold several roles in one session as rows that differ
      // only in role.
      driver.execute(null,
          """CREATE TABLE DbPersonRole(
            |  eventId TEXT NOT NULL,
            |  sessionId TEXT NOT NULL,
            |  personId TEXT NOT NULL,
            |  role TEXT NOT NULL,
            |  PRIMARY KEY(eventId, sessionId, personId, role)
            |)""".trimMargin(), 0)
      // id is unique across events while eventId is nullable. latitude and longitude are TEXT, so
      // numeric use needs a conversion.
      driver.execute(null,
          """CREATE TABLE DbSession(
            |  eventId TEXT,
            |  id TEXT UNIQUE NOT NULL,
            |  sortType INTEGER,
            |  name TEXT,
            |  venue TEXT,
            |  address TEXT,
            |  description TEXT,
            |  availableSeats INTEGER,
            |  rsvpUrl TEXT,
            |  startTime INTEGER,
            |  endTime INTEGER,
            |  sortDate TEXT,
            |  mediaUrl TEXT,
            |  videoStreamUrl TEXT,
            |  latitude TEXT,
            |  longitude TEXT,
            |  shortLink TEXT,
            |  seatStatus TEXT,
            |  seatsTitle TEXT,
            |  isPinned INTEGER
            |)""".trimMargin(), 0)
      // With the key (eventId, name, address), a venue name can appear once per address in each
      // event. name and address are nullable, and SQLite treats NULLs as distinct inside a key, so
      // two rows with the same name and a NULL address are both kept.
      driver.execute(null,
          """CREATE TABLE DbVenue(
            |  eventId TEXT NOT NULL,
            |  name TEXT,
            |  address TEXT,
            |  capacity INTEGER,
            |  PRIMARY KEY(eventId, name, address)
            |)""".trimMargin(), 0)
      // path is the only unique column, so one file path cannot be linked to two sessions.
      // sessionId may be NULL.
      driver.execute(null,
          """CREATE TABLE DbFile(
            |  sessionId TEXT,
            |  name TEXT,
            |  path TEXT UNIQUE NOT NULL
            |)""".trimMargin(), 0)
      // Keyed by its own unique id rather than by user, with the current event and user ids held
      // as nullable TEXT.
      driver.execute(null,
          """CREATE TABLE DbUserPreference(
            |  id TEXT UNIQUE NOT NULL,
            |  currentEventId TEXT,
            |  currentUserId TEXT
            |)""".trimMargin(), 0)
      // A one-column set of event ids. Inserting an id that is already present violates the UNIQUE
      // constraint unless the insert statement resolves conflicts.
      driver.execute(null,
          """CREATE TABLE DbConversionAdEvents(
            |  eventId TEXT UNIQUE NOT NULL
            |)""".trimMargin(), 0)
    }

    // Block k runs when the upgrade crosses k, that is when oldVersion <= k and newVersion > k,
    // and the blocks run in ascending k. For example, oldVersion 5 and newVersion 12 run blocks 5
    // through 11, seven in all, and skip 1 to 4, while oldVersion 11 runs only the last block. No
    // transaction is opened inside migrate.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
      // Blocks 1, 2 and 3 begin with the same four CREATE TABLE IF NOT EXISTS statements. On an
      // upgrade from 1, only the first run creates DbPerson, DbPersonRole, DbFile and
      // DbCustomField, and the repeats do nothing. An upgrade from 2 or 3 still creates any of
      // them that are missing.
      if (oldVersion <= 1 && newVersion > 1) {
        // This DbPerson layout, with emailNotificationsEnabled and individualEmailsEnabled, lasts
        // only until block 5 drops and recreates the table.
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPerson(
              |  id TEXT UNIQUE NOT NULL,
              |  username TEXT,
              |  name TEXT,
              |  firstName TEXT,
              |  lastName TEXT,
              |  email TEXT,
              |  company TEXT,
              |  position TEXT,
              |  level TEXT,
              |  location TEXT,
              |  booth TEXT,
              |  about TEXT,
              |  url TEXT,
              |  avatarUrl TEXT,
              |  shortLink TEXT,
              |  videoStreamUrl TEXT,
              |  isPrivate INTEGER,
              |  customOrder INTEGER,
              |  emailNotificationsEnabled INTEGER,
              |  individualEmailsEnabled INTEGER
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPersonRole(
              |  eventId TEXT NOT NULL,
              |  sessionId TEXT NOT NULL,
              |  personId TEXT NOT NULL,
              |  role TEXT NOT NULL,
              |  PRIMARY KEY(eventId, sessionId, personId, role)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbFile(
              |  sessionId TEXT,
              |  name TEXT,
              |  path TEXT UNIQUE NOT NULL
              |)""".trimMargin(), 0)
        // Created without eventId; block 5 adds that column with ALTER TABLE.
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbCustomField(
              |  sessionId TEXT,
              |  name TEXT,
              |  value TEXT,
              |  PRIMARY KEY (name, value)
              |)""".trimMargin(), 0)
      }
      // Repeats block 1's statements, which act only on tables still missing, for example in an
      // upgrade that starts at version 2.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPerson(
              |  id TEXT UNIQUE NOT NULL,
              |  username TEXT,
              |  name TEXT,
              |  firstName TEXT,
              |  lastName TEXT,
              |  email TEXT,
              |  company TEXT,
              |  position TEXT,
              |  level TEXT,
              |  location TEXT,
              |  booth TEXT,
              |  about TEXT,
              |  url TEXT,
              |  avatarUrl TEXT,
              |  shortLink TEXT,
              |  videoStreamUrl TEXT,
              |  isPrivate INTEGER,
              |  customOrder INTEGER,
              |  emailNotificationsEnabled INTEGER,
              |  individualEmailsEnabled INTEGER
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPersonRole(
              |  eventId TEXT NOT NULL,
              |  sessionId TEXT NOT NULL,
              |  personId TEXT NOT NULL,
              |  role TEXT NOT NULL,
              |  PRIMARY KEY(eventId, sessionId, personId, role)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbFile(
              |  sessionId TEXT,
              |  name TEXT,
              |  path TEXT UNIQUE NOT NULL
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbCustomField(
              |  sessionId TEXT,
              |  name TEXT,
              |  value TEXT,
              |  PRIMARY KEY (name, value)
              |)""".trimMargin(), 0)
      }
      // Besides the four repeated tables, this block adds DbCustomPage, DbGeoMap and DbMapFeature.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPerson(
              |  id TEXT UNIQUE NOT NULL,
              |  username TEXT,
              |  name TEXT,
              |  firstName TEXT,
              |  lastName TEXT,
              |  email TEXT,
              |  company TEXT,
              |  position TEXT,
              |  level TEXT,
              |  location TEXT,
              |  booth TEXT,
              |  about TEXT,
              |  url TEXT,
              |  avatarUrl TEXT,
              |  shortLink TEXT,
              |  videoStreamUrl TEXT,
              |  isPrivate INTEGER,
              |  customOrder INTEGER,
              |  emailNotificationsEnabled INTEGER,
              |  individualEmailsEnabled INTEGER
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPersonRole(
              |  eventId TEXT NOT NULL,
              |  sessionId TEXT NOT NULL,
              |  personId TEXT NOT NULL,
              |  role TEXT NOT NULL,
              |  PRIMARY KEY(eventId, sessionId, personId, role)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbFile(
              |  sessionId TEXT,
              |  name TEXT,
              |  path TEXT UNIQUE NOT NULL
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbCustomField(
              |  sessionId TEXT,
              |  name TEXT,
              |  value TEXT,
              |  PRIMARY KEY (name, value)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbCustomPage(
              |  eventId TEXT PRIMARY KEY UNIQUE NOT NULL,
              |  status TEXT,
              |  caption TEXT,
              |  content TEXT
              |)""".trimMargin(), 0)
        // This first DbGeoMap has a unique eventId and no key on mapType, so it allows one map per
        // event. Block 9 replaces it.
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbGeoMap(
              |  eventId TEXT UNIQUE NOT NULL,
              |  mapType TEXT NOT NULL,
              |  location TEXT,
              |  centerLatitude REAL,
              |  centerLongitude REAL,
              |  defaultZoom REAL,
              |  timeZone TEXT
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbMapFeature(
              |  sessionId TEXT NOT NULL,
              |  eventId TEXT NOT NULL,
              |  mapType TEXT NOT NULL,
              |  name TEXT,
              |  title TEXT,
              |  latitude REAL,
              |  longitude REAL
              |)""".trimMargin(), 0)
      }
      // Adds the session, user-session and venue tables. Every statement uses IF NOT EXISTS, so a
      // file that already has these tables is left unchanged.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbSessionFilter(
              |  sessionId TEXT,
              |  type TEXT,
              |  value TEXT,
              |  PRIMARY KEY(sessionId, type, value)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbSessionType(
              |  sessionId TEXT,
              |  type TEXT,
              |  value TEXT,
              |  PRIMARY KEY(sessionId, type, value)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbSession(
              |  eventId TEXT,
              |  id TEXT UNIQUE NOT NULL,
              |  sortType INTEGER,
              |  name TEXT,
              |  venue TEXT,
              |  address TEXT,
              |  description TEXT,
              |  availableSeats INTEGER,
              |  rsvpUrl TEXT,
              |  startTime INTEGER,
              |  endTime INTEGER,
              |  sortDate TEXT,
              |  mediaUrl TEXT,
              |  videoStreamUrl TEXT,
              |  latitude TEXT,
              |  longitude TEXT,
              |  shortLink TEXT,
              |  seatStatus TEXT,
              |  seatsTitle TEXT,
              |  isPinned INTEGER
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbUserSession(
              |  userId TEXT,
              |  eventId TEXT,
              |  sessionId TEXT,
              |  status TEXT,
              |  PRIMARY KEY(userId, eventId, sessionId)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbVenue(
              |  eventId TEXT NOT NULL,
              |  name TEXT,
              |  address TEXT,
              |  capacity INTEGER,
              |  PRIMARY KEY(eventId, name, address)
              |)""".trimMargin(), 0)
      }
      // The largest step: adds the type, filter, config, preference and user tables, adds eventId
      // to DbCustomField and rebuilds DbPerson.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbType(
              |  id TEXT UNIQUE NOT NULL,
              |  eventId TEXT,
              |  name TEXT,
              |  sortOrder INTEGER,
              |  color TEXT
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbSubtype(
              |  eventId TEXT,
              |  typeId TEXT,
              |  name TEXT,
              |  PRIMARY KEY(eventId, typeId)
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbFilter(
              |  id TEXT UNIQUE NOT NULL,
              |  eventId TEXT,
              |  name TEXT
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbFilterOption(
              |  id TEXT UNIQUE NOT NULL,
              |  eventId TEXT,
              |  filterId TEXT,
              |  name TEXT
              |)""".trimMargin(), 0)
        // ADD COLUMN has no IF NOT EXISTS form, so this statement expects DbCustomField to exist
        // without eventId, and SQLite rejects adding a column that is already there. Existing rows
        // get NULL in the new column, which lands after value.
        driver.execute(null, "ALTER TABLE DbCustomField ADD COLUMN eventId TEXT", 0)
        // DbEventConfig starts here without startTime, endTime or the registration columns; blocks
        // 6, 10 and 11 append them.
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbEventConfig(
              |  id TEXT UNIQUE NOT NULL,
              |  title TEXT,
              |  baseUrl TEXT,
              |  bannerUrl TEXT,
              |  sponsorUrl TEXT,
              |  sponsorBannerUrl TEXT,
              |  fileMapUrl TEXT,
              |  status TEXT,
              |  location TEXT,
              |  locale TEXT,
              |  timezone TEXT,
              |  customMessage TEXT,
              |  twitterHandle TEXT,
              |  twitterHashTag TEXT,
              |  lastModified INTEGER,
              |  enableAttendees INTEGER,
              |  enableAuthenticationForFiles INTEGER,
              |  enableCustomPage INTEGER,
              |  enableDirectoryArtists INTEGER,
              |  enableDirectoryAttendees INTEGER,
              |  enableDirectoryExhibitors INTEGER,
              |  enableDirectoryVolunteers INTEGER,
              |  enableDeviceTime INTEGER,
              |  enableFreezeSchedule INTEGER,
              |  enableGeoMap INTEGER,
              |  enableMap INTEGER,
              |  enableRequireSignIn INTEGER,
              |  enableSignUp INTEGER,
              |  enableSurvey INTEGER,
              |  enableTwitter INTEGER,
              |  enableWaitlist INTEGER,
              |  videoStreamRequireSignIn INTEGER,
              |  videoStreamRequireSessionRegistration INTEGER,
              |  videoStreamMinsBeforeSessionStart INTEGER,
              |  textLimited TEXT,
              |  textFilling TEXT,
              |  textFree TEXT,
              |  textFull TEXT,
              |  textWaitlisted TEXT,
              |  textTicketingWaitlisted TEXT,
              |  textSponsorLevelZero TEXT,
              |  textSponsorLevelOne TEXT,
              |  textSponsorLevelTwo TEXT,
              |  textSponsorLevelThree TEXT,
              |  textArtists TEXT,
              |  textModerators TEXT,
              |  textAttendees TEXT,
              |  textExhibitors TEXT,
              |  textSponsors TEXT,
              |  textSpeakers TEXT,
              |  textVolunteers TEXT,
              |  textRsvp TEXT
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbUserPreference(
              |  id TEXT UNIQUE NOT NULL,
              |  currentEventId TEXT,
              |  currentUserId TEXT
              |)""".trimMargin(), 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbFilterPreferences(
              |  eventId TEXT UNIQUE NOT NULL,
              |  date TEXT,
              |  venue TEXT,
              |  types TEXT,
              |  custom TEXT
              |)""".trimMargin(), 0)
        // At this point DbUser lacks the five social URL columns and registrationRequired; blocks
        // 8 and 10 add them.
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbUser(
              |  id TEXT UNIQUE NOT NULL,
              |  username TEXT,
              |  name TEXT,
              |  firstName TEXT,
              |  lastName TEXT,
              |  email TEXT,
              |  company TEXT,
              |  position TEXT,
              |  level TEXT,
              |  location TEXT,
              |  booth TEXT,
              |  about TEXT,
              |  url TEXT,
              |  avatarUrl TEXT,
              |  shortLink TEXT,
              |  videoStreamUrl TEXT,
              |  isPrivate INTEGER,
              |  emailNotificationsEnabled INTEGER,
              |  individualEmailsEnabled INTEGER
              |)""".trimMargin(), 0)
        // The drop is needed because the CREATE TABLE IF NOT EXISTS that follows would otherwise
        // keep the earlier layout. All stored person rows are lost, and the rebuilt table no
        // longer has emailNotificationsEnabled or individualEmailsEnabled.
        driver.execute(null, "DROP TABLE IF EXISTS DbPerson", 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbPerson(
              |  id TEXT UNIQUE NOT NULL,
              |  username TEXT,
              |  name TEXT,
              |  firstName TEXT,
              |  lastName TEXT,
              |  email TEXT,
              |  company TEXT,
              |  position TEXT,
              |  level TEXT,
              |  location TEXT,
              |  booth TEXT,
              |  about TEXT,
              |  url TEXT,
              |  avatarUrl TEXT,
              |  shortLink TEXT,
              |  videoStreamUrl TEXT,
              |  isPrivate INTEGER,
              |  customOrder INTEGER
              |)""".trimMargin(), 0)
      }
      if (oldVersion <= 6 && newVersion > 6) {
        // Existing config rows get NULL for both new columns, which are appended after textRsvp.
        driver.execute(null, "ALTER TABLE DbEventConfig ADD COLUMN startTime INTEGER", 0)
        driver.execute(null, "ALTER TABLE DbEventConfig ADD COLUMN endTime INTEGER", 0)
      }
      if (oldVersion <= 7 && newVersion > 7) {
        // IF NOT EXISTS turns this into a no-op if the table is already present.
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbConversionAdEvents(
              |  eventId TEXT UNIQUE NOT NULL
              |)""".trimMargin(), 0)
      }
      if (oldVersion <= 8 && newVersion > 8) {
        // The same five social URL columns are appended to both DbPerson and DbUser. Each ALTER
        // fails if its column already exists, so this block can succeed only once per database.
        driver.execute(null, "ALTER TABLE DbPerson ADD COLUMN facebookUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbPerson ADD COLUMN twitterUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbPerson ADD COLUMN linkedinUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbPerson ADD COLUMN instagramUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbPerson ADD COLUMN snapchatUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbUser ADD COLUMN facebookUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbUser ADD COLUMN twitterUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbUser ADD COLUMN linkedinUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbUser ADD COLUMN instagramUrl TEXT", 0)
        driver.execute(null, "ALTER TABLE DbUser ADD COLUMN snapchatUrl TEXT", 0)
      }
      if (oldVersion <= 9 && newVersion > 9) {
        // A plain DROP TABLE, without IF EXISTS, expects DbGeoMap to be present, and all its rows
        // are discarded. The new table is keyed on (eventId, mapType), so one event can hold
        // several maps, one per mapType.
        driver.execute(null, "DROP TABLE DbGeoMap", 0)
        driver.execute(null,
            """CREATE TABLE DbGeoMap(
              |  eventId TEXT NOT NULL,
              |  mapType TEXT NOT NULL,
              |  location TEXT,
              |  centerLatitude REAL,
              |  centerLongitude REAL,
              |  defaultZoom REAL,
              |  timeZone TEXT,
              |  PRIMARY KEY (eventId, mapType)
              |)""".trimMargin(), 0)
      }
      if (oldVersion <= 10 && newVersion > 10) {
        // Adds registration settings to both the event config and user tables, then creates the
        // per-event registration field definitions.
        driver.execute(null, "ALTER TABLE DbEventConfig ADD COLUMN registrationIntro TEXT",
            0)
        driver.execute(null, "ALTER TABLE DbEventConfig ADD COLUMN registrationRequired INTEGER",
            0)
        driver.execute(null, "ALTER TABLE DbUser ADD COLUMN registrationRequired INTEGER", 0)
        driver.execute(null,
            """CREATE TABLE IF NOT EXISTS DbRegistrationFields(
              |  id TEXT NOT NULL,
              |  eventId TEXT NOT NULL,
              |  name TEXT,
              |  type TEXT,
              |  length INTEGER,
              |  required INTEGER,
              |  enabled INTEGER,
              |  PRIMARY KEY(id, eventId)
              |)""".trimMargin(), 0)
      }
      if (oldVersion <= 11 && newVersion > 11) {
        // Final step to version 12, matching Schema.version. Both new columns start as NULL in
        // existing rows.
        driver.execute(null, "ALTER TABLE DbEventConfig ADD COLUMN showRegistrationForm INTEGER",
            0)
        driver.execute(null,
            "ALTER TABLE DbEventConfig ADD COLUMN isRegistrationFormSkippable INTEGER", 0)
      }
    }
  }
}
