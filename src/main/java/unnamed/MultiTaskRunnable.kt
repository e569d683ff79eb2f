package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * action picks the branch and the expected types of first and second. These are cast unchecked.
 * (Actions 0 and 1 were library internals merged in by R8: MultiTaskRunnableLibraryParts.kt, out of
 * the build.)
 */
class MultiTaskRunnable constructor(
	val first: Any?,
	val action: Int,
	val second: Any?,
) : Runnable {

	override fun run() {
		when (action) {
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
					if ((fragment.requireActivity() as BillingBaseActivity).billingProcessor != null) {
						(fragment.requireActivity() as BillingBaseActivity).billingProcessor!!.getPurchaseListingDetailsAsync(
							productId,
							PriceCallback(productId, fragment, formattedTextRef),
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
				(fragment.mBinding!!.recyclerViewPurchases as RecyclerView).postDelayed(
					ActionRunnable2(fragment, 2, localList),
					120L,
				)
			}
			else -> {
				// A palette index of -1 is passed to smoothScrollToPosition as 0.
				val activity = first as WorkSpaceActivity
				val paletteIndex = second as Ref.IntRef
				(activity.findCachedViewById(ViewIds.recyclerViewColorPalette) as RecyclerView)
					.smoothScrollToPosition(if (paletteIndex.element != -1) paletteIndex.element else 0)
			}
		}
	}
}
