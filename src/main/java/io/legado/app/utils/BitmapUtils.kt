/*
 * Decodes images with downsampling in two passes. The first decode sets inJustDecodeBounds, which
 * only fills in outWidth and outHeight. calculateInSampleSize turns those sizes and the requested
 * size into an integer factor. The second decode loads the pixels with that factor. The asset
 * version opens the asset again for the second pass, while the file version reuses the same
 * descriptor.
 */
package io.legado.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileInputStream
import kotlin.math.max

object BitmapUtils {

    /**
     * Each axis factor uses integer division, and the larger factor wins when both exceed 1. For
     * example, 4000x3000 with a request of 1000x1000 gives 4 and 3, so the result is 4. A null
     * reqHeight sets the height factor to -1, so width alone decides. Factors of 1 or less yield
     * 1, meaning no downsampling. A reqWidth of zero throws ArithmeticException.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int?
    ): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        val widthBasedSize = width / reqWidth
        val heightBasedSize = if (reqHeight != null) { height / reqHeight } else { -1 }
        return when {
            widthBasedSize > 1 && heightBasedSize > 1 -> max(widthBasedSize, heightBasedSize)
            widthBasedSize > 1 -> widthBasedSize
            heightBasedSize > 1 -> heightBasedSize
            else -> 1
        }
    }

    fun decodeSampleFromAssets(
        context: Context,
        reqWidth: Int,
        fileNameInAssets: String,
        reqHeight: Int
    ): Bitmap? {
        context.assets.open(fileNameInAssets).use { inputStream ->
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(inputStream, null, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            // The bounds pass has already read the first stream, so the asset is opened again for
            // the real decode.
            return context.assets.open(fileNameInAssets).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
    }

    fun decodeSampleFromFile(path: String, reqWidth: Int, reqHeight: Int?): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        FileInputStream(path).use { inputStream ->
            BitmapFactory.decodeFileDescriptor(inputStream.fd, null, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFileDescriptor(inputStream.fd, null, options)
        }
    }

}
