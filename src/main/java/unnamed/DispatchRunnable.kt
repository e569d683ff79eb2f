package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.animation.AnimationUtils
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.widget.LoginButton
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.SearchActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import com.dravorio.maker.instagram.post.viewmodels.Resource
import java.util.ArrayList

/**
 * One Runnable for several unrelated jobs. action picks the branch and fixes the types of first
 * and second. These are cast unchecked, so a mismatch throws ClassCastException.
 */
class DispatchRunnable constructor(
	val first: Any?,
	val action: Int,
	val second: Any?,
) : Runnable {

	override fun run() {
		when (action) {
			1 -> {
				val appId = first as String
				val loginButton = second as LoginButton
				val settings = FetchedAppSettingsManager.queryAppSettings(appId, false)
				// Settings are queried on this thread, then handed to the login button's activity
				// on its UI thread.
				loginButton.activity.runOnUiThread(UiDispatchRunnable(loginButton, 2, settings))
			}
			2 -> {
				val provider = first as ResultProvider
				val completer = second as Completer
				// Any Exception from fetch is passed to the completer instead of escaping run.
				try {
					completer.setResult(provider.fetch())
				} catch (e: Exception) {
					completer.setException(e)
				}
			}
			3 -> {
				val adapter = first as ContentsListAdapter
				val holder = second as ContentsListAdapter.ItemHolder
				val prefs = MyApplication.instance.getPrefs()
				val visibleKey = Constants.KEY_CARD_VISIBLE
				// The visible flag is cleared first. It is set back only when the count reaches
				// 10, which also marks the card done. Otherwise the card is marked for later.
				prefs.putBoolean(visibleKey, false)
				if (MyApplication.instance.getPrefs().getInt(Constants.KEY_CARD_COUNT) >= 10) {
					MyApplication.instance.getPrefs().putBoolean(visibleKey, true)
					MyApplication.instance.getPrefs().putBoolean(Constants.KEY_CARD_DONE, true)
				} else {
					MyApplication.instance.getPrefs().putBoolean(Constants.KEY_CARD_LATER, true)
				}
				// The current list is copied, the holder's position is removed and the copy is
				// submitted. The differ's own list is not edited in place.
				val list = ArrayList<ContentData>()
				val differ = adapter.differ
				list.addAll(differ.f)
				list.removeAt(holder.c())
				differ.b(list, null)
			}
			4 -> {
				val adHelper = first as AdmobHelper
				val admobAdId = second as String
				adHelper.loadAd(admobAdId)
			}
			5 -> {
				val fragment = first as DraftsFragment
				val localList = second as ArrayList<*>
				val task = PostDispatchRunnable(fragment, 2, localList)
				// The local list reaches the fragment after 240 ms.
				fragment.mBinding.listView.postDelayed(task, 240L)
			}
			6 -> {
				val fragment = first as StickerListFragment
				val dataBean = second as ContentData
				val activity: Activity = fragment.f0()
				// Premium users and free content (paid == 0) get the sticker. Others are sent to
				// the sale or regular pro screen.
				if (MyApplication.instance.isPremium() || dataBean.paid == 0) {
					if (FileHelper.isContentSaved(activity, dataBean)) {
						val intent = Intent()
						val file = FileHelper.getContentFile(fragment.f0(), dataBean.name)
						intent.putExtra("stickerPath", file!!.absolutePath)
						intent.putExtra("isColor", dataBean.color)
						activity.setResult(Activity.RESULT_OK, intent)
						activity.finish()
					} else {
						// Missing network info or any failure while reading it counts as offline.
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
							fragment.DownloadTask(dataBean).execute()
						} else {
							(activity as StickersActivity).onNoConnection()
						}
					}
				} else {
					activity.startActivity(
						Intent(
							activity,
							if (MyApplication.instance.isSaleRunning()) ProSaleActivity::class.java else ProActivity::class.java,
						)
					)
				}
			}
			7 -> {
				val resource = first as Resource<*>
				val activity = second as SearchActivity
				val errorCode = resource.errorCode
				// Error code 1000 always shows the no-internet message and calls onLoadFailed
				// while the activity lives. Other codes pick the message by actual connectivity.
				if (errorCode == null || errorCode != 1000) {
					val adapter = activity.contentsListAdapter
					// The error view is shown only while nothing is listed, so earlier results
					// stay visible.
					if (adapter.differ.f.size == 0) {
						val errorView = activity.errorLayout
						val context: Context = activity.getCurrentContext()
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
							MyApplication.instance.appContext!!.getString(StringResources.something_wrong)
						} else {
							MyApplication.instance.appContext!!.getString(StringResources.no_internet)
						}
						activity.showError(errorView, true, message)
					}
				} else {
					val adapter = activity.contentsListAdapter
					if (adapter.differ.f.size == 0) {
						val errorView = activity.errorLayout
						val message = MyApplication.instance.appContext!!.getString(StringResources.no_internet)
						activity.showError(errorView, true, message)
					}
					if (!activity.isDestroyed) {
						activity.onLoadFailed()
					}
				}
			}
			8 -> WorkSpaceActivity.ActionHolder.runPosted(
				first as WorkSpaceActivity.ActionHolder,
				second as WorkSpaceActivity,
			)
			else -> {
				// Any unlisted action plays the zoom-out animation on the view.
				val activity = first as Activity
				val view = second as View
				val zoomOut = AnimationUtils.loadAnimation(activity, AnimationResources.zoom_out_new)
				zoomOut.setAnimationListener(ViewAnimationListener(view))
				view.startAnimation(zoomOut)
			}
		}
	}
}
