/*
 * Extends BaseViewModel with the application and adds no state or behaviour.
 */
package io.legado.app.ui.main.rss

import android.app.Application
import io.legado.app.base.BaseViewModel

class RssViewModel(application: Application) : BaseViewModel(application) {


}
