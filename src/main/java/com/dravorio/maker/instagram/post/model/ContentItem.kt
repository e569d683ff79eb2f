/*
 * Holds one canvas element's saved state as mutable fields with defaults. The class is
 * Serializable with no serialVersionUID declared, so adding, removing or retyping a field changes
 * the default one and stops older serialized copies from reading back.
 */
package com.dravorio.maker.instagram.post.model

import com.dravorio.maker.instagram.post.enums.TextCaseType
import java.io.Serializable

class ContentItem : Serializable {
    var type = ""
    var x = 0.0
    var y = 0.0
    var w = 0.0
    var h = 0.0
    var clr: String = ""
    var bgc: String = ""
    var shp: String = ""
    var img: String = ""
    var picture: String = ""
    var clk = 0
    var radi = 0.0
    var drawBorder: Int = 0
    var viewAlpha = 1.0f
    var view: String = ""
    var isGradient = 0
    var isImage = 0
    var str_w = 0.0
    var str_r = 0.0
    var str_c: String = ""
    var shadowEnabled: Int = 0
    var isLogo: Int = 0
    var txt: String = ""
    var font: String = ""
    var aln: String = ""
    var ls = 0.0
    var lh = 0.0
    var agl = 0.0
    var filter = -1
    var tintAlpha = 0.5f
    var tintColorName: String = ""
    var filterName: String = ""
    var flipX = 0
    var flipY = 0
    var scale = 0f
    var translateX = 0f
    var translateY = 0f
    var borderColor: String = "#000000"
    var borderAlpha = 255
    var borderPosition = -2
    var borderSize = 50f
    var shadowRadius = 10f
    var shadowDX = 2f
    var shadowDY = 2f
    var shadowColorName: String = "#000000"
    var shadowAlpha = 255
    var gradientResourceName: String = ""
    /**
     * The case is kept as the enum constant's name, so reading it back with TextCaseType.valueOf
     * throws on an unknown string.
     */
    var textFormat: String = TextCaseType.DEFAULT.name
    var storedPath: String = ""
    // The name the pickers' result handlers use for isImage.
    var image: Int
        /**
         * image and logo own no storage: reads and writes pass straight to isImage and isLogo, and
         * Java callers see the renamed getImageFlag, setImageFlag, getLogoFlag and setLogoFlag
         * accessors.
         */
        @JvmName("getImageFlag") get() = isImage
        @JvmName("setImageFlag") set(value) {
            isImage = value
        }
    var logo: Int
        @JvmName("getLogoFlag") get() = isLogo
        @JvmName("setLogoFlag") set(value) {
            isLogo = value
        }

}
