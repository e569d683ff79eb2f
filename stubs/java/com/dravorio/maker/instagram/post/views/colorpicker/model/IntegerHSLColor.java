// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
package com.dravorio.maker.instagram.post.views.colorpicker.model;

/** An HSL colour: hue 0..360 degrees, saturation and lightness 0..100 percent, alpha 0..255. */
public class IntegerHSLColor extends IntegerColor {

    public enum Component {
        H(0, 360, 0),
        S(1, 100, 100),
        L(2, 100, 50),
        A(3, 255, 255);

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

        /** The default as a fraction of the maximum (saturation 1, lightness 0.5). */
        public float getNormalizedDefaultValue() {
            return (float) defaultValue / maxValue;
        }
    }

    public IntegerHSLColor() {
        super(new int[]{Component.H.defaultValue, Component.S.defaultValue, Component.L.defaultValue,
                Component.A.defaultValue});
    }

    /** The hue in degrees. */
    public float getHue() {
        return values[Component.H.index];
    }

    public int getSaturation() {
        return values[Component.S.index];
    }

    public int getLightness() {
        return values[Component.L.index];
    }

    @Override
    public ColorKey getColorKey() {
        return ColorKey.HSL;
    }

    @Override
    protected ColorModel newInstance() {
        return new IntegerHSLColor();
    }
}
