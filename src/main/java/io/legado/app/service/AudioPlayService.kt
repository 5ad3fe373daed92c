/*
 * A started service that owns one ExoPlayer for its whole life. AudioPlayModel sends actions as
 * intents, and onStartCommand maps each one to a private step that drives the player, updates the
 * model's status and position, and posts events. Two runnables share the main-thread handler:
 * progressTask reports the position every second while playing, and timerTask counts the sleep
 * timer down and pauses at zero. Player callbacks close the loop: buffering goes to the model's
 * callback, the end of a chapter moves on through AudioPlayModel.next, and playing time is summed
 * per day.
 */
package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.remote.api.ApiRedirectInterceptor
import io.legado.app.data.appDb
import io.legado.app.model.AudioPlayModel
import io.legado.app.utils.getPrefLong
import io.legado.app.utils.postEvent
import io.legado.app.utils.putPrefLong
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Plays the chapter of [AudioPlayModel] with ExoPlayer and posts audioState (1 playing, 3 paused,
 * 0 stopped), audioSubTitle, audioSize and audioProgress (ms), audioBufferProgress, audioSpeed and
 * audioDs (seconds left of the sleep timer). Actions: play, pause, resume, stop, adjustProgress
 * (extra position), adjustSpeed (extra speed), setTimer (extra seconds). The time played is added
 * to today's listening time (pref yyyy/MM/dd + todayReadTime, ms) that the mine tab shows.
 */
class AudioPlayService : Service(), Player.Listener {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy; only this class can change it.
         */
        var isRun = false
            private set
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a field so audioUri can set request headers on it after the player is built;
     * cross-protocol redirects let a request move between http and https.
     */
    private val httpFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    internal lateinit var player: ExoPlayer
        private set
    /**
     * Seconds left of the sleep timer; 0 when off.
     */
    private var timerLeft = 0
    /** When the player last started playing (elapsed realtime), 0 while it doesn't play. */
    private var playStart = 0L

    /**
     * Re-posts itself every 1000 ms until removed; each start removes any pending copy first, so
     * two never run at once.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            upProgress()
            handler.postDelayed(this, 1000)
        }
    }

    private val timerTask = object : Runnable {
        override fun run() {
            // setTimer(3) gives 2, 1, 0 at one-second steps and pauses on the third tick.
            timerLeft--
            postEvent("audioDs", timerLeft)
            if (timerLeft > 0) {
                handler.postDelayed(this, 1000)
            } else {
                AudioPlayModel.timerSeconds = 0
                pause()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRun = true
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(this, httpFactory)))
            .build()
        player.addListener(this)
        // The last chosen speed carries over to a new service instance.
        player.setPlaybackSpeed(AudioPlayModel.playSpeed)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> play()
            "pause" -> pause()
            "resume" -> resume()
            "stop" -> stopSelf()
            "adjustProgress" -> {
                // The position is in milliseconds; with no extra it goes to the chapter start.
                player.seekTo(intent.getIntExtra("position", 0).toLong())
                upProgress()
            }
            "adjustSpeed" -> {
                AudioPlayModel.playSpeed = intent.getFloatExtra("speed", 1f)
                player.setPlaybackSpeed(AudioPlayModel.playSpeed)
                postEvent("audioSpeed", AudioPlayModel.playSpeed)
            }
            "setTimer" -> setTimer(intent.getIntExtra("seconds", 0))
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun play() {
        // With no current chapter, e.g. an empty chapter list, nothing plays and no event is
        // posted.
        val chapter = AudioPlayModel.chapter ?: return
        postEvent("audioSubTitle", chapter.title)
        postEvent("audioSpeed", AudioPlayModel.playSpeed)
        AudioPlayModel.callback?.onLoadingChanged(true)
        player.setMediaItem(MediaItem.fromUri(audioUri(chapter.url)))
        // Seeking before prepare starts at the saved position; skipTo sets it to 0 for a new
        // chapter.
        player.seekTo(AudioPlayModel.durChapterPos.toLong())
        player.prepare()
        player.playWhenReady = true
        // State 1 is posted before sound actually starts; the loading flag covers the wait.
        upState(1)
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    private fun pause() {
        player.pause()
        upProgress()
        handler.removeCallbacks(progressTask)
        upState(3)
    }

    private fun resume() {
        player.play()
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
        upState(1)
    }

    private fun setTimer(seconds: Int) {
        AudioPlayModel.timerSeconds = seconds
        timerLeft = seconds
        handler.removeCallbacks(timerTask)
        postEvent("audioDs", timerLeft)
        // The first tick comes a full second later; 0 or less only cancels the timer and posts 0.
        if (seconds > 0) handler.postDelayed(timerTask, 1000)
    }

    private fun upState(state: Int) {
        AudioPlayModel.status = state
        postEvent("audioState", state)
    }

    /** Posts the position and keeps it as the book's place. */
    private fun upProgress() {
        // The position is in milliseconds, cut to Int.
        val position = player.currentPosition.toInt()
        AudioPlayModel.durChapterPos = position
        postEvent("audioProgress", position)
        postEvent("audioBufferProgress", player.bufferedPosition.toInt())
        AudioPlayModel.book?.let { book ->
            book.durChapterIndex = AudioPlayModel.durChapterIndex
            book.durChapterPos = position
            book.durChapterTitle = AudioPlayModel.chapter?.title
            // Saved off the main thread on every progress tick, so the stored place trails
            // playback by at most about a second.
            AudioPlayModel.scope.launch(Dispatchers.IO) { appDb.bookDao.update(book) }
        }
    }

