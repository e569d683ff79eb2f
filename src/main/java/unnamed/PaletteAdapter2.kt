/*
 * Shows a list of palette rows, each bound with its name, a selected or empty marker and its
 * colors, which are loaded from the colors table by palette id and laid out in a five-column grid.
 * Which palette is selected is stored in the rows themselves as isSelected == 1 and written back
 * with save, so selectPalette and selectedId work on the same list the adapter displays. Each
 * row's click area gets a listener built from this adapter and the bound position.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

class PaletteAdapter2(

    activity: AppCompatActivity,

    mStringsList: ArrayList<PaletteTable>,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var itemClickListener: AdapterView.OnItemClickListener? = null

    @JvmField
    val activity: Activity = activity

    @JvmField
    val mStringsList: ArrayList<PaletteTable> = mStringsList

    /**
     * Returns the id of the first row flagged as selected, or -1 when no row is flagged or the
     * scan throws.
     */
    val selectedId: Long

        get() {

            try {

                for (i in mStringsList.indices) {

                    if (mStringsList[i].isSelected == 1)

                        return mStringsList[i].id

                }

            } catch (e: Exception) {

                e.printStackTrace()

            }

            return -1L

        }



    /**
     * A position of -1 is ignored. Every flagged row is cleared and saved before the new row is
     * flagged and saved, so at most one row is flagged after a run that completes.
     */
    fun selectPalette(position: Int) {

        if (position != -1) {

            try {

                for (p in mStringsList.indices) {

                    if (mStringsList[p].isSelected == 1) {

                        mStringsList[p].isSelected = 0

                        mStringsList[p].save()

                    }

                }

                mStringsList[position].isSelected = 1

                mStringsList[position].save()

                // A full rebind is used because both the old and the new selected rows change
                // their marker.
                notifyDataSetChanged()

            } catch (e: Exception) {

                e.printStackTrace()

            }

        }

    }



    override fun getItemCount(): Int {

        return this.mStringsList.size

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return PaletteViewHolder(

            PaletteDisplayItemBinding.bind(

                LayoutInflater.from(activity)

                    .inflate(R.layout.adapter_item_color_palette_display, parent, false)

            )

        )

    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val palettesl = this.mStringsList

        if (holder is PaletteViewHolder) {

            val binding = holder.binding

            // Starts empty, so a failing color query leaves the color grid untouched below.
            var colorsl = ArrayList<PaletteColorTable>()

            try {

                (binding.textViewName as AppCompatTextView).text = palettesl[position].name

                val palId = palettesl[position].id

                try {

                    // Colors come newest first by descending id, and the result is cast to
                    // ArrayList.
                    colorsl = Select.from(PaletteColorTable::class.java)

                        .where("palette_id='$palId'")

                        .orderBy("id DESC").fetch() as ArrayList<PaletteColorTable>

                } catch (e: Exception) {

                    e.printStackTrace()

                }

                (binding.imageViewSelected as AppCompatImageView).setImageResource(

                    if (palettesl[position].isSelected == 1) DrawableIds.drawable_color_palette_selected else DrawableIds.drawable_color_palette_empty

                )

                // The holder's colors and grid are replaced only when at least one color came
                // back.
                if (colorsl.size > 0) {

                    try {

                        holder.colors.clear()

                        holder.colors.addAll(colorsl)

                        holder.setupColorList()

                    } catch (e: Exception) {

                        e.printStackTrace()

                        // Returning here and at the outer catch skips attaching the click listener
                        // below.
                        return

                    }

                }

            } catch (e: Exception) {

                e.printStackTrace()

                return

            }

            try {

                (binding.viewClick as View).setOnClickListener(PaletteClickListener(this, position))

            } catch (e: Exception) {

                e.printStackTrace()

            }

        }

    }



    inner class PaletteViewHolder(jo: PaletteDisplayItemBinding) :

        RecyclerView.ViewHolder(jo.cardView as CardView) {

        /**
         * The binding is obtained again from the root card view of the binding passed in.
         */
        @JvmField
        val binding: PaletteDisplayItemBinding = PaletteDisplayItemBinding.bind(jo.cardView as CardView)

        @JvmField
        val colors: ArrayList<PaletteColorTable> = ArrayList()



        /**
         * Each call installs a new five-column grid layout and a new color adapter over this
         * holder's colors list.
         */
        fun setupColorList() {

            (binding.recyclerViewColors as RecyclerView).setLayoutManager(

                GridLayoutManager(

                    activity,

                    5

                )

            )

            val colorAdapter = PaletteColorAdapter(activity, colors)

            (binding.recyclerViewColors as RecyclerView).setAdapter(colorAdapter)

        }

    }

}
