package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds one row of a list after the adapter hands it on (mode 3: a row of LanguageAdapter): the
 * language's name, who translated it (the line hides when nobody is named), the tick of the chosen
 * language, and the row's tap, which goes to the adapter's item click listener. A position that is
 * no longer in the list binds nothing.
 */
class ViewHolderBindTask(private val position: Int, private val mode: Int, private val holder: RecyclerView.ViewHolder) : Runnable {

    override fun run() {
        val languageHolder = holder as LanguageAdapter.LanguageViewHolder
        val adapter = languageHolder.adapter
        if (position == -1 || position >= adapter.languages.size) return
        val item = adapter.languages[position]
        val binding = languageHolder.binding
        binding.textViewName.text = item.languageName
        binding.textViewTranslatedByName.text = item.translatedBy
        binding.layoutTranslatedBy.visibility = if (item.translatedBy.isEmpty()) View.GONE else View.VISIBLE
        binding.imageViewChecked.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        binding.layoutLanguageItem.setOnClickListener { view ->
            adapter.onItemClickListener?.onItemClick(null, view, position, view.id.toLong())
        }
    }
}
