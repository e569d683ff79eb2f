/*
 * Declares a row of the table tbl_week_templates in AppDatabase that holds a numeric templateId
 * and a string serverId.
 */
package com.dravorio.maker.instagram.post.db

import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table
import java.io.Serializable

@Table(
        database = AppDatabase::class,
        name = "tbl_week_templates"
)
class WeekTemplateTable : com.dravorio.maker.instagram.post.reactiveandroid.Model(), Serializable {

    @PrimaryKey
    val id: Long = -1

    @Column(
            name = "templateId"
    )
    /**
     * A Long like TemplateTable.id, and -1 until assigned.
     */
    var templateId: Long = -1L

    @Column(
            name = "serverId"
    )
    var serverId: String = ""
}
