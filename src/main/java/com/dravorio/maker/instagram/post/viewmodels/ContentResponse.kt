/*
 * Carries a list of ContentData with a status flag and optional counters, serializable.
 */
package com.dravorio.maker.instagram.post.viewmodels

import java.io.Serializable

data class ContentResponse(
    val data: ArrayList<ContentData>,
    val status: Boolean,
    val server_time: Long = 0,
    val date: Long = 0,
    val count: Int = 0
) : Serializable