    /**
     * The stand-in setting (legado.api.url) that sends the app's API traffic to the stand-in sends
     * the audio there too; the original host goes in X-Original-Host.
     */
    private fun audioUri(url: String): Uri {
        val uri = Uri.parse(url)
        // A blank or missing property leaves the URL untouched, and so does any scheme other than
        // http or https.
        val target = System.getProperty(ApiRedirectInterceptor.PROPERTY)?.takeIf { it.isNotBlank() }
        if (target == null || uri.scheme !in arrayOf("http", "https")) return uri
        // Set on the shared factory, so the header goes with every later request of this player,
        // not only this item.
        httpFactory.setDefaultRequestProperties(mapOf("X-Original-Host" to uri.encodedAuthority.orEmpty()))
        val to = Uri.parse(target)
        // Only scheme and authority change: an https URL on host a with an http target on host p
        // keeps its path and query but goes to p over http.
        return uri.buildUpon().scheme(to.scheme).encodedAuthority(to.encodedAuthority).build()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The loading flag is on only while buffering; every other state clears it.
        AudioPlayModel.callback?.onLoadingChanged(playbackState == Player.STATE_BUFFERING)
        when (playbackState) {
            Player.STATE_READY -> postEvent("audioSize", player.duration.toInt())
            // A chapter that ends while paused doesn't start the next one.
            Player.STATE_ENDED -> if (player.playWhenReady) {
                handler.removeCallbacks(progressTask)
                // At the last chapter next() returns false and the state becomes 0; otherwise the
                // next chapter plays through a new play command.
                if (!AudioPlayModel.next()) upState(0)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Each interval runs from playing to not playing, so pauses, buffering and errors all
        // close it.
        if (isPlaying) playStart = SystemClock.elapsedRealtime() else addListenTime()
    }

    private fun addListenTime() {
        // 0 means no open interval, so a second stop adds nothing.
        if (playStart == 0L) return
        // The whole interval goes to the day it ends, e.g. 23:50 to 00:10 adds 20 minutes to the
        // new day.
        val key = SimpleDateFormat("yyyy/MM/dd").format(Date()) + "todayReadTime"
        putPrefLong(key, getPrefLong(key) + SystemClock.elapsedRealtime() - playStart)
        playStart = 0L
    }

    override fun onPlayerError(error: PlaybackException) {
        handler.removeCallbacks(progressTask)
        upState(3)
        toastOnUi(error.localizedMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        isRun = false
        // Removing every callback stops both the progress and the sleep timer before the player is
        // released.
        handler.removeCallbacksAndMessages(null)
        // Closes any open listening interval before the player goes.
        addListenTime()
        player.release()
        // Posts 0 so the screens show stopped.
        upState(0)
    }
}
