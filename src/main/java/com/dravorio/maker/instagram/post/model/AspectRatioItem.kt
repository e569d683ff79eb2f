/*
 * Serializable holder for one aspect ratio option; the no-arg constructor leaves resId 0, an empty
 * name and unselected.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

class AspectRatioItem : Serializable {
    var resId = 0
    var name: String = ""
    var isSelected = false

    constructor() {}
    constructor(resId: Int, name: String, isSelected: Boolean) {
        this.resId = resId
        this.name = name
        this.isSelected = isSelected
    }
}
