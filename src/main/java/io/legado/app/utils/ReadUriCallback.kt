/*
 * Works as a no-argument callback. It resolves the uri to a file path, builds a FileInfo from that
 * File and passes it to success along with an open stream. If the path cannot be resolved, success
 * is never called.
 */
package io.legado.app.utils

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.InputStream

class ReadUriCallback(
    private val activity: AppCompatActivity,
    private val uri: Uri,
    private val success: (fileInfo: FileInfo, inputStream: InputStream) -> Unit,
) : () -> Unit {
    override fun invoke() {
        UriPathResolver.resolvePath(activity, uri)?.let {
            val file = File(it)
            val fileInfo = FileInfo(
                name = file.name,
                isDirectory = file.isDirectory,
                fileSizeBytes = file.length(),
                lastModifiedTimestampMs = file.lastModified(),
                uri = Uri.fromFile(file)
            )
            // The stream is closed as soon as success returns, so success must finish reading
            // before it returns.
            file.inputStream().use { inputStream: InputStream ->
                success(fileInfo, inputStream)
            }
        }
    }
}
