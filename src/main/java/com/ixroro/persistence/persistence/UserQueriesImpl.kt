/*
 * Stores and reads DbUser rows by user id through one SqlDriver. getForId builds a GetForId query
 * that selects 25 named columns for one id, maps them by position into the caller's type, and
 * turns the four flag columns into Booleans. insertOrReplace, update and deleteForId each run one
 * statement and then notify the queries registered in getForId, the only read list, so observers
 * reload. update keeps every column whose argument is null.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbUser
import com.ixroro.persistence.UserQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class UserQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserQueries {
  /**
   * Observed GetForId queries register here, and all three writers pass this list to
   * notifyQueries.
   */
  internal val getForId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Index 0 is id and throws if NULL. Indices 1 to 20 are nullable strings. Indices 21 to 24
   * become null when NULL, true for 1, and false for any other number, so a stored 0 or 2 both
   * read as false.
   */
  override fun <T : Any> getForId(id: String, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, emailNotificationsEnabled: Boolean?, individualEmailsEnabled: Boolean?, registrationRequired: Boolean?) -> T): Query<T> = GetForId(id) { cursor ->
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
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getString(20),
      cursor.getLong(21)?.let { it == 1L },
      cursor.getLong(22)?.let { it == 1L },
      cursor.getLong(23)?.let { it == 1L },
      cursor.getLong(24)?.let { it == 1L }
    )
  }

  /**
   * DbUser.Impl is the mapper here, so the 25 columns fill its parameters in order.
   */
  override fun getForId(id: String): Query<DbUser> = getForId(id, DbUser::Impl)

  /**
   * A row that conflicts on a unique key is replaced whole, so fields left null are cleared. The
   * four Booleans are stored as 1 or 0, matching the mapper.
   */
  override fun insertOrReplace(dbUser: DbUser) {
    driver.execute(713776767, """
    |INSERT OR REPLACE INTO DbUser(
    |  id, username, name, firstName, lastName, email, company, position, level, location, booth, about,
    |  url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl, snapchatUrl, shortLink,
    |  videoStreamUrl, isPrivate, emailNotificationsEnabled, individualEmailsEnabled, registrationRequired
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 25) {
      bindString(1, dbUser.id)
      bindString(2, dbUser.username)
      bindString(3, dbUser.name)
      bindString(4, dbUser.firstName)
      bindString(5, dbUser.lastName)
      bindString(6, dbUser.email)
      bindString(7, dbUser.company)
      bindString(8, dbUser.position)
      bindString(9, dbUser.level)
      bindString(10, dbUser.location)
      bindString(11, dbUser.booth)
      bindString(12, dbUser.about)
      bindString(13, dbUser.url)
      bindString(14, dbUser.avatarUrl)
      bindString(15, dbUser.facebookUrl)
      bindString(16, dbUser.twitterUrl)
      bindString(17, dbUser.linkedinUrl)
      bindString(18, dbUser.instagramUrl)
      bindString(19, dbUser.snapchatUrl)
      bindString(20, dbUser.shortLink)
      bindString(21, dbUser.videoStreamUrl)
      bindLong(22, dbUser.isPrivate?.let { if (it) 1L else 0L })
      bindLong(23, dbUser.emailNotificationsEnabled?.let { if (it) 1L else 0L })
      bindLong(24, dbUser.individualEmailsEnabled?.let { if (it) 1L else 0L })
      bindLong(25, dbUser.registrationRequired?.let { if (it) 1L else 0L })
    }
    // Notifies after the write so observed getForId queries reload.
    notifyQueries(713776767) { database.userQueries.getForId }
  }

  /**
   * Partial update: coalesce keeps the stored value for each null argument. For example, passing
   * only isPrivate = 1 and id flips privacy and leaves everything else as it was. An unmatched id
   * changes nothing but still notifies.
   */
  override fun update(
    username: String?,
    name: String?,
    firstName: String?,
    lastName: String?,
    email: String?,
    company: String?,
    position: String?,
    level: String?,
    location: String?,
    booth: String?,
    about: String?,
    url: String?,
    avatarUrl: String?,
    facebookUrl: String?,
    twitterUrl: String?,
    linkedinUrl: String?,
    instagramUrl: String?,
    snapchatUrl: String?,
    shortLink: String?,
    videoStreamUrl: String?,
    isPrivate: Long?,
    emailNotificationsEnabled: Long?,
    individualEmailsEnabled: Long?,
    registrationRequired: Long?,
    id: String
  ) {
    driver.execute(-626684158, """
    |UPDATE DbUser SET
    |  username = coalesce(?1, username),
    |  name = coalesce(?2, name),
    |  firstName = coalesce(?3, firstName),
    |  lastName = coalesce(?4, lastName),
    |  email = coalesce(?5, email),
    |  company = coalesce(?6, company),
    |  position = coalesce(?7, position),
    |  level = coalesce(?8, level),
    |  location = coalesce(?9, location),
    |  booth = coalesce(?10, booth),
    |  about = coalesce(?11, about),
    |  url = coalesce(?12, url),
    |  avatarUrl = coalesce(?13, avatarUrl),
    |  facebookUrl = coalesce(?14, facebookUrl),
    |  twitterUrl = coalesce(?15, twitterUrl),
    |  linkedinUrl = coalesce(?16, linkedinUrl),
    |  instagramUrl = coalesce(?17, instagramUrl),
    |  snapchatUrl = coalesce(?18, snapchatUrl),
    |  shortLink = coalesce(?19, shortLink),
    |  videoStreamUrl = coalesce(?20, videoStreamUrl),
    |  isPrivate = coalesce(?21, isPrivate),
    |  emailNotificationsEnabled = coalesce(?22, emailNotificationsEnabled),
    |  individualEmailsEnabled = coalesce(?23, individualEmailsEnabled),
    |  registrationRequired = coalesce(?24, registrationRequired)
    |WHERE id = ?25
    """.trimMargin(), 25) {
      // The twenty strings bind to ?1 through ?20 in list order, so this list must follow the SET
      // clause.
      listOf(username, name, firstName, lastName, email, company, position, level, location, booth, about, url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl, snapchatUrl, shortLink, videoStreamUrl)
          .forEachIndexed { index, value -> bindString(index + 1, value) }
      // The four flags are stored as given, and only 1 reads back as true.
      bindLong(21, isPrivate)
      bindLong(22, emailNotificationsEnabled)
      bindLong(23, individualEmailsEnabled)
      bindLong(24, registrationRequired)
      bindString(25, id)
    }
    notifyQueries(-626684158) { database.userQueries.getForId }
  }

  override fun deleteForId(id: String) {
    // Deleting an unknown id changes nothing, but the notification below still runs.
    driver.execute(-263943616, """DELETE FROM DbUser WHERE id = ?1""", 1) {
      bindString(1, id)
    }
    notifyQueries(-263943616) { database.userQueries.getForId }
  }

  /**
   * Query for one id. Passing the getForId list to Query lets the writers reach it when they
   * notify.
   */
  private inner class GetForId<out T : Any>(
    val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForId, mapper) {
    // Columns are listed by name: on a migrated database they are stored in another order.
    override fun execute(): SqlCursor = driver.executeQuery(-317203961, """
    |SELECT
    |  id, username, name, firstName, lastName, email, company, position, level, location, booth, about,
    |  url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl, snapchatUrl, shortLink,
    |  videoStreamUrl, isPrivate, emailNotificationsEnabled, individualEmailsEnabled, registrationRequired
    |FROM DbUser WHERE id = ?1
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    /**
     * Label returned when the query is printed, the same for every id.
     */
    override fun toString(): String = "user.sq:getForId"
  }
}
