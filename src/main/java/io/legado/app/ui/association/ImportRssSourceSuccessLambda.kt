/*
 * Starts CompareSourcesTask through the view model's execute, passing this view model and null.
 */
package io.legado.app.ui.association

fun ImportRssSourceViewModel.ImportRssSourceSuccessLambda() {
    execute(block = CompareSourcesTask(this, null))
}
