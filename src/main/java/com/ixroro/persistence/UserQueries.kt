/*
 * Declares SQLDelight queries for user profiles keyed by id: insert-or-replace a full row, update
 * its columns, delete it, or read it back.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface UserQueries : Transacter {
  /**
   * Takes a whole DbUser, while update changes single columns of an existing row.
   */
  public fun insertOrReplace(dbUser: DbUser): Unit

  /**
   * id is the last argument and picks the row; a null value leaves its column unchanged.
   */
  public fun update(username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Long?, emailNotificationsEnabled: Long?, individualEmailsEnabled: Long?, registrationRequired: Long?, id: String): Unit

  public fun deleteForId(id: String): Unit

  /**
   * The mapper overload reports the four flags as Boolean?, while update takes them as Long?, so
   * callers convert flags to numbers before updating.
   */
  public fun getForId(id: String): Query<DbUser>

  /**
   * Every column besides id may be null, including name and email.
   */
  public fun <T : Any> getForId(id: String, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, emailNotificationsEnabled: Boolean?, individualEmailsEnabled: Boolean?, registrationRequired: Boolean?) -> T): Query<T>
}
