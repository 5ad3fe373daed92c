package io.legado.app.data.entities

import org.json.JSONObject

/** What Book and SearchBook share: the kind text and the extra values kept as a JSON object. */
interface BaseBook {
    var kind: String?
    var variable: String?

    /** Kind text ("玄幻,热血" or one per line) as a list without blanks. */
    fun kindTexts(): List<String> =
        kind?.split(",", "，", "\n")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * "" when the key is missing, or when variable is null or blank.
     */
    fun getVariable(key: String): String = variableMap()[key].orEmpty()

    fun putVariable(key: String, value: String?) {
        val map = variableMap().apply { if (value == null) remove(key) else put(key, value) }
        // A null value removes the key. An empty map is stored as null, not "{}".
        variable = if (map.isEmpty()) null else JSONObject(map as Map<*, *>).toString()
    }

    private fun variableMap(): MutableMap<String, String> {
        val map = linkedMapOf<String, String>()
        // variable must hold a JSON object, or JSONObject throws. Values that aren't strings are
        // kept as their text form.
        variable?.takeIf { it.isNotBlank() }?.let { JSONObject(it) }?.let { json ->
            json.keys().forEach { map[it] = json.optString(it) }
        }
        return map
    }
}
