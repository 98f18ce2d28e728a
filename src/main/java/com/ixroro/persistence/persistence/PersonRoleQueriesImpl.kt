/*
 * Reads and writes rows of the DbPersonRole table, each linking a person id, role, session id and
 * event id, through one SqlDriver. Each public read wraps one inner Query subclass, whose execute
 * binds the arguments and runs a SELECT when the caller runs the query. A mapper then turns each
 * cursor row into a String, a caller-chosen type or a default row object, and the typed overloads
 * delegate to the generic ones. Each write runs one statement and then passes all sixteen listener
 * lists to notifyQueries, so every observed query of this class is told to re-run. Those lists are
 * shared state: the Query objects hold them for their listeners, and the writes read them.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbPersonRole
import com.ixroro.persistence.PersonRoleQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Extends TransacterImpl on the same driver the statements use, so transactions and notifyQueries
 * share one connection source; database is used only to reach the listener lists of its
 * personRoleQueries when notifying.
 */
internal class PersonRoleQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PersonRoleQueries {
  internal val getAllForPersons: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllSessionIdsForPerson: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllSessionIdsForPersonForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllPersonIdsForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllPersonIdsForRoleForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllPersonIdsForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllPersonIdsForRoleForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRolesForPersonForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRolesForPeopleForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRolesForPeopleForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRolesForSessions: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRolesForPersonForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllForRoleForEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllPersonIdForPersonForRoleForSession: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position, passing indexes 0 to 3 as person_id, role, session_id and event_id,
   * so the SELECT * behind it must return the table's columns in that order. Each !! throws
   * NullPointerException if a column comes back NULL.
   */
  override fun <T : Any> getAllForPersons(personIds: Collection<String>, mapper:
      (
    person_id: String,
    role: String,
    session_id: String,
    event_id: String
  ) -> T): Query<T> = GetAllForPersons(personIds) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * Building the Query runs no SQL; the statement only executes when the caller asks the returned
   * query for rows.
   */
  override fun getAllForPersons(personIds: Collection<String>): Query<DbPersonRole> =
      getAllForPersons(personIds) { person_id, role, session_id, event_id ->
    DbPersonRole.Impl(
      person_id,
      role,
      session_id,
      event_id
    )
  }

  /**
   * DISTINCT in the SELECT means a person holding two roles in one session yields that session id
   * once.
   */
  override fun getAllSessionIdsForPerson(personId: String): Query<String> =
      GetAllSessionIdsForPerson(personId) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * eventId comes first and is bound as ?1, personId as ?2; swapping the arguments would silently
   * match nothing.
   */
  override fun getAllSessionIdsForPersonForEvent(eventId: String, personId: String): Query<String> =
      GetAllSessionIdsForPersonForEvent(eventId, personId) { cursor ->
    cursor.getString(0)!!
  }

  override fun getAllPersonIdsForEvent(eventId: String): Query<String> =
      GetAllPersonIdsForEvent(eventId) { cursor ->
    cursor.getString(0)!!
  }

  override fun getAllPersonIdsForRoleForEvent(eventId: String, role: String): Query<String> =
      GetAllPersonIdsForRoleForEvent(eventId, role) { cursor ->
    cursor.getString(0)!!
  }

  override fun getAllPersonIdsForSession(sessionId: String): Query<String> =
      GetAllPersonIdsForSession(sessionId) { cursor ->
    cursor.getString(0)!!
  }

