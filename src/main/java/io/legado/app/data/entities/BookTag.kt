package io.legado.app.data.entities

/** A tag of an own-server book. */
data class BookTag(val id: String = "", val name: String = "")
