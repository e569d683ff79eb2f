package unnamed

import androidx.core.view.ViewCompat
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.DraftTemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

/**
 * One runnable for several posted tasks: id picks the branch, and lambda must have that branch's
 * type or the cast throws. (Ids 0 to 2, androidx and Facebook SDK internals, are in
 * DispatchRunnable7LibraryParts.kt, left out of the build.)
 */
class DispatchRunnable7(
  val id: Int,
  val lambda: Any
) : Runnable {
  override
  public fun run(): Unit {
    when (this.id) {
      3 -> {
        val draftsFragment = this.lambda as DraftsFragment
        val draftListAdapter = draftsFragment.mDraftListAdapter
        val items = ArrayList<DraftTemplateTable>()
        // A placeholder row always comes first, so the submitted list is never empty, even with no
        // drafts.
        val header = DraftTemplateTable()
        header.setViewType(AdapterItemTypes.TYPE_COLOR_PALETTE)
        items.add(header)
        // Newest drafts come first; on a failed fetch, ErrorResultHelper supplies the list to use
        // instead.
        val fetched: ArrayList<DraftTemplateTable> = try {
          Select.from(DraftTemplateTable::class.java).orderBy("id DESC")
            .fetch() as ArrayList<DraftTemplateTable>
        }
        catch (exception : Exception) {
          ErrorResultHelper.onFetchError(exception)
        }
        items.addAll(fetched)
        // The ad is added only while setup is not done. The placeholder counts toward the three
        // entries, so two drafts are enough.
        val instance = MyApplication.InstanceHolder.getInstance().isSetupDone()
        // An ad item is appended once the list holds at least three entries.
        if (!instance && items.size >= 3) {
          val adItem = DraftTemplateTable()
          adItem.setViewType(AdapterItemTypes.TYPE_AD)
          items.add(adItem)
        }
        // The differ calls this back once the new list has been applied.
        val commitCallback = PostedRunnable(3, draftsFragment)
        draftListAdapter.differ.submitList(items, commitCallback)
      }
      4 -> {
        val favoritesFragment = this.lambda as FavoritesFragment
        if (favoritesFragment.adapter != null) {
          val items = favoritesFragment.items
          // An empty list is skipped, so the range call never gets a count of zero.
          if (items.size > 0) {
            val listAdapter = favoritesFragment.adapter!!
            listAdapter.notifyItemRangeChanged(0, items.size)
          }
        }
      }
      5 -> {
        val popularFragment = this.lambda as PopularFragment
        val popularBinding = popularFragment.mBinding
        popularBinding.recyclerView.scrollToPosition(0)
        val activityOrThrow = popularFragment.requireActivity() as MainActivity
        val binding = activityOrThrow.getBinding()
        ViewCompat.setElevation(binding.appBarLayout, 0f)
        val activityOrThrow2 = popularFragment.requireActivity() as MainActivity
        val framePreviewFloatingOptionsBinding = activityOrThrow2.getBinding()
        val appBar = framePreviewFloatingOptionsBinding.appBarLayout
        appBar.setExpanded(true, false)
      }
      6 -> {
        val stickerSearchFragment = this.lambda as StickerSearchFragment
        // Nothing to do once the page's view is gone.
        if (stickerSearchFragment.view != null && stickerSearchFragment.isFragmentAdded()) {
          val recyclerView = stickerSearchFragment.mBinding.recyclerView
          val appbar = (stickerSearchFragment.mActivity as StickersActivity).mBinding.appbarLayoutStickers
          // The app bar elevation follows the scroll offset and stays at 8 past an offset of 80.
          // Integer division happens before the float conversion: offset 40 gives 5, offset 7
          // gives 0, and offset 80 gives 10.
          if (recyclerView.computeVerticalScrollOffset() > 80) {
            ViewCompat.setElevation(appbar, 8f)
          } else {
            ViewCompat.setElevation(appbar, (recyclerView.computeVerticalScrollOffset() / 8).toFloat())
          }
        }
      }
      else -> {
        val graphicsListFragment = this.lambda as GraphicsListFragment
        // Reloads only when the adapter exists but holds no items yet, so a filled list is left
        // untouched.
        if (graphicsListFragment.hasAdapter() && graphicsListFragment.mGraphicsListAdapter.differ.currentList.size == 0) {
          graphicsListFragment.refreshGraphicsList()
        }
      }
    }
  }
}
