package utils

/** A count as shown beside plays: from 10000 on in 万 with one decimal ("15.3万"), else as it is. */
fun String.formatCount(): String {
    // Text that is not a number is returned as it is.
    val count = toLongOrNull() ?: return this
    // 15300 gives "1.5万"; 10000 gives "1.0万", which becomes "1万".
    return if (count < 10000) this else "%.1f万".format(count / 10000.0).replace(".0万", "万")
}
