/*
 * Runs deferred UI jobs on fragments. Ids 2 and 3 reload a list that is empty, and id 5 posts a
 * follow-up task on the stickers screen's scroll-to-top button.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dravorio.maker.instagram.post.base.MyApplication;
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment;
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment;
import com.dravorio.maker.instagram.post.main.StickersActivity;
import com.dravorio.maker.instagram.post.viewmodels.ContentData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each taskId treats target as a different type, so the pair must match or the cast throws
 * ClassCastException. (Ids 0, 1 and 4 and the default, library internals and tasks nothing posts,
 * are in UiTaskRunnableLeftOutParts.java, left out of the build.)
 */
public final class UiTaskRunnable implements Runnable {

	public final int taskId;
	public final Object target;

	public UiTaskRunnable(int _taskId, Object target) {
		this.taskId = _taskId;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.taskId) {
			case 2 -> {
				FavoritesFragment _this = (FavoritesFragment) this.target;
				int defIndex = FavoritesFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(_this, "this$0");
				// Favorites reload only when the fragment holds no items, so a run on a filled
				// list does nothing.
				if (_this.getItems().size() == 0) {
					_this.refreshList();
				}
			}
			case 3 -> {
				PurchasesFragment _this = (PurchasesFragment) this.target;
				int defIndex = PurchasesFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(_this, "this$0");
				TemplateListAdapter templateListAdapter = _this.getMContentsListAdapter();
				// throw null is never reached, because the Kotlin helper before it always throws.
				if (templateListAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContentsListAdapter");
					throw null;
				}
				if (templateListAdapter.differ.getCurrentList().size() == 0) {
					_this.loadContents();
				}
			}
			case 5 -> {
				GraphicsListFragment _this = (GraphicsListFragment) this.target;
				int zero = GraphicsListFragment.ZERO;
				Intrinsics.checkNotNullParameter(_this, "this$0");
				// The view named recyclerView is the activity's fabToTheTop button. The host
				// activity must be a StickersActivity, or the cast throws. The DelayedViewTask
				// with id 7 then runs later on that view's UI thread.
				View recyclerView = ((StickersActivity) _this.requireActivity()).mBinding.fabToTheTop;
				recyclerView.post(new DelayedViewTask(7, recyclerView));
			}
		}
	}

}
