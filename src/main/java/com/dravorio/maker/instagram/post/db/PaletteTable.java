package com.dravorio.maker.instagram.post.db;

import com.dravorio.maker.instagram.post.reactiveandroid.Model;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Column;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.PrimaryKey;
import com.dravorio.maker.instagram.post.reactiveandroid.annotation.Table;

import java.io.Serializable;

/**
 * A colour palette, stored in palettes and listed by palette_order. isSelected is 1 for the
 * selected palette and 0 otherwise. isEmpty is not a column: 1 marks the unsaved placeholder row
 * (id -1) at the top of the palette list.
 */
@Table(
        database = AppDatabase.class,
        name = "palettes"
)
public class PaletteTable extends Model implements Serializable {

    @PrimaryKey
    private long id = -1;

    @Column(
            name = "palette_name"
    )
    private String name = "";

    @Column(
            name = "palette_order"
    )
    private int paletteOrder = 0;

    @Column(
            name = "is_selected"
    )
    private int isSelected = 0;

    private int isEmpty = 0;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPaletteOrder() {
        return paletteOrder;
    }

    public void setPaletteOrder(int paletteOrder) {
        this.paletteOrder = paletteOrder;
    }

    public int isSelected() {
        return isSelected;
    }

    public void setSelected(int selected) {
        isSelected = selected;
    }

    public int isEmpty() {
        return isEmpty;
    }

    public void setEmpty(int empty) {
        isEmpty = empty;
    }
}
