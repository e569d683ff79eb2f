package unnamed

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.dravorio.maker.instagram.post.main.LanguagesActivity

/**
 * Mode 1: a row of LanguagesActivity was tapped. The language is stored under the keys the
 * application and every activity read at start, and the screen closes with RESULT_OK so the
 * settings screen refreshes.
 */
class LanguageClickListener(val mode: Int, val target: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            1 -> {
                val activity = target as LanguagesActivity
                val item = activity.adapter!!.languages[position]
                activity.userStore.putString(Constants.KEY_LANGUAGE_CODE, item.languageCode)
                activity.userStore.putString(Constants.KEY_LANGUAGE_NAME, item.languageName)
                activity.userStore.putString(Constants.KEY_LANGUAGE, item.languageCode)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
