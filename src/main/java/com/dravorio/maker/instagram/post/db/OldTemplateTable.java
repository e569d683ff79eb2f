package com.dravorio.maker.instagram.post.db;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;

/**
 * The templates table that TemplateTable (templates_new) replaced in schema 12. Same columns and
 * accessor names as TemplateTable, but templateName may be NULL here. MyApplication copies these
 * rows into TemplateTable once (KEY_TEMPLATE_MIGRATION_DONE); nothing writes here any more.
 */
@Table(
        database = AppDatabase.class,
        name = "templates"
)
public class OldTemplateTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "serverId"
    )
    private String serverId = "";

    @Column(
            name = "categoryId"
    )
    private String categoryId = "";

    @Column(
            name = "categoryName"
    )
    private String categoryName = "";

    @Column(
            name = "subCategoryId"
    )
    private String subCategoryId = "";

    @Column(
            name = "subCategoryName"
    )
    private String subCategoryName = "";

    @Column(
            name = "templateName"
    )
    private String templateName = "";

    @Column(
            name = "json"
    )
    private String json = "";

    @Column(
            name = "isFavorite"
    )
    private int isFavorite = 0;

    @Column(
            name = "isLock"
    )
    private int isLock = 0;

    @Column(
            name = "isPaid"
    )
    private int isPaid = 0;

    @Column(
            name = "isPortrait"
    )
    private int isPortrait = 0;

    @Column(
            name = "delete_entry"
    )
    private int deleteEntry = 0;

    @Column(
            name = "packExist"
    )
    private int packExist = 0;

    @Column(
            name = "new_created_at"
    )
    private String new_created_at = "";

    @Column(
            name = "updated_at"
    )
    private String updated_at = "";

    @Column(
            name = "server_updated_at"
    )
    private String server_updated_at = "";

    @Column(
            name = "updateAvailable"
    )
    private int updateAvailable = 0;

    @Column(
            name = "paid_at"
    )
    private String paid_at = "";

    @Column(
            name = "favorites_at"
    )
    private long favorites_at = 0;

    public long getId() {
        return id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int isFavorite() {
        return isFavorite;
    }

    public void setFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int isLock() {
        return isLock;
    }

    public void setLock(int isLock) {
        this.isLock = isLock;
    }

    public int isPaid() {
        return isPaid;
    }

    public void setPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int isPortrait() {
        return isPortrait;
    }

    public void setPortrait(int isPortrait) {
        this.isPortrait = isPortrait;
    }

    public int getDeleteEntry() {
        return deleteEntry;
    }

    public void setDeleteEntry(int deleteEntry) {
        this.deleteEntry = deleteEntry;
    }

    public int getPackExist() {
        return packExist;
    }

    public void setPackExist(int packExist) {
        this.packExist = packExist;
    }

    public String getNew_created_at() {
        return new_created_at;
    }

    public void setNew_created_at(String new_created_at) {
        this.new_created_at = new_created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getServer_updated_at() {
        return server_updated_at;
    }

    public void setServer_updated_at(String server_updated_at) {
        this.server_updated_at = server_updated_at;
    }

    public int getUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(int updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public long getFavorites_at() {
        return favorites_at;
    }

    public void setFavorites_at(long favorites_at) {
        this.favorites_at = favorites_at;
    }
}
