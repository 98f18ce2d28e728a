/*
 * Reads, writes and deletes event configuration rows in DbEventConfig through one SqlDriver. get
 * builds a Get query that selects 58 named columns for a single id, and its mapper turns each
 * cursor row into the caller's type, converting the integer flag columns to Booleans.
 * insertOrReplace and deleteForId each run one statement and then notify the queries registered in
 * the get list, so any observed Get re-runs and sees the change. The database reference is used
 * only to reach that list when notifying.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbEventConfig
import com.ixroro.persistence.EventConfigQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class EventConfigQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), EventConfigQueries {
  /**
   * Queries built by get register here while they are observed, and both writers pass this list to
   * notifyQueries so those queries reload. It is a copy-on-write list so a notification can
   * iterate over it while queries join or leave.
   */
  internal val get: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper reads by position, in the order of the SELECT list in Get. Index 0 is id and throws
   * if NULL because of the !!. The Long columns stay Long. Each flag column from 17 to 37 becomes
   * null when NULL, true when 1 and false for any other number, so a stored 2 reads as false. No
   * SQL runs until the returned Query is executed.
   */
  override fun <T : Any> get(id: String, mapper: (id: String, title: String?, baseUrl: String?, bannerUrl: String?, sponsorUrl: String?, sponsorBannerUrl: String?, fileMapUrl: String?, status: String?, location: String?, locale: String?, startTime: Long?, endTime: Long?, timezone: String?, customMessage: String?, twitterHandle: String?, twitterHashTag: String?, lastModified: Long?, enableAttendees: Boolean?, enableAuthenticationForFiles: Boolean?, enableCustomPage: Boolean?, enableDirectoryArtists: Boolean?, enableDirectoryAttendees: Boolean?, enableDirectoryExhibitors: Boolean?, enableDirectoryVolunteers: Boolean?, enableDeviceTime: Boolean?, enableFreezeSchedule: Boolean?, enableGeoMap: Boolean?, enableMap: Boolean?, enableRequireSignIn: Boolean?, enableSignUp: Boolean?, enableSurvey: Boolean?, enableTwitter: Boolean?, enableWaitlist: Boolean?, registrationRequired: Boolean?, showRegistrationForm: Boolean?, isRegistrationFormSkippable: Boolean?, videoStreamRequireSignIn: Boolean?, videoStreamRequireSessionRegistration: Boolean?, videoStreamMinsBeforeSessionStart: Long?, registrationIntro: String?, textLimited: String?, textFilling: String?, textFree: String?, textFull: String?, textWaitlisted: String?, textTicketingWaitlisted: String?, textSponsorLevelZero: String?, textSponsorLevelOne: String?, textSponsorLevelTwo: String?, textSponsorLevelThree: String?, textArtists: String?, textModerators: String?, textAttendees: String?, textExhibitors: String?, textSponsors: String?, textSpeakers: String?, textVolunteers: String?, textRsvp: String?) -> T): Query<T> = Get(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16),
      cursor.getLong(17)?.let { it == 1L },
      cursor.getLong(18)?.let { it == 1L },
      cursor.getLong(19)?.let { it == 1L },
      cursor.getLong(20)?.let { it == 1L },
      cursor.getLong(21)?.let { it == 1L },
      cursor.getLong(22)?.let { it == 1L },
      cursor.getLong(23)?.let { it == 1L },
      cursor.getLong(24)?.let { it == 1L },
      cursor.getLong(25)?.let { it == 1L },
      cursor.getLong(26)?.let { it == 1L },
      cursor.getLong(27)?.let { it == 1L },
      cursor.getLong(28)?.let { it == 1L },
      cursor.getLong(29)?.let { it == 1L },
      cursor.getLong(30)?.let { it == 1L },
      cursor.getLong(31)?.let { it == 1L },
      cursor.getLong(32)?.let { it == 1L },
      cursor.getLong(33)?.let { it == 1L },
      cursor.getLong(34)?.let { it == 1L },
      cursor.getLong(35)?.let { it == 1L },
      cursor.getLong(36)?.let { it == 1L },
      cursor.getLong(37)?.let { it == 1L },
      cursor.getLong(38),
      cursor.getString(39),
      cursor.getString(40),
      cursor.getString(41),
      cursor.getString(42),
      cursor.getString(43),
      cursor.getString(44),
      cursor.getString(45),
      cursor.getString(46),
      cursor.getString(47),
      cursor.getString(48),
      cursor.getString(49),
      cursor.getString(50),
      cursor.getString(51),
      cursor.getString(52),
      cursor.getString(53),
      cursor.getString(54),
      cursor.getString(55),
      cursor.getString(56),
      cursor.getString(57)
    )
  }

  /**
   * DbEventConfig.Impl is the mapper here, so the 58 columns land in its constructor parameters in
   * the same order as the mapper type lists them.
   */
  override fun get(id: String): Query<DbEventConfig> = get(id, DbEventConfig::Impl)

  /**
   * Writes all 58 fields and replaces any row that conflicts on a unique key.
   * InsertOrReplaceBinder fills the 58 placeholders, so its binding order must follow the column
   * list in this statement.
   */
  override fun insertOrReplace(config: DbEventConfig) {
    driver.execute(853556270, """
    |INSERT OR REPLACE INTO DbEventConfig(
    |id, title, baseUrl, bannerUrl, sponsorUrl, sponsorBannerUrl, fileMapUrl, status, location, locale,
    |startTime, endTime, timezone, customMessage, twitterHandle, twitterHashTag, lastModified,
    |enableAttendees, enableAuthenticationForFiles, enableCustomPage, enableDirectoryArtists,
    |enableDirectoryAttendees, enableDirectoryExhibitors, enableDirectoryVolunteers, enableDeviceTime,
    |enableFreezeSchedule, enableGeoMap, enableMap, enableRequireSignIn, enableSignUp, enableSurvey,
    |enableTwitter, enableWaitlist, registrationRequired, showRegistrationForm,
    |isRegistrationFormSkippable, videoStreamRequireSignIn, videoStreamRequireSessionRegistration,
    |videoStreamMinsBeforeSessionStart, registrationIntro, textLimited, textFilling, textFree, textFull,
    |textWaitlisted, textTicketingWaitlisted, textSponsorLevelZero, textSponsorLevelOne,
    |textSponsorLevelTwo, textSponsorLevelThree, textArtists, textModerators, textAttendees,
    |textExhibitors, textSponsors, textSpeakers, textVolunteers, textRsvp
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 58, InsertOrReplaceBinder(config))
    // Notifies only after the write so observers reload the new values. Inside a transaction,
    // TransacterImpl holds the notification until commit, and the identifier matches the
    // statement's.
    notifyQueries(853556270) { database.eventConfigQueries.get }
  }

  override fun deleteForId(id: String) {
    // An id with no row deletes nothing, but observers are still notified below.
    driver.execute(-1924032657, """DELETE FROM DbEventConfig WHERE id = ?1""", 1) {
      bindString(1, id)
    }
    notifyQueries(-1924032657) { database.eventConfigQueries.get }
  }

  /**
   * Query for one id. Handing the get list to the Query constructor is what lets the two writers
   * reach it when they notify.
   */
  private inner class Get<out T : Any>(
    val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(get, mapper) {
    // Columns are listed by name: on a migrated database they are stored in another order.
    override fun execute(): SqlCursor = driver.executeQuery(-1465763860, """
    |SELECT
    |id, title, baseUrl, bannerUrl, sponsorUrl, sponsorBannerUrl, fileMapUrl, status, location, locale,
    |startTime, endTime, timezone, customMessage, twitterHandle, twitterHashTag, lastModified,
    |enableAttendees, enableAuthenticationForFiles, enableCustomPage, enableDirectoryArtists,
    |enableDirectoryAttendees, enableDirectoryExhibitors, enableDirectoryVolunteers, enableDeviceTime,
    |enableFreezeSchedule, enableGeoMap, enableMap, enableRequireSignIn, enableSignUp, enableSurvey,
    |enableTwitter, enableWaitlist, registrationRequired, showRegistrationForm,
    |isRegistrationFormSkippable, videoStreamRequireSignIn, videoStreamRequireSessionRegistration,
    |videoStreamMinsBeforeSessionStart, registrationIntro, textLimited, textFilling, textFree, textFull,
    |textWaitlisted, textTicketingWaitlisted, textSponsorLevelZero, textSponsorLevelOne,
    |textSponsorLevelTwo, textSponsorLevelThree, textArtists, textModerators, textAttendees,
    |textExhibitors, textSponsors, textSpeakers, textVolunteers, textRsvp
    |FROM DbEventConfig WHERE id = ?1
    """.trimMargin(), 1) {
      // ?1 is the only placeholder, so the id binds at index 1.
      bindString(1, id)
    }

    /**
     * Label returned when the query is printed, the same for every id.
     */
    override fun toString(): String = "eventConfig.sq:get"
  }
}
