/*
 * Collects every rule in allRules whose flag in selectStatus is true, matching flags to rules by
 * position, and inserts them into the dictionary-rule table in one call.
 */
package io.legado.app.ui.association

import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule

fun ImportDictRuleViewModel.ImportDictRuleSelectLambda() {
    val destination = ArrayList<DictRule>()
    val iterator = selectStatus.iterator()
    var index = 0
    while (iterator.hasNext()) {
        val item = iterator.next()
        val isChecked = item
        val i = index
        index++
        // 索引溢出保护
        if (i < 0) {
            throw NullPointerException()
        }
        val it = i
        if (isChecked) {
            // allRules must be at least as long as selectStatus, or this index throws.
            destination += allRules[it]
        }
    }
    // Runs even when nothing is checked, with an empty argument list.
    appDb.dictRuleDao.insert(*destination.toTypedArray())
}
