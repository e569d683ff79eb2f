/*
 * Plain Serializable holder whose properties all have defaults, so an empty instance can be built.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

/**
 * Only status is non-null, and it defaults to 0.
 */
data class PremiumDialog(
    var app_name: String? = null,
    var app_desc: String? = null,
    var app_packagename: String? = null,
    var link: String? = null,
    var button_text: String? = null,
    var button_color: String? = null,
    var show_date: String? = null,
    var status: Int = 0,
    var image: Image? = null,
    var app_icon: Image? = null,
) : Serializable
