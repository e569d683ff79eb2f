/*
 * Holds one language's name, code and translator credit plus a checked flag. getLangauges reads
 * the name and code string arrays, stores them in this object's lists, and pairs them by index
 * into new items.
 */
package com.dravorio.maker.instagram.post.model

import android.content.Context
import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

import unnamed.R

@Keep
class LanguageItem(
    var languageName : String = "",
    var languageCode : String = "",
    var translatedBy : String = ""
) : Serializable {
    /**
     * Declared outside the constructor, so every item that getLangauges creates starts unchecked.
     */
    var isChecked: Boolean = false

    var namesList: ArrayList<String> = ArrayList()
    var codesList: ArrayList<String> = ArrayList()
    var translatedByList: ArrayList<String> = ArrayList()

    fun getLangauges(context: Context): ArrayList<LanguageItem> {
        val list = ArrayList<LanguageItem>()
        val langNamesArray = context.resources.getStringArray(R.array.language_names)
        namesList = langNamesArray.toList() as ArrayList<String>
        val langCodesArray = context.resources.getStringArray(R.array.language_codes)
        codesList = langCodesArray.toList() as ArrayList<String>

        // The two arrays are paired by index, so the codes array needs at least as many entries as
        // the names array, or codesList[i] throws.
        for (i in namesList.indices) {
            val s = namesList[i]
            val s1 = codesList[i]
            // Each new item's translatedBy is left empty.
            list.add(LanguageItem(s, s1, ""))
        }
        return list
    }

}
