/*
 * Provides a full-screen editor for one piece of text. onCreate reads the text, font name,
 * alignment, index and tag from the intent, fills the edit field, applies the alignment and a font
 * loaded from a file, and wires touch, save and text-change listeners. View lookups go through a
 * per-activity cache. The save area is shown only while the trimmed text is non-empty: onCreate
 * sets it once, and the text watcher updates it afterwards. The soft keyboard is requested once,
 * after the first layout pass.
 */
package com.dravorio.maker.instagram.post.main

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.File
import unnamed.ActionClickListener3
import unnamed.BillingBaseActivity
import unnamed.SaveVisibilityWatcher
import unnamed.StorageHelper
import unnamed.StringResources
import unnamed.TextTouchListener
import unnamed.R

class TextWorkSpaceActivity : BillingBaseActivity() {

    /**
     * Passing 0 for both animations after super.onBackPressed suppresses the transition when
     * leaving.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    var textIndex = 0
    var textAlign = 0
    var text = ""
    var fontName = ""
    var textTag = ""

    // Views looked up once and kept, as the synthetic view properties of this layout did.
    private val viewCache = HashMap<Int, View>()

    /**
     * Only non-null results are cached, so an id that is not in the layout is searched again on
     * every call. Views that are found stay cached for the activity's lifetime.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_work_space)
        // Every string extra is required, because a missing one makes !! throw. getInt returns 0
        // for a missing key, which selects the start alignment below.
        fontName = intent.extras!!.getString("font")!!
        textIndex = intent.extras!!.getInt("textIndex")
        text = intent.extras!!.getString("text")!!
        textAlign = intent.extras!!.getInt("align")
        textTag = intent.extras!!.getString("textTag")!!

        // The placeholder text is not shown for editing.
        if(text.equals(getString(StringResources.double_tap), true))
        {
            (findCachedViewById(R.id.editTextText) as AppCompatEditText).setText("")
        }
        else
        {
            (findCachedViewById(R.id.editTextText) as AppCompatEditText).setText(text)
            (findCachedViewById(R.id.editTextText) as AppCompatEditText).setSelection(text.length)
        }

        // Values other than 0, 1 and 2 leave the gravity from the layout unchanged.
        when (textAlign) {
            0 -> {
                (findCachedViewById(R.id.editTextText) as AppCompatEditText).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

            1 -> {
                (findCachedViewById(R.id.editTextText) as AppCompatEditText).gravity = Gravity.CENTER
            }

            2 -> {
                (findCachedViewById(R.id.editTextText) as AppCompatEditText).gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
        // An empty path, or a file that does not exist, keeps the field's current typeface.
        val fontPath = StorageHelper.findFontPath(getActivity(), fontName)
        if (fontPath.isNotEmpty()) {
            if (File(fontPath).exists()) {
                val tf: Typeface = Typeface.createFromFile(File(fontPath))
                (findCachedViewById(R.id.editTextText) as AppCompatEditText).typeface = tf
            }
        }

        (findCachedViewById(R.id.editTextText) as AppCompatEditText).setOnTouchListener(TextTouchListener())


        (findCachedViewById(R.id.layoutSave) as LinearLayout).setOnClickListener(ActionClickListener3(this, 3))
        (findCachedViewById(R.id.editTextText) as AppCompatEditText).addTextChangedListener(SaveVisibilityWatcher(this))
        // The initial state is set here because the watcher, added after setText, reacts only to
        // later edits. Text made only of spaces trims to empty and hides the save area.
        if ((findCachedViewById(R.id.editTextText) as AppCompatEditText).text.toString().trim().isNotEmpty()) {
            (findCachedViewById(R.id.layoutSave) as LinearLayout).visibility = View.VISIBLE
        } else {
            (findCachedViewById(R.id.layoutSave) as LinearLayout).visibility = View.GONE
        }

        (findCachedViewById(R.id.layoutTextWorkSpace) as ConstraintLayout).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The listener is removed on the first callback, so the keyboard is requested once,
            // after the layout is attached and measured. toggleSoftInput switches the keyboard's
            // current state rather than forcing it open.
            override fun onGlobalLayout() {
                (findCachedViewById(R.id.layoutTextWorkSpace) as ConstraintLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                val imm = getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0)
            }
        })

    }

    companion object {
        const val INIT_VALUE = 0
    }
}
