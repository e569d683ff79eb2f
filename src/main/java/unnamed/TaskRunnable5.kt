package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.ScaleImageView
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * Dispatches on id to a deferred UI step, casting obj1 to the component acted on and obj2 to that
 * branch's argument. Id 2 posts ActionRunnable2 on the purchases list 240 ms later with the given
 * list, and id 4 smooth-scrolls the workspace colour picker. Any other id reapplies a
 * ScaleImageView transform for a clockwise RotateTask.
 */
class TaskRunnable5(
    val obj1: Any,
    val id: Int,
    val obj2: Any?
) : Runnable {
    override fun run() {
        when (id) {
            2 -> {
                val `_this` = obj1 as PurchasesFragment
                // Only the ArrayList type is checked here, not its elements.
                val localList = obj2 as ArrayList<*>
                (`_this`.mBinding!!.recyclerViewPurchases as RecyclerView).postDelayed(
                    ActionRunnable2(`_this`, 2, localList),
                    240
                )
            }
            4 -> {
                val `_this` = obj1 as WorkSpaceActivity
                val colorPickerIndex = obj2 as Ref.IntRef
                val rvColorPicker = `_this`.findCachedViewById(R.id.recyclerViewColorPicker) as RecyclerView
                var position = 0
                // An index of -1 means none is set, so the picker scrolls to 0; an index of 5
                // scrolls to 5.
                if (colorPickerIndex.element != -1) {
                    position = colorPickerIndex.element
                }
                rvColorPicker.smoothScrollToPosition(position)
            }
            else -> {
                val `_this` = obj1 as ScaleImageView.RotateTask
                val image = obj2 as ScaleImageView
                // Only a clockwise task acts; it keeps the current translation and applies the
                // task's startScale.
                if (`_this`.clockwise) {
                    image.applyTransform(image.mTranslateX, image.mTranslateY, `_this`.startScale)
                }
            }
        }
    }
}
