package io.legado.app.data.entities

/** A category or tag of the own server's classify list. */
data class YellowTag(val id: String = "", val name: String = "")
