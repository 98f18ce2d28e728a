/*
 * Reads and writes people in the DbPerson table through one SqlDriver. The three reads all build a
 * Select that differs only in its WHERE clause and argument list, and they share one positional
 * mapper that turns 23 columns into the caller's type. insertOrReplacePerson, update, deletePerson
 * and deletePersons each run one statement and then notify every query registered in the three
 * read lists, because a change to one person can alter the result of any read. update overwrites
 * only the columns whose argument is non-null.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbPerson
import com.ixroro.persistence.PersonQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class PersonQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PersonQueries {
  /**
   * Each observed query registers in the list that matches the read that built it. allQueries
   * joins this list and the two below for every notification.
   */
  internal val getAll: MutableList<Query<*>> = copyOnWriteList()

  internal val get: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForIds: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads by position, in the order of Select's column list. Index 0 is id and throws if NULL.
   * Index 21 becomes null, true for 1, or false for any other number. Index 22 is narrowed to Int
   * and keeps only its low 32 bits, so 4294967297 reads as 1.
   */
  private fun <T : Any> map(cursor: SqlCursor, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): T = mapper(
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
      cursor.getLong(22)?.toInt()
  )

  /**
   * An empty WHERE selects every row with no arguments, and toString then gives just person.sq:.
   */
  override fun <T : Any> getAll(mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): Query<T> =
      Select(getAll, 961792942, "", emptyList()) { map(it, mapper) }

  override fun getAll(): Query<DbPerson> = getAll(DbPerson::Impl)

  /**
   * id binds to ?1, and Select's argument binding fills it at index 1.
   */
  override fun <T : Any> get(id: String, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): Query<T> =
      Select(get, -1516491533, "WHERE id = ?1", listOf(id)) { map(it, mapper) }

  override fun get(id: String): Query<DbPerson> = get(id, DbPerson::Impl)

  /**
   * The placeholder list grows with the collection: three ids give ?1 to ?3 in parentheses, bound
   * in iteration order. The identifier is null because the statement text changes with the count.
   * A repeated id adds a placeholder but not a second row, since IN matches each row once.
   */
  override fun <T : Any> getAllForIds(ids: Collection<String>, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): Query<T> =
      Select(getAllForIds, null, "WHERE id IN ${createArguments(ids.size, 1)}", ids.toList()) { map(it, mapper) }

  override fun getAllForIds(ids: Collection<String>): Query<DbPerson> = getAllForIds(ids, DbPerson::Impl)

  /**
   * Booleans are stored as 1 or 0 and customOrder is widened to Long, the forms that map reads
   * back. Null fields are stored as NULL. A row that conflicts on a unique key is replaced whole,
   * so any field left null here is cleared.
   */
  override fun insertOrReplacePerson(dbPerson: DbPerson) {
    driver.execute(1348061802, """
    |INSERT OR REPLACE INTO DbPerson(
    |  id, username, name, firstName, lastName, email, company, position, level, location, booth, about,
    |  url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl, snapchatUrl, shortLink,
    |  videoStreamUrl, isPrivate, customOrder
    |)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 23) {
      bindString(1, dbPerson.id)
      bindString(2, dbPerson.username)
      bindString(3, dbPerson.name)
      bindString(4, dbPerson.firstName)
      bindString(5, dbPerson.lastName)
      bindString(6, dbPerson.email)
      bindString(7, dbPerson.company)
      bindString(8, dbPerson.position)
      bindString(9, dbPerson.level)
      bindString(10, dbPerson.location)
      bindString(11, dbPerson.booth)
      bindString(12, dbPerson.about)
      bindString(13, dbPerson.url)
      bindString(14, dbPerson.avatarUrl)
      bindString(15, dbPerson.facebookUrl)
      bindString(16, dbPerson.twitterUrl)
      bindString(17, dbPerson.linkedinUrl)
      bindString(18, dbPerson.instagramUrl)
      bindString(19, dbPerson.snapchatUrl)
      bindString(20, dbPerson.shortLink)
      bindString(21, dbPerson.videoStreamUrl)
      bindLong(22, dbPerson.isPrivate?.let { if (it) 1L else 0L })
      bindLong(23, dbPerson.customOrder?.toLong())
    }
    // Every read list is notified, since any of them may hold this person.
    notifyQueries(1348061802) { allQueries() }
  }

  /**
   * Partial update: for each null argument, coalesce keeps the stored value, so no column can be
   * set to NULL this way. For example, passing only email and id changes email alone. If the id
   * matches no row, nothing changes, but observers are still notified.
   */
  override fun update(
    username: String?,
    name: String?,
    first_name: String?,
    last_name: String?,
    email: String?,
    company: String?,
    position: String?,
    level: String?,
    location: String?,
    booth: String?,
    about: String?,
    url: String?,
    avatar: String?,
    fb_uid: String?,
    twitter_uid: String?,
    li_uid: String?,
    instragram_handle: String?,
    snapchat_handle: String?,
    shortlink: String?,
    video_stream: String?,
    privacy_mode: Long?,
    custom_order: Long?,
    id: String
  ) {
    driver.execute(1372314124, """
    |UPDATE DbPerson SET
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
    |  customOrder = coalesce(?22, customOrder)
    |WHERE id = ?23
    """.trimMargin(), 23) {
      // The twenty string arguments bind to ?1 through ?20 in list order, so this list must follow
      // the order of the SET clause.
      listOf(username, name, first_name, last_name, email, company, position, level, location, booth, about, url,
          avatar, fb_uid, twitter_uid, li_uid, instragram_handle, snapchat_handle, shortlink, video_stream)
          .forEachIndexed { index, value -> bindString(index + 1, value) }
      // privacy_mode is stored exactly as given, and map reads only 1 as true, so callers are
      // expected to pass 1 or 0.
      bindLong(21, privacy_mode)
      bindLong(22, custom_order)
      bindString(23, id)
    }
    notifyQueries(1372314124) { allQueries() }
  }

  override fun deletePerson(id: String) {
    driver.execute(-1345240093, """DELETE FROM DbPerson WHERE id = ?1""", 1) {
      bindString(1, id)
    }
    notifyQueries(-1345240093) { allQueries() }
  }

  override fun deletePersons(ids: Collection<String>) {
    // One placeholder per id, bound from ?1 in iteration order. The identifier is null because the
    // text varies with the count.
    driver.execute(null, """DELETE FROM DbPerson WHERE id IN ${createArguments(ids.size, 1)}""", ids.size) {
      ids.forEachIndexed { index, id -> bindString(index + 1, id) }
    }
    notifyQueries(1247230192) { allQueries() }
  }

  /**
   * Built each time a notification runs, so it captures the queries registered at that moment.
   */
  private fun allQueries(): List<Query<*>> = database.personQueries.getAll + database.personQueries.get +
      database.personQueries.getAllForIds

  /**
   * One query type serves all three reads. where is appended after FROM DbPerson, and args bind to
   * ?1, ?2 and so on in list order.
   */
  private inner class Select<out T : Any>(
    queries: MutableList<Query<*>>,
    private val identifier: Int?,
    private val where: String,
    private val args: List<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(queries, mapper) {
    // Columns are listed by name: on a migrated database they are stored in another order.
    override fun execute(): SqlCursor = driver.executeQuery(identifier, """
    |SELECT
    |  id, username, name, firstName, lastName, email, company, position, level, location, booth, about,
    |  url, avatarUrl, facebookUrl, twitterUrl, linkedinUrl, instagramUrl, snapchatUrl, shortLink,
    |  videoStreamUrl, isPrivate, customOrder
    |FROM DbPerson $where
    """.trimMargin(), args.size) {
      args.forEachIndexed { index, arg -> bindString(index + 1, arg) }
    }

    /**
     * For a get query this gives person.sq:WHERE id = ?1.
     */
    override fun toString(): String = "person.sq:$where"
  }
}
