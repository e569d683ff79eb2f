/*
 * Models one record that can nest further records of its own type, through the subcategory and
 * element lists and a parent category, alongside display state for a list adapter such as
 * selection, row type and position.
 */
package com.dravorio.maker.instagram.post.model

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import java.io.Serializable

/**
 * Every parameter has a default, so DataBean() builds an empty record, with ids at -1 and numeric
 * flags at 0 until they are set.
 */
data class DataBean(
    var id: Int = -1,
    var title: String = "",
    val name: String = "",

    var preview_image: Image? = null,
    var preview_image_2: Image? = null,
    var preview_image_3: Image? = null,
    var preview_image_4: Image? = null,
    var preview_image_5: Image? = null,
    var preview_image_6: Image? = null,
    var preview_image_7: Image? = null,
    var preview_image_8: Image? = null,
    var preview_image_9: Image? = null,
    var preview_image_10: Image? = null,

    val image: Image? = null,
    val zip_file: ZipFileUpload? = null,

    val category_id: Int = -1,

    var paid: Int = 0,
    var lock: Int = 0,
    val status: Int = 0,
    val subcategories: ArrayList<DataBean> = ArrayList(),
    val elementcategories: ArrayList<DataBean> = ArrayList(),
    val home_featured_image: Image? = null,
    val home_featured: Int = 0,
    val categories: DataBean? = null,
    val icon_banner_image: Image? = null,

    val link: String? = "",
    val pacakge: String? = "",
    val discription: String? = "",
    val text: String? = "",
    val featured_image: Image? = null,
    val created_at: String? = "",
    val updated_at: String? = "",
    val post_count: String? = "",
    val rate_link: String? = "",
    val rate_image: Image? = null,
    val sticker_image: Image? = null,



    var app_ver: String? = null,
    var link_text: String? = null,
    var update_type: String? = null,
    var notice_message: String? = null,
    var force: Int = 0,
    var color: Int = 0,
    var featured: Int = 0,
    var bg_color: String? = ""
) :Serializable{
    // Properties declared in the body sit outside the primary constructor, so the generated
    // equals, hashCode, toString and copy ignore them, and a copy gets these defaults rather than
    // the source's values.
    var isSelected = false
    var viewType: AdapterItemTypes = AdapterItemTypes.TYPE_ITEM
    // -1 marks a record with no adapter position assigned yet.
    var adapterPosition = -1
    var rateImage: String = ""
    var rateLink: String = ""
    var packExist = 1

    // Builds an all-default record that carries only a row type, for rows that need a type but no
    // data.
    constructor(viewType: AdapterItemTypes) : this() {
        this.viewType = viewType
    }
}
