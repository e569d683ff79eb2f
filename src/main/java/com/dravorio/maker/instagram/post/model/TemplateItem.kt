/*
 * Same wrapper shape as JsonItem, but its list holds Data items instead.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class TemplateItem(
    val count: Int,
    val data: ArrayList<Data> = arrayListOf(),
    val date: Long,
    val server_time: Long,
    val status: Boolean
) : Serializable
