/*
 * RecyclerView adapter that shows each ContentData name as a tag card. onCreateViewHolder inflates
 * adapter_item_tag and wraps it in a TagViewHolder, which binds the card and its text view.
 * onBindViewHolder then sets the name and attaches a TagClickListener that carries the adapter and
 * the row's position. itemClickListener is a public field that starts null.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings.findChildViewById
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.util.ArrayList

class TagAdapter(activity: AppCompatActivity, val mStringsList: ArrayList<ContentData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: AdapterView.OnItemClickListener? = null
    val mActivity: Activity = activity

    override fun getItemCount(): Int {
        return mStringsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is printed and swallowed, so a failing row is skipped
        // instead of crashing the list.
        try {
            if (holder is TagViewHolder) {
                (holder.binding.textViewTag as AppCompatTextView).text = mStringsList[position].name
                (holder.binding.rootView as CardView).setOnClickListener(TagClickListener(this@TagAdapter, position))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_item_tag, parent, false)
        return TagViewHolder(view)
    }

    inner class TagViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: TagItemBinding

        init {
            val cardView = v as CardView
            val textViewTag = R.id.textViewTag
            // A missing textViewTag child throws NullPointerException with the resource name of
            // the missing ID.
            val textView = findChildViewById(v, textViewTag) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(textViewTag))
            // The card is passed as both of the first two arguments.
            binding = TagItemBinding(cardView, cardView, textView)
        }
    }
}
