/*
 * Handles a key event from the palette name field. It hides the keyboard first. On a matching key
 * it saves the trimmed name, or restores the stored name if the field is blank. It then clears the
 * selection and posts DispatchRunnable4 for the same holder after 250 ms.
 */
package unnamed

import android.os.Handler
import android.view.KeyEvent
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.views.CustomEditText

class EditorActionListener(
    private val position: Int,
    private val itemId: Long,
    private val callback: PaletteListAdapter.PaletteViewHolder,
    private val adapter: PaletteListAdapter,
    private val binding: PaletteItemBinding4
) : CustomEditText.OnKeyPreImeListener {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?) {
        val holder = callback
            try {
                holder.hideKeyboard()
                // && binds tighter than ||, so this reads as (event non-null and its key code 66)
                // or keyCode 6. A null event with keyCode 6 still passes.
                if (event != null && event.keyCode == 66 || keyCode == 6) {
                    adapter.hasSelectedItem = false
                    // The text is trimmed before both the check and the save, so "  Blue " is
                    // saved as "Blue" and "   " counts as blank.
                    if (binding.textViewPaletteName.getText().toString().trim().length != 0) adapter.savePalette(
                        itemId,
                        binding.textViewPaletteName
                            .getText().toString().trim(),
                        position,
                        true
                    ) else {
                        // The cast throws if the item at position is not a PaletteTable; the catch
                        // below then swallows it.
                        binding.textViewPaletteName.setText((adapter.items[position] as PaletteTable).name)
                        binding.textViewPaletteName.clearFocus()
                    }
                    adapter.resetSelection()
                    Handler().postDelayed(DispatchRunnable4(4, holder), 250)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }
}
