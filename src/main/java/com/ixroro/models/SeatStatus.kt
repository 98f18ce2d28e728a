/*
 * Maps seat-availability strings to a closed set of singleton statuses that can travel in a
 * Parcel. fromString turns a server value into one of six objects, with both waitlist spellings
 * collapsing into Waitlisted and null or unmatched text becoming Unknown. Each object writes a
 * single marker int, and its CREATOR returns that same singleton when the int is nonzero, so
 * parceling keeps identity instead of building new instances.
 */
package com.ixroro.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A sealed class which represents the various seating availabilities possible
 */
sealed class SeatStatus(val name: String) : Parcelable {
    companion object {
        /**
         * Both constants map to Waitlisted, but only WAITLISTED equals that object's name, so
         * "waitlist" does not come back out of name.
         */
        const val WAITLIST = "waitlist"
        const val WAITLISTED = "waitlisted"

        //Create a seat status from a string
        fun fromString(status: String?): SeatStatus {
            // Matching is exact and case-sensitive: "Free", " free" and null all yield Unknown.
            return when (status) {
                "filling" -> Filling
                "free" -> Free
                "full" -> Full
                "limited" -> Limited
                WAITLIST -> Waitlisted
                WAITLISTED -> Waitlisted
                else -> Unknown
            }
        }
    }

    object Free : SeatStatus("free") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 as the presence marker that CREATOR reads; there is no other state to save,
            // since each status is an object.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Free> {
            // A zero marker yields null rather than Free; every status below repeats this pattern.
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Free else null
            override fun newArray(size: Int) = arrayOfNulls<Free>(size)
        }
    }
    object Limited : SeatStatus("limited") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Limited> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Limited else null
            override fun newArray(size: Int) = arrayOfNulls<Limited>(size)
        }
    }

    object Filling : SeatStatus("filling") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Filling> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Filling else null
            override fun newArray(size: Int) = arrayOfNulls<Filling>(size)
        }
    }

    object Full : SeatStatus("full") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Full> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Full else null
            override fun newArray(size: Int) = arrayOfNulls<Full>(size)
        }
    }

    object Waitlisted : SeatStatus("waitlisted") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Waitlisted> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Waitlisted else null
            override fun newArray(size: Int) = arrayOfNulls<Waitlisted>(size)
        }
    }

    /**
     * Its empty name does not match any branch of fromString, so Unknown comes only from the else
     * branch.
     */
    object Unknown : SeatStatus("") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Unknown else null
            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
        }
    }
}
