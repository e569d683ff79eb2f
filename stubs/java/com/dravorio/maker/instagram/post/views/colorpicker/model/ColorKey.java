// Stand-in for the colour model of the andColorPicker library (codes.side:andcolorpicker, relocated by the app's build
// into ...views.colorpicker.model), which the registry here does not serve. Written from its callers (the colour
// converters and model registry in unnamed/).
package com.dravorio.maker.instagram.post.views.colorpicker.model;

/** Names a colour model; the converters are registered under it. */
public enum ColorKey {
    RGB,
    HSL,
    CMYK,
    LAB
}
