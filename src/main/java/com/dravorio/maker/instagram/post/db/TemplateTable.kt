/*
 * Declares a template row of the table templates_new in AppDatabase: ids and names of its category
 * and subcategory, the template body in json, Int flags and several timestamp columns. Unlike the
 * sibling tables, Model is named without a constructor call so that the two explicit constructors
 * below choose the super call. viewType rides along on each instance with no @Column annotation.
 */
package com.dravorio.maker.instagram.post.db

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.ConflictAction
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table
import java.io.Serializable

@Table(
    database = AppDatabase::class,
    name = "templates_new"
)
class TemplateTable : com.dravorio.maker.instagram.post.reactiveandroid.Model, Serializable {

    @PrimaryKey
    val id: Long = -1

    @Column(
        name = "serverId"
    )
    var serverId: String = ""

    @Column(
        name = "categoryId"
    )
    var categoryId: String = ""

    @Column(
        name = "categoryName"
    )
    var categoryName: String = ""

    @Column(
        name = "subCategoryId"
    )
    var subCategoryId: String = ""

    @Column(
        name = "subCategoryName"
    )
    var subCategoryName: String = ""

    /**
     * FAIL is the declared conflict action for a null templateName.
     */
    @Column(
        name = "templateName", onNullConflict = ConflictAction.FAIL
    )
    var templateName: String = ""

    @Column(
        name = "json"
    )
    var json: String = ""

    /**
     * The flags from here on are Int columns, each starting at 0 on a new instance.
     */
    @Column(
        name = "isFavorite"
    )
    var isFavorite: Int = 0

    @Column(
        name = "isLock"
    )
    var isLock: Int = 0

    @Column(
        name = "isPaid"
    )
    var isPaid: Int = 0

    @Column(
        name = "isPortrait"
    )
    var isPortrait: Int = 0

    /**
     * Property deleteEntry maps to column delete_entry, so queries must use the column name.
     */
    @Column(
        name = "delete_entry"
    )
    var deleteEntry: Int = 0

    @Column(
        name = "packExist"
    )
    var packExist: Int = 0

    @Column(
        name = "new_created_at"
    )
    var new_created_at: String = ""

    @Column(
        name = "updated_at"
    )
    var updated_at: String = ""

    @Column(
        name = "server_updated_at"
    )
    var server_updated_at: String = ""

    @Column(
        name = "updateAvailable"
    )
    var updateAvailable: Int = 0

    @Column(
        name = "paid_at"
    )
    var paid_at: String = ""

    /**
     * Stored as a Long defaulting to 0, while the other *_at fields in this class are Strings.
     */
    @Column(
        name = "favorites_at"
    )
    var favorites_at: Long = 0

    var viewType: AdapterItemTypes = AdapterItemTypes.TYPE_ITEM
    constructor() : super()

    /**
     * Builds an instance tagged with another item type; every other field keeps its default.
     */
    constructor(viewType: AdapterItemTypes) : this() {
        this.viewType = viewType
    }
}
