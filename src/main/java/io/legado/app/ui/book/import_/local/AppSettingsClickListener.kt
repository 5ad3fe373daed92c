/*
 * Opens the system app-details settings page for this app when the dialog button is clicked, via
 * the activity's settingsLauncher. If launching throws, it shows a toast and closes the activity
 * instead.
 */
package io.legado.app.ui.book.import_.local

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import io.legado.app.R
import io.legado.app.utils.toastOnUi

class AppSettingsClickListener(private val activity: ImportBookActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.settingsLauncher.launch(intent)
        } catch (e: Exception) {
            activity.toastOnUi(R.string.tip_cannot_jump_setting_page)
            activity.finish()
        }
    }
}
