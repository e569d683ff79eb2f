package com.dravorio.maker.instagram.post.db;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A font family, stored in fonts. Its styles are FontTypeTable rows whose fontId is this id;
 * fontTypesList and isSelected are filled in memory (MyApplication.loadFontTables, the font
 * lists) and are not columns.
 */
@Table(
        database = AppDatabase.class,
        name = "fonts"
)
public class FontTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "fontName"
    )
    private String fontName = "";

    private boolean isSelected = false;

    private ArrayList<FontTypeTable> fontTypesList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<FontTypeTable> getFontTypesList() {
        return fontTypesList;
    }

    /** Keeps the given list when it is an ArrayList, else a copy of it. */
    public void setFontTypesList(List<FontTypeTable> fontTypesList) {
        this.fontTypesList = fontTypesList instanceof ArrayList
                ? (ArrayList<FontTypeTable>) fontTypesList
                : new ArrayList<>(fontTypesList);
    }
}
