package io.legado.app.utils

import java.net.URL

/**
 * getHost throws MalformedURLException for a url with no known protocol.
 */
object UrlUtils {

    /** The host of the url with its port, if it names one: "http://h:8080/a" gives "h:8080". */
    fun getHost(url: String): String = URL(url).let { if (it.port == -1) it.host else "${it.host}:${it.port}" }
}
