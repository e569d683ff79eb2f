/*
 * A generic RecyclerView adapter over listItems. Subclasses map each item to a layout resource
 * through getItemType and build its holder in createHolder. getItemViewType and onCreateViewHolder
 * are final, so every view is inflated through that path. At construction, init reads the
 * RecyclerView's layout manager and attaches one scroll listener. That listener keeps
 * firstVisiblePosition, layoutItemCount and endReached current and shows or hides the optional
 * floating button. The three branches differ only in how they read the first visible position.
 */
package unnamed

import android.app.Activity
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.MainActivity

/**
 * Base adapter that inflates item layouts by view type and shows or hides a floating
 * button while the list is scrolled.
 */
abstract class ItemListAdapter<T>(
    var activity: Activity,
    val listItems: ArrayList<T>,
    recyclerView: RecyclerView,
    adapterType: AdapterItemTypes,
    button: FloatingActionButton?,
    buttonThreshold: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val prefs: PreferencesStore  = PreferencesStore(this.activity)
    /**
     * The scroll listener writes this field, and a subclass may read it. It is not always the true
     * position; see where it is reset to 0 below.
     */
    var firstVisiblePosition = 0  //number of first visible item currently
    var itemClickListener: AdapterView.OnItemClickListener? = null //the listener for a click on an item
    /**
     * Refreshed on every downward scroll, but in onScrollStateChanged only when scrolling becomes
     * idle.
     */
    var layoutItemCount = 0 // total number of items reported by the layout manager
    /**
     * This class only ever sets it to true; nothing here sets it back to false.
     */
    var endReached = false //set once the list is scrolled close to its end
    var extraItems: ArrayList<Any> = arrayListOf()

    /**
     * Sets how close to the end endReached trips. With 100 items and first visible 75, 100 <= 75 +
     * 25 holds and the flag is set. At first visible 74 it is not.
     */
    val prefetchThreshold = 25

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Must return a layout resource ID, because onCreateViewHolder passes the view type straight
     * to inflate.
     */
    abstract fun getItemType(instance: Any?): Int

    /**
     * Returns -1 for any position outside listItems. Otherwise it returns the subclass's type for
     * that item.
     */
    final override fun getItemViewType(position: Int): Int {
        var type = -1
        if (position < listItems.size &&
            position >= 0 &&
            position < listItems.size) {
            type = getItemType(listItems[position])
        }
        return type
    }

    /**
     * viewType is the layout ID from getItemType. attachToRoot is false because RecyclerView adds
     * the view itself; passing parent still lets the layout params resolve.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createHolder(v, viewType)
    }

    /**
     * Receives the inflated view and the same viewType, so a subclass can choose a holder class
     * per layout.
     */
    abstract fun createHolder(v: View?, viewType: Int): RecyclerView.ViewHolder

    /**
     * Runs once at construction, so only the layout manager set at that moment is seen. A manager
     * set later gets no listener, and a replaced one leaves the listener querying the old manager.
     */
    init {
        val hideSparseArray = SparseIntArray()
        val headerType = AdapterItemTypes.TYPE_HEADER
        val unHideSparseArray = SparseBooleanArray()
        // GridLayoutManager extends LinearLayoutManager, so its case must stay above the linear
        // one, or grids would fall into that branch. A null or other manager gets no listener, so
        // this class never toggles the button or sets endReached.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                        // Read on every scroll state change. layoutItemCount is refreshed here only once
                        // scrolling becomes idle.
                        firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            layoutItemCount = gridLayoutManager.itemCount
                        }

                        // A position of -1 means nothing is visible, and the button is then left
                        // untouched. Below buttonThreshold, the else branch hides it.
                        if (button != null && firstVisiblePosition != -1 && firstVisiblePosition >= buttonThreshold) {
                            // activity is read fresh on each event, so reassigning the var changes
                            // which rule applies. Outside MainActivity, the button shows past the
                            // threshold only while listItems is non-empty.
                            val act = activity
                            // On MainActivity the choice depends on currentItem of getBinding().viewPager:
                            // items 0 and 1 show the button, any other item hides it.
                            if (act is MainActivity) {
                                val activity1 = act as MainActivity
                                if (activity1.getBinding().viewPager.currentItem != 0
                                    && activity1.getBinding().viewPager.currentItem != 1
                                ) {
                                    button.hide()
                                } else {
                                    button.show()
                                }
                            } else if (listItems.size > 0) {
                                button.show()
                            } else {
                                button.hide()
                            }
                            // After a decision past the threshold the field is reset to 0, so it
                            // no longer holds the real first visible position. The next scroll
                            // event overwrites it again.
                            firstVisiblePosition = 0
                        } else if (button != null && firstVisiblePosition != -1) {
                            // Example with buttonThreshold 5: first visible 3 lands here and hides
                            // the button, while 7 took the branch above.
                            button.hide()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls (dy > 0) update state here. During upward
                        // scrolling the fields and the button change only through
                        // onScrollStateChanged.
                        if (dy > 0) {
                            layoutItemCount = gridLayoutManager.itemCount
                            firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
                            // The !endReached guard makes the flag latch: once set, later scrolls
                            // skip the comparison.
                            if (!endReached && layoutItemCount <= firstVisiblePosition + prefetchThreshold) {
                                endReached = true
                            }
                            // Repeats the rule from onScrollStateChanged, so the button reacts
                            // during a scroll and not only when the scroll state changes.
                            if (button != null && firstVisiblePosition != -1 && firstVisiblePosition >= buttonThreshold) {
                                val act = activity
                                if (act is MainActivity) {
                                    val activity1 = act as MainActivity
                                    if (activity1.getBinding().viewPager.currentItem != 0
                                        && activity1.getBinding().viewPager.currentItem != 1
                                    ) {
                                        button!!.hide()
                                    } else {
                                        button!!.show()
                                    }
                                } else if (listItems.size > 0) {
                                    button!!.show()
                                } else {
                                    button.hide()
                                }
                                firstVisiblePosition = 0
                            } else if (button != null && firstVisiblePosition != -1) {
                                button.hide()
                            }
                        }
                    }
                })
            }

            is LinearLayoutManager -> {
                // Reached only for a LinearLayoutManager that is not a grid. Its listener follows
                // the grid branch step for step.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            layoutItemCount = linearLayoutManager.itemCount
                        }

                        if (button != null && firstVisiblePosition != -1 && firstVisiblePosition >= buttonThreshold) {
                            val act = activity
                            if (act is MainActivity) {
                                val activity1 = act as MainActivity
                                if (activity1.getBinding().viewPager.currentItem != 0
                                    && activity1.getBinding().viewPager.currentItem != 1
                                ) {
                                    button.hide()
                                } else {
                                    button.show()
                                }
                            } else if (listItems.size > 0) {
                                button.show()
                            } else {
                                button.hide()
                            }
                            firstVisiblePosition = 0
                        } else if (button != null && firstVisiblePosition != -1) {
                            button.hide()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (dy > 0) {
                            layoutItemCount = linearLayoutManager.itemCount
                            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                            // Uses the same latch and the same 25-position threshold as the grid
                            // listener.
                            if (!endReached && layoutItemCount <= firstVisiblePosition + prefetchThreshold) {
                                endReached = true
                            }
                            // Uses the same button rule: past buttonThreshold it shows or hides by
                            // activity and list, and below the threshold it hides.
                            if (button != null && firstVisiblePosition != -1 && firstVisiblePosition >= buttonThreshold) {
                                val act = activity
                                if (act is MainActivity) {
                                    val activity1 = act as MainActivity
                                    if (activity1.getBinding().viewPager.currentItem != 0
                                        && activity1.getBinding().viewPager.currentItem != 1
                                    ) {
                                        button!!.hide()
                                    } else {
                                        button!!.show()
                                    }
                                } else if (listItems.size > 0) {
                                    button!!.show()
                                } else {
                                    button.hide()
                                }
                                firstVisiblePosition = 0
                            } else if (button != null && firstVisiblePosition != -1) {
                                button.hide()
                            }
                        }
                    }
                })
            }

            is StaggeredGridLayoutManager -> {
                val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Only the first span's entry is used. With 2 spans reporting [4, 5] this
                        // gives 4. A span with no visible item reports -1, which leaves the button
                        // unchanged.
                        firstVisiblePosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(IntArray(staggeredGridLayoutManager.spanCount))[0]
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            layoutItemCount = staggeredGridLayoutManager.itemCount
                        }

                        if (button != null && firstVisiblePosition != -1 && firstVisiblePosition >= buttonThreshold) {
                            val act = activity
                            if (act is MainActivity) {
                                val activity1 = act as MainActivity
                                if (activity1.getBinding().viewPager.currentItem != 0
                                    && activity1.getBinding().viewPager.currentItem != 1
                                ) {
                                    button.hide()
                                } else {
                                    button.show()
                                }
                            } else if (listItems.size > 0) {
                                button.show()
                            } else {
                                button.hide()
                            }
                            firstVisiblePosition = 0
                        } else if (button != null && firstVisiblePosition != -1) {
                            button.hide()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (dy > 0) {
                            layoutItemCount = staggeredGridLayoutManager.itemCount
                            // Reads the first span again on each downward scroll, before the
                            // endReached check uses the value.
                            firstVisiblePosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(IntArray(staggeredGridLayoutManager.spanCount))[0]
                            if (!endReached && layoutItemCount <= firstVisiblePosition + prefetchThreshold) {
                                endReached = true
                            }
                            if (button != null && firstVisiblePosition != -1 && firstVisiblePosition >= buttonThreshold) {
                                val act = activity
                                if (act is MainActivity) {
                                    val activity1 = act as MainActivity
                                    if (activity1.getBinding().viewPager.currentItem != 0
                                        && activity1.getBinding().viewPager.currentItem != 1
                                    ) {
                                        button!!.hide()
                                    } else {
                                        button!!.show()
                                    }
                                } else if (listItems.size > 0) {
                                    button!!.show()
                                } else {
                                    button.hide()
                                }
                                firstVisiblePosition = 0
                            } else if (button != null && firstVisiblePosition != -1) {
                                // Below the threshold, whenever some item is visible, the button
                                // hides for any activity type.
                                button.hide()
                            }
                        }
                    }
                })
            }
        }
    }

}
