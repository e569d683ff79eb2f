/*
 * RecyclerView adapter for the language picker, backed by a list of LanguageItem that is kept as
 * given. Binding does not touch the holder directly. Each bind hands the position and holder to a
 * ViewHolderBindTask, which is run through the activity's runOnUiThread. Creating a holder
 * inflates the row layout and looks up each required child view in a fixed order. The views are
 * wrapped in a LanguageItemBinding. If any lookup fails, a NullPointerException is thrown that
 * names the resource ID of the first missing view.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.model.LanguageItem
import unnamed.ViewIds as ResourceIds

class LanguageAdapter(activity: AppCompatActivity, languages: ArrayList<LanguageItem>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Stored as a plain Activity because it is needed only for inflating rows and for runOnUiThread.
   */
  val activity: Activity

  val languages: ArrayList<LanguageItem>

  var onItemClickListener: AdapterView.OnItemClickListener? = null

  public override fun getItemCount(): Int {
    return this.languages.size
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // runOnUiThread runs the task at once when called on the main thread, as RecyclerView binding
    // normally is, and otherwise queues it for that thread.
    this.activity.runOnUiThread(ViewHolderBindTask(position, 3, holder))
  }

  /**
   * Each nested check moves missingId forward before its lookup, so when a check fails, missingId
   * still holds the ID that could not be found.
   */
  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(this.activity).inflate(
      R.layout.adapter_item_language,
      parent,
      false
    )
    // id of the view that is looked up last; reported when it is missing
    var missingId = ResourceIds.imageViewChecked
    val imageViewChecked = ViewBindings.findChildViewById(itemView, missingId) as AppCompatImageView?
    if (imageViewChecked != null) {
      missingId = ResourceIds.layoutLanguageItem
      val layoutLanguageItem = ViewBindings.findChildViewById(itemView, missingId) as ConstraintLayout?
      if (layoutLanguageItem != null) {
        // The inflated root must be a ConstraintLayout. Otherwise the cast throws
        // ClassCastException, not the missing-view error.
        val rootLayout = itemView as ConstraintLayout
        missingId = ResourceIds.layoutLanguageName
        // The language-name layout and the translated-by text view are only checked for presence
        // and are not stored in the binding.
        if ((ViewBindings.findChildViewById(itemView, missingId) as ConstraintLayout?) != null) {
          missingId = ResourceIds.layoutTranslatedBy
          val layoutTranslatedBy = ViewBindings.findChildViewById(itemView, missingId) as ConstraintLayout?
          if (layoutTranslatedBy != null) {
            missingId = ResourceIds.textViewName
            val textViewName = ViewBindings.findChildViewById(itemView, missingId) as AppCompatTextView?
            if (textViewName != null) {
              missingId = ResourceIds.textViewTranslatedBy
              if ((ViewBindings.findChildViewById(itemView, missingId) as AppCompatTextView?) != null) {
                missingId = ResourceIds.textViewTranslatedByName
                val textViewTranslatedByName = ViewBindings.findChildViewById(itemView, missingId) as AppCompatTextView?
                if (textViewTranslatedByName != null) {
                  missingId = ResourceIds.view
                  val view = ViewBindings.findChildViewById<View>(itemView, missingId)
                  if (view != null) {
                    // rootLayout is passed twice, once as the binding root and once as a named
                    // field.
                    return LanguageViewHolder(
                      LanguageItemBinding(
                        rootLayout,
                        imageViewChecked,
                        layoutLanguageItem,
                        rootLayout,
                        layoutTranslatedBy,
                        textViewName,
                        textViewTranslatedByName,
                        view
                      )
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if textViewName is absent, the
    // message names textViewName's resource.
    throw NullPointerException("Missing required view with ID: " + itemView.getResources().getResourceName(missingId))
  }
  /**
   * Wraps one row's binding, and as an inner class it keeps a reference back to its adapter.
   */
  inner class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The adapter whose row this is. */
    val adapter: LanguageAdapter
      get() = this@LanguageAdapter
  }
  /**
   * Stores the list by reference, so later changes to it show up in getItemCount.
   */
  init {
    this.activity = activity
    this.languages = languages
  }
}
