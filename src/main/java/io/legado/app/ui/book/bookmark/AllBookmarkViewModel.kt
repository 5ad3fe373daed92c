package io.legado.app.ui.book.bookmark

import android.app.Application
import io.legado.app.base.BaseViewModel

/** View model of the bookmark screens (UiTestActivity holds one). */
class AllBookmarkViewModel(application: Application) : BaseViewModel(application)
