package io.legado.app.ui.main.my

import app.remote.api.BookApi
import io.legado.app.utils.DeviceIdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Registers the device with the own server and shows the user name it answers as the nickname. */
suspend fun LoadMineData(fragment: MineFragment) {
    val user = withContext(Dispatchers.IO) {
        // The server gets the hash of the device id. On any failure or null data, the nickname
        // stays unchanged.
        runCatching { BookApi.getInstance().register(DeviceIdHelper.deviceId.hashCode()).data }.getOrNull()
    } ?: return
    fragment.binding.nickname.text = user.username
}
