// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
package com.dravorio.maker.instagram.post.views.colorpicker.model;

/** A CMYK colour: cyan, magenta, yellow and key (black) ink, each 0..100 percent. */
public class IntegerCMYKColor extends IntegerColor {

    public enum Component {
        C(0, 100, 0),
        M(1, 100, 0),
        Y(2, 100, 0),
        K(3, 100, 0);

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

    public IntegerCMYKColor() {
        super(new int[]{0, 0, 0, 0});
    }

    /** Replaces the four inks, in C, M, Y, K order. */
    public void updateValues(int[] cmyk) {
        setValues(cmyk);
    }

    @Override
    public ColorKey getColorKey() {
        return ColorKey.CMYK;
    }

    @Override
    protected ColorModel newInstance() {
        return new IntegerCMYKColor();
    }
}
