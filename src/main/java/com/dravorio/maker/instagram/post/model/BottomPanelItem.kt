/*
 * Serializable state for one bottom panel entry; the three-argument constructor sets only resId,
 * name and isSelected, leaving bringSelection at -1 and the rest at their defaults.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

class BottomPanelItem : Serializable {
    var resId = 0
    var name: String = ""
    var showSelected : Int = 0
    var deActivated = false
    var isSelected = false
    var tintColor: String = ""
    var bringSelection: Int = -1
    var selectedIndex: Int = 0

    constructor() {}
    constructor(resId: Int, name: String, isSelected: Boolean) {
        this.resId = resId
        this.name = name
        this.isSelected = isSelected
    }
}
