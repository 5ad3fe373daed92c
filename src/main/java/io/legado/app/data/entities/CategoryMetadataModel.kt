package io.legado.app.data.entities

/** The Ximalaya channel metadata tree. */
data class CategoryMetadataModel(val metadatas: List<CategoryMetadata>? = null)
