/*
 * Image helpers with two separate paths. The first makes a temporary JPEG file in the cache
 * directory, exposes it as a FileProvider content URI, and reads a URI's bytes back as a base64
 * JPEG data URI. The second appends format, quality and width parameters to an image URL, with the
 * width derived from the screen width.
 */
package com.ixroro.ui.widget

import android.content.Context
import android.net.Uri
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.ixroro.BuildConfig
import com.ixroro.models.ImageFormat

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class ImageHelper @Inject constructor(private val context: Context) {

    fun createTempImageFile(): Single<File> {
        return Single.fromCallable {
            // The time is only a name prefix; createTempFile adds unique digits, and fromCallable
            // defers the disk work until subscription and reports IOException as an error.
            File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.cacheDir)
        }
    }

    fun getUriForFile(file: File): Uri {
        // The authority is the application id, so the manifest's FileProvider must use it and its
        // paths must include the cache directory.
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID, file)
    }

    fun convertToBase64Bytes(uri: Uri): String {
        val bytes = context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
        // The prefix always says JPEG whatever the source format, and Base64.DEFAULT inserts line
        // breaks into the encoded text.
        return "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun adjustImageUrlToScreenWidth(
      activity: AppCompatActivity,
      url: String,
      horizontalMargin: Int = 0
    ): String {
        val screenDimens = ScreenDimensions(activity)

        // Example: screenWidth 1080 and margin 40 give (1080 - 40) / 2 = 520; integer division
        // drops any remainder.
        val maxWidth = (screenDimens.screenWidth - horizontalMargin) / 2
        // Parameters append in this order: output if converted, then q=70, then w and we, each
        // joined with an ampersand.
        return addMaxWidthQuery(addQualityQuery(convertToWebpIfNeeded(url), 70), maxWidth)
    }

    private fun convertToWebpIfNeeded(url: String): String {
        // Matching uses endsWith, so a URL whose extension is followed by a query string is left
        // unconverted.
        return if (
        url.endsWith(ImageFormat.JPG.format) ||
        url.endsWith(ImageFormat.JPEG.format) ||
        url.endsWith(ImageFormat.PNG.format)
        ) {
            "$url&output=${ImageFormat.WEBP.format}"
        } else {
            url
        }
    }

    private fun addQualityQuery(url: String, qualityPercent: Int): String {
        return "$url&q=${qualityPercent}"
    }

    private fun addMaxWidthQuery(url: String, maxWidth: Int): String {
        return "$url&w=${maxWidth}&we"
    }
}
