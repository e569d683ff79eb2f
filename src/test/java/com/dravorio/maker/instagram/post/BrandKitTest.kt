/*
 * Drives the brand kit screens under Robolectric and checks what they store. Each test first calls
 * startedUp, then builds activities with Robolectric, taps views with performClick or menu items
 * with clickMenuItem, and answers started pickers through receiveResult. The outcome is read back
 * from the database with Select queries and from each activity's result code and result intent.
 * Taps follow later() so the shared tap guard lets them through. paid switches the flag that
 * decides whether the unpaid gate or the real action runs. The row and palette helpers idle or lay
 * out the lists first, since a view holder exists only for a laid-out row.
 */
package com.dravorio.maker.instagram.post

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.db.UserFontTable
import com.dravorio.maker.instagram.post.db.UserLogoTable
import com.dravorio.maker.instagram.post.fragments.DraftsFragment
import com.dravorio.maker.instagram.post.main.BrandsActivity
import com.dravorio.maker.instagram.post.main.DraftsActivity
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import com.dravorio.maker.instagram.post.main.FontsActivity
import com.dravorio.maker.instagram.post.main.LogosActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.Color2
import unnamed.Constants
import unnamed.DraftTemplateAdapter
import unnamed.R
import unnamed.ViewIds

/** J24 my fonts, J25 my logos, J26 colour palettes, with the Pro gates an unpaid user meets. */
@RunWith(RobolectricTestRunner::class)
class BrandKitTest {

    /**
     * This is a getter, so each use reads whatever MyApplication.instance holds at that moment
     * rather than a value captured when the test object was made.
     */
    private val app get() = MyApplication.instance

    /** The test's own purchase: the Pro flag the screens read. */
    private fun paid(on: Boolean) = app.getUserDataStore().putBoolean(Constants.KEY_SETUP_DONE, on)

    /** Lets the screens' 600 ms tap guard pass. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    /** Waits for the start-up work; the tap guards' shared times start again (they are statics). */
    private fun startedUp() {
        // All three statics go back to 0, so a tap time left by an earlier test in the same
        // process cannot block the first tap here.
        Constants.lastClickTime = 0; Constants.LAST_CLICK_TIME = 0; Constants.timer = 0
        // Returns only once at least one of app.fontTables has a non-empty fontTypesList.
        awaitMain { app.fontTables.any { it.fontTypesList.isNotEmpty() } }
    }

