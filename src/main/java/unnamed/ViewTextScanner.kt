/*
 * Gathers lowercase text from a view tree and short keywords describing one view, and checks
 * whether any text contains a key. collectTextFromView recurses through children, keeping short
 * TextView text but never EditText input; collectChildTexts runs it over a view's siblings, and
 * collectViewKeywords draws on class name, tag, content description and id name. Each entry point
 * returns null, or false, when CrashGuard reports it disabled or after reporting a caught
 * Throwable.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

class ViewTextScanner {
    fun collectTextFromView(view: View): ArrayList<String>? {
        if (CrashGuard.isDisabled(this)) return null
        try {
            val viewText = ArrayList<String>()
            // EditText is tested before TextView because it is a TextView subclass; in the other
            // order, typed input would be collected.
            if (view is EditText) {
                return viewText
            }
            if (view is TextView) {
                val currentVh: String = view.text.toString()
                // Only text of 1 to 99 characters is kept, so empty labels and long passages are
                // dropped; a 100-character label is skipped.
                if (currentVh.length in 1..99) {
                    viewText.add(currentVh.lowercase(Locale.getDefault()))
                }
                return viewText
            }
            // Non-text views recurse into their children; a child returning null makes !! throw,
            // which the catch turns into a null result for the whole walk.
            for (child in ViewHierarchy.getChildren(view)) {
                viewText.addAll(
                    collectTextFromView(child)!!
                )
            }
            return viewText
        } catch (t: Throwable) {
            CrashGuard.reportError(this, t)
            return null
        }
    }

    companion object {
        val instance = ViewTextScanner()

        /**
         * Collects all texts of the view's siblings in its parent group.
         */
        fun collectChildTexts(rootView: View): ArrayList<String>? {
            if (CrashGuard.isDisabled(
                    ViewTextScanner::class.java
                )
            ) return null
            try {
                val textList = ArrayList<String>()
                // With no parent group the result is an empty list, not null.
                val parent = ViewHierarchy.findParentGroup(rootView)
                if (parent != null) {
                    for (view in ViewHierarchy.getChildren(parent)) {
                        // The identity check skips the view itself, so only its siblings
                        // contribute.
                        if (rootView === view) {
                            continue
                        }
                        textList.addAll(
                            instance.collectTextFromView(view)!!
                        )
                    }
                }
                return textList
            } catch (t: Throwable) {
                CrashGuard.reportError(
                    ViewTextScanner::class.java, t
                )
            }
            return null
        }

        /**
         * Collects view's keywords
         */
        fun collectViewKeywords(view: View): ArrayList<String>? {
            if (CrashGuard.isDisabled(
                    ViewTextScanner::class.java
                )
            ) return null
            try {
                val keywords: MutableList<String?> =
                    ArrayList()
                keywords.add(ViewHierarchy.getClassName(view))
                val tag = view.tag
                if (tag != null) {
                    keywords.add(tag.toString())
                }
                val contentDescription = view.contentDescription
                if (contentDescription != null) {
                    keywords.add(contentDescription.toString())
                }
                try {
                    // -1 is View.NO_ID, so views without an id add no id keyword.
                    if (view.id != -1) {
                        val idName = view.resources.getResourceName(view.id)
                        // Resource names look like package:type/entry, so app:id/send_button
                        // yields send_button; names without exactly one slash add nothing.
                        val splitWindow = idName.split("/".toRegex())
                            .toTypedArray()
                        if (splitWindow.size == 2) {
                            keywords.add(splitWindow[1])
                        }
                    }
                } catch (ignore: Resources.NotFoundException) {
                    // no op
                }
                val keywordList = ArrayList<String>()
                for (keyword in keywords) {
                    // Keywords must be 1 to 100 characters, so 100 is allowed here while collected
                    // text stops at 99.
                    if (keyword!!.isNotEmpty() && keyword.length <= 100) {
                        keywordList.add(
                            keyword.lowercase(Locale.getDefault())
                        )
                    }
                }
                return keywordList
            } catch (t: Throwable) {
                CrashGuard.reportError(
                    ViewTextScanner::class.java, t
                )
            }
            return null
        }

        /**
         * Check if any of the indicators contains any of the keys.
         *
         * @param indicators list of texts to search in
         * @param keys       list of keys to look for
         * @return if any of the indicators contains any of the keys.
         */
        fun containsIndicator(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
            if (CrashGuard.isDisabled(
                    ViewTextScanner::class.java
                )
            ) return false
            try {
                for (indicator in indicators) {
                    // Each indicator rechecks the instance-level switch; when it is disabled that
                    // indicator is skipped, but the search continues.
                    if (!CrashGuard.isDisabled(
                            instance
                        )
                    ) {
                        try {
                            for (key in keys) {
                                // Case-sensitive substring match: the indicator "tap send" matches
                                // the key "send" but not "Send".
                                if (indicator.contains(key, ignoreCase = false)) {
                                    return true
                                }
                            }
                        } catch (t: Throwable) {
                            CrashGuard.reportError(
                                instance, t
                            )
                            // An error on one indicator is reported, and the loop moves on to the
                            // next.
                            continue
                        }
                    }
                }
            } catch (t: Throwable) {
                CrashGuard.reportError(
                    ViewTextScanner::class.java, t
                )
            }
            // Reached when nothing matches, including when either list is empty.
            return false
        }
    }
}
