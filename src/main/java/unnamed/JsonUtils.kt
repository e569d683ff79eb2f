package unnamed

import android.content.Context
import com.dravorio.maker.instagram.post.model.FilterItem
import com.dravorio.maker.instagram.post.model.GradientItem
import com.dravorio.maker.instagram.post.model.Image

/**
 * Addresses of a server image (a sale's home, pro or setting picture): the original is
 * folder_path + name, the small rendition lives in the 25pc folder beside it, as for the template
 * previews of ContentUrls. The small one is what a caller shows until the original has loaded.
 */
object JsonUtils {

    @JvmStatic
    fun getImageUrl(image: Image, thumbnail: Boolean): String {
        return if (thumbnail) image.folder_path + "/25pc/" + image.name else image.folder_path + image.name
    }

    // The editor's image filters: the lookup-table families of DrawableIds (bw, fa, fb, fc, fo),
    // each table paired by name with its prev_ thumbnail.
    private val FILTER_FAMILIES = listOf("bw", "fa", "fb", "fc", "fo")

    /**
     * The filter list of the editor: "None" first (view type -2, no thumbnail), then each lookup
     * table of each family, in number order, with its thumbnail. LutFilter applies the table.
     */
    @JvmStatic
    fun getFilters(context: Context): ArrayList<FilterItem> {
        val filters = arrayListOf(FilterItem(true, -1, -1, "None", -2, 0x66000000))
        for (family in FILTER_FAMILIES) {
            var number = 1
            while (context.resources.getIdentifier("$family$number", "drawable", context.packageName) != 0) {
                filters.add(FilterItem(false, context.resources.getIdentifier("$family$number", "drawable", context.packageName),
                    context.resources.getIdentifier("prev_$family$number", "drawable", context.packageName), "$family$number".uppercase(), 0, 0x66000000))
                number++
            }
        }
        return filters
    }

    /** The gradients of the colour panel: each gradient_N drawable with its prev_gradient_N preview, in number order. */
    @JvmStatic
    fun getGradients(context: Context): ArrayList<GradientItem> {
        val gradients = ArrayList<GradientItem>()
        var number = 1
        while (context.resources.getIdentifier("gradient_$number", "drawable", context.packageName) != 0) {
            gradients.add(GradientItem(false, "prev_gradient_$number", "gradient_$number", 0, 0))
            number++
        }
        return gradients
    }
}
