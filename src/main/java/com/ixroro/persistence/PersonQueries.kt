package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Person rows keep is_private and custom_order as nullable Longs, not booleans or ints.
 */
interface PersonQueries : Transacter {
    fun deletePerson(id: String)

    fun deletePersons(ids: Collection<String>)

    fun getAll(): Query<DbPerson>

    /**
     * The mapper takes all 23 columns in table order. Adding a column changes this signature and
     * every caller's lambda.
     */
    fun <T : Any> getAll(mapper: (person_id: String, person_username: String, person_name: String, person_first_name: String, person_last_name: String, person_email: String, person_company: String, person_position: String, person_level: String?, person_location: String?, person_booth: String?, person_about: String?, person_url: String?, person_avatar_url: String?, person_facebook_url: String?, person_twitter_url: String?, person_linkedin_url: String?, person_instagram_url: String?, person_snapchat_url: String?, person_short_link: String?, person_video_stream_url: String?, person_is_private: Long?, person_custom_order: Long?) -> T): Query<T>

    fun <T : Any> get(id: String, mapper: (person_id: String, person_username: String, person_name: String, person_first_name: String, person_last_name: String, person_email: String, person_company: String, person_position: String, person_level: String?, person_location: String?, person_booth: String?, person_about: String?, person_url: String?, person_avatar_url: String?, person_facebook_url: String?, person_twitter_url: String?, person_linkedin_url: String?, person_instagram_url: String?, person_snapchat_url: String?, person_short_link: String?, person_video_stream_url: String?, person_is_private: Long?, person_custom_order: Long?) -> T): Query<T>

    fun get(id: String): Query<DbPerson>

    fun getAllForIds(ids: Collection<String>): Query<DbPerson>

    fun <T : Any> getAllForIds(ids: Collection<String>, mapper: (person_id: String, person_username: String, person_name: String, person_first_name: String, person_last_name: String, person_email: String, person_company: String, person_position: String, person_level: String?, person_location: String?, person_booth: String?, person_about: String?, person_url: String?, person_avatar_url: String?, person_facebook_url: String?, person_twitter_url: String?, person_linkedin_url: String?, person_instagram_url: String?, person_snapchat_url: String?, person_short_link: String?, person_video_stream_url: String?, person_is_private: Long?, person_custom_order: Long?) -> T): Query<T>

    /**
     * Replaces a person row with the same key in full, so fields left out of dbPerson are not kept
     * from the old row.
     */
    fun insertOrReplacePerson(dbPerson: DbPerson)

    /**
     * id comes last because it is the match key. The other arguments overwrite every column, and
     * null clears a nullable one.
     */
    fun update(
            username: String,
            name: String,
            firstName: String,
            lastName: String,
            email: String,
            company: String,
            position: String,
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
            customOrder: Long?,
            id: String
    )
}
