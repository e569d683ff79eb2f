/*
 * Serializable holder whose properties all have defaults: status is 0 and the rest are null.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class PremiumImage(
    var app_packagename :String? = null,
    var link:String?=null,
    var show_date:String?=null,
    var status:Int=0,
    var image: Image? = null,
) : Serializable
