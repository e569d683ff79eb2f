/*
 * Dispatches a posted action by type across screens: FaqHelper.rateApp, draft deletion,
 * cached-content loading, a follow-up post on the sticker screen, an internet check, or a
 * no-connection snackbar. The snackbar branch builds the snackbar once, stores it on MainActivity
 * and reuses it, so later runs only show it again when it is hidden.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.StickersActivity

/**
 * Runs one deferred action chosen by type; target must be of the class that branch casts it to, or
 * a ClassCastException is thrown. (Type 0, Room's observer removal, is in
 * SwitchTaskRunnableLibraryParts.kt, out of the build.)
 */
class SwitchTaskRunnable(@JvmField val type: Int, @JvmField val target: Any) : Runnable {
  override fun run() {
    when (type) {
      1 -> {
        val adapter = target as TemplateListAdapter
        FaqHelper.rateApp(adapter.activity!!)
      }
      2 -> DraftsFragment.deleteDraftsIfFew(target as DraftsFragment)
      3 -> {
        val popularFragment = target as PopularFragment
        // Cached contents load only while the adapter list is empty, so this branch leaves an
        // already filled list alone.
        if (popularFragment.mContentsListAdapter.differ.currentList.size == 0) {
          popularFragment.loadCachedContents()
        }
      }
      4 -> {
        val fragment = target as StickerSearchFragment
        val root = (fragment.requireActivity() as StickersActivity).mBinding.root
        // Posting to the root view defers ViewTaskRunnable type 6 until a later pass of the main
        // message queue.
        root.post(ViewTaskRunnable(6, root))
      }
      5 -> GraphicsListFragment.checkInternetAndLoad(target as GraphicsListFragment)
      else -> {
        val mainActivity = target as MainActivity
        if (mainActivity.infoSnackbar == null) {
          // -2 is Snackbar.LENGTH_INDEFINITE, so it stays until dismissed; the empty text is
          // covered by the custom layout added at index 0.
          mainActivity.infoSnackbar = Snackbar.make(mainActivity.getBinding().anchor, "", -2)
          (mainActivity.infoSnackbar!!.view as Snackbar.SnackbarLayout).setBackgroundColor(ContextCompat
              .getColor(mainActivity.getActivity(), android.R.color.transparent))
          val customSnackbar = LayoutInflater.from(mainActivity.getActivity())
              .inflate(R.layout.custom_snackbar, null)
          customSnackbar.findViewById<AppCompatTextView>(ViewIds.snackbar_text).setText(MyApplication.instance.appContext!!
              .getString(R.string.no_internet))
          customSnackbar.findViewById<AppCompatButton>(ViewIds.snackbar_action).setText(MyApplication.instance.appContext!!
              .getString(R.string.label_retry))
          (mainActivity.infoSnackbar!!.view as Snackbar.SnackbarLayout).addView(customSnackbar, 0)
          mainActivity.infoSnackbar!!.addCallback(MainSnackbarCallback(mainActivity))
          val lp = mainActivity.infoSnackbar!!
              .view.layoutParams as CoordinatorLayout.LayoutParams
          // Anchored to the bottom navigation view with top gravity, so the snackbar sits above
          // that bar instead of at the screen bottom.
          lp.setAnchorId(ViewIds.bottomNavigationView)
          lp.gravity = Gravity.TOP
          lp.anchorGravity = Gravity.TOP
          mainActivity.infoSnackbar!!.view.layoutParams = lp
          ViewCompat.setOnApplyWindowInsetsListener(mainActivity.infoSnackbar!!.view,
              SnackbarStyle(4))
        }
        // isShown stops show being called again while the snackbar is already visible.
        if (mainActivity.infoSnackbar != null && !mainActivity.infoSnackbar!!.isShown) {
          mainActivity.infoSnackbar!!.show()
        }
      }
    }
  }
}
