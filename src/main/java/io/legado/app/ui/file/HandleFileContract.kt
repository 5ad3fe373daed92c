/*
 * Wraps the system folder picker as an activity-result contract. The caller configures a
 * HandleFileParam through a lambda whose title goes into the intent. The result carries the chosen
 * tree uri.
 */
package io.legado.app.ui.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Lets the user pick a folder (the system's document tree picker); the result holds its uri. */
class HandleFileContract : ActivityResultContract<(HandleFileContract.HandleFileParam.() -> Unit)?, HandleFileContract.Result>() {

    override fun createIntent(context: Context, input: (HandleFileParam.() -> Unit)?): Intent {
        // A null input leaves the default parameters, so the title is null.
        val param = HandleFileParam().apply { input?.invoke(this) }
        return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(Intent.EXTRA_TITLE, param.title)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        Result(intent?.data?.takeIf { resultCode == Activity.RESULT_OK })

    class HandleFileParam {
        var title: String? = null
    }

    data class Result(val uri: Uri?)
}
