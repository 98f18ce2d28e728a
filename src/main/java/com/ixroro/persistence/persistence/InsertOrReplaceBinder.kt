/*
 * Copies one DbEventConfig into a SQLDelight prepared statement by binding each of its fields to a
 * fixed parameter position, 1 through 58, with no gaps. The class is itself a function that takes
 * the statement, so an instance can be passed wherever a binder of type (SqlPreparedStatement) ->
 * Unit is expected. Each call reads the fields of the config it was built with. Text fields go
 * through bindString, and numeric fields and flags go through bindLong.
 */
package com.ixroro.persistence.persistence

import com.ixroro.persistence.DbEventConfig
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class InsertOrReplaceBinder internal constructor(
  private val dbEventConfig: DbEventConfig
) : (SqlPreparedStatement) -> Unit {
  /**
   * Each index must match the placeholder order of the statement this binder is handed. Adding or
   * moving a field means renumbering every later position, or values land in the wrong columns.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, dbEventConfig.id)
    statement.bindString(2, dbEventConfig.title)
    statement.bindString(3, dbEventConfig.baseUrl)
    statement.bindString(4, dbEventConfig.bannerUrl)
    statement.bindString(5, dbEventConfig.sponsorUrl)
    statement.bindString(6, dbEventConfig.sponsorBannerUrl)
    statement.bindString(7, dbEventConfig.fileMapUrl)
    statement.bindString(8, dbEventConfig.status)
    statement.bindString(9, dbEventConfig.location)
    statement.bindString(10, dbEventConfig.locale)
    // startTime and endTime are passed straight to bindLong, so they are stored as whatever whole
    // number the config holds, with no conversion here.
    statement.bindLong(11, dbEventConfig.startTime)
    statement.bindLong(12, dbEventConfig.endTime)
    statement.bindString(13, dbEventConfig.timezone)
    statement.bindString(14, dbEventConfig.customMessage)
    statement.bindString(15, dbEventConfig.twitterHandle)
    statement.bindString(16, dbEventConfig.twitterHashTag)
    statement.bindLong(17, dbEventConfig.lastModified)
    // Nullable booleans are stored as 1/0, or NULL when unset
    statement.bindLong(18, dbEventConfig.enableAttendees?.let { if (it) 1L else 0L  })
    statement.bindLong(19, dbEventConfig.enableAuthenticationForFiles?.let { if (it) 1L else 0L  })
    statement.bindLong(20, dbEventConfig.enableCustomPage?.let { if (it) 1L else 0L  })
    statement.bindLong(21, dbEventConfig.enableDirectoryArtists?.let { if (it) 1L else 0L  })
    statement.bindLong(22, dbEventConfig.enableDirectoryAttendees?.let { if (it) 1L else 0L  })
    statement.bindLong(23, dbEventConfig.enableDirectoryExhibitors?.let { if (it) 1L else 0L  })
    statement.bindLong(24, dbEventConfig.enableDirectoryVolunteers?.let { if (it) 1L else 0L  })
    statement.bindLong(25, dbEventConfig.enableDeviceTime?.let { if (it) 1L else 0L  })
    statement.bindLong(26, dbEventConfig.enableFreezeSchedule?.let { if (it) 1L else 0L  })
    statement.bindLong(27, dbEventConfig.enableGeoMap?.let { if (it) 1L else 0L  })
    statement.bindLong(28, dbEventConfig.enableMap?.let { if (it) 1L else 0L  })
    statement.bindLong(29, dbEventConfig.enableRequireSignIn?.let { if (it) 1L else 0L  })
    statement.bindLong(30, dbEventConfig.enableSignUp?.let { if (it) 1L else 0L  })
    statement.bindLong(31, dbEventConfig.enableSurvey?.let { if (it) 1L else 0L  })
    statement.bindLong(32, dbEventConfig.enableTwitter?.let { if (it) 1L else 0L  })
    statement.bindLong(33, dbEventConfig.enableWaitlist?.let { if (it) 1L else 0L  })
    statement.bindLong(34, dbEventConfig.registrationRequired?.let { if (it) 1L else 0L  })
    statement.bindLong(35, dbEventConfig.showRegistrationForm?.let { if (it) 1L else 0L  })
    statement.bindLong(36, dbEventConfig.isRegistrationFormSkippable?.let { if (it) 1L else 0L  })
    statement.bindLong(37, dbEventConfig.videoStreamRequireSignIn?.let { if (it) 1L else 0L  })
    statement.bindLong(38, dbEventConfig.videoStreamRequireSessionRegistration?.let { if (it) 1L else 0L  })
    // Unlike the flags before it, this value goes to bindLong unchanged, with no boolean-to-number
    // mapping.
    statement.bindLong(39, dbEventConfig.videoStreamMinsBeforeSessionStart)
    // From here to the end every field is text again, up to position 58, the last parameter this
    // binder sets.
    statement.bindString(40, dbEventConfig.registrationIntro)
    statement.bindString(41, dbEventConfig.textLimited)
    statement.bindString(42, dbEventConfig.textFilling)
    statement.bindString(43, dbEventConfig.textFree)
    statement.bindString(44, dbEventConfig.textFull)
    statement.bindString(45, dbEventConfig.textWaitlisted)
    statement.bindString(46, dbEventConfig.textTicketingWaitlisted)
    statement.bindString(47, dbEventConfig.textSponsorLevelZero)
    statement.bindString(48, dbEventConfig.textSponsorLevelOne)
    statement.bindString(49, dbEventConfig.textSponsorLevelTwo)
    statement.bindString(50, dbEventConfig.textSponsorLevelThree)
    statement.bindString(51, dbEventConfig.textArtists)
    statement.bindString(52, dbEventConfig.textModerators)
    statement.bindString(53, dbEventConfig.textAttendees)
    statement.bindString(54, dbEventConfig.textExhibitors)
    statement.bindString(55, dbEventConfig.textSponsors)
    statement.bindString(56, dbEventConfig.textSpeakers)
    statement.bindString(57, dbEventConfig.textVolunteers)
    statement.bindString(58, dbEventConfig.textRsvp)
  }
}
