package io.legado.app.ui.main

/** Category ids of the tags the classify tab has listed, per API host and tag title. */
object TagDefaults {

    private val tags = HashMap<String, HashMap<String, String>>()

    fun cacheTag(host: String, title: String, categoryId: String?) {
        // A null id is not cached, so an id already stored for this title stays.
        categoryId ?: return
        tags.getOrPut(host) { HashMap() }[title] = categoryId
    }

    fun categoryId(host: String, title: String): String? = tags[host]?.get(title)
}
