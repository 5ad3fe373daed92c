/*
 * Runtime permission flow through a builder, the request and a bridge activity. The builder keeps
 * permissions in a linked set, so their order holds and duplicates drop. When something is
 * missing, the request parks itself in the static pending slot and starts PermissionActivity,
 * which asks the system, clears the slot and passes the results back. The slot holds one request,
 * so a second request made before the answer replaces the first.
 */
package io.legado.app.lib.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.legado.app.utils.toastOnUi
import splitties.init.appCtx

/**
 * Asks for runtime permissions: what is granted already calls onGranted at once; otherwise
 * [PermissionActivity] shows the system request (after the rationale as a toast) and the answer
 * calls onGranted, or onDenied with the permissions refused.
 */
class PermissionRequest private constructor(
    val permissions: Array<String>,
    @StringRes val rationale: Int,
    private val onGranted: () -> Unit,
    private val onDenied: (Array<String>) -> Unit
) {

    class Builder {
        private val permissions = linkedSetOf<String>()
        /**
         * 0 means no rationale toast.
         */
        private var rationale = 0
        private var onGranted: () -> Unit = {}
        private var onDenied: (Array<String>) -> Unit = {}

        fun addPermissions(vararg permissions: String) = apply { this.permissions.addAll(permissions) }

        fun rationale(@StringRes rationale: Int) = apply { this.rationale = rationale }

        fun onGranted(callback: () -> Unit) = apply { onGranted = callback }

        fun onDenied(callback: (Array<String>) -> Unit) = apply { onDenied = callback }

        fun request() = PermissionRequest(permissions.toTypedArray(), rationale, onGranted, onDenied).request()
    }

    fun request() {
        // An empty permission list counts as granted, since all is true for none.
        if (permissions.all { ContextCompat.checkSelfPermission(appCtx, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        pending = this
        if (rationale != 0) appCtx.toastOnUi(rationale)
        // NEW_TASK is required to start an activity from the application context.
        appCtx.startActivity(Intent(appCtx, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    internal fun onResult(grantResults: IntArray) {
        // Matched by index, and a missing result counts as denied: three permissions with results
        // granted, denied give the last two as denied.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) onGranted() else onDenied(denied.toTypedArray())
    }

    companion object {
        internal var pending: PermissionRequest? = null
    }
}

/** Shows the system permission request of the pending [PermissionRequest] and hands on the answer. */
class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = PermissionRequest.pending ?: return finish()
        // The request code is fixed and not checked in the result.
        ActivityCompat.requestPermissions(this, request.permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
        // The slot is cleared before the callback, so a request started inside onGranted or
        // onDenied survives.
        val request = PermissionRequest.pending
        PermissionRequest.pending = null
        request?.onResult(grantResults)
    }
}
