package io.legado.app.exception

/** An error whose message says it all; it records no stack trace. */
class NoStackTraceException(msg: String) : Exception(msg) {
    /**
     * Returning this skips capturing the stack, which makes it cheaper to throw; the trace stays
     * empty.
     */
    override fun fillInStackTrace(): Throwable = this
}
