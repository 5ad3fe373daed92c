package io.legado.app.utils

import androidx.lifecycle.MutableLiveData

/**
 * LiveData for values posted faster than they are shown: postValue keeps only the latest value
 * until the main thread takes it, so observers see the newest list, not every one.
 */
class ConflateLiveData<T> : MutableLiveData<T>()
