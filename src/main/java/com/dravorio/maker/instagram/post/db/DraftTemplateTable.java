package com.dravorio.maker.instagram.post.db;

import com.dravorio.maker.instagram.post.enums.AdapterItemTypes;
import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;

/**
 * A saved draft, stored in draft_templates and passed to the workspace as the Serializable
 * "item" extra. viewType is not a column: the drafts list also holds placeholder rows (palette
 * header, ad) that are never saved.
 */
@Table(
        database = AppDatabase.class,
        name = "draft_templates"
)
public class DraftTemplateTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "serverId"
    )
    private String serverId = "";

    @Column(
            name = "templateName"
    )
    private String templateName = "";

    @Column(
            name = "templateImage"
    )
    private String templateImage = "";

    @Column(
            name = "previewPath"
    )
    private String previewPath = "";

    private AdapterItemTypes viewType = AdapterItemTypes.TYPE_ITEM;

    public long getId() {
        return id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateImage() {
        return templateImage;
    }

    public void setTemplateImage(String templateImage) {
        this.templateImage = templateImage;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public AdapterItemTypes getViewType() {
        return viewType;
    }

    public void setViewType(AdapterItemTypes viewType) {
        this.viewType = viewType;
    }
}
