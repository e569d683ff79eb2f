package com.dravorio.maker.instagram.post.db;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;

/**
 * One colour of a palette, stored in palette_colors: palette_id is the PaletteTable id and
 * color_name the colour code ("#RRGGBB"). The other fields are for the lists only: isEmpty 1 marks
 * the "add colour" slot, itemType and paletteName serve header rows, isSelected the chosen swatch.
 */
@Table(
        database = AppDatabase.class,
        name = "palette_colors"
)
public class PaletteColorTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "palette_id"
    )
    private long paletteId = -1;

    @Column(
            name = "color_name"
    )
    private String colorName = "";

    private int isEmpty = 0;

    private int itemType = 0;

    private boolean isSelected = false;

    private String paletteName = "";

    public long getId() {
        return id;
    }

    public long getPaletteId() {
        return paletteId;
    }

    public void setPaletteId(long paletteId) {
        this.paletteId = paletteId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int isEmpty() {
        return isEmpty;
    }

    public void setEmpty(int empty) {
        isEmpty = empty;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPaletteName() {
        return paletteName;
    }

    public void setPaletteName(String paletteName) {
        this.paletteName = paletteName;
    }
}
