package app.remote.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property legado.api.url is set (e.g. http://127.0.0.1:8765), sends every request
 * of the app's HTTP clients to that server instead of its own host, keeping path and query; the
 * original host (with its port, if any) travels in the header X-Original-Host.
 */
object ApiRedirectInterceptor : Interceptor {
    const val PROPERTY = "legado.api.url"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so setting or clearing the property takes effect at once. Unset
        // or blank leaves the request alone; a value that isn't an http or https URL makes
        // toHttpUrl throw.
        val target = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
            ?: return chain.proceed(request)
        val url = request.url
        // The port is shown only when it differs from the scheme's default: http on 8080 gives
        // "host:8080", http on 80 gives just "host".
        val host = if (url.port == okhttp3.HttpUrl.defaultPort(url.scheme)) url.host else "${url.host}:${url.port}"
        // header() replaces any X-Original-Host the request already carried.
        return chain.proceed(
            request.newBuilder()
                .url(url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                .header("X-Original-Host", host)
                .build()
        )
    }
}
