/*
 * Posts an ImportError message to errorLiveData, which works off the main thread, then passes the
 * same text and throwable to d.g along with AppLog and 4.
 */
package io.legado.app.ui.association

import log.AppLog

fun ImportRssSourceViewModel.ImportRssSourceErrorLambda(throwable: Throwable) {
    errorLiveData.postValue("ImportError:${throwable.localizedMessage}")
    android.support.v4.media.d.g("ImportError:", throwable.localizedMessage, AppLog, throwable, 4)
}
