package io.legado.app.utils

/** Digests used to sign API requests. */
object DigestUtils {
    /** The MD5 of [s] as 32 lowercase hex digits. */
    fun md5Hex(s: String) = s.md5()
}
