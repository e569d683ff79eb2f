/*
 * Click handler that opens the privacy policy in a custom tab. The tab is titled with the
 * localized privacy policy string and uses a URL read from the owning activity's stored user data.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.dravorio.maker.instagram.post.base.MyApplication;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final BillingBaseActivity owner;

    public PrivacyPolicyClickListener(BillingBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BillingBaseActivity self;
        String uri;

        self = owner;
        Intrinsics.checkNotNullParameter(self, "this$0");

        // Nothing opens unless FaqHelper.shouldRefresh() is true and a URL is stored under
        // KEY_PRIVACY_POLICY_URL. The store is only read once the first test passes, and a missing
        // URL makes the click do nothing.
        if (FaqHelper.shouldRefresh() && (uri = self.getMStoreUserData().getString(Constants.KEY_PRIVACY_POLICY_URL)) != null) {
            final AppCompatActivity context = self.getActivity();

            MyApplication application = MyApplication.instance;
            // The title comes from the application context, and checkNotNull fails fast if that
            // context was never set.
            Context appContext = MyApplication.Companion.getInstance().appContext;
            Intrinsics.checkNotNull(appContext);
            String privacy = appContext.getString(StringResources.privacy_policy);
            Intrinsics.checkNotNullExpressionValue(privacy, "MyApplication.instance.…(R.string.privacy_policy)");
            FaqHelper.openCustomTab(context, privacy, uri);
        }
    }
}
