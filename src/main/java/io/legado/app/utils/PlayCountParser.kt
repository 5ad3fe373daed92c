package io.legado.app.utils

import java.text.DecimalFormat

/** Splits a count (plays, words) into the number shown and its unit. */
object PlayCountParser {

    /**
     * The empty string is not numeric.
     */
    fun isNumeric(text: String) = text.isNotEmpty() && text.all { it.isDigit() }

    /** "1520000" gives ("152", "万"), "860" gives ("860", ""), "15.3万" gives ("15.3", "万"); null for none. */
    fun parse(text: String?): Pair<String, String>? {
        if (text.isNullOrBlank()) return null
        if (isNumeric(text)) {
            val count = text.toLong()
            // A count of zero gives null, just like text with no count.
            if (count <= 0L) return null
            // Only counts above 10000 change; 10000 stays ("10000", ""). 1520000 / 10000 = 152.0,
            // and "#.#" drops the ".0".
            return if (count > 10000L) Pair(DecimalFormat("#.#").format(count / 10000.0), "万")
            else Pair(count.toString(), "")
        }
        // Text that does not end in 万 or 亿, such as "12k", gives null.
        val unit = listOf("万", "亿").firstOrNull { text.endsWith(it) } ?: return null
        return Pair(text.removeSuffix(unit), unit)
    }
}
