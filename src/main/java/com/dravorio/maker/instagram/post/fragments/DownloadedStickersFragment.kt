package com.dravorio.maker.instagram.post.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.StickerTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.main.ProActivity
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.main.StickersActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import unnamed.BaseFragment
import unnamed.BillingBaseActivity
import unnamed.ContainerBinding
import unnamed.FragmentBinding
import unnamed.R
import unnamed.StickerAdapter
import unnamed.StickerItemClickListener

/**
 * The "Saved" page of the stickers screen: the stickers downloaded before (tbl_stickers), newest
 * first. Tapping one hands its file back to the editor.
 */
class DownloadedStickersFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
        const val initMarker = 0
    }

    val stickerList = ArrayList<StickerTable>()
    var binding: FragmentBinding? = null
    var stickerAdapter: StickerAdapter? = null

    override val layoutResId: Int
        get() = R.layout.fragment_stickers

    override fun onViewCreated(view: View) {
        val pageBinding = FragmentBinding.bind(view)
        binding = pageBinding
        mBaseBinding = ContainerBinding.bind(pageBinding.root)
        // Nothing to fetch: the list only changes when a sticker is saved.
        pageBinding.swipeRefreshLayout.isEnabled = false
        pageBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        loadStickers()
    }

    /** Reads the saved stickers again and shows them, or the empty message when there are none. */
    fun loadStickers() {
        val pageBinding = binding ?: return
        stickerList.clear()
        try {
            @Suppress("UNCHECKED_CAST")
            stickerList.addAll(Select.from(StickerTable::class.java).orderBy("id DESC").fetch() as List<StickerTable>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val host = mActivity as StickersActivity
        stickerAdapter = StickerAdapter(
            mActivity, stickerList, pageBinding.recyclerView, AdapterItemTypes.TYPE_ITEM,
            host.mBinding.fabToTheTop, 3
        ).also {
            it.itemClickListener = StickerItemClickListener(this)
            pageBinding.recyclerView.adapter = it
        }
        host.bindWarningView(mBaseBinding, stickerList.isEmpty(), MyApplication.instance.appContext!!.getString(R.string.no_saved_graphics))
    }

    /** The app bar's shadow follows how far the saved list is scrolled, as on the category pages. */
    fun refreshList() {
        val offset = binding?.recyclerView?.computeVerticalScrollOffset() ?: return
        ViewCompat.setElevation((mActivity as StickersActivity).mBinding.appbarLayoutStickers, if (offset > 80) 8f else (offset / 8).toFloat())
    }

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * A free sticker, or any sticker once setup is done, goes back to the editor with its path and
     * colour flag; a paid one opens the Pro screen instead.
     */
    fun selectSticker(position: Int) {
        if (position < 0 || position >= stickerList.size) return
        val activity: Activity = requireActivity()
        val sticker = stickerList[position]
        if (MyApplication.instance.isSetupDone || sticker.paid == 0) {
            val intent = Intent()
            intent.putExtra("stickerPath", sticker.path)
            intent.putExtra("isColor", sticker.isColor)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            val proClass = if (MyApplication.instance.hideSaleIfExcluded()) ProSaleActivity::class.java else ProActivity::class.java
            activity.startActivity(Intent(activity, proClass))
        }
    }
}
