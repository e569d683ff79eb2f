package unnamed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.main.FontsActivity
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

/**
 * The last UI step of the my-fonts and my-logos screens, run on the UI thread; kind selects the
 * host. 8: after the fonts list changed (MultiTaskRunnable3), the app bar is shown again, as a
 * shorter list may leave it collapsed. 9: the end of the logos screen's setup (TaskRunnable, after
 * toolbar, fab and button): the saved logos are read newest first into the grid, as FontsActivity
 * does for its fonts, with the empty state and the toolbar's scroll flags following the count; a tap
 * on a logo picks it (ItemClickHandler4 kind 2), its delete button asks first (LogoDeleteListener).
 */
class ActivityTaskRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val activity = target as FontsActivity
                activity.findViewById<AppBarLayout>(ViewIds.appbarLayoutFonts)?.setExpanded(true, true)
            }
            else -> {
                val activity = target as LogosActivity
                val binding = activity.binding
                val recyclerView = binding.recyclerViewLogos
                recyclerView.layoutManager = GridLayoutManager(activity.getActivity(), 2)
                activity.logoItems.clear()
                try {
                    activity.logoItems.addAll(Select.from(UserLogoTable::class.java).orderBy("id DESC").fetch())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val adapter = ItemAdapter(activity, activity.logoItems)
                activity.billingHelper = adapter
                adapter.onItemClickListener = ItemClickHandler4(2, activity)
                adapter.onDeleteClickListener = LogoDeleteListener(activity, adapter, recyclerView, binding)
                recyclerView.adapter = adapter
                recyclerView.addOnScrollListener(LogosScrollListener(activity))
                binding.layoutLogoEmpty.visibility = if (activity.logoItems.size == 0) View.VISIBLE else View.GONE
                activity.runOnUiThread(AppBarExpandRunnable(activity, activity.logoItems.size > 0))
            }
        }
    }
}
