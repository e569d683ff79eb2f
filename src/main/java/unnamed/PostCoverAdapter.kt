/*
 * Binds a list of SavedItem entries to rows inflated from adapter_item_cover_part. Each row shows
 * its position counted from the end of the list and a sent marker when the item is sent. The
 * constructor keeps the activity and the given list itself as items. onCreateViewHolder needs a
 * non-null activity to inflate, and every holder it makes is a PostViewHolder, which
 * onBindViewHolder casts back to. Each bound row gets a new PostClickListener holding this adapter
 * and its position, while countSent totals the sent entries of the same items.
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
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.SavedItem

class PostCoverAdapter(activity: AppCompatActivity?, stringsList: ArrayList<SavedItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<SavedItem>()
    val activity: Activity?
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    inner class PostViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    init {
        this.activity = activity
        items = stringsList
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val arrayList = items
        try {
            val view = (viewHolder as PostViewHolder).itemView

            view.findViewById<AppCompatTextView>(ViewIds.textViewImageCount).visibility =
                View.VISIBLE
            // Numbers rows in reverse: with 5 items, position 0 shows 5 and position 4 shows 1.
            view.findViewById<AppCompatTextView>(ViewIds.textViewImageCount).text =
                (arrayList.size - i).toString()

            if (arrayList.get(i).isSent) {
                view.findViewById<AppCompatImageView>(ViewIds.imageViewPostSent).visibility =
                    View.VISIBLE
            } else {
                view.findViewById<AppCompatImageView>(ViewIds.imageViewPostSent).visibility =
                    View.GONE
            }

            // A new listener is set on every bind, so a recycled row always carries the position
            // it was last bound to.
            view.setOnClickListener(PostClickListener(this, i))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(activity!!).inflate(R.layout.adapter_item_cover_part, parent, false)
        return PostViewHolder(view)
    }

    fun countSent(): Int {
        val arrayList = items
        var i = 0
        try {
            for (index in 0 until arrayList.size) {
                if (arrayList[index].isSent) {
                    i++
                }
            }
            return i
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns the count reached before the failure rather than zero.
            return i
        }
    }
}
