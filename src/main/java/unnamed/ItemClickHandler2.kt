/*
 * Handles a click on a list item, with the numeric type choosing both how the target is cast and
 * what the click does. For type 0 the target is a purchases fragment: the clicked content item is
 * read from its adapter, unpurchased paid data may be removed from storage, and the matching
 * template row is looked up by title. That row, the locally saved image and the purchase state
 * then decide between opening the workspace editor and showing the content details. Any other type
 * treats the target as the workspace activity: it scrolls the sub-category list and switches which
 * of three text option panels is shown.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.fragments.PurchasesFragment
import com.dravorio.maker.instagram.post.main.MainActivity
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import unnamed.ViewIds as ResourceIds

/**
 * The type must match the class of target, or the cast at the top of its branch throws a
 * ClassCastException when the click arrives.
 */
class ItemClickHandler2(

    @JvmField val type: Int,

    @JvmField val target: Any,

) : AdapterView.OnItemClickListener {



    override fun onItemClick(

        adapterView: AdapterView<*>?, view: View?, position: Int, l: Long

    ) {

        when (type) {

            0 -> {

                val f = target as PurchasesFragment



                // The bound is checked against the differ's current list because the list may have
                // changed since the row was laid out, and NO_POSITION clicks are dropped; a null
                // adapter still throws here.
                if (position != RecyclerView.NO_POSITION && position < f.mContentsListAdapter!!.differ.currentList.size) {

                    val data = f.mContentsListAdapter!!.differ.currentList[position] as ContentData

                    // The clicked position is written onto the item before it is passed to the
                    // detail screen or the editor.
                    data.adapterPosition = position

                    // A paid item is checked only when setup is not done and the billing processor
                    // exists and is initialized. If the item is not purchased, its stored image and
                    // template are removed.
                    if (data.paid == 1 && !MyApplication.instance.isSetupDone() && (f.requireActivity() as MainActivity?)?.billingProcessor != null && (f.requireActivity() as MainActivity).billingProcessor!!.isInitialized()) {

                        if (!(f.requireActivity() as BillingBaseActivity).isTemplatePurchased(data)) {

                            StorageHelper.deleteImage(f.requireActivity(), data)

                            ContentHelper.removeTemplate(data.title)

                        }

                    }

                    try {

                        val tnm = data.title

                        // Stays null if the query throws, which sends the click to the content
                        // details branch at the end.
                        var tl: TemplateTable? = null

                        try {

                            // quotes in the title are doubled so they stay inside the SQL literal
                            tl = Select.from(TemplateTable::class.java).where("templateName='${tnm?.replace("'", "''")}'")

                                .fetchSingle() as TemplateTable?

                        } catch (e: Exception) {

                            e.printStackTrace()

                        }

                        // Without a stored template row for this title, the details screen is the
                        // only outcome.
                        if (tl != null) {

                            if (StorageHelper.isImageSaved(f.requireActivity(), data)) {

                                try {

                                    // When the saved zip no longer matches the template's stored
                                    // json, the row is flagged and saved, so the flag persists for
                                    // later clicks too.
                                    if (!StorageHelper.isSameZipFile(data, tl.json)) {

                                        tl.updateAvailable = 1

                                        tl.save()

                                    }

                                } catch (e: Exception) {

                                    e.printStackTrace()

                                } finally {

                                    // This runs even if the zip comparison threw, so the decision
                                    // then uses whatever flag the row already held. Order: a
                                    // pending update shows details first; otherwise a saved image
                                    // plus access opens the editor; everything else shows details.
                                    if (tl.updateAvailable == 1) {

                                        BillingBaseActivity.showContentDetails(

                                            f.requireActivity() as BillingBaseActivity?,

                                            data,

                                            f.index

                                        )

                                    } else if (StorageHelper.isImageSaved(f.requireActivity(), data)) {

                                        // Access means purchased, or setup done, or a free item;
                                        // for example paid 1, not purchased and setup not done
                                        // leads to the details screen.
                                        if ((f.requireActivity() as MainActivity).isTemplatePurchased(data) || (MyApplication.instance.isSetupDone() || data.paid != 1)) {

                                            // The editor gets the item, its title, its id as a
                                            // string, and an orientation flag that is true when
                                            // the original preview is taller than it is wide, e.g.
                                            // 1080 by 1350 gives true; a missing preview image
                                            // throws and lands in the outer catch.
                                            f.startActivity(

                                                Intent(

                                                    f.requireActivity(), WorkSpaceActivity::class.java

                                                ).putExtra(

                                                    "item", data

                                                ).putExtra(

                                                    "isPortrait",

                                                    data.preview_image!!.files.original.height > data.preview_image!!.files.original.width

                                                ).putExtra(

                                                    "serverId", data.id.toString()

                                                ).putExtra(

                                                    "templateName", data.title

                                                )

                                            )

                                        } else {

                                            BillingBaseActivity.showContentDetails(

                                                f.requireActivity() as BillingBaseActivity?, data, f.index

                                            )

                                        }

                                    } else {

                                        BillingBaseActivity.showContentDetails(

                                            f.requireActivity() as BillingBaseActivity?, data, f.index

                                        )

                                    }

                                }

                            } else {

                                BillingBaseActivity.showContentDetails(

                                    f.requireActivity() as BillingBaseActivity?, data, f.index

                                )

                            }

                        } else {

                            BillingBaseActivity.showContentDetails(

                                f.requireActivity() as BillingBaseActivity?, data, f.index

                            )

                        }

                    } catch (e: Exception) {

                        // Any failure in the lookup-and-navigate flow is printed and the click has
                        // no further effect.
                        e.printStackTrace()

                    }

                }

            }



            else -> {

                // Here the target must be the workspace activity that owns the text option panels.
                val a = target as WorkSpaceActivity

                // NO_POSITION is mapped to 0 so the sub-category list always gets a valid scroll
                // target.
                val tabPosition: Int = if (position != RecyclerView.NO_POSITION) {

                    position

                } else {

                    0

                }

                a.findViewById<RecyclerView>(ResourceIds.recyclerViewSubCategory)

                    .smoothScrollToPosition(tabPosition)

                // Position 0 shows the align panel, 1 the spacing panel and 2 the format panel,
                // hiding the other two each time; other positions only scroll.
                when (position) {

                    0 -> {

                        val context1 = a.getActivity()

                        val layout = a.findViewById<ConstraintLayout>(ResourceIds.layoutTextFormat1)

                        // also returns its receiver unchanged, so all three context values are the
                        // same activity and only the call order matters.
                        val context2 = context1.also { ViewAnimations.fadeOutAndHide(it, layout) }

                        val layout1 = a.findViewById<ConstraintLayout>(ResourceIds.layoutTextSpace)

                        val context3 = context2.also { ViewAnimations.fadeOutAndHide(it, layout1) }

                        ViewAnimations.fadeInGroup(

                            context3,

                            a.findViewById<ConstraintLayout>(ResourceIds.layoutTextAlign)

                        )

                    }



                    1 -> {

                        val context1 = a.getActivity()

                        val layout = a.findViewById<ConstraintLayout>(ResourceIds.layoutTextFormat1)

                        val context2 = context1.also { ViewAnimations.fadeOutAndHide(it, layout) }

                        ViewAnimations.fadeOutAndHide(

                            context2,

                            a.findViewById<ConstraintLayout>(ResourceIds.layoutTextAlign)

                        )

                        // Only when the spacing panel is not already visible is it reset to line
                        // height: its icon selected, its seek bar shown and the character spacing
                        // bar hidden; reopening a visible panel keeps the current choice.
                        if (a.findViewById<ConstraintLayout>(ResourceIds.layoutTextSpace).visibility != View.VISIBLE) {

                            a.findViewById<AppCompatImageView>(ResourceIds.imageViewTextLineHeight).isSelected = true

                            a.findViewById<AppCompatImageView>(ResourceIds.imageViewTextCharSpace).isSelected = false

                            a.findViewById<AppCompatSeekBar>(ResourceIds.seekBarTextLineHeight)

                                .visibility = View.VISIBLE

                            a.findViewById<AppCompatSeekBar>(ResourceIds.seekBarTextCharSpace)

                                .visibility = View.GONE

                        }

                        val context3 = a.getActivity()

                        ViewAnimations.fadeInGroup(

                            context3,

                            a.findViewById<ConstraintLayout>(ResourceIds.layoutTextSpace)

                        )

                    }



                    2 -> {

                        val context1 = a.getActivity()

                        val layout = a.findViewById<ConstraintLayout>(ResourceIds.layoutTextAlign)

                        val context2 = context1.also { ViewAnimations.fadeOutAndHide(it, layout) }

                        val layout1 = a.findViewById<ConstraintLayout>(ResourceIds.layoutTextSpace)

                        val context3 = context2.also { ViewAnimations.fadeOutAndHide(it, layout1) }

                        ViewAnimations.fadeInGroup(

                            context3,

                            a.findViewById<ConstraintLayout>(ResourceIds.layoutTextFormat1)

                        )

                    }

                }

            }

        }

    }

}
