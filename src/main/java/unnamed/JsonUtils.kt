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

    // The editor's image filters by name; ImageFilters holds the colour matrix of each.
    private val FILTER_NAMES = listOf("None", "Mono", "Sepia", "Warm", "Cool", "Vivid", "Fade", "Invert")

    /**
     * The filter list of the editor: "None" first (view type -2, no thumbnail), then each filter
     * with its thumbnail.
     */
    @JvmStatic
    fun getFilters(context: Context): ArrayList<FilterItem> {
        val filters = ArrayList<FilterItem>()
        for ((index, name) in FILTER_NAMES.withIndex()) {
            filters.add(FilterItem(index == 0, if (index == 0) -1 else R.drawable.drawable_filter_none, if (index == 0) -1 else R.drawable.drawable_filter_none,
                name, if (index == 0) -2 else 0, 0x66000000))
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
