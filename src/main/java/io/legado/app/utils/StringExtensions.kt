/*
 * Gives the lowercase hex MD5 of the default-charset bytes, and tests a string for an http/https
 * prefix or a Uri for the content scheme.
 */
package io.legado.app.utils

import android.net.Uri
import java.security.MessageDigest

fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray())
    .joinToString("") { "%02x".format(it) }

/**
 * Case is ignored, and null gives false.
 */
fun String?.isAbsUrl() =
    this?.let { it.startsWith("http://", true) || it.startsWith("https://", true) } ?: false

fun Uri.isContentScheme() = this.scheme == "content"
