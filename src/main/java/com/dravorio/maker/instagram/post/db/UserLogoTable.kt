/*
 * Declares a user logo row of the table user_logos in AppDatabase, pairing a logo name with a logo
 * file, plus two unannotated fields that hold selection state.
 */
package com.dravorio.maker.instagram.post.db

import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.ConflictAction
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table
import java.io.Serializable

@Table(
    database = AppDatabase::class,
    name = "user_logos"
)
class UserLogoTable : com.dravorio.maker.instagram.post.reactiveandroid.Model(), Serializable {

    @PrimaryKey
    val id: Long = -1

    @Column(
        name = "logoName", onNullConflict = ConflictAction.FAIL
    )
    var logoName: String = ""

    @Column(
        name = "logoFile", onNullConflict = ConflictAction.FAIL
    )
    var logoFile: String = ""

    var isSelected: Boolean = false

    var selectedIndex: Int = 0

}
