package io.legado.app.utils

// PLACEHOLDER of [api] until [base]'s utils land; dropped at that merge.
object DigestUtils {
    fun md5Hex(s: String) = java.security.MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
