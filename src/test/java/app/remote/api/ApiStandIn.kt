package app.remote.api

/**
 * Starts stubs/api_server.py once per test JVM on a free loopback port and points the app's clients
 * at it, unless legado.api.url already names a running stand-in.
 */
object ApiStandIn {
    val url: String by lazy {
        // Port 0 lets the script pick a free port. Stderr is merged, so errors surface on the same
        // stream.
        val process = ProcessBuilder("python3", "stubs/api_server.py", "0").redirectErrorStream(true).start()
        // The hook stops the server when the JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Blocks until the first output line arrives; everything after " on " in it is taken as
        // the url.
        process.inputStream.bufferedReader().readLine().substringAfter(" on ")
    }

    fun start() {
        // A property that is already set is kept, and then no server is started.
        if (System.getProperty(ApiRedirectInterceptor.PROPERTY).isNullOrBlank()) {
            System.setProperty(ApiRedirectInterceptor.PROPERTY, url)
        }
    }
}
