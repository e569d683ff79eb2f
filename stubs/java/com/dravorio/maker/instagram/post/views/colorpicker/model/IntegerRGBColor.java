// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
package com.dravorio.maker.instagram.post.views.colorpicker.model;

/** An ARGB colour: components A, R, G, B, each 0..255. */
public class IntegerRGBColor extends IntegerColor {

    public enum Component {
        A(0, 255, 255),
        R(1, 255, 0),
        G(2, 255, 0),
        B(3, 255, 0);

        private final int index;
        private final int maxValue;
        private final int defaultValue;

        Component(int index, int maxValue, int defaultValue) {
            this.index = index;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
        }

        public int getIndex() {
            return index;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getDefaultValue() {
            return defaultValue;
        }
    }

    public IntegerRGBColor() {
        super(new int[]{255, 0, 0, 0});
    }

    @Override
    public ColorKey getColorKey() {
        return ColorKey.RGB;
    }

    @Override
    protected ColorModel newInstance() {
        return new IntegerRGBColor();
    }
}
