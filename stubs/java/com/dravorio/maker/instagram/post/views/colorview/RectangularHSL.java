// Stand-in for the rectangular HSL picker of the colour picker library that the app carries
// relocated (not served by any registry): a hue (across) by lightness (down) rectangle, a preview
// of the picked colour and its "#RRGGBB" text field, kept in step by a ColorPickerController.
package com.dravorio.maker.instagram.post.views.colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.dravorio.maker.instagram.post.views.CustomEditText;
import com.dravorio.maker.instagram.post.views.colorview.components.Base;

import unnamed.ColorPickerController;
import unnamed.ViewIds;

public class RectangularHSL extends LinearLayout {

    /** The views the screen reads: the preview and the hex field. */
    public static final class Binding {
        public final View colorView;
        public final CustomEditText editTextPaletteColor;

        Binding(View colorView, CustomEditText editTextPaletteColor) {
            this.colorView = colorView;
            this.editTextPaletteColor = editTextPaletteColor;
        }
    }

    public final Binding mBinding;
    private final Window window;

    public RectangularHSL(Context context) {
        this(context, null);
    }

    public RectangularHSL(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int gap = dp(12);
        window = new Window(context);
        addView(window, new LayoutParams(LayoutParams.MATCH_PARENT, dp(180)));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        View colorView = new View(context);
        row.addView(colorView, new LayoutParams(dp(40), dp(40)));
        CustomEditText editText = new CustomEditText(context);
        editText.setId(ViewIds.editTextPaletteColor);
        editText.setSingleLine(true);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(gap);
        row.addView(editText, textParams);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = gap;
        addView(row, rowParams);
        mBinding = new Binding(colorView, editText);
    }

    public void setController(ColorPickerController controller) {
        window.attach(controller);
        controller.setTextField(mBinding.editTextPaletteColor);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Hue grows from left to right, lightness falls from top (white) to bottom (black). */
    static final class Window extends Base {
        private final Paint huePaint = new Paint();
        private final Paint lightPaint = new Paint();
        private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float selectorX;
        private float selectorY;

        Window(Context context) {
            super(context);
            selectorPaint.setStyle(Paint.Style.STROKE);
            selectorPaint.setStrokeWidth(4f);
            selectorPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int[] hues = new int[7];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = ColorUtils.HSLToColor(new float[]{i * 60f, 1f, 0.5f});
            }
            huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
            lightPaint.setShader(new LinearGradient(0, 0, 0, h,
                    new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
            updateColor();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
            canvas.drawRect(0, 0, getWidth(), getHeight(), lightPaint);
            canvas.drawCircle(selectorX, selectorY, 12f, selectorPaint);
        }

        @Override
        public void updateColor() {
            if (controller == null) {
                return;
            }
            float[] hsl = new float[3];
            ColorUtils.colorToHSL(controller.getColor().getArgb(), hsl);
            selectorX = hsl[0] / 360f * getWidth();
            selectorY = (1f - hsl[2]) * getHeight();
        }

        @Override
        protected int colorAt(float x, float y) {
            selectorX = x;
            selectorY = y;
            invalidate();
            float hue = getWidth() > 0 ? x / getWidth() * 360f : 0f;
            float lightness = getHeight() > 0 ? 1f - y / getHeight() : 0.5f;
            return ColorUtils.HSLToColor(new float[]{Math.min(hue, 359.9f), 1f, lightness});
        }
    }
}
