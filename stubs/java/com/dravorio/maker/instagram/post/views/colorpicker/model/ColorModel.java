// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
// ColorModel is the name the callers give the library's base colour class.
package com.dravorio.maker.instagram.post.views.colorpicker.model;

import java.util.Arrays;

/** A colour as integer components in a model named by its ColorKey. */
public abstract class ColorModel {

    protected int[] values;

    protected ColorModel(int[] defaultValues) {
        this.values = defaultValues.clone();
    }

    public abstract ColorKey getColorKey();

    /** A fresh instance of the same model (holding the defaults). */
    protected abstract ColorModel newInstance();

    /** The components, in the order of the model's Component indexes. */
    public int[] getValues() {
        return values;
    }

    /** Replaces the components; the array must have one entry per component. */
    public void setValues(int[] newValues) {
        if (newValues.length != values.length) {
            throw new IllegalArgumentException("Expected " + values.length + " components, got " + newValues.length);
        }
        this.values = newValues.clone();
    }

    /** A new colour of the same model with the same components. */
    public static ColorModel copy(ColorModel color) {
        ColorModel copy = color.newInstance();
        copy.values = color.values.clone();
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && Arrays.equals(values, ((ColorModel) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * getClass().hashCode() + Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + Arrays.toString(values);
    }
}
