/*
 * Serializable model of one listed item: a fixed constructor record with nullable media and text
 * fields, plus mutable adapter and rating state kept in the class body.
 */
package com.dravorio.maker.instagram.post.model

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import java.io.Serializable

data class Data(
    val title: String,
    val pacakge: String?,
    val right: String?,
    val left: String?,
    val mail: String?,
    val ads_type: String,
    val discription: String?,
    val icon_banner_image: Image?,
    val category_id: Int,
    val created_at: String,
    val id: Int,
    val lock: Int,
    val rate_to_unlock: Int,
    val name: String,
    val paid: Int,
    val preview_image: PreviewImage?,
    val image: Image?,
    val text: String?,
    val link: String?,
    val scheduled: Int,
    val status: Int,
    val zip_file_upload: ZipFileUpload?,
    val zip_wp_upload: ZipFileUpload?,
    val featured: Int
) : Serializable {
    /**
     * Body properties are left out of equals, hashCode and copy, so two items that differ only in
     * viewType compare equal.
     */
    var viewType: AdapterItemTypes = AdapterItemTypes.TYPE_ITEM
    /**
     * Stays -1 until a caller assigns a position.
     */
    var adapterPosition: Int = -1

    /**
     * Both start empty and are only set after construction.
     */
    var rateImage: String = "";
    var rateLink: String = "";

    // Empty item that only carries an adapter view type
    constructor(viewType: AdapterItemTypes) : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        -1,
        "",
        -1,
        -1,
        0,
        "",
        -1,
        null,
        null,
        null,
        null,
        -1,
        -1,
        null,
        null,
        0
    ) {
        // Runs after the primary constructor and replaces the TYPE_ITEM default; all fields match,
        // so such placeholders equal one another.
        this.viewType = viewType
    }
}
