// Stand-in for the controller of the colour picker library that the app carries relocated (not
// served by any registry): it holds the picked colour and keeps the colour windows, the preview
// view and the hex text field showing it.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dravorio.maker.instagram.post.views.colorview.components.Base;

import java.util.ArrayList;

public class ColorPickerController {

    public interface Listener {
        void onColorWindowFocused(Base colorWindow);

        void onTextFieldFocused(TextView textField);
    }

    private final Color2 color;
    private final ArrayList<Base> colorWindows = new ArrayList<>();
    private View colorView;
    private TextView textField;
    private Listener listener;
    private boolean updatingText = false;

    public ColorPickerController(Color2 color) {
        this.color = color;
    }

    public Color2 getColor() {
        return color;
    }

    public ArrayList<Base> getColorWindows() {
        return colorWindows;
    }

    public View getColorView() {
        return colorView;
    }

    public void setColorView(View colorView) {
        this.colorView = colorView;
        showColor(null);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public TextView getTextField() {
        return textField;
    }

    /** The field shows the colour as "#RRGGBB"; a complete colour typed into it is picked. */
    public void setTextField(TextView textField) {
        this.textField = textField;
        textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (!updatingText && text.length() == 7) {
                    int parsed = Color2.parse(text, 0);
                    if (parsed != 0 || text.equalsIgnoreCase("#000000")) {
                        setColor(parsed, textField);
                    }
                }
            }
        });
        textField.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                updateFocus(view);
            }
        });
        showColor(null);
    }

    /** A colour window or the text field took the focus; null just clears it. */
    public void updateFocus(View focused) {
        if (listener == null || focused == null) {
            return;
        }
        if (focused instanceof Base) {
            listener.onColorWindowFocused((Base) focused);
        } else if (focused instanceof TextView) {
            listener.onTextFieldFocused((TextView) focused);
        }
    }

    /** Picks argb (alpha kept opaque) and updates every view but the one it came from. */
    public void setColor(int argb, Object source) {
        color.setArgb(0xFF000000 | argb);
        showColor(source);
    }

    private void showColor(Object source) {
        for (Base window : colorWindows) {
            if (window != source) {
                window.updateColor();
                window.updateView();
            }
        }
        if (colorView != null) {
            colorView.setBackgroundColor(color.getArgb());
        }
        if (textField != null && textField != source) {
            updatingText = true;
            textField.setText(color.getHex());
            updatingText = false;
        }
    }
}
