/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters, two per
 * byte.
 */
package com.ixroro.utils

import java.security.MessageDigest

object Crypto {

    fun sha256(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
