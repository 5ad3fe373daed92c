package io.legado.app.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** Starts [cls] with the extras the input sets; the result is the activity's result. */
class StartActivityContract(private val cls: Class<*>) : ActivityResultContract<(Intent.() -> Unit)?, ActivityResult>() {

    /**
     * A null input starts cls with no extras.
     */
    override fun createIntent(context: Context, input: (Intent.() -> Unit)?) =
        Intent(context, cls).apply { input?.invoke(this) }

    /**
     * Both the result code and the data are passed on unchanged, whether the activity returned OK
     * or was cancelled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
