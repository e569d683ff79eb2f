// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
package com.dravorio.maker.instagram.post.views.colorpicker.model;

/** A CIE L*a*b* colour: lightness 0..100, green-red (a*) and blue-yellow (b*) -128..127. */
public class IntegerLABColor extends IntegerColor {

    public IntegerLABColor() {
        super(new int[]{100, 0, 0});
    }

    public int getLightness() {
        return values[0];
    }

    public int getGreenRed() {
        return values[1];
    }

    public int getBlueYellow() {
        return values[2];
    }

    @Override
    public ColorKey getColorKey() {
        return ColorKey.LAB;
    }

    @Override
    protected ColorModel newInstance() {
        return new IntegerLABColor();
    }
}
