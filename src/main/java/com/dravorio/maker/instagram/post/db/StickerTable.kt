/*
 * Declares a sticker row of the table tbl_stickers in AppDatabase through the Model base class and
 * its annotations; each field has a non-null default, and the class is Serializable.
 */
package com.dravorio.maker.instagram.post.db

import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table
import java.io.Serializable

@Table(
    database = AppDatabase::class,
    name = "tbl_stickers"
)
class StickerTable : com.dravorio.maker.instagram.post.reactiveandroid.Model(), Serializable {

    /**
     * A val starting at -1, so nothing in this class ever assigns it.
     */
    @PrimaryKey
    val id: Long = -1

    @Column(
        name = "serverId"
    )
    var serverId: String = ""

    @Column(
        name = "name"
    )
    var name: String = ""

    @Column(
        name = "path"
    )
    var path: String = ""

    @Column(
        name = "isColor"
    )
    var isColor: Int = 0

    @Column(
        name = "catId"
    )
    var catId: Long = -1

    @Column(
        name = "catName"
    )
    var catName: String = ""

    @Column(
        name = "bg_color"
    )
    /**
     * Property bgColor maps to column bg_color, so queries written against the table must use the
     * column name.
     */
    var bgColor: String = ""

    @Column(
        name = "lock"
    )
    var lock: Int = 0

    @Column(
        name = "paid"
    )
    var paid: Int = 0
}