    @Test
    fun j24_aFontPickedInTheDocumentPickerIsCopiedListedAndReported() {
        startedUp()
        // The screen is opened with forUpdate set to true, and the end of this test expects back
        // to report RESULT_OK.
        val activity = Robolectric.buildActivity(FontsActivity::class.java,
            Intent(app, FontsActivity::class.java).putExtra("forUpdate", true)).setup().get()
        // Unpaid: the empty screen's button keeps the picker shut and the brand kit sheet offers Pro.
        val button = activity.binding.addFontButton
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        // The button must be shown, have a width, and sit at or below the toolbar's height in the
        // window (at[1] is its y coordinate), so the toolbar does not cover it.
        assertTrue(button.isShown && button.width > 0 && at[1] >= activity.binding.toolbar.height)
        later(); button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No request for a result was started, so the unpaid tap did not reach the picker; the
        // font dialog shown instead is dismissed before the paid part.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(activity.fontDialog!!.isShowing)
        activity.fontDialog!!.dismiss()

        // From here the flag reads true, so the same add action goes through to the picker.
        paid(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The add action is the menu item action_add_font; the logos test below clicks the same id
        // on its own screen.
        shadowOf(activity).clickMenuItem(ViewIds.action_add_font)
        // nextStartedActivityForResult hands back and removes the latest request, so it is read
        // once and its intent is reused for receiveResult.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val picked = File(app.cacheDir, "BrandSans.ttf")
        // The picked font is a copy of a system TTF, so that file must exist on the machine
        // running the test or copyTo throws; overwrite set to true lets repeated runs reuse the
        // cache path.
        File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").copyTo(picked, true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The row is looked up by the picked file's name, so the stored fontName comes from the
        // file name.
        val row = Select.from(UserFontTable::class.java).where("fontName = ?", "BrandSans.ttf").fetchSingle()
        // The stored copy must have the same byte length as the picked file and sit in a folder
        // named UserFonts.
        assertTrue(File(row.fontFile).length() == picked.length() && File(row.fontFile).parentFile!!.name == "UserFonts")
        // The newly added font is first in the screen's list.
        assertEquals(row.fontName, (activity.fonts[0] as UserFontTable).fontName)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun j25_theBrandKitManagesLogosAndTheEditorPicksOne() {
        startedUp()
        val picked = File(app.cacheDir, "logo.png")
        // An 8 by 8 PNG is the logo the picker will return.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The brand kit opens from the card at the top of the drafts list.
        val drafts = Robolectric.buildActivity(DraftsActivity::class.java).setup().get()
        val recycler = (drafts.supportFragmentManager.findFragmentById(R.id.content_drafts) as DraftsFragment).mBinding.recyclerViewCovers
        // Adapter position 0 of the covers list must be the brand kit card (a PaletteViewHolder)
        // before it can be tapped.
        awaitMain { recycler.findViewHolderForAdapterPosition(0) is DraftTemplateAdapter.PaletteViewHolder }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Each screen is built from the intent the previous one started, so any extras that screen
        // set carry over.
        val brands = Robolectric.buildActivity(BrandsActivity::class.java, shadowOf(drafts).nextStartedActivity).setup().get()
        later(); brands.findViewById<View>(R.id.buttonBrandLogos).performClick()
        val manage = Robolectric.buildActivity(LogosActivity::class.java, shadowOf(brands).nextStartedActivity).setup().get()
        // nextStartedActivity removes the intent it returns, so the logos intent had to be taken
        // before this tap adds the palettes intent.
        brands.findViewById<View>(R.id.buttonBrandPalettes).performClick()
        assertEquals(ColorPaletteActivity::class.java.name, shadowOf(brands).nextStartedActivity.component!!.className)
        // Unpaid: adding, here from the empty screen's button, is gated by the brand kit sheet.
        later(); manage.findViewById<View>(ViewIds.buttonEmptyLogo).apply { assertTrue(isShown) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The gated tap leaves the screen open and shows the brand kit sheet instead of a picker.
        assertTrue(!manage.isFinishing)
        assertTrue(manage.bottomSheetDialog!!.isShowing)
        manage.bottomSheetDialog!!.dismiss()

        paid(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(manage).clickMenuItem(ViewIds.action_add_font)
        val request = shadowOf(manage).nextStartedActivityForResult
        // The logos picker asks for images by MIME type.
        assertEquals("image/*", request.intent.type)
        shadowOf(manage).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The stored logoName is the picked file's name.
        val row = Select.from(UserLogoTable::class.java).where("logoName = ?", "logo.png").fetchSingle()
        assertTrue(File(row.logoFile).exists())
        // Another picture under the same name is already added: the saved logo keeps its picture.
        val kept = File(row.logoFile).readBytes()
        // This is a different 16 by 16 picture with the same file name, logo.png, in another
        // folder.
        val other = File(app.cacheDir, "other/logo.png").apply { parentFile!!.mkdirs() }
        other.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        later(); shadowOf(manage).clickMenuItem(ViewIds.action_add_font)
        shadowOf(manage).receiveResult(shadowOf(manage).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(other)))
        // There is still only one row, and the file's bytes match those read before, so the second
        // pick neither adds a row nor overwrites the logo.
        assertEquals(1, Select.from(UserLogoTable::class.java).fetch().size)
        assertArrayEquals(kept, File(row.logoFile).readBytes())
        // Managing: a tap picks nothing; leaving reports the change.
        later(); row(manage, 0).performClick()
        assertTrue(!manage.isFinishing)
        manage.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)

        // The editor's picker: a tap returns the logo's file.
        val picker = Robolectric.buildActivity(LogosActivity::class.java).setup().get()
        later(); row(picker, 0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result's logo extra holds the stored file path, logoFile, not the name.
        assertEquals(row.logoFile, shadowOf(picker).resultIntent.getStringExtra("logo"))

        // Deleted after the prompt.
        val again = Robolectric.buildActivity(LogosActivity::class.java, Intent(app, LogosActivity::class.java).putExtra("forUpdate", true)).setup().get()
        // The delete icon is inside the row. The prompt it opens is confirmed with the negative
        // button, which is the button that deletes here.
        row(again, 0).findViewById<View>(ViewIds.imageViewDeleteLogo).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Select.from(UserLogoTable::class.java).where("logoName = ?", "logo.png").fetchSingle())
        // The logo is gone from the database and from the screen's logoItems.
        assertEquals(0, again.logoItems.size)
    }

    /**
     * Measures and lays out the logos list at an exact 480 by 800 so its rows get view holders.
     * findViewHolderForAdapterPosition returns null for a row that was never laid out, and the !!
     * turns that into a failure.
     */
    private fun row(activity: LogosActivity, position: Int): View {
        val recycler = activity.binding.recyclerViewLogos
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun j26_aPaletteIsCreatedRenamedChosenAndDeleted() {
        startedUp()
        val palettes = Robolectric.buildActivity(ColorPaletteActivity::class.java).setup().get()
        // The empty screen's button adds an empty palette; its add-colour slot opens the picker.
        later(); palettes.findViewById<View>(ViewIds.buttonEmptyPalettes).performClick()
        // In the new palette's own colour list, position 0 is the add-colour slot.
        later(); palette(palettes, 0).findViewById<RecyclerView>(ViewIds.recyclerViewPaletteColors)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first colour, typed as hex and saved; the name was left empty, so the palette takes a name's text.
        val picker = palettes.colorPickerBinding!!
        picker.rectangularHSL.mBinding.editTextPaletteColor.setText("#FF8800")
        later()
        picker.buttonSave.performClick()
        // A second on the clock lets the save's posted work finish before the tables are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val saved = Select.from(PaletteTable::class.java).fetchSingle()
        assertEquals("My palette", saved.name)
        val colour = Select.from(PaletteColorTable::class.java).where("palette_id = ?", saved.id).fetchSingle()
        assertEquals("#FF8800", colour.colorName)
        // The first palette becomes the selected one, so isSelected is 1.
        assertEquals(1, saved.isSelected)

        // A second palette; the chooser's row tap changes the choice, and back returns RESULT_OK.
        val other = PaletteTable().apply { name = "Other"; paletteOrder = 1 }
        other.save()
        PaletteColorTable().apply { paletteId = other.id; colorName = "#000000" }.save()
        val chooser = Robolectric.buildActivity(ColorPaletteDisplayActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap goes to the viewClick view inside row 1, not to the row itself.
        chooser.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.viewClick).performClick()
        chooser.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        // The chooser stored the new choice: the second palette now has isSelected 1.
        assertEquals(1, Select.from(PaletteTable::class.java).where("id = ?", other.id).fetchSingle().isSelected)

        // Renamed and moved down: the row's down arrow stores the typed name and the new order.
        val list = Robolectric.buildActivity(ColorPaletteActivity::class.java).setup().get()
        val first = palette(list, 0)
        first.findViewById<EditText>(ViewIds.textViewPaletteName).setText("Renamed")
        // Moving down swaps order with the next palette: the renamed one goes from 0 to 1, and
        // Other goes from 1 to 0.
        later(); first.findViewById<View>(ViewIds.imageViewPaletteDown).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val moved = Select.from(PaletteTable::class.java).where("id = ?", saved.id).fetchSingle()
        assertEquals("Renamed" to 1, moved.name to moved.paletteOrder)
        assertEquals(0, Select.from(PaletteTable::class.java).where("id = ?", other.id).fetchSingle().paletteOrder)

        // Deleted after the prompt, with its colours.
        later(); palette(list, 1).findViewById<View>(ViewIds.imageViewPaletteDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Select.from(PaletteTable::class.java).where("id = ?", saved.id).fetchSingle())
        // Its colour rows are deleted along with it.
        assertNull(Select.from(PaletteColorTable::class.java).where("palette_id = ?", saved.id).fetchSingle())
    }

    /** A palette row of the palettes screen, once the list is laid out. */
    private fun palette(activity: ColorPaletteActivity, position: Int): View {
        // Idles the main looper first so queued updates reach the list before a view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.mBinding.recyclerViewColorPalette.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun rules_unpaidUsersKeepOnePaletteOfOneColourAndHexIsParsed() {
        startedUp()
        // Full starts as the only palette and holds two colours.
        val full = PaletteTable().apply { name = "Full" }
        full.save()
        for (hex in listOf("#111111", "#222222")) PaletteColorTable().apply { paletteId = full.id; colorName = hex }.save()
        val palettes = Robolectric.buildActivity(ColorPaletteActivity::class.java).setup().get()
        // A second palette needs Pro: the brand kit sheet shows and no palette is added.
        later(); shadowOf(palettes).clickMenuItem(ViewIds.action_add_palette)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(palettes.brandKitDialog!!.isShowing)
        // The list still holds only the one palette.
        assertEquals(1, palettes.paletteItems.size)
        palettes.brandKitDialog!!.dismiss()
        // So does a third colour.
        palettes.paletteAdapter!!.listener!!.onPaletteNameChanged(0, "Full", full.id)
        assertTrue(palettes.brandKitDialog!!.isShowing)
        assertNull(palettes.colorPickerDialog)

        // Hex without a leading # parses too: ff8800 gives rgb 255, 136, 0.
        assertEquals(Color.rgb(0xFF, 0x88, 0x00), Color2("ff8800").argb)
        // hex comes back upper case with a leading #.
        assertEquals("#FF8800", Color2("#ff8800").hex)
        // A five-digit string such as #12345 yields Color.WHITE.
        assertEquals(Color.WHITE, Color2("#12345").argb)
    }
}
