/*
 * Mutable, serializable record of how one post element is styled: text, color, gradient, shadow,
 * tint, border and flip or rotation settings. Every property has a default, so a new instance is
 * already complete.
 */
package com.dravorio.maker.instagram.post.model

import com.dravorio.maker.instagram.post.enums.ElementType
import com.dravorio.maker.instagram.post.enums.TextCaseType

import java.io.Serializable

class ElementStyleItem : Serializable {
    var elementType = ElementType.NONE
    var elementTag = ""
    var colorName = ""
    var gradientName = ""
    var fontName = ""
    var viewAlpha = 1.0f
    var stickerType = 0
    var textGravityIndex = 1
    var latterSpacing = 0
    var lineSpacing = 0
    var textCaseIndex = TextCaseType.DEFAULT
    var shadowRadius = 10.0f
    var shadowDX = 2.0f
    var shadowDY = 2.0f
    var shadowColorName = "#000000"
    /**
     * Int form of shadowColorName; -0x1000000 is 0xFF000000 as a signed 32-bit ARGB value, so both
     * default to opaque black.
     */
    var shadowColor = -0x1000000
    var shadowAlpha = 255 // from 0 - 255
    var filterName = ""
    var tintColorName = ""
    var tintAlpha: Float = 0.5f
    var borderColor = "#000000"
    /**
     * Same pairing as shadowColor with shadowColorName, with the same opaque-black default.
     */
    var borderColorHEX = -0x1000000
    var borderAlpha = 255 // 0 - 255
    var borderSize: Float = 50f
    var borderPosition = -2
    var isGradientEnabled = false
    var isShadowEnabled = false
    var drawBorder = 0
    var rotation = 0f
    var flipX = 0
    var flipY = 0
}
