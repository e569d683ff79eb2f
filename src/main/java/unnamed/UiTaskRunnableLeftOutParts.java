// Task ids of UiTaskRunnable.java that the build leaves out (pom exclusion list): 0 and 1 are library
// internals that R8 merged into the app's runnable (androidx profileinstaller's install step, a
// string-list preference writer); 4 (the sticker search banner) and the default (hiding a loading
// indicator view) are posted by nothing in the sources and need members or a view that are not
// there.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.main.StickersActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;
import com.dravorio.maker.instagram.post.views.AVLoadingIndicatorView;

import java.util.List;

final class UiTaskRunnableLeftOutParts implements Runnable {

	public final int taskId;
	public final Object target;

	UiTaskRunnableLeftOutParts(int _taskId, Object target) {
		this.taskId = _taskId;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.taskId) {
			case 0 -> androidx.profileinstaller.c.b((Context) this.target, Runnable::run, androidx.profileinstaller.c.a, false);
			case 1 -> {
				StringListPreference _this = (StringListPreference) this.target;
				// Locking values keeps the list stable while it is joined. Every value is followed
				// by the separator, so values a and b with "," store "a,b,".
				synchronized (_this.values) {
					SharedPreferences.Editor editor = _this.prefs.edit();
					String key = _this.key;
					StringBuilder builder = new StringBuilder();
					for (String value : _this.values) {
						builder.append(value);
						builder.append(_this.separator);
					}
					// commit() writes synchronously before returning.
					editor.putString(key, builder.toString()).commit();
				}
			}
			case 4 -> {
				StickerSearchFragment _this = (StickerSearchFragment) this.target;
				int INITIAL_PAGE = StickerSearchFragment.INITIAL_PAGE;
				NullChecks.checkParameter("this$0", _this);
				View bannerView = ((StickersActivity) _this.requireHostActivity()).getBinding().layoutBannerAd;
				NullChecks.checkExpression("mActivity as StickersAct\u2026).mBinding.layoutBannerAd", bannerView);
				StickersAdapter graphicsListAdapter = _this.graphicsListAdapter;
				if (graphicsListAdapter == null) {
					NullChecks.throwUninitialized("mGraphicsListAdapter");
					throw null;
				}
				List<ContentData> list = graphicsListAdapter.differ.currentList;
				NullChecks.checkExpression("mGraphicsListAdapter.mDiffer.currentList", list);
				// The banner is shown only when there are results and setup is not done. Otherwise
				// it is removed from layout.
				boolean isAdRequired = !list.isEmpty() && !MyApplication.Companion.getInstance().isSetupDone();
				bannerView.setVisibility(isAdRequired ? View.VISIBLE : View.GONE);
			}
			// Any taskId outside 0 to 5 hides the loading indicator.
			default -> {
				AVLoadingIndicatorView _this = (AVLoadingIndicatorView) this.target;
				AVLoadingIndicatorView.Companion companion = AVLoadingIndicatorView.Companion;
				NullChecks.checkParameter("this$0", _this);
				_this.setVisibility(View.GONE);
			}
		}
	}

}
