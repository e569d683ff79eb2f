package com.dravorio.maker.instagram.post.db;

import android.graphics.Typeface;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;

/**
 * One style of a font family ("Bold", "Regular", ...), stored in font_types: fontId is the id of
 * its FontTable row and fontPath the font file. mTypeface (loaded from fontPath) and isSelected
 * live in memory only.
 */
@Table(
        database = AppDatabase.class,
        name = "font_types"
)
public class FontTypeTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "fontId"
    )
    private long fontId = -1;

    @Column(
            name = "typeName"
    )
    private String typeName = "";

    @Column(
            name = "fontPath"
    )
    private String fontPath = "";

    private transient Typeface mTypeface;

    private boolean isSelected = false;

    public long getId() {
        return id;
    }

    public long getFontId() {
        return fontId;
    }

    public void setFontId(long fontId) {
        this.fontId = fontId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public Typeface getMTypeface() {
        return mTypeface;
    }

    public void setMTypeface(Typeface mTypeface) {
        this.mTypeface = mTypeface;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
