package unnamed

import com.dravorio.maker.instagram.post.db.FontTable
import com.dravorio.maker.instagram.post.db.FontTypeTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

/**
 * Font registry lookups used when fonts are imported: a family is a FontTable row found by its
 * exact (case-sensitive) name, a style a FontTypeTable row found by type name and family id.
 * Database failures are thrown to the caller.
 */
object ClockProvider {

    @JvmStatic
    fun isFontExist(fontName: String): Boolean {
        return getFontByName(fontName) != null
    }

    @JvmStatic
    fun getFontByName(fontName: String): FontTable? {
        return Select.from(FontTable::class.java).where("fontName=?", fontName).fetchSingle()
    }

    @JvmStatic
    fun isFontTypeExist(typeName: String, fontId: Long): Boolean {
        return Select.from(FontTypeTable::class.java)
            .where("typeName=? AND fontId=?", typeName, fontId)
            .fetchSingle() != null
    }
}
