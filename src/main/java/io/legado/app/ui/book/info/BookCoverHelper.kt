package io.legado.app.ui.book.info

import android.graphics.Bitmap
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

/** Loads book covers for the detail screens. */
object BookCoverHelper {

    interface OnCoverColorListener {
        /** The cover's average colour as "#RRGGBB" with a copy of its bitmap; both null when it fails. */
        fun onCoverColor(color: String?, bitmap: Bitmap?)
    }

    /** Hands the cover's url to [onCover], for a Fresco view to load. */
    fun loadCover(url: String?, onCover: (String?) -> Unit) = onCover(url)

    /** Loads the cover's bitmap through Fresco and hands it with its average colour to [listener]. */
    fun loadCover(url: String?, listener: OnCoverColorListener) {
        if (url.isNullOrBlank()) return listener.onCoverColor(null, null)
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null)
            .subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    val copy = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
                    val pixel = copy?.let { Bitmap.createScaledBitmap(it, 1, 1, true).getPixel(0, 0) }
                    listener.onCoverColor(pixel?.let { "#%06X".format(it and 0xFFFFFF) }, copy)
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    listener.onCoverColor(null, null)
                }
            }, UiThreadImmediateExecutorService.getInstance())
    }
}
