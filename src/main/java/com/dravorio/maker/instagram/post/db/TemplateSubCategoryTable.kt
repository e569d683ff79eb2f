/*
 * Declares a template subcategory row of the table templateSubCategory in AppDatabase, holding its
 * server id, its own name, its parent category's id and name, and a path, all as plain strings.
 */
package com.dravorio.maker.instagram.post.db

import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.ConflictAction
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table
import java.io.Serializable

@Table(
    database = AppDatabase::class,
    name = "templateSubCategory"
)
class TemplateSubCategoryTable : com.dravorio.maker.instagram.post.reactiveandroid.Model(),
    Serializable {

    @PrimaryKey
    val id: Long = -1

    @Column(
        name = "serverId"
    )
    var serverId: String = ""

    /**
     * FAIL is declared as the conflict action for a null subCategoryName; the Kotlin property is a
     * non-null String with a default, so instances built here never hold null.
     */
    @Column(
        name = "subCategoryName",
        onNullConflict = ConflictAction.FAIL
    )
    var subCategoryName: String = ""

    @Column(
        name = "categoryId"
    )
    var categoryId: String = ""

    @Column(
        name = "categoryName"
    )
    var categoryName: String = ""

    @Column(
        name = "path"
    )
    var path: String = ""

    /**
     * Kept as a String in the column, not a parsed date.
     */
    @Column(
        name = "new_created_at"
    )
    var new_created_at: String = ""

}
