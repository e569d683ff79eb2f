// Stand-in for com.hashone.commons.contactus.ContactUsActivity, the contact-us screen of the developer's
// commons library (not served by any registry). It shows the options, a message field and up to three
// image attachments from the ContactUs in the "KEY_CONTACT_US" extra; submitting hands the feedback to
// an e-mail app (the library's own feedback service is not rebuilt) and closes the screen.
package com.hashone.commons.contactus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.hashone.commons.databinding.ContactUsBinding;
import java.util.ArrayList;

public class ContactUsActivity extends AppCompatActivity {
    public static final String KEY_CONTACT_US = "KEY_CONTACT_US";
    /** Request code of the image picker started by performAction. */
    public static final int REQUEST_PICK_IMAGE = 121;
    /** Request code of the media permission asked by requestPermission. */
    public static final int REQUEST_MEDIA_PERMISSION = 123;

    public ContactUsBinding binding;
    public ContactUs contactUs;
    public Uri attachment1;
    public Uri attachment2;
    public Uri attachment3;
    /** The attachment slot (0..2) waiting for the media permission, or -1. */
    public int selectedPosition = -1;
    public Dialog permissionDialog;

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Object extra = extras == null ? null : extras.getSerializable(KEY_CONTACT_US);
        if (!(extra instanceof ContactUs)) {
            finish();
            return;
        }
        contactUs = (ContactUs) extra;
        binding = ContactUsBinding.inflate(this);
        setContentView(binding.getRoot());
        setTitle(contactUs.toolBarTitle);
        binding.textViewTitle.setText(contactUs.title);
        for (int i = 0; i < contactUs.options.size(); i++) {
            ContactUs.Builder.OptionItem option = contactUs.options.get(i);
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(option.title);
            binding.radioGroupOptions.addView(button);
            if (option.isChecked) binding.radioGroupOptions.check(button.getId());
        }
        binding.radioGroupOptions.setOnCheckedChangeListener((group, checkedId) -> {
            ContactUs.Builder.OptionItem option = checkedOption();
            if (option != null) binding.editTextMessage.setHint(option.hint);
        });
        ContactUs.Builder.OptionItem checked = checkedOption();
        binding.editTextMessage.setHint(checked != null ? checked.hint : contactUs.messageHint);
        binding.editTextMessage.setText(contactUs.message);
        binding.textViewAttachmentTitle.setText(contactUs.attachmentTitle);
        binding.buttonSubmit.setText(contactUs.buttonText);
        View[] thumbs = {binding.imageViewThumb1, binding.imageViewThumb2, binding.imageViewThumb3};
        View[] deletes = {binding.imageViewDelete1, binding.imageViewDelete2, binding.imageViewDelete3};
        for (int i = 0; i < 3; i++) {
            final int slot = i;
            thumbs[i].setOnClickListener(v -> {
                selectedPosition = slot;
                requestPermission(REQUEST_MEDIA_PERMISSION);
            });
            deletes[i].setOnClickListener(v -> {
                setAttachment(slot, null);
                refreshAttachments();
            });
        }
        binding.buttonSubmit.setOnClickListener(v -> submit());
        refreshAttachments();
    }

    private ContactUs.Builder.OptionItem checkedOption() {
        int checkedId = binding.radioGroupOptions.getCheckedRadioButtonId();
        for (int i = 0; i < binding.radioGroupOptions.getChildCount(); i++) {
            if (binding.radioGroupOptions.getChildAt(i).getId() == checkedId) return contactUs.options.get(i);
        }
        return null;
    }

    private Uri attachment(int slot) {
        return slot == 0 ? attachment1 : slot == 1 ? attachment2 : attachment3;
    }

    private void setAttachment(int slot, Uri uri) {
        if (slot == 0) attachment1 = uri;
        else if (slot == 1) attachment2 = uri;
        else attachment3 = uri;
    }

    /** Shows each slot's image with its delete button, or the add thumb when the slot is empty. */
    public void refreshAttachments() {
        if (binding == null) return;
        android.widget.ImageView[] previews = {binding.imageViewPreview1, binding.imageViewPreview2, binding.imageViewPreview3};
        View[] thumbs = {binding.imageViewThumb1, binding.imageViewThumb2, binding.imageViewThumb3};
        View[] deletes = {binding.imageViewDelete1, binding.imageViewDelete2, binding.imageViewDelete3};
        for (int i = 0; i < 3; i++) {
            Uri uri = attachment(i);
            previews[i].setImageURI(uri);
            thumbs[i].setVisibility(uri == null ? View.VISIBLE : View.GONE);
            deletes[i].setVisibility(uri == null ? View.GONE : View.VISIBLE);
        }
    }

    /** REQUEST_PICK_IMAGE opens the system image picker for the selected slot. */
    public void performAction(int requestCode) {
        if (requestCode != REQUEST_PICK_IMAGE) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private String mediaPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Picks an image when media may be read, else asks for the permission with the given request code. */
    public void requestPermission(int requestCode) {
        if (checkSelfPermission(mediaPermission()) == PackageManager.PERMISSION_GRANTED) {
            selectPermissionType(selectedPosition);
        } else {
            requestPermissions(new String[]{mediaPermission()}, requestCode);
        }
    }

    /** Goes on with the slot that waited for the permission. */
    public void selectPermissionType(int position) {
        selectedPosition = position;
        performAction(REQUEST_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_MEDIA_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (selectedPosition != -1) selectPermissionType(selectedPosition);
        } else if (!isDestroyed()) {
            // Refused: offer the app's system settings, where the permission can still be granted.
            permissionDialog = new AlertDialog.Builder(this)
                    .setMessage(android.R.string.dialog_alert_title)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(
                            new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.fromParts("package", getPackageName(), null))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            permissionDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            int slot = selectedPosition;
            if (slot < 0 || slot > 2 || attachment(slot) != null) {
                slot = attachment1 == null ? 0 : attachment2 == null ? 1 : 2;
            }
            setAttachment(slot, data.getData());
            selectedPosition = -1;
            refreshAttachments();
        }
    }

    private void submit() {
        String message = binding.editTextMessage.getText().toString().trim();
        if (message.isEmpty()) {
            binding.editTextMessage.setError(binding.editTextMessage.getHint());
            return;
        }
        ContactUs.Builder.OptionItem option = checkedOption();
        StringBuilder body = new StringBuilder(message).append("\n\n")
                .append(contactUs.appName).append(' ').append(contactUs.versionName)
                .append(" (").append(contactUs.packageName).append(")\n")
                .append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append('\n');
        if (contactUs.userName != null && !contactUs.userName.isEmpty()) body.append(contactUs.userName).append('\n');
        if (contactUs.userEmail != null && !contactUs.userEmail.isEmpty()) body.append(contactUs.userEmail).append('\n');
        if (contactUs.userPhone != null && !contactUs.userPhone.isEmpty()) body.append(contactUs.userPhone).append('\n');
        if (contactUs.userId != null && !contactUs.userId.isEmpty()) body.append(contactUs.userId).append('\n');
        if (contactUs.isPremium) body.append("Premium\n");
        ArrayList<Uri> streams = new ArrayList<>();
        for (int i = 0; i < 3; i++) if (attachment(i) != null) streams.add(attachment(i));
        Intent send = new Intent(streams.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                .setType(streams.isEmpty() ? "text/plain" : "image/*")
                .putExtra(Intent.EXTRA_SUBJECT, contactUs.appName + (option != null ? " - " + option.title : ""))
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        if (!streams.isEmpty()) {
            send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivity(Intent.createChooser(send, contactUs.title));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        finish();
    }
}
