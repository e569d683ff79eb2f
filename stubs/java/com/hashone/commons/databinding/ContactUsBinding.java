// Stand-in for com.hashone.commons.databinding.ContactUsBinding, the view binding of the contact-us
// screen of the developer's commons library. The stand-in screen is built in code, so this binding
// makes its views instead of inflating a layout.
package com.hashone.commons.databinding;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ContactUsBinding {
    private final ScrollView rootView;
    public final TextView textViewTitle;
    public final RadioGroup radioGroupOptions;
    public final EditText editTextMessage;
    public final TextView textViewAttachmentTitle;
    public final ImageView imageViewPreview1;
    public final ImageView imageViewPreview2;
    public final ImageView imageViewPreview3;
    public final ImageView imageViewThumb1;
    public final ImageView imageViewThumb2;
    public final ImageView imageViewThumb3;
    public final ImageView imageViewDelete1;
    public final ImageView imageViewDelete2;
    public final ImageView imageViewDelete3;
    public final Button buttonSubmit;

    private ContactUsBinding(Context context) {
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        int slot = Math.round(72 * context.getResources().getDisplayMetrics().density);
        rootView = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        rootView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textViewTitle = new TextView(context);
        textViewTitle.setTextSize(20f);
        column.addView(textViewTitle);

        radioGroupOptions = new RadioGroup(context);
        column.addView(radioGroupOptions);

        editTextMessage = new EditText(context);
        editTextMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editTextMessage.setMinLines(4);
        editTextMessage.setGravity(Gravity.TOP | Gravity.START);
        column.addView(editTextMessage);

        textViewAttachmentTitle = new TextView(context);
        column.addView(textViewAttachmentTitle);

        LinearLayout attachments = new LinearLayout(context);
        attachments.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(attachments);
        ImageView[] previews = new ImageView[3];
        ImageView[] thumbs = new ImageView[3];
        ImageView[] deletes = new ImageView[3];
        for (int i = 0; i < 3; i++) {
            FrameLayout frame = new FrameLayout(context);
            previews[i] = new ImageView(context);
            previews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbs[i] = new ImageView(context);
            thumbs[i].setImageResource(android.R.drawable.ic_input_add);
            thumbs[i].setScaleType(ImageView.ScaleType.CENTER);
            deletes[i] = new ImageView(context);
            deletes[i].setImageResource(android.R.drawable.ic_delete);
            deletes[i].setVisibility(View.GONE);
            frame.addView(previews[i], new FrameLayout.LayoutParams(slot, slot));
            frame.addView(thumbs[i], new FrameLayout.LayoutParams(slot, slot));
            frame.addView(deletes[i], new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(slot, slot);
            params.setMarginEnd(pad / 2);
            attachments.addView(frame, params);
        }
        imageViewPreview1 = previews[0];
        imageViewPreview2 = previews[1];
        imageViewPreview3 = previews[2];
        imageViewThumb1 = thumbs[0];
        imageViewThumb2 = thumbs[1];
        imageViewThumb3 = thumbs[2];
        imageViewDelete1 = deletes[0];
        imageViewDelete2 = deletes[1];
        imageViewDelete3 = deletes[2];

        buttonSubmit = new Button(context);
        column.addView(buttonSubmit);
    }

    public static ContactUsBinding inflate(Context context) {
        return new ContactUsBinding(context);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
