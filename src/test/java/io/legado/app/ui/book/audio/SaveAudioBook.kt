/*
 * Fetches an album's track list over OkHttp and stores it as a Book with one BookChapter per
 * track, then returns the book url that keys both. run() lets the class be started as a Runnable,
 * and tests call save() directly.
 */
package io.legado.app.ui.book.audio

import app.remote.api.ApiRedirectInterceptor
import app.remote.api.ApiStandIn
import app.remote.api.XimalayaApi
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Puts the stand-in's album 9001 and its tracks in the database as the audio detail does (book url =
 * the album's track list, chapter url = the track's audio): `-Dstart.before=` this class.
 */
class SaveAudioBook : Runnable {
    override fun run() {
        save()
    }

    companion object {
        fun save(albumId: Int = 9001): String {
            // save() starts ApiStandIn itself, so it works both from run() and from tests that
            // have not started it.
            ApiStandIn.start()
            val bookUrl = XimalayaApi.getAlbumTrackUrl(albumId.toString())
            val client = OkHttpClient.Builder().addInterceptor(ApiRedirectInterceptor).build()
            // The request goes through ApiRedirectInterceptor. A missing body throws at the !!,
            // and a reply that is not JSON makes JSONObject throw, so nothing is inserted in
            // either case.
            val body = client.newCall(Request.Builder().url(bookUrl).build()).execute().body!!.string()
            val data = JSONObject(body).getJSONObject("data")
            val tracks = data.getJSONArray("list")
            val chapters = (0 until tracks.length()).map {
                val track = tracks.getJSONObject(it)
                // Chapter indexes follow the list order from 0, and each chapter's url is the
                // track's playUrl64 value.
                BookChapter(url = track.getString("playUrl64"), title = track.getString("title"), bookUrl = bookUrl, index = it)
            }
            // type 1 and totalChapterNum, taken from the parsed tracks, are written together with
            // the album's title and nickname.
            appDb.bookDao.insert(
                Book(bookUrl = bookUrl, origin = "ximalaya", name = data.getJSONObject("album").getString("title"),
                    author = data.getJSONObject("album").getString("nickname"), type = 1, totalChapterNum = chapters.size)
            )
            appDb.bookChapterDao.insert(*chapters.toTypedArray())
            return bookUrl
        }
    }
}
