/*
 * Plain data holding one update record; several fields are typed Any, so their contents are never
 * type-checked.
 */
package com.dravorio.maker.instagram.post.model

data class Updates(
    val app_ver: String,
    val created_at: String,
    val deleted_at: Any,
    val featured: Int,
    val featured_at: Any,
    val force: Int,
    val id: Int,
    val link: Any,
    val name: String,
    val sort: Int,
    val status: Int,
    val updated_at: String
)
