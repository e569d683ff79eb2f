/*
 * Saves the colour typed in the picker into a palette, creating and saving the palette first when
 * its id is -1, and rejects a colour already present in that palette. A click within 600 ms of the
 * last accepted one, tracked in the shared Constants.lastClickTime, is ignored. After a save it
 * renumbers the activity's paletteItems by index, clears the input, selects the palette through
 * PaletteRepository and posts UiTask 10 for 240 ms later. A duplicate shows a toast instead.
 */
package unnamed

import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.db.PaletteColorTable
import com.dravorio.maker.instagram.post.db.PaletteTable
import com.dravorio.maker.instagram.post.main.ColorPaletteActivity
import com.dravorio.maker.instagram.post.reactiveandroid.query.Select

class PaletteSaveClickListener(
    val mParentBinding: ColorPickerBinding,
    val colorId: Long,
    val paletteId: Long,
    val activity: ColorPaletteActivity,
    val order: Int,
    val paletteName: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val h = mParentBinding
        val y = activity
        val s = paletteName

        /*
        * If touched not many times, do continue.
        * */
        var result = false
        // If the last accepted click was at 1000 ms, a click at 1500 ms is dropped, while one at
        // 1600 ms passes and becomes the new mark.
        if (SystemClock.elapsedRealtime() - Constants.lastClickTime >= 600) {
            result = true
            Constants.lastClickTime = SystemClock.elapsedRealtime()
        }

        if (result) {
            /**
             * If color name length is not fixed size, do not nothing.
             */
            val colorName = h.rectangularHSL
            // Only a trimmed entry of exactly 7 characters goes on; a 6-character entry returns
            // silently.
            if (colorName.mBinding.editTextPaletteColor.getText().toString().trim().length == 7) {

                /**
                 * If colorId exists, select the correspond data from PaletteColorTable
                 */
                val queryColorTable = try {
                    // colorId is spliced into the where clause as a quoted string, and a failed
                    // query is treated like no row.
                    Select.from(PaletteColorTable::class.java)
                        .where("id='$colorId'").fetchSingle() as PaletteColorTable?
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // With no existing row, a new unsaved PaletteColorTable is filled in, so an
                // unknown colorId still leads to an insert.
                val paletteColorTable =
                    if (queryColorTable == null) PaletteColorTable() else queryColorTable

                /**
                 * if paletteId is -1, this palette is not saved before.
                 * So save a new palette.
                 */
                var queriedPaletteId = paletteId
                val paletteItems = y.paletteItems
                if (queriedPaletteId == -1L) {
                    val paletteTable = PaletteTable()
                    // This local shadows the constructor's paletteName; a blank name falls back to
                    // the color_palette_5 string resource.
                    var paletteName = s
                    if (paletteName.trim().isEmpty()) {
                        paletteName =
                                MyApplication.instance.appContext!!.getString(R.string.color_palette_5)
                    }
                    paletteTable.setName(paletteName)
                    paletteTable.setPaletteOrder(order)
                    // The new palette starts selected only when PaletteRepository reports no
                    // palettes yet.
                    if (PaletteRepository.getPalettes().size == 0) {
                        paletteTable.setSelected(1)
                    }
                    paletteTable.save()
                    // The slot at order is replaced, so order must be a valid index into
                    // paletteItems. The id assigned by save() is used from here on.
                    paletteItems[order] = paletteTable
                    queriedPaletteId = paletteTable.getId()
                }
                paletteColorTable.setPaletteId(queriedPaletteId)

                /**
                 * Query is the same color name.
                 */
                var paletteColor: PaletteColorTable? = null
                // This local shadows the constructor's paletteId with the id just set, for the
                // duplicate lookup.
                val paletteId = paletteColorTable.getPaletteId()
                val colorCode = colorName.mBinding.editTextPaletteColor.getText().toString().trim()
                // A failed query counts as no duplicate, so the colour is then saved.
                paletteColor = try {
                    Select.from(PaletteColorTable::class.java)
                        .where("palette_id='$paletteId' AND color_name='$colorCode'")
                        .fetchSingle() as PaletteColorTable?
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                /**
                 * If the exactly same color name and same palette id are available, do not save the color.
                 * Else, save.
                 */
                if (paletteColor == null) {
                    paletteColorTable.setColorName(
                        colorName.mBinding.editTextPaletteColor.getText().toString().trim())
                    paletteColorTable.save()
                    var i = 0
                    val size = paletteItems.size
                    // Every entry whose id is not -1 is given its list index as order and saved
                    // again, while unsaved entries with id -1 are skipped. Each entry must be a
                    // PaletteTable, or the cast throws.
                    while (i < size) {
                        if ((paletteItems[i] as PaletteTable).getId() != -1L) {
                            (paletteItems[i] as PaletteTable).setPaletteOrder(i)
                            (paletteItems[i] as PaletteTable).save()
                        }
                        i++
                    }
                    colorName.mBinding.editTextPaletteColor.setText("")
                    PaletteRepository.selectPalette(paletteColorTable.getPaletteId())
                    // UiTask 10 runs against the activity 240 ms later on this thread's looper.
                    Handler().postDelayed(UiTask(10, y), 240)
                } else {
                    val aActivity = y.getActivity()
                    val warningDuplicateColorText =
                            MyApplication.instance.appContext!!.getString(R.string.warning_duplicate_color)
                    Toast.makeText(aActivity, warningDuplicateColorText, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
