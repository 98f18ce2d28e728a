/*
 * Carries one person's id plus a nullable value for each editable profile field;
 * ModifyPersonUseCase fills it from changedValueOrNull and passes it to
 * PersonRepository.updatePerson.
 */
package com.ixroro.repositories.person

data class PersonUpdate(
    val id: String,
    val username: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val company: String?,
    val position: String?,
    val level: String?,
    val location: String?,
    val booth: String?,
    val about: String?,
    val url: String?,
    val avatarUrl: String?,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedinUrl: String?,
    val instagramUrl: String?,
    val snapchatUrl: String?,
    val shortLink: String?,
    val videoStreamUrl: String?,
    val isPrivate: Boolean?,
    val customOrder: Int?
)
