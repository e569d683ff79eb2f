package com.dravorio.maker.instagram.post.model

import java.io.Serializable

/** One tab of the editor's sub-category strip: its label and whether it is the selected one. */
data class SubCatItem(var name: String, var isSelected: Boolean = false) : Serializable
