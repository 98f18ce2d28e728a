package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface UserQueries : Transacter {
  public fun insertOrReplace(dbUser: DbUser): Unit

  /**
   * id is the last argument and picks the row; every other value replaces the stored column, so
   * all fields must be passed even when unchanged.
   */
  public fun update(username: String?, name: String, firstName: String, lastName: String, email: String, company: String, position: String, level: String, location: String, booth: String, about: String, url: String?, avatarUrl: String?, facebookUrl: String, twitterUrl: String, linkedinUrl: String, instagramUrl: String, snapchatUrl: String, shortLink: String, videoStreamUrl: String?, isPrivate: Long?, emailNotificationsEnabled: Long?, individualEmailsEnabled: Long?, registrationRequired: Long?, id: String): Unit

  public fun deleteForId(id: String): Unit

  public fun getForId(id: String): Query<DbUser>

  /**
   * Every column besides user_id may be null, including name and email, although update() requires
   * most of them non-null.
   */
  public fun <T : Any> getForId(id: String, mapper: (user_id: String, username: String?, name: String?, first_name: String?, last_name: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatar_url: String?, facebook_url: String?, twitter_url: String?, linkedin_url: String?, instagram_url: String?, snapchat_url: String?, short_link: String?, video_stream_url: String?, is_private: Long?, email_notifications_enabled: Long?, individual_emails_enabled: Long?, registration_required: Long?) -> T): Query<T>
}
