package unnamed

import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.FontsActivity
import java.util.Locale

/**
 * A tap on a font's delete icon in the user fonts list: the user is asked first, and the font is
 * deleted only on "Delete".
 */
class FontsItemClickListener(
    private val activity: FontsActivity,
    private val adapter: FontListAdapter,
    private val binding: ActivityFontsBinding
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val context = MyApplication.instance.appContext!!
        // As on the other delete prompts, the cancel label comes before the delete label.
        activity.showConfirmDialog(
            context.getString(R.string.delete_font_title),
            context.getString(R.string.delete_font_message),
            context.getString(R.string.label_cancel).uppercase(Locale.getDefault()),
            context.getString(R.string.label_delete).uppercase(Locale.getDefault()),
            true,
            UserFontDeleteListener(activity, position, adapter, binding),
            CancelClickListener()
        )
    }
}
