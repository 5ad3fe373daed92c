package utils

// PLACEHOLDER of [api] until [base]'s count formatting lands; dropped at that merge.
fun String.formatCount() = this
