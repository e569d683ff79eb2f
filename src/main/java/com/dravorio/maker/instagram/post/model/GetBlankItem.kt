/*
 * Builds a blank FrameItem of the given rows and columns that holds one white ContentItem, with
 * preview and template names derived from the given name.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

object GetBlankItem : Serializable {
    fun getBlankItem(row: Int, cols: Int, name : String): FrameItem {
        val blankItem = FrameItem()
        // For name "a", prv becomes "prev_blank_a" and templateName becomes "blank_a".
        blankItem.prv = "prev_blank_"+name
        blankItem.templateName = "blank_"+name
        blankItem.blank = 1
        blankItem.im = 0
        blankItem.row = row
        blankItem.cols = cols
        // The single content entry gets fixed values: type "bobj", img "0", color "#FFFFFF", clk 1
        // and agl 0.0.
        val contentItem = ContentItem()
        contentItem.type = "bobj"
        contentItem.img = "0"
        contentItem.clr = "#FFFFFF"
        contentItem.clk = 1
        contentItem.agl = 0.0


        // A new list is built on each call, so returned items never share a content list.
        val data: ArrayList<ContentItem> = arrayListOf()
        data.add(contentItem)

        blankItem.data = data

        return blankItem
    }
}
