// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
package com.dravorio.maker.instagram.post.views.colorpicker.model;

/** A colour whose components are whole numbers. */
public abstract class IntegerColor extends ColorModel {

    protected IntegerColor(int[] defaultValues) {
        super(defaultValues);
    }

    /** Takes the components of another colour of the same model. */
    public void copyFrom(IntegerColor other) {
        setValues(other.getValues());
    }
}
