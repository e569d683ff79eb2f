package unnamed

import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.reactiveandroid.query.Delete
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * The favourite heart of a template in the lists. Favourites live in the templates table, one row
 * per template name, as FavoritesFragment and BindingAdapterModel read them (isFavorite = 1,
 * newest favorites_at first).
 */
object ContentHelper {

    /**
     * Flips the favourite state of the template and returns its row with the new state. A
     * template without a row gets one, stored as a favourite; a template that becomes a favourite
     * has favorites_at set to now.
     */
    @JvmStatic
    fun updateFavorite(contentData: ContentData): TemplateTable {
        var templateTable: TemplateTable? = Select.from(TemplateTable::class.java)
            .where("templateName=?", contentData.title)
            .fetchSingle()
        if (templateTable == null) {
            templateTable = TemplateTable()
            templateTable.serverId = contentData.id.toString()
            templateTable.categoryId = contentData.category_id.toString()
            templateTable.templateName = contentData.title
            templateTable.json = FaqHelper.createGson().toJson(contentData)
            templateTable.isPaid = contentData.paid
            templateTable.isLock = contentData.lock
            templateTable.isFavorite = 0
        }
        templateTable.isFavorite = if (templateTable.isFavorite == 1) 0 else 1
        if (templateTable.isFavorite == 1) {
            templateTable.favorites_at = System.currentTimeMillis()
        }
        templateTable.save()
        return templateTable
    }

    /**
     * Drops the stored row of a template (its favourite state and saved json go with it), as the
     * list screens do when a paid template's local files are deleted because it is not bought.
     */
    @JvmStatic
    fun removeTemplate(templateName: String) {
        Delete.from(TemplateTable::class.java)
            .where("templateName=?", templateName)
            .execute()
    }
}
