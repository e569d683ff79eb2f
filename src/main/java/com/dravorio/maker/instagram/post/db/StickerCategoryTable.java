package com.dravorio.maker.instagram.post.db;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;

/**
 * A sticker category known locally, stored in tbl_sticker_categories and looked up by the
 * server's category id (serverId) as a String.
 */
@Table(
        database = AppDatabase.class,
        name = "tbl_sticker_categories"
)
public class StickerCategoryTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "serverId"
    )
    private String serverId = "";

    public long getId() {
        return id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
