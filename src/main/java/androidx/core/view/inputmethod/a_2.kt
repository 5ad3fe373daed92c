package androidx.core.view.inputmethod

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata

import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Matcher
import cn.hutool.core.util.ArrayUtil

import io.legado.app.R
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.config.BackgroundImageHandler
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.replace.ReplaceRuleActivity
import io.legado.app.ui.rss.source.manage.RssSourceActivity
import io.legado.app.utils.DialogUtils
import io.legado.app.utils.SelectImageContract
import io.legado.app.utils.UriUtils

import listener.SearchEditorActionListener

import me.zhanghai.android.libarchive.Archive
import me.zhanghai.android.libarchive.ArchiveException

/**
 * Each override forwards to one call on target, cast to the type that interface needs, so target's
 * runtime type must match the interface this instance is used through or a ClassCastException is
 * thrown. kind is read only by onActivityResult.
 */
class a_2(val target: Any?, val kind: Int) :
    InputConnectionCompat.OnCommitContentListener,
    ListenerSet.Event<Any>,
    ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    Editor<Any?>,
    Matcher<Any?>,
    SearchEditorActionListener,
    ActivityResultCallback<Any?>,
    Archive.SkipCallback {
    override fun match(value: Any?): Boolean = ArrayUtil.a(target, value)

    override fun edit(value: Any?): Any? = CopyOptions.b(value as String, target as Map<String?, String?>?)

    override fun invoke(value: Any?) { SimpleBasePlayer.b(target as SimpleBasePlayer.State, value as Player.Listener) }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor = ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)

    override fun createAdaptiveTrackSelection(params: ExoTrackSelection.Definition?): ExoTrackSelection = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, params)

    /**
     * The converter's target time here is a sample number, not a timestamp.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).getSampleNumber(timeUs)

    // kind selects which screen's result handler this instance stands for
    override fun onActivityResult(result: Any?) {
        // Only 8, 9 and 10 are matched; any other kind is taken as the RSS source export case.
        when (kind) {
            8 -> {
                val activity = target as BookSourceActivity
                val uri = (result as HandleFileContract.Result).uri
                // A null uri shows no dialog and leaves the screen unchanged.
                if (uri != null) {
                    DialogUtils.showDialog(activity, ImportBookSourceDialog(uri.toString(), false))
                }
            }
            9 -> {
                val fragment = target as ThemeConfigFragment
                val imageResult = result as SelectImageContract.Result
                val uri = imageResult.uri
                if (uri != null) {
                    // The two branches differ only in preference key and callback; a request code
                    // matching neither field is ignored.
                    when (imageResult.requestCode) {
                        fragment.requestCodeBackgroundImage -> UriUtils.readUri(
                            fragment, uri,
                            BackgroundImageHandler(fragment, uri, "backgroundImage", ThemeConfigFragment.BackgroundImageCallback(fragment))
                        )
                        fragment.requestCodeBackgroundImageNight -> UriUtils.readUri(
                            fragment, uri,
                            BackgroundImageHandler(fragment, uri, "backgroundImageNight", ThemeConfigFragment.BackgroundImageNightCallback(fragment))
                        )
                    }
                }
            }
            10 -> {
                val activity: Activity = target as ReplaceRuleActivity
                // Only RESULT_OK is passed on to this activity's own result; any other code leaves
                // it untouched.
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                }
            }
            else -> {
                val activity = target as RssSourceActivity
                val uri = (result as HandleFileContract.Result).uri
                if (uri != null) {
                    com.airbnb.lottie.parser.moshi.b.c(
                        activity, R.string.export_success, null,
                        RssSourceActivity.ExportSuccessAlertBuilder(uri, activity)
                    )
                }
            }
        }
    }

    @Throws(ArchiveException::class)
    override fun onSkip(objHandle: Long, readEntryData: kotlin.Any?, i: kotlin.Long): Long {
        try {
            // skip may move fewer bytes than asked, and that actual count is what goes back to
            // libarchive.
            return (target as java.io.InputStream).skip(i)
        } catch (e: java.io.IOException) {
            // The callback may only raise ArchiveException, so the IOException is wrapped and kept
            // as the cause.
            throw ArchiveException(-30, "InputStream.skip", e)
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean = InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

}
