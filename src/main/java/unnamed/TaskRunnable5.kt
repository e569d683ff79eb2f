package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.utils.futures.AbstractFuture
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.views.ScaleImageView
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * obj1 and obj2 must match the types each id branch casts to; any id past 4 takes the
 * ScaleImageView branch.
 */
class TaskRunnable5(
    val obj1: Any,
    val id: Int,
    val obj2: Any?
) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val infoTask = obj1 as WorkerInfoTask
                val taskCompleter = obj2 as androidx.work.impl.utils.futures.a<Any?>
                // When the extracted value already is AbstractFuture.b, the completer is cancelled
                // instead of being chained to the foreground info future.
                if (infoTask.workSpecNotificationExtractor.value !is AbstractFuture.b) {
                    taskCompleter.setFuture(infoTask.worker.getForegroundInfoAsync())
                } else {
                    taskCompleter.cancel(true)
                }
            }
            1 -> {
                val firebasePerfie = obj1 as PerfPrefsHolder
                val prefContext = obj2 as Context?
                if (firebasePerfie.prefs == null && prefContext != null) {
                    val prefs = prefContext.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                    firebasePerfie.prefs = prefs
                }
            }
            2 -> {
                val `_this` = obj1 as PurchasesFragment
                val localList = obj2 as ArrayList<*>
                (`_this`.mBinding.recyclerView as RecyclerView).postDelayed(
                    ActionRunnable2(`_this`, 2, localList),
                    240
                )
            }
            3 -> {
                val `_this` = obj1 as BillingProcessor.ISkuDetailsResponseListener
                val skuList = obj2 as List<SkuDetails>?
                `_this`.onSkuDetails(skuList)
            }
            4 -> {
                val `_this` = obj1 as WorkSpaceActivity
                val colorPickerIndex = obj2 as Ref.IntRef
                val rvColorPicker = `_this`.findCachedViewById(R.id.recyclerViewColorPicker) as RecyclerView
                var position = 0
                // -1 means no selected index and maps to position 0.
                if (colorPickerIndex.element != -1) {
                    position = colorPickerIndex.element
                }
                rvColorPicker.c0(position)
            }
            else -> {
                val `_this` = obj1 as ScaleImageView.RotateTask
                val image = obj2 as ScaleImageView
                // Only clockwise tasks rescale, about the current translation point.
                if (`_this`.clockwise) {
                    image.scaleAt(image.mTranslateX, image.mTranslateY, `_this`.startScale)
                }
            }
        }
    }
}
