/*
 * Holds one content record as a serializable data class whose constructor parameters all have
 * defaults, so it can be built empty. Three extra properties carry list-display state: the view
 * type, a pack flag and a position. Two secondary constructors create otherwise-default records
 * that only set the view type, and optionally the id.
 */
package com.dravorio.maker.instagram.post.viewmodels

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.model.SaleCountries
import java.io.Serializable

/**
 * Giving every parameter a default is what makes the bare this() call in the secondary
 * constructors valid.
 */
data class ContentData(
    var id: Int = -1,

    var title: String = "",

    val name: String = "",

    val preview_image: Image? = null,

    val sticker_image: Image? = null,

    val zip_file: ZipFileData? = null,

    val category_id: Int = -1,

    var paid: Int = 0,

    var lock: Int = 0,

    val post_count: String = "0",

    val scheduled: Int = 0,

    val status: Int = 0,

    val featured: Int = 0,

    val created_at: String = "",

    val updated_at: String = "",

    val week: Int = 0,

    val product_id: String = "",

    val categories: ContentData? = null,

    var bg_color: String = "",

    val color: Int = 0,

    val subcategories: ArrayList<ContentData> = arrayListOf(),

    val elementcategories: ArrayList<ContentData> = arrayListOf(),

    val tags: Any? = null,

    val ads_type: String = "",

    val discription: String = "",

    val left: String? = "",

    val right: String? = "",

    val pacakge: String? = "",

    val link: String? = "",

    val mail: String? = "",

    val icon_banner_image: Image? = null,

    var feedback_mail: String = "",

    var policy_url: String = "",

    var purchase_policy_url: String = "",

    var insta_id: String = "",

    var ads: String = "",

    var sale: Int = 0,

    val sale_countries: ArrayList<SaleCountries>? = arrayListOf(),

    val image: Image? = null,

    val text: String = "",

    val rate_link: String? = "",

    val rate_image: Image? = null,

    var update_type: String = "",

    var app_ver: String = "",

    var link_text: String? = "",

    var notice_message: String? = "",

    var force: Int = 0

) : Serializable{

    // These live in the class body rather than the primary constructor, so equals, hashCode,
    // toString and copy ignore them, and a copy starts again from these defaults.
    var viewType = AdapterItemTypes.TYPE_ITEM
    var packExist = 1
    var adapterPosition = -1


    // Leaves every field at its default and sets only viewType.
    constructor(viewType: AdapterItemTypes) : this() {
        this.viewType = viewType
    }


    // The id is a var, so it can be assigned after this() runs.
    constructor(id: Int, viewType: AdapterItemTypes) : this() {
        this.id = id
        this.viewType = viewType
    }
}
