/*
 * Runs one of several UI jobs, chosen by action, each taking its inputs from first and second. The
 * object keeps no state of its own, and every run repeats the unchecked casts. The error branches
 * for the popular list and for search follow the same rule: show a warning only when the adapter
 * has nothing to show, and pick the no-internet or something-wrong text by checking the active
 * network.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.Resource
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * One Runnable for several unrelated jobs. action picks the branch and fixes the types of first
 * and second. These are cast unchecked, so a mismatch throws ClassCastException.
 * (A second decompiled class of this name, DispatchRunnable.2.kt, is merged in: its popular-list
 * error job is action 1 and its gradient-list scroll is action 2. The Facebook SDK, future-completer
 * and font-loader internals that sat in the two classes are in DispatchRunnableLibraryParts.kt,
 * left out of the build.)
 */
class DispatchRunnable constructor(
	val first: Any?,
	val action: Int,
	val second: Any?,
) : Runnable {

	override fun run() {
		when (action) {
			1 -> {
				val stat = first as Resource<*>
				val fragment = second as PopularFragment
				val errorCode = stat.errorCode
				// Error code 1000 always shows the no-internet text, but only when the list is
				// empty, and it still asks for a recheck. Example: with 3 items already shown
				// there is no warning, but scheduleRecheck still runs.
				if (errorCode != null && errorCode == 1000) {
					if (fragment.mContentsListAdapter.currentList.size == 0) {
						val activity = fragment.requireActivity() as MainActivity?
						activity?.bindWarningView(fragment.navigator, true,
							MyApplication.instance.appContext!!.getString(R.string.no_internet))
					}
					// The recheck is requested only while the fragment is added and not detached.
					if (fragment.isAdded && !fragment.isDetached) {
						(fragment.requireActivity() as MainActivity).scheduleRecheck()
					}
				} else {
					// Other errors show a warning only on an empty list and never schedule a
					// recheck.
					if (fragment.mContentsListAdapter.currentList.size == 0) {
						var isConnected = false
						// If the connectivity lookup throws, isConnected stays false and the user
						// sees the no-internet text.
						try {
							val connectivityManager = fragment.requireActivity()
								.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
							isConnected =
								connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
						} catch (ignored: Exception) {
						}
						var message: String
						message = if (isConnected) {
							MyApplication.instance.appContext!!.getString(R.string.something_wrong)
						} else {
							MyApplication.instance.appContext!!.getString(R.string.no_internet)
						}
						val activity = fragment.requireActivity() as MainActivity?
						activity?.bindWarningView(fragment.navigator, true,
							message)
					}
				}
			}
			2 -> {
				val activity = first as WorkSpaceActivity
				// -1 means nothing is selected. Example: element -1 scrolls to 0, and element 4
				// scrolls to 4.
				val selectedIndex = second as Ref.IntRef
				(activity.findCachedViewById(R.id.recyclerViewGradients) as RecyclerView)
					.smoothScrollToPosition(if (selectedIndex.element != -1) selectedIndex.element else 0)
			}
			3 -> {
				val adapter = first as TemplateListAdapter
				val holder = second as RecyclerView.ViewHolder
				val prefs = MyApplication.instance.userDataStore
				val visibleKey = Constants.KEY_CARD_VISIBLE
				// Hiding the card comes first. With a count of 10 or more the card is shown again
				// and marked done; with 9 only the later flag is set and the card stays hidden.
				prefs.putBoolean(visibleKey, false)
				if (MyApplication.instance.userDataStore.getInt(Constants.KEY_CARD_COUNT) >= 10) {
					MyApplication.instance.userDataStore.putBoolean(visibleKey, true)
					MyApplication.instance.userDataStore.putBoolean(Constants.KEY_CARD_DONE, true)
				} else {
					MyApplication.instance.userDataStore.putBoolean(Constants.KEY_CARD_LATER, true)
				}
				// The current items go into a new list, and the new list is submitted, so the
				// differ sees a different list with one item removed.
				val list = ArrayList<ContentData>()
				val differ = adapter.differ
				list.addAll(differ.currentList)
				// bindingAdapterPosition must be a valid index into the copied list.
				list.removeAt(holder.bindingAdapterPosition)
				differ.submitList(list, null)
			}
			4 -> {
				val adHelper = first as AdsManager
				val admobAdId = second as String
				adHelper.loadRewarded(admobAdId)
			}
			5 -> {
				val fragment = first as DraftsFragment
				val localList = second as ArrayList<*>
				// The drafts list goes to EventTaskRunnable action 2, which runs on the covers
				// RecyclerView after 240 ms.
				val task = EventTaskRunnable(fragment, 2, localList)
				fragment.mBinding.recyclerViewCovers.postDelayed(task, 240L)
			}
			6 -> {
				val fragment = first as GraphicsListFragment
				val dataBean = second as ContentData
				val activity: Activity = fragment.requireActivity()
				// Free items (paid == 0) are open to everyone; paid items need isSetupDone, and
				// without it the user is sent to a purchase screen.
				if (MyApplication.instance.isSetupDone() || dataBean.paid == 0) {
					// A sticker that is already saved is returned to the caller with its path and
					// color flag, and the activity closes.
					if (StorageHelper.isStickerSaved(activity, dataBean)) {
						val intent = Intent()
						val file = StorageHelper.findStickerFile(fragment.requireActivity(), dataBean.name)
						intent.putExtra("stickerPath", file!!.absolutePath)
						intent.putExtra("isColor", dataBean.color)
						activity.setResult(Activity.RESULT_OK, intent)
						activity.finish()
					} else {
						// Missing network info, a disconnected network and an exception all count
						// as offline; the download starts only when online.
						var connected = true
						try {
							val manager = activity.getSystemService("connectivity") as ConnectivityManager
							if (manager.activeNetworkInfo != null) {
								if (!manager.activeNetworkInfo!!.isConnected) {
									connected = false
								}
							} else {
								connected = false
							}
						} catch (e: Exception) {
							connected = false
						}
						if (connected) {
							fragment.DownloadStickerTask(dataBean).execute()
						} else {
							// Offline: the stickers screen shows its no-internet snackbar.
							activity.runOnUiThread(ActivityActionRunnable(activity as StickersActivity, 2))
						}
					}
				} else {
					// hideSaleIfExcluded decides whether ProSaleActivity or ProActivity opens.
					activity.startActivity(
						Intent(
							activity,
							if (MyApplication.instance.hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java,
						)
					)
				}
			}
			7 -> {
				val resource = first as Resource<*>
				val activity = second as SearchActivity
				val errorCode = resource.errorCode
				// Search works like action 1. Any result except 1000 picks its text from
				// connectivity, and a null adapter counts as empty.
				if (errorCode == null || errorCode != 1000) {
					val adapter = activity.contentsListAdapter
					if (adapter == null || adapter.differ.currentList.size == 0) {
						val errorView = activity.progressHelper
						val context: Context = activity.getActivity()
						var connected = false
						try {
							val manager = context.getSystemService("connectivity") as ConnectivityManager
							if (manager.activeNetworkInfo != null) {
								if (manager.activeNetworkInfo!!.isConnected) {
									connected = true
								}
							}
						} catch (e: Exception) {
							// treated as offline
						}
						val message = if (connected) {
							MyApplication.getInstance().appContext!!.getString(StringResources.something_wrong)
						} else {
							MyApplication.getInstance().appContext!!.getString(StringResources.no_internet)
						}
						activity.bindWarningView(errorView, true, message)
					}
				} else {
					val adapter = activity.contentsListAdapter
					if (adapter == null || adapter.differ.currentList.size == 0) {
						val errorView = activity.progressHelper
						val message = MyApplication.getInstance().appContext!!.getString(StringResources.no_internet)
						activity.bindWarningView(errorView, true, message)
					}
					// A retry is scheduled only while the activity is not destroyed.
					if (!activity.isDestroyed) {
						activity.retryLoadLater()
					}
				}
			}
			8 -> WorkSpaceActivity.ActionHolder.runPosted(
				first as WorkSpaceActivity.ActionHolder,
				second as WorkSpaceActivity,
			)
			else -> {
				// Every other action value, such as 0 or 9, ends up here. view must be a ViewGroup
				// or the cast throws, and it is passed to HideAfterAnimationListener when zoom_out
				// starts.
				val activity = first as Activity
				val view = second as View
				val zoomOut = AnimationUtils.loadAnimation(activity, AnimationResources.zoom_out_new)
				zoomOut.setAnimationListener(HideAfterAnimationListener(view as ViewGroup))
				view.startAnimation(zoomOut)
			}
		}
	}
}
