/*
 * Serializable response wrapper holding a count, a DataBean list defaulting to empty, timestamps
 * and a status flag.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class JsonItem(
    val count: Int,
    val data: ArrayList<DataBean> = arrayListOf(),
    val date: Long,
    val server_time: Long,
    val status: Boolean
) : Serializable
