package io.legado.app.utils

// PLACEHOLDER of [api] until [base]'s utils land; dropped at that merge.
class DeviceIdHelper(context: android.content.Context) {
    companion object { var deviceId: String = "test-device" }
}
