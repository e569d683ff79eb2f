/*
 * Declares a user font row of the table user_fonts in AppDatabase, pairing a font name with a font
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
    name = "user_fonts"
)
class UserFontTable : com.dravorio.maker.instagram.post.reactiveandroid.Model(), Serializable {

    @PrimaryKey
    val id: Long = -1

    @Column(
        name = "fontName", onNullConflict = ConflictAction.FAIL
    )
    var fontName: String = ""

    @Column(
        name = "fontFile", onNullConflict = ConflictAction.FAIL
    )
    var fontFile: String = ""

    var isSelected: Boolean = false

    var selectedIndex: Int = 0

}
