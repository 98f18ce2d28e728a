/*
 * Converts an event search result to and from an Android Parcel so it can be passed between
 * components. A Parcel is read back in sequence with no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same order. The nested EventPrivacy and Thumbnail
 * values are written inline by their own parcel code.
 */
package com.ixroro.models.event

import android.os.Parcel
import android.os.Parcelable
import com.ixroro.models.Thumbnail
import java.util.Locale

data class EventSearchItem(
        val id: String,
        val baseUrl: String,
        val title: String,
        val start: Long,
        val end: Long,
        val dateRange: String,
        val locale: Locale,
        val timeZone: String,
        val eventPrivacy: EventPrivacy,
        val group: String,
        val thumbnails: List<Thumbnail>
) : Parcelable {

    override fun describeContents() = 0
    /**
     * This write order is the parcel format, so any added or reordered field must change
     * createFromParcel in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(baseUrl)
        writeString(title)
        writeLong(start)
        writeLong(end)
        writeString(dateRange)
        // Locale goes in as a Serializable and is cast back to Locale on read.
        writeSerializable(locale)
        writeString(timeZone)
        eventPrivacy.writeToParcel(dest, 0)
        writeString(group)
        // The count comes before the items so the reader knows how many thumbnail records follow,
        // e.g. two thumbnails write 2 and then two records.
        writeInt(thumbnails.size)
        thumbnails.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<EventSearchItem> {
        override fun newArray(size: Int): Array<EventSearchItem?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): EventSearchItem = source.run {
            // EventPrivacy's creator is looked up by reflection on its static CREATOR field and
            // reads from the parcel's current position.
            EventSearchItem(
                    readString(),
                    readString(),
                    readString(),
                    readLong(),
                    readLong(),
                    readString(),
                    readSerializable() as Locale,
                    readString(),
                    (EventPrivacy::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(source) as EventPrivacy,
                    readString(),
                    mutableListOf<Thumbnail>().apply {
                        // Parses exactly the number of thumbnails that writeToParcel recorded.
                        repeat(readInt()) {
                            add(Thumbnail.CREATOR.createFromParcel(source))
                        }
                    }
            )
        }
    }
}
