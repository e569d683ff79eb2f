package unnamed

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.dravorio.maker.instagram.post.main.ProSaleActivity

/**
 * The sale screen's scroll listener: the header lies flat (elevation 0, as the set-up leaves it)
 * while the content is at its top, and is raised once the content scrolls under it.
 */
class ScrollChangeListener(private val activity: ProSaleActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val elevation = if (scrollY > 0) 4f * activity.resources.displayMetrics.density else 0f
        ViewCompat.setElevation(activity.mBinding.layoutHeader, elevation)
    }
}