  override fun getAllPersonIdsForRoleForSession(sessionId: String, role: String): Query<String> =
      GetAllPersonIdsForRoleForSession(sessionId, role) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Unlike most single-column reads here, this SELECT has no DISTINCT: a person holding role R in
   * two sessions of the event gets R twice in the result.
   */
  override fun getAllRolesForPersonForEvent(eventId: String, personId: String): Query<String> =
      GetAllRolesForPersonForEvent(eventId, personId) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * The collection is stored by the query object and expanded into one placeholder per id on each
   * execution, so a later re-run after a data change binds whatever the collection holds at that
   * time.
   */
  override fun <T : Any> getAllRolesForPeopleForEvent(
    eventId: String,
    personIds: Collection<String>,
    mapper: (
      person_id: String,
      role: String
    ) -> T
  ): Query<T> = GetAllRolesForPeopleForEvent(eventId, personIds) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  /**
   * The result type is written fully qualified because the inner query class of the same simple
   * name is in scope inside this class.
   */
  override fun getAllRolesForPeopleForEvent(eventId: String, personIds: Collection<String>):
      Query<com.ixroro.persistence.GetAllRolesForPeopleForEvent> =
      getAllRolesForPeopleForEvent(eventId, personIds) { person_id, role ->
    com.ixroro.persistence.GetAllRolesForPeopleForEvent.Impl(
      person_id,
      role
    )
  }

