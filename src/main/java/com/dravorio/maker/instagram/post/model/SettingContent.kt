/*
 * Models the parsed modules-contents answer: status and server time wrap one Data holder, whose
 * sections default to null.
 */
package com.dravorio.maker.instagram.post.model

import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.io.Serializable

/**
 * The answer of the modules-contents call (modules extras-appshare-updates-sale):
 * {"status":true,"server_time":..,"data":{"extras":{..},"appshare":{..},"updates":{..},"sale":[..],"user_sync":0}}.
 */
data class SettingContent(
    val status: Boolean = false,
    val server_time: Long = 0,
    val data: Data = Data()
) : Serializable {

    /**
     * Every field has a default, so Data() builds an empty holder; SettingContent uses it to keep
     * data non-null.
     */
    data class Data(
        var extras: Extras? = null,
        var appshare: ContentData? = null,
        var updates: ContentData? = null,
        var sale: ArrayList<Sale>? = null,
        var user_sync: Int = 0
    ) : Serializable
}
