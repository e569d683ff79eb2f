/*
 * Serializable, mutable template record holding grid size, flags, a list of ContentItem entries
 * and two lists of color strings, all starting empty or zero.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

class FrameItem : Serializable {
    var serverId = ""
    var templateName = ""
    var templateImage = ""
    var im = 0
    var prv = ""
    var row = 0
    var cols = 0
    var viewType = ""
    var isEdit = 0
    var v2 = 0
    var blank = 0

    var borderV2 : Int = 0
    var jsonV2 : Int = 0
    var post : String = ""
    /**
     * Each FrameItem gets its own empty list, so items never share content lists.
     */
    var data: ArrayList<ContentItem> = arrayListOf()

    var hexColors : ArrayList<String> = arrayListOf()
    var pickColors : ArrayList<String> = arrayListOf()

}
