package unnamed

import android.view.View
import com.dravorio.maker.instagram.post.db.PaletteTable

/**
 * Focus on a palette's name field: when the field is left blank, a saved palette (id other than -1)
 * gets its stored name back.
 */
class FocusChangeListener(
    private val adapter: PaletteListAdapter,
    private val binding: PaletteItemBinding4,
    private val paletteId: Long,
    private val position: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && paletteId != -1L && binding.textViewPaletteName.text.toString().trim().isEmpty()) {
            binding.textViewPaletteName.setText((adapter.items[position] as PaletteTable).getName())
        }
    }
}
