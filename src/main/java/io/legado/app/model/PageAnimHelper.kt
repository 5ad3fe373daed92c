package io.legado.app.model

import io.legado.app.help.config.ReadBookConfig

/**
 * Read on each call, so a config change shows at once.
 */
object PageAnimHelper {
    /** The index of the reader's page-turn animation (the style panel's radio buttons). */
    fun getPageAnim(): Int = ReadBookConfig.pageAnim
}
