/*
 * Serializable holder for one color list entry with an item type, an Int colorName, a color code
 * string and selection state.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

class ColorNameItem : Serializable {
    var itemType = 0
    var colorName = 0
    var colorCode: String = ""
    var isSelected = false
    var selectedIndex: Int = 0

    constructor() {}
    constructor(colorName: Int, colorCode: String, isSelected: Boolean) {
        this.colorName = colorName
        this.colorCode = colorCode
        this.isSelected = isSelected
    }

    /**
     * The String argument is stored in colorCode, defaulting to "NONE"; colorName stays 0.
     */
    constructor(itemType: Int, colorName: String = "NONE") {
        this.itemType = itemType
        this.colorCode = colorName
    }
}
