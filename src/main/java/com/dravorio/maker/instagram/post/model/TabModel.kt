package com.dravorio.maker.instagram.post.model

/**
 * One tab of the stickers screen: its title and the id of the sticker category it shows (0 for
 * the saved stickers tab).
 */
class TabModel {
    var tabName: String = ""
    var tabId: Int = 0
}
