package unnamed;

import android.content.DialogInterface;

import com.hashone.commons.contactus.ContactUsActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Reading this static field forces ContactUsActivity's class to be initialized.
        int i = ContactUsActivity.classInitMarker;
    }
}
