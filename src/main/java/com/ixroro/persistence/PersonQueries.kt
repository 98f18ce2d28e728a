/*
 * Reads, inserts, updates and deletes person records, returning DbPerson or whatever a caller's
 * mapper builds from the 23 columns. update takes privacy_mode and custom_order as Long?, unlike
 * the Boolean? and Int? read types, so a value read back must be converted before it is written;
 * for example, customOrder 3 becomes 3L. update's other parameters follow the mapper's column
 * order under different names, such as avatar where the mapper has avatarUrl. Extending Transacter
 * lets callers wrap several of these calls in one transaction.
 */
package com.ixroro.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Person rows are read with isPrivate as Boolean? and customOrder as Int?.
 */
interface PersonQueries : Transacter {
    /**
     * Removes the person stored under id; deletePersons takes a collection to remove several at
     * once.
     */
    fun deletePerson(id: String)

    fun deletePersons(ids: Collection<String>)

    fun getAll(): Query<DbPerson>

    /**
     * Only id is non-null among the 23 mapper parameters, and most of the rest are String?, so the
     * compiler will not catch two of them swapped by position in a mapper lambda.
     */
    fun <T : Any> getAll(mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): Query<T>

    fun <T : Any> get(id: String, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): Query<T>

    fun get(id: String): Query<DbPerson>

    fun getAllForIds(ids: Collection<String>): Query<DbPerson>

    fun <T : Any> getAllForIds(ids: Collection<String>, mapper: (id: String, username: String?, name: String?, firstName: String?, lastName: String?, email: String?, company: String?, position: String?, level: String?, location: String?, booth: String?, about: String?, url: String?, avatarUrl: String?, facebookUrl: String?, twitterUrl: String?, linkedinUrl: String?, instagramUrl: String?, snapchatUrl: String?, shortLink: String?, videoStreamUrl: String?, isPrivate: Boolean?, customOrder: Int?) -> T): Query<T>

    fun insertOrReplacePerson(dbPerson: DbPerson)

    /**
     * id comes last because it is the match key. A null argument leaves its column unchanged.
     */
    fun update(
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
    )
}
