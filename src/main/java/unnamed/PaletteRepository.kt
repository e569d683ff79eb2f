package unnamed

import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Delete
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

/**
 * The user's colour palettes as the palette screens read and change them: rows of PaletteTable
 * (table palettes) with their colours in PaletteColorTable (table palette_colors).
 */
object PaletteRepository {

    /** The palette with this id, or null when there is none. */
    fun getPaletteById(id: Long): PaletteTable? {
        return Select.from(PaletteTable::class.java).where("id = ?", id).fetchSingle()
    }

    /** Every palette in the user's order (palette_order ascending). */
    fun getPalettes(): List<PaletteTable> {
        return Select.from(PaletteTable::class.java).orderBy("palette_order ASC").fetch()
    }

    /** Makes this palette the selected one: its is_selected becomes 1 and every other palette's 0. */
    fun selectPalette(paletteId: Long) {
        for (palette in getPalettes()) {
            val selected = if (palette.id == paletteId) 1 else 0
            if (palette.isSelected() != selected) {
                palette.setSelected(selected)
                palette.save()
            }
        }
    }

    /** Deletes the palette and its colours. */
    fun delete(paletteId: Long) {
        Delete.from(PaletteColorTable::class.java).where("palette_id = ?", paletteId).execute()
        Delete.from(PaletteTable::class.java).where("id = ?", paletteId).execute()
    }
}
