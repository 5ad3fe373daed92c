/*
 * Runs the given block right away, once, with nothing around it; any exception it throws passes to
 * the caller.
 */
package io.legado.app.ui.association

fun ImportDictRuleFinallyLambda(finallyBlock: () -> Unit) {
    finallyBlock.invoke()
}
