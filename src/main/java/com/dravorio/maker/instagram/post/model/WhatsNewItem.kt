/*
 * Serializable data for one what's-new entry.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class WhatsNewItem(var url : String, var title : String, var content : String, var isVideoPlaying : Boolean = false): Serializable{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var isVideoAttached : Boolean = false
}
