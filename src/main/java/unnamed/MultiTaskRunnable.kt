package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * action picks the branch and the expected types of first and second. These are cast unchecked.
 */
class MultiTaskRunnable constructor(
	val first: Any?,
	val action: Int,
	val second: Any?,
) : Runnable {

	override fun run() {
		when (action) {
			0 -> {
				val entry = first as Map.Entry<*, *>
				val event = second as Event
				(entry.key as EventHandler).handle(event)
			}
			1 -> {
				val msg = first as FirebaseMessaging
				val src = second as Completer
				try {
					src.setResult(msg.a())
				} catch (th: Exception) {
					src.setException(th)
				}
			}
			2 -> {
				val fragment = first as CoverDetailsFragment
				val productId = second as String
				fragment.updateUiState()
				try {
					val formattedTextRef = Ref.ObjectRef<String>()
					formattedTextRef.element = productId.trim().toString().replace("_", " ", false)
					formattedTextRef.element = formattedTextRef.element
						.replace("template_", "", false)
					// Details are fetched only when the hosting activity has a billing helper. The
					// raw productId is queried, and the formatted text reaches the callback
					// through the shared Ref.
					if ((fragment.m0() as BaseActivity).billingHelper != null) {
						(fragment.m0() as BaseActivity).billingHelper!!.fetchProductDetails(
							PriceCallback(productId, fragment, formattedTextRef),
							productId,
						)
					}
				} catch (e: Exception) {
					// Failures are only printed. updateUiState has already run.
					e.printStackTrace()
				}
			}
			3 -> {
				// The list reaches the fragment after 120 ms.
				val fragment = first as PurchasesFragment
				val localList = second as ArrayList<*>
				(fragment.mBinding.recyclerView as RecyclerView).postDelayed(
					PurchasesListRunnable(fragment, localList),
					120L,
				)
			}
			else -> {
				// A palette index of -1 is passed to c0 as 0.
				val activity = first as WorkSpaceActivity
				val paletteIndex = second as Ref.IntRef
				(activity.getCachedView(ViewIds.recyclerViewColorPalette) as RecyclerView)
					.c0(if (paletteIndex.element != -1) paletteIndex.element else 0)
			}
		}
	}
}