  /**
   * Takes only a session id and returns each distinct (person_id, role) pair found in that
   * session.
   */
  override fun <T : Any> getAllRolesForPeopleForSession(sessionId: String, mapper: (
    person_id: String,
    role: String
  ) -> T): Query<T> = GetAllRolesForPeopleForSession(sessionId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun getAllRolesForPeopleForSession(sessionId: String):
      Query<com.ixroro.persistence.GetAllRolesForPeopleForSession> =
      getAllRolesForPeopleForSession(sessionId) { person_id, role ->
    com.ixroro.persistence.GetAllRolesForPeopleForSession.Impl(
      person_id,
      role
    )
  }

  /**
   * Same positional column rule as getAllForPersons: index 0 must be person_id and index 3
   * event_id in the table's column order.
   */
  override fun <T : Any> getAllRolesForSessions(sessionIds: Collection<String>, mapper:
      (
    person_id: String,
    role: String,
    session_id: String,
    event_id: String
  ) -> T): Query<T> = GetAllRolesForSessions(sessionIds) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun getAllRolesForSessions(sessionIds: Collection<String>): Query<DbPersonRole> =
      getAllRolesForSessions(sessionIds) { person_id, role, session_id, event_id ->
    DbPersonRole.Impl(
      person_id,
      role,
      session_id,
      event_id
    )
  }

  /**
   * Argument order here is personId then sessionId, bound as ?1 and ?2, the reverse of the
   * session-first order used by getAllPersonIdForPersonForRoleForSession.
   */
  override fun getAllRolesForPersonForSession(personId: String, sessionId: String): Query<String> =
      GetAllRolesForPersonForSession(personId, sessionId) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Returns every row of one event across all its sessions, read by the same positional mapping as
   * getAllForPersons.
   */
  override fun <T : Any> getAllForEvent(eventId: String, mapper: (
    person_id: String,
    role: String,
    session_id: String,
    event_id: String
  ) -> T): Query<T> = GetAllForEvent(eventId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun getAllForEvent(eventId: String): Query<DbPersonRole> =
      getAllForEvent(eventId) { person_id, role, session_id, event_id ->
    DbPersonRole.Impl(
      person_id,
      role,
      session_id,
      event_id
    )
  }

  override fun <T : Any> getAllForSession(sessionId: String, mapper: (
    person_id: String,
    role: String,
    session_id: String,
    event_id: String
  ) -> T): Query<T> = GetAllForSession(sessionId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun getAllForSession(sessionId: String): Query<DbPersonRole> =
      getAllForSession(sessionId) { person_id, role, session_id, event_id ->
    DbPersonRole.Impl(
      person_id,
      role,
      session_id,
      event_id
    )
  }

  /**
   * limit is bound as ?3 of a LIMIT clause; in SQLite a limit of 0 returns no rows and a negative
   * limit returns all matching rows.
   */
  override fun <T : Any> getAllForRoleForEvent(
    eventId: String,
    role: String,
    limit: Long,
    mapper: (
      person_id: String,
      role: String,
      session_id: String,
      event_id: String
    ) -> T
  ): Query<T> = GetAllForRoleForEvent(eventId, role, limit) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * The lambda names its second value role_ so it does not shadow the role parameter used to
   * filter.
   */
  override fun getAllForRoleForEvent(
    eventId: String,
    role: String,
    limit: Long
  ): Query<DbPersonRole> = getAllForRoleForEvent(eventId, role, limit) { person_id, role_, session_id,
      event_id ->
    DbPersonRole.Impl(
      person_id,
      role_,
      session_id,
      event_id
    )
  }

  /**
   * Returns at most limit copies of personId itself, so the content carries no new data; with
   * limit 1 the result is either empty or one row, depending on whether the person holds that role
   * in the session.
   */
  override fun getAllPersonIdForPersonForRoleForSession(
    sessionId: String,
    personId: String,
    role: String,
    limit: Long
  ): Query<String> = GetAllPersonIdForPersonForRoleForSession(sessionId, personId, role, limit) {
      cursor ->
    cursor.getString(0)!!
  }

  /**
   * Columns are named explicitly, so the four bind positions follow this list rather than the
   * table's column order. With OR IGNORE, a row that would break a uniqueness or primary-key
   * constraint is skipped without an error, and notifyQueries still runs afterwards.
   */
  override fun insertPersonRole(role: DbPersonRole) {
    driver.execute(707726908, """
        |INSERT OR IGNORE INTO DbPersonRole(
        |  eventId,
        |  sessionId,
        |  personId,
        |  role
        |)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, role.eventId)
          bindString(2, role.sessionId)
          bindString(3, role.personId)
          bindString(4, role.role)
        }
    // The list is passed as a lambda so it is only built when needed. Inside a transaction,
    // TransacterImpl records it once per identifier and notifies at the end of the transaction.
    // Outside one, it calls notifyDataChanged on every listed query at once.
    notifyQueries(707726908, {database.personRoleQueries.getAllForPersons +
        database.personRoleQueries.getAllSessionIdsForPerson +
        database.personRoleQueries.getAllSessionIdsForPersonForEvent +
        database.personRoleQueries.getAllPersonIdsForEvent +
        database.personRoleQueries.getAllPersonIdsForRoleForEvent +
        database.personRoleQueries.getAllPersonIdsForSession +
        database.personRoleQueries.getAllPersonIdsForRoleForSession +
        database.personRoleQueries.getAllRolesForPersonForEvent +
        database.personRoleQueries.getAllRolesForPeopleForEvent +
        database.personRoleQueries.getAllRolesForPeopleForSession +
        database.personRoleQueries.getAllRolesForSessions +
        database.personRoleQueries.getAllRolesForPersonForSession +
        database.personRoleQueries.getAllForEvent +
        database.personRoleQueries.getAllForSession +
        database.personRoleQueries.getAllForRoleForEvent +
        database.personRoleQueries.getAllPersonIdForPersonForRoleForSession})
  }

  /**
   * Removes every row of the event across all its sessions and people.
   */
  override fun deleteAllForEvent(eventId: String) {
    driver.execute(-848727249, """DELETE FROM DbPersonRole WHERE eventId = ?1""", 1) {
          bindString(1, eventId)
        }
    notifyQueries(-848727249, {database.personRoleQueries.getAllForPersons +
        database.personRoleQueries.getAllSessionIdsForPerson +
        database.personRoleQueries.getAllSessionIdsForPersonForEvent +
        database.personRoleQueries.getAllPersonIdsForEvent +
        database.personRoleQueries.getAllPersonIdsForRoleForEvent +
        database.personRoleQueries.getAllPersonIdsForSession +
        database.personRoleQueries.getAllPersonIdsForRoleForSession +
        database.personRoleQueries.getAllRolesForPersonForEvent +
        database.personRoleQueries.getAllRolesForPeopleForEvent +
        database.personRoleQueries.getAllRolesForPeopleForSession +
        database.personRoleQueries.getAllRolesForSessions +
        database.personRoleQueries.getAllRolesForPersonForSession +
        database.personRoleQueries.getAllForEvent +
        database.personRoleQueries.getAllForSession +
        database.personRoleQueries.getAllForRoleForEvent +
        database.personRoleQueries.getAllPersonIdForPersonForRoleForSession})
  }

  /**
   * The IN list is numbered from ?3 and eventId is bound at ?2. For personIds a and b the ids bind
   * at 3 and 4, matching index + 3.
   */
  override fun deleteAllForPeopleForEvent(personIds: Collection<String>, eventId: String) {
    // The placeholder text depends on how many ids are passed, so it must be built on each call,
    // before the SQL string.
    val personIdsIndexes = createArguments(count = personIds.size, offset = 3)
    // The SQL text changes with the number of ids, so a null identifier is passed instead of a
    // fixed one that would stand for a single statement text.
    driver.execute(null, """DELETE FROM DbPersonRole WHERE personId IN $personIdsIndexes AND eventId = ?2""",
        1 + personIds.size) {
          personIds.forEachIndexed { index, personId ->
            bindString(index + 3, personId)
          }
          bindString(2, eventId)
        }
    // The notification keeps a fixed identifier even though execute used null, because
    // notifyQueries only uses it to record one notification per statement within a transaction.
    notifyQueries(1597504011, {database.personRoleQueries.getAllForPersons +
        database.personRoleQueries.getAllSessionIdsForPerson +
        database.personRoleQueries.getAllSessionIdsForPersonForEvent +
        database.personRoleQueries.getAllPersonIdsForEvent +
        database.personRoleQueries.getAllPersonIdsForRoleForEvent +
        database.personRoleQueries.getAllPersonIdsForSession +
        database.personRoleQueries.getAllPersonIdsForRoleForSession +
        database.personRoleQueries.getAllRolesForPersonForEvent +
        database.personRoleQueries.getAllRolesForPeopleForEvent +
        database.personRoleQueries.getAllRolesForPeopleForSession +
        database.personRoleQueries.getAllRolesForSessions +
        database.personRoleQueries.getAllRolesForPersonForSession +
        database.personRoleQueries.getAllForEvent +
        database.personRoleQueries.getAllForSession +
        database.personRoleQueries.getAllForRoleForEvent +
        database.personRoleQueries.getAllPersonIdForPersonForRoleForSession})
  }

  /**
   * eventId binds at ?1, role at ?3 and the ids from ?4 upward. With personIds holding one id x, x
   * binds at 4, matching index + 4.
   */
  override fun deleteAllForPeopleForRoleForEvent(
    eventId: String,
    personIds: Collection<String>,
    role: String
  ) {
    // The placeholders start at 4 so they do not collide with the fixed ?1 and ?3 used for eventId
    // and role.
    val personIdsIndexes = createArguments(count = personIds.size, offset = 4)
    driver.execute(null, """
        |DELETE FROM DbPersonRole
        |WHERE eventId = ?1
        |AND personId IN $personIdsIndexes
        |AND role = ?3
        """.trimMargin(), 2 + personIds.size) {
          bindString(1, eventId)
          personIds.forEachIndexed { index, personId ->
            bindString(index + 4, personId)
          }
          bindString(3, role)
        }
    notifyQueries(-1766850218, {database.personRoleQueries.getAllForPersons +
        database.personRoleQueries.getAllSessionIdsForPerson +
        database.personRoleQueries.getAllSessionIdsForPersonForEvent +
        database.personRoleQueries.getAllPersonIdsForEvent +
        database.personRoleQueries.getAllPersonIdsForRoleForEvent +
        database.personRoleQueries.getAllPersonIdsForSession +
        database.personRoleQueries.getAllPersonIdsForRoleForSession +
        database.personRoleQueries.getAllRolesForPersonForEvent +
        database.personRoleQueries.getAllRolesForPeopleForEvent +
        database.personRoleQueries.getAllRolesForPeopleForSession +
        database.personRoleQueries.getAllRolesForSessions +
        database.personRoleQueries.getAllRolesForPersonForSession +
        database.personRoleQueries.getAllForEvent +
        database.personRoleQueries.getAllForSession +
        database.personRoleQueries.getAllForRoleForEvent +
        database.personRoleQueries.getAllPersonIdForPersonForRoleForSession})
  }

  /**
   * eventId is not part of the filter, so rows with this session, person and role are removed
   * whatever event they carry.
   */
  override fun deleteForPersonForRoleForSession(
    sessionId: String,
    personId: String,
    role: String
  ) {
    // The three values are bound by position, so sessionId, personId and role must stay in this
    // order to match ?1, ?2 and ?3.
    driver.execute(-2098304719, """
        |DELETE FROM DbPersonRole
        |WHERE sessionId = ?1
        |AND personId = ?2
        |AND role = ?3
        """.trimMargin(), 3) {
          bindString(1, sessionId)
          bindString(2, personId)
          bindString(3, role)
        }
    notifyQueries(-2098304719, {database.personRoleQueries.getAllForPersons +
        database.personRoleQueries.getAllSessionIdsForPerson +
        database.personRoleQueries.getAllSessionIdsForPersonForEvent +
        database.personRoleQueries.getAllPersonIdsForEvent +
        database.personRoleQueries.getAllPersonIdsForRoleForEvent +
        database.personRoleQueries.getAllPersonIdsForSession +
        database.personRoleQueries.getAllPersonIdsForRoleForSession +
        database.personRoleQueries.getAllRolesForPersonForEvent +
        database.personRoleQueries.getAllRolesForPeopleForEvent +
        database.personRoleQueries.getAllRolesForPeopleForSession +
        database.personRoleQueries.getAllRolesForSessions +
        database.personRoleQueries.getAllRolesForPersonForSession +
        database.personRoleQueries.getAllForEvent +
        database.personRoleQueries.getAllForSession +
        database.personRoleQueries.getAllForRoleForEvent +
        database.personRoleQueries.getAllPersonIdForPersonForRoleForSession})
  }

  /**
   * Inner classes can reach driver and the listener lists of the enclosing instance. Passing
   * getAllForPersons to Query is what lets writes notify this query's listeners.
   */
  internal inner class GetAllForPersons<out T : Any>(
    val personIds: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForPersons, mapper) {
    override fun execute(): SqlCursor {
      // Numbering starts at 1 because the ids are the only arguments. For three ids they bind at
      // 1, 2 and 3, and the declared parameter count equals personIds.size.
      val personIdsIndexes = createArguments(count = personIds.size, offset = 1)
      return driver.executeQuery(null,
          """SELECT * FROM DbPersonRole WHERE personId IN $personIdsIndexes""", personIds.size) {
            personIds.forEachIndexed { index, personId ->
              bindString(index + 1, personId)
            }
          }
    }

    override fun toString(): String = "personRole.sq:getAllForPersons"
  }

  internal inner class GetAllSessionIdsForPerson<out T : Any>(
    val personId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllSessionIdsForPerson, mapper) {
    /**
     * The SQL text never changes, so a fixed identifier can stand for this one statement.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-339326791,
        """SELECT DISTINCT sessionId FROM DbPersonRole WHERE personId = ?1""", 1) {
          bindString(1, personId)
        }

    override fun toString(): String = "personRole.sq:getAllSessionIdsForPerson"
  }

  internal inner class GetAllSessionIdsForPersonForEvent<out T : Any>(
    val eventId: String,
    val personId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllSessionIdsForPersonForEvent, mapper) {
    /**
     * Both filters are bound by number, eventId as ?1 and personId as ?2, in constructor order.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1214541610,
        """SELECT DISTINCT sessionId FROM DbPersonRole WHERE eventId = ?1 AND personId = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, personId)
        }

    override fun toString(): String = "personRole.sq:getAllSessionIdsForPersonForEvent"
  }

  internal inner class GetAllPersonIdsForEvent<out T : Any>(
    val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllPersonIdsForEvent, mapper) {
    /**
     * DISTINCT gives each person once per event, however many sessions or roles they hold in it.
     */
    override fun execute(): SqlCursor = driver.executeQuery(623282225,
        """SELECT DISTINCT personId FROM DbPersonRole WHERE eventId = ?1""", 1) {
          bindString(1, eventId)
        }

    override fun toString(): String = "personRole.sq:getAllPersonIdsForEvent"
  }

  internal inner class GetAllPersonIdsForRoleForEvent<out T : Any>(
    val eventId: String,
    val role: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllPersonIdsForRoleForEvent, mapper) {
    /**
     * Combining event and role with DISTINCT yields each person once, even if they hold that role
     * in several sessions.
     */
    override fun execute(): SqlCursor = driver.executeQuery(995253360,
        """SELECT DISTINCT personId FROM DbPersonRole WHERE eventId = ?1 AND role = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, role)
        }

    override fun toString(): String = "personRole.sq:getAllPersonIdsForRoleForEvent"
  }

  internal inner class GetAllPersonIdsForSession<out T : Any>(
    val sessionId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllPersonIdsForSession, mapper) {
    /**
     * Lists each person who holds any role in the session, once each.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1040289389,
        """SELECT DISTINCT personId FROM DbPersonRole WHERE sessionId = ?1""", 1) {
          bindString(1, sessionId)
        }

    override fun toString(): String = "personRole.sq:getAllPersonIdsForSession"
  }

  internal inner class GetAllPersonIdsForRoleForSession<out T : Any>(
    val sessionId: String,
    val role: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllPersonIdsForRoleForSession, mapper) {
    /**
     * Narrows the session's people to those holding one role, deduplicated.
     */
    override fun execute(): SqlCursor = driver.executeQuery(2022264556,
        """SELECT DISTINCT personId FROM DbPersonRole WHERE sessionId = ?1 AND role = ?2""", 2) {
          bindString(1, sessionId)
          bindString(2, role)
        }

    override fun toString(): String = "personRole.sq:getAllPersonIdsForRoleForSession"
  }

  internal inner class GetAllRolesForPersonForEvent<out T : Any>(
    val eventId: String,
    val personId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllRolesForPersonForEvent, mapper) {
    /**
     * Returns one role per matching row, so a person can get the same role more than once.
     */
    override fun execute(): SqlCursor = driver.executeQuery(71418677,
        """SELECT role FROM DbPersonRole WHERE eventId = ?1 AND personId = ?2""", 2) {
          bindString(1, eventId)
          bindString(2, personId)
        }

    override fun toString(): String = "personRole.sq:getAllRolesForPersonForEvent"
  }

  internal inner class GetAllRolesForPeopleForEvent<out T : Any>(
    val eventId: String,
    val personIds: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllRolesForPeopleForEvent, mapper) {
    /**
     * The placeholder text is rebuilt on every execution because personIds may change size between
     * runs.
     */
    override fun execute(): SqlCursor {
      // eventId occupies ?1, so the id placeholders start at 2. For ids p and q they bind at 2 and
      // 3, and the parameter count is 1 + personIds.size.
      val personIdsIndexes = createArguments(count = personIds.size, offset = 2)
      return driver.executeQuery(null,
          """SELECT DISTINCT personId, role FROM DbPersonRole WHERE eventId = ?1 AND personId IN $personIdsIndexes""",
          1 + personIds.size) {
            bindString(1, eventId)
            personIds.forEachIndexed { index, personId ->
              bindString(index + 2, personId)
            }
          }
    }

    override fun toString(): String = "personRole.sq:getAllRolesForPeopleForEvent"
  }

  internal inner class GetAllRolesForPeopleForSession<out T : Any>(
    val sessionId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllRolesForPeopleForSession, mapper) {
    /**
     * Reads only the session's (person, role) pairs. A person with two roles there gives two rows,
     * and an exact duplicate pair gives one.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-17273045,
        """SELECT DISTINCT personId, role FROM DbPersonRole WHERE sessionId = ?1""", 1) {
          bindString(1, sessionId)
        }

    override fun toString(): String = "personRole.sq:getAllRolesForPeopleForSession"
  }

  internal inner class GetAllRolesForSessions<out T : Any>(
    val sessionIds: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllRolesForSessions, mapper) {
    override fun execute(): SqlCursor {
      // Session ids are the only arguments, so numbering starts at 1 and the parameter count
      // equals sessionIds.size.
      val sessionIdsIndexes = createArguments(count = sessionIds.size, offset = 1)
      return driver.executeQuery(null,
          """SELECT * FROM DbPersonRole WHERE sessionId IN $sessionIdsIndexes""", sessionIds.size) {
            sessionIds.forEachIndexed { index, sessionId ->
              bindString(index + 1, sessionId)
            }
          }
    }

    override fun toString(): String = "personRole.sq:getAllRolesForSessions"
  }

  internal inner class GetAllRolesForPersonForSession<out T : Any>(
    val personId: String,
    val sessionId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllRolesForPersonForSession, mapper) {
    /**
     * personId binds as ?1 and sessionId as ?2, following the constructor order of this class.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1019602831,
        """SELECT role FROM DbPersonRole WHERE personId = ?1 AND sessionId = ?2""", 2) {
          bindString(1, personId)
          bindString(2, sessionId)
        }

    override fun toString(): String = "personRole.sq:getAllRolesForPersonForSession"
  }

  internal inner class GetAllForEvent<out T : Any>(
    val eventId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForEvent, mapper) {
    /**
     * SELECT * ties the mapper's positional reads to the table's column order.
     */
    override fun execute(): SqlCursor = driver.executeQuery(561074708,
        """SELECT * FROM DbPersonRole WHERE eventId = ?1""", 1) {
          bindString(1, eventId)
        }

    override fun toString(): String = "personRole.sq:getAllForEvent"
  }

  internal inner class GetAllForSession<out T : Any>(
    val sessionId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSession, mapper) {
    /**
     * Returns every row of one session, for all people and roles, with no deduplication.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1388407696,
        """SELECT * FROM DbPersonRole WHERE sessionId = ?1""", 1) {
          bindString(1, sessionId)
        }

    override fun toString(): String = "personRole.sq:getAllForSession"
  }

  internal inner class GetAllForRoleForEvent<out T : Any>(
    val eventId: String,
    val role: String,
    val limit: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForRoleForEvent, mapper) {
    /**
     * The margin-stripped SQL keeps its line breaks. limit is bound with bindLong because LIMIT
     * takes an integer, unlike the string arguments.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1599193811, """
    |SELECT * FROM DbPersonRole
    |WHERE eventId = ?1
    |AND role = ?2
    |LIMIT ?3
    """.trimMargin(), 3) {
      bindString(1, eventId)
      bindString(2, role)
      bindLong(3, limit)
    }

    override fun toString(): String = "personRole.sq:getAllForRoleForEvent"
  }

  internal inner class GetAllPersonIdForPersonForRoleForSession<out T : Any>(
    val sessionId: String,
    val personId: String,
    val role: String,
    val limit: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllPersonIdForPersonForRoleForSession, mapper) {
    /**
     * personId is both filtered on and selected, so each returned value equals the personId
     * argument. The limit caps the number of rows rather than filtering them.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1812473441, """
    |SELECT personId FROM DbPersonRole
    |WHERE sessionId = ?1
    |AND personId = ?2
    |AND role = ?3
    |LIMIT ?4
    """.trimMargin(), 4) {
      bindString(1, sessionId)
      bindString(2, personId)
      bindString(3, role)
      bindLong(4, limit)
    }

    override fun toString(): String = "personRole.sq:getAllPersonIdForPersonForRoleForSession"
  }
}
