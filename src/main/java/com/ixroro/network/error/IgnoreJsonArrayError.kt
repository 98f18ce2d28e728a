/*
 * Moshi adapter, registered on NetworkModule's Moshi, for List<String> properties qualified with
 * IgnoreJsonArrayError. It reads tolerantly and always writes a JSON array.
 */
package com.ixroro.network.error

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Marks a string list that the server sometimes sends as another JSON value; anything but an array
 * reads as an empty list.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreJsonArrayError

object IgnoreJsonArrayErrorAdapter {

    @FromJson
    @IgnoreJsonArrayError
    fun fromJson(reader: JsonReader): List<String> {
        // skipValue consumes the whole value, nested content included, so the reader stays aligned
        // for the next property. For example, "x", null and {"a":1} all read as an empty list.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            return emptyList()
        }
        val list = mutableListOf<String>()
        reader.beginArray()
        // nextString also accepts numbers, so [1,"a"] reads as ["1","a"]. A null, object or nested
        // array element throws JsonDataException.
        while (reader.hasNext()) list.add(reader.nextString())
        reader.endArray()
        return list
    }

    @ToJson
    fun toJson(writer: JsonWriter, @IgnoreJsonArrayError value: List<String>) {
        // Writing always produces an array, even for an empty list.
        writer.beginArray()
        value.forEach { writer.value(it) }
        writer.endArray()
    }
}
