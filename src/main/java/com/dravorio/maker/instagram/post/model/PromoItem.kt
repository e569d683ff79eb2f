/*
 * Read-only Serializable wrapper in which none of the four fields has a default, so all must be
 * supplied.
 */
package com.dravorio.maker.instagram.post.model

import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.io.Serializable

data class PromoItem(
    val data: ArrayList<ContentData>,
    val count: Int,
    val server_time: Long,
    val status: Boolean
) : Serializable
