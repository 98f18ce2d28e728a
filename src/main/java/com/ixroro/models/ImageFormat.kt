/*
 * Image formats, each holding its lowercase format string; JPG and JPEG are separate entries.
 */
package com.ixroro.models

enum class ImageFormat(val format: String) {
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    WEBP("webp")
}
