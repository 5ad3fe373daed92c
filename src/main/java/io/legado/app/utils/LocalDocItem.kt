package io.legado.app.utils

import android.net.Uri

/**
 * A file or folder of the phone shown by the local import: [path] is what the list shows (the
 * name, or the path below the scanned folder), [docPath] where it is.
 */
data class LocalDocItem(val path: String, val docPath: Uri, val isDir: Boolean = false)
