package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.fragments.ContentsFragment
import com.dravorio.maker.instagram.post.fragments.PopularFragment
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * Runs one of several unrelated actions chosen by kind. Target must be the type that kind casts
 * to, or run throws ClassCastException. Any kind other than 4 and 5 clears a GraphicsListFragment
 * list. (Modes 0 to 3 were library internals merged in by R8: TaskRunner3LibraryParts.kt, out of
 * the build.)
 */
class TaskRunner3(val kind:Int, val target: Any):Runnable {

    override fun run() {
        when(kind){
            5->{
                val f:PopularFragment = target as PopularFragment
                if (f.mContentsListAdapter.differ.currentList.size > 0) {
                    // A fresh copy is submitted rather than currentList itself, so the differ
                    // receives a different list instance with the same items.
                    f.mContentsListAdapter.differ.submitList(f.mContentsListAdapter.differ.currentList
                        .toMutableList(), null)
                }
                // This runs even for an empty list, where a range of size 0 covers no items.
                f.mContentsListAdapter.notifyItemRangeChanged(0, f.mContentsListAdapter.differ.currentList.size)
            }
            4->{
                val f:ContentsFragment = target as ContentsFragment
                // Connectivity is checked only while nothing is shown. A filled list never shows
                // the warning.
                if (f.mContentsListAdapter.differ.currentList.size == 0){
                    var hasConnection = false
                    // Any failure while querying connectivity leaves hasConnection false, so it
                    // counts as offline.
                    try{
                        val connectMgr = f.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        if(connectMgr?.activeNetworkInfo != null){
                            val mWifi:NetworkInfo = connectMgr.activeNetworkInfo!!
                            hasConnection = mWifi.isConnected
                        }
                    }catch(e:Exception){
                        //NOP
                    }
                    if(!hasConnection){
                        // The target's activity must be a MainActivity, or this cast throws.
                        (f.requireActivity() as MainActivity).bindWarningView(f.navigator, true, MyApplication.instance.appContext!!.getString(
                            R.string.no_internet))
                    }
                }
            }
            else->{
                val f:GraphicsListFragment = target as GraphicsListFragment
                f.mGraphicsListAdapter.differ.submitList(emptyList(), null)
            }
        }
    }
}
