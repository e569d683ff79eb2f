/*
 * Pairs each content kind with the display label held in contentType.
 */
package com.dravorio.maker.instagram.post.utils

enum class CONTENT_TYPES(val contentType:String) {
    TYPE_CONTENT("Main Content"),
    TYPE_BACKGROUND("Background"),
    TYPE_FONT("Font"),
    TYPE_GRAPHICS("Graphic")
}
