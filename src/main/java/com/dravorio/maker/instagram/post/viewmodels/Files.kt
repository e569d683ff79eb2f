/*
 * Groups eight FileData entries, one per named variant including original, into one Serializable
 * record.
 */
package com.dravorio.maker.instagram.post.viewmodels

import java.io.Serializable

data class Files(
    val _25pc: FileData,
    val _50pc: FileData,
    val _75pc: FileData,
    val _100px: FileData,
    val _128px: FileData,
    val _200px: FileData,
    val _400px: FileData,
    val original: FileData
):Serializable
