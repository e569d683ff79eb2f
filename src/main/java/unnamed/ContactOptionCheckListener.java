/*
 * Listens to one radio button for a contact option and keeps a single option checked by hand. When
 * its button is checked, it shows that option's message as the hint of the message input.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.hashone.commons.contactus.ContactUs;
import com.hashone.commons.contactus.ContactUsActivity;

public final class ContactOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactUsActivity activity;
    public final ContactUs.Builder.OptionItem optionItem;
    public final RadioButton radioButton;

    public ContactOptionCheckListener(ContactUsActivity contactUsActivity, ContactUs.Builder.OptionItem optionItem, RadioButton radioButton) {
        this.activity = contactUsActivity;
        this.optionItem = optionItem;
        this.radioButton = radioButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = ContactUsActivity.INIT_MARKER;
        ux0.f("this$0", this.activity);
        ux0.f("$optionItem", this.optionItem);
        ux0.f("$radioButton", this.radioButton);
        // selectedOptionId is the id of the last checked button, or -1 for none. Whenever it is
        // set, that button is looked up from the binding root and unchecked, on an uncheck as well
        // as a check.
        int id = this.activity.selectedOptionId;
        if (id != -1) {
            ContactUsBinding binding = this.activity.binding;
            if (binding != null) {
                RadioButton radioButton = (RadioButton) binding.root.findViewById(id);
                radioButton.setChecked(false);
            } else {
                ux0.l("binding");
                // A null binding goes to ux0.l, and then throw null raises a NullPointerException,
                // so the listener stops without touching the views.
                throw null;
            }
        }
        // Only a check stores this button's id, so after an uncheck the previous id stays in
        // selectedOptionId.
        if (z) {
            ContactUsBinding binding = this.activity.binding;
            if (binding != null) {
                binding.messageInput.setHint(this.optionItem.getMessage());
                this.activity.selectedOptionId = this.radioButton.getId();
            } else {
                ux0.l("binding");
                throw null;
            }
        }
    }
}
