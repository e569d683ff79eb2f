package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
        NullChecks.checkParameter("this$0", self);

        // Does nothing unless shouldRefresh() is true and a privacy policy URI is stored. The URI
        // opens in a custom tab along with the localized label.
        if (FaqHelper.shouldRefresh() && (uri = self.getUserStore().getString(PrefKeys.PRIVACY_POLICY)) != null) {
            final AppCompatActivity context = self.getActivity();

            MyApplication application = MyApplication.instance;
            Context appContext = MyApplication.Companion.getInstance().context;
            NullChecks.checkNotNull(appContext);
            String privacy = appContext.getString(StringIds.privacy_policy);
            NullChecks.checkExpression("MyApplication.instance.…(R.string.privacy_policy)", privacy);
            FaqHelper.openCustomTab(context, privacy, uri);
        }
    }
}
