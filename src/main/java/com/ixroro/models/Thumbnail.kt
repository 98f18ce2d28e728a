/*
 * Thumbnail image record that can travel inside an Android Parcel, where the Creator rebuilds it
 * by reading the fields in the same order writeToParcel writes them.
 */
package com.ixroro.models

import android.os.Parcel
import android.os.Parcelable

data class Thumbnail(val size: String, val url: String, val height: Int, val width: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnail> = Creator()
    }

    class Creator : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            // The read order must match the write order (size, url, height, width), and a null
            // string makes the !! throw.
            return Thumbnail(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }
}
