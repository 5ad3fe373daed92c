/*
 * Permission groups; STORAGE pairs read and write external storage for addPermissions.
 */
package io.legado.app.lib.permission

import android.Manifest

object Permissions {

    object Group {
        @JvmField
        val STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
