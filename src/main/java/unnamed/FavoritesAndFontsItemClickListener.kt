/*
 * Handles list item clicks for two owners chosen by an integer kind: kind 0 opens a saved template
 * from a FavoritesFragment, and any other kind switches font tabs in a WorkSpaceActivity. For
 * templates, the item's JSON is parsed into ContentData, tagged with its position and checked
 * against purchase state; once parsing succeeds, it reaches openTemplate even if that check
 * throws. For font tabs, the position picks the panel to show: 0 shows the my-fonts layout, 1
 * shows the text-font list, and the other panels fade out, after which the shown list scrolls to
 * the current text's font. The owner is cast by kind, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.fragments.FavoritesFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

class FavoritesAndFontsItemClickListener(private val kind: Int, private val owner: Any):
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val target = owner as FavoritesFragment
                // Rejects NO_POSITION (-1) and positions past the end of items, for example when
                // the list shrank after the click; such clicks are ignored.
                if (position != RecyclerView.NO_POSITION && target.items.size > position) {
                    val templateTable = target.items[position] as TemplateTable
                    val contentData = FaqHelper.createGson()
                        .fromJson(templateTable.json, ContentData::class.java) as ContentData
                    contentData.adapterPosition = position
                    try {
                        if (contentData.paid == 1) {
                            // The purchase check runs only for paid templates, while isSetupDone
                            // is false and MainActivity's billing processor exists and is
                            // initialised; in every other case nothing is deleted.
                            if (!MyApplication.getInstance()
                                    .isSetupDone && (target.requireActivity() as MainActivity).billingProcessor != null &&
                                (target.requireActivity() as MainActivity).billingProcessor!!.isInitialized
                            ) {
                                // if this template is not purchased
                                if (!(target.requireActivity() as MainActivity).isTemplatePurchased(
                                        contentData
                                    )
                                ) {
                                    // For an unpurchased paid template, deleteImage and removeTemplate
                                    // run first, and the template still opens in finally.
                                    StorageHelper.deleteImage(target.requireActivity(), contentData)
                                    ContentHelper.removeTemplate(contentData.title)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An exception from the purchase check or the cleanup is only logged, and
                        // the finally block still opens the template.
                        e.printStackTrace()
                    } finally {
                        // open template
                        target.openTemplate(contentData)
                    }
                }
            }
            else -> {
                val target = owner as WorkSpaceActivity
                val recyclerViewFontsCategory =
                    target.findCachedViewById(R.id.recyclerViewSubCategory) as RecyclerView
                // NO_POSITION falls back to 0 only for the category scroll; the checks below still
                // use the raw position, so -1 hides both panels and shows neither.
                val selected = if (position != RecyclerView.NO_POSITION) {
                    position
                } else {
                    0
                }
                recyclerViewFontsCategory.smoothScrollToPosition(selected)
                // Hide the my fonts layout
                if (position != 0) {
                    run {
                        val context = target.getActivity()
                        val layoutMyFonts = target.findCachedViewById(R.id.layoutMyFonts) as ConstraintLayout
                        try {
                            // Fades out only a panel that is not already GONE; GONE is set in
                            // onAnimationEnd, so the layout stays visible while the fade-out
                            // plays.
                            if (layoutMyFonts.visibility != View.GONE) {
                                val animation_fade_out =
                                    AnimationUtils.loadAnimation(context, R.anim.fade_out_2)
                                animation_fade_out.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {}
                                    override fun onAnimationEnd(animation: Animation) {
                                        layoutMyFonts.visibility = View.GONE
                                    }
                                    override fun onAnimationRepeat(animation: Animation) {}
                                })
                                layoutMyFonts.startAnimation(animation_fade_out)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Any position other than 1 hides both the text-font list and the style layout;
                // position 1 leaves the style layout as it is.
                if (position != 1) {
                    // hide text fonts
                    ViewAnimations.fadeOutSecondary(
                        target.getActivity(),
                        target.findCachedViewById(R.id.recyclerViewTextFonts) as RecyclerView
                    )
                    // hide style
                    run {
                        ViewAnimations.fadeOutSecondary(
                            target.getActivity(),
                            target.findCachedViewById(R.id.layoutFontStyle) as LinearLayoutCompat
                        )
                    }
                }
                when (position) {
                    0 -> {
                        val context1 = target.getActivity()
                        val layoutMyFonts1 = target.findCachedViewById(R.id.layoutMyFonts) as ConstraintLayout
                        try {
                            // Visibility is set to VISIBLE before the fade-in starts so that the
                            // animation plays on a shown view; a panel that is already visible is
                            // not animated again.
                            if (layoutMyFonts1.visibility != View.VISIBLE) {
                                val animation_fade_in =
                                    AnimationUtils.loadAnimation(context1, R.anim.fade_in_2)
                                animation_fade_in.setAnimationListener(null)
                                layoutMyFonts1.visibility = View.VISIBLE
                                layoutMyFonts1.startAnimation(animation_fade_in)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        (target.findCachedViewById(R.id.layoutMyFonts) as ConstraintLayout)
                            .postDelayed(WorkSpaceFontRunnable(2, target), 10L)
                        val textArtView = target.mCurrentTextArtView
                        if (textArtView != null) {
                            // index stays -1 when myFontsAdapter is null, and the scroll below
                            // treats -1 as the top of the list.
                            var index = -1
                            val myFontsAdapter = target.myFontsAdapter
                            if (myFontsAdapter != null) {
                                index = myFontsAdapter.indexOfFont(textArtView.fontName)
                            }
                            val recyclerViewMyFonts = target.findCachedViewById(R.id.recyclerViewMyFonts) as RecyclerView
                            // -1 (font not among my fonts) scrolls to the top.
                            recyclerViewMyFonts.post {
                                recyclerViewMyFonts.smoothScrollToPosition(if (index == -1) 0 else index)
                            }
                        }
                    }
                    1 -> {
                        val context2 = target.getActivity()
                        val recyclerView = target.findCachedViewById(R.id.recyclerViewTextFonts) as RecyclerView
                        try {
                            if (recyclerView.visibility != View.VISIBLE) {
                                val animation_fade_in =
                                    AnimationUtils.loadAnimation(context2, R.anim.fade_in_2)
                                animation_fade_in.setAnimationListener(null)
                                recyclerView.visibility = View.VISIBLE
                                recyclerView.startAnimation(animation_fade_in)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        val textArtView = target.mCurrentTextArtView
                        if (textArtView != null) {
                            var index = -1
                            val fontsAdapter = target.fontsAdapter
                            if (fontsAdapter != null) {
                                // As with my fonts, index stays -1 when there is no adapter;
                                // ScrollToFontRunnable gets it unchanged and is posted to run on
                                // the list's message queue after this handler.
                                index = fontsAdapter.positionOfFont(textArtView.fontName)
                            }
                            (target.findCachedViewById(R.id.recyclerViewTextFonts) as RecyclerView)
                                .post(ScrollToFontRunnable(index, target))
                        }
                    }
                }
            }
        }
    }
}
