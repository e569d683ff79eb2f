/*
 * Binds one logo row per list entry and hands row and delete taps to whichever listeners the host
 * has set; an unset listener makes the tap do nothing.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravorio.maker.instagram.post.db.UserLogoTable
import java.io.File

/**
 * The user's logos on the logos screen (UserLogoTable rows): the picture, its name and a delete
 * button, whose taps go to onDeleteClickListener with the row's position; a tap on the row goes to
 * onItemClickListener.
 */
class ItemAdapter(private val activity: Activity, private val logoItems: ArrayList<Any>) :
    RecyclerView.Adapter<ItemAdapter.LogoViewHolder>() {

    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int)
    }

    var onDeleteClickListener: OnDeleteClickListener? = null

    @JvmField
    var onItemClickListener: android.widget.AdapterView.OnItemClickListener? = null

    override fun getItemCount(): Int = logoItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoViewHolder =
        LogoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_logo, parent, false))

    override fun onBindViewHolder(holder: LogoViewHolder, position: Int) {
        // The list is typed Any, so an entry that is not a UserLogoTable fails here with
        // ClassCastException.
        val logo = logoItems[position] as UserLogoTable
        holder.textViewLogo.text = logo.logoName
        // Glide ties the load to the activity's lifecycle and to this ImageView, so a recycled
        // holder drops its earlier load before the new one shows.
        Glide.with(activity).load(File(logo.logoFile)).into(holder.imageViewLogo)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after rows above are removed. NO_POSITION means the holder is no longer
            // bound, and the tap is dropped.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                // No parent AdapterView is passed, and the last argument is the clicked view's
                // resource id, not a row id.
                onItemClickListener?.onItemClick(null, it, current, it.id.toLong())
            }
        }
        holder.imageViewDeleteLogo.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onDeleteClickListener?.onDeleteClick(current)
            }
        }
    }

    class LogoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageViewLogo: AppCompatImageView = view.findViewById(ViewIds.imageViewLogo)
        val imageViewDeleteLogo: AppCompatImageView = view.findViewById(ViewIds.imageViewDeleteLogo)
        val textViewLogo: AppCompatTextView = view.findViewById(ViewIds.textViewLogo)
    }
}
