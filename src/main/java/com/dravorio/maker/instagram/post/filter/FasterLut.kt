/*
 * Applies a colour lookup-table image to a bitmap with RenderScript, returning a new bitmap of the
 * same size and config. applyLut decodes the table, wraps table, source and destination in
 * allocations, gives the script the table and its width, checks that both pixel allocations are
 * U8_4 and equally shaped, then runs the kernel and copies the output back. Each call creates and
 * destroys its own RenderScript context.
 */
package com.dravorio.maker.instagram.post.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.renderscript.Allocation
import androidx.renderscript.FieldPacker
import androidx.renderscript.RSRuntimeException
import androidx.renderscript.RenderScript
import androidx.renderscript.Type
import unnamed.LutScript

class FasterLut {

    /**
     * With inScaled off, the table keeps its pixel size, so the width handed to the script is not
     * density-scaled.
     */
    val unScaleOption by lazy { BitmapFactory.Options().apply { inScaled = false } }

    fun applyLut(
        src: Bitmap,
        @DrawableRes lutTableRes: Int,
        context: Context
    ): Bitmap {
        val lutTable = BitmapFactory.decodeResource(context.resources, lutTableRes, unScaleOption)
        // Taking src's width, height and config lets dst pass the shape check below whenever src
        // does.
        val dst = Bitmap.createBitmap(src.width, src.height, src.config)

        val rs = RenderScript.create(context)

        val rsTable = Allocation.createFromBitmap(rs, lutTable)
        val inAllocation = Allocation.createFromBitmap(rs, src)
        val outAllocation = Allocation.createFromBitmap(rs, dst)

        val script = LutScript(rs)
        // Global 0 of the script is the lookup table
        synchronized(script) {
            script.setVar(0, rsTable)
            script.lutAllocation = rsTable
        }
        // Global 1 of the script is the table width as a uint32
        val size = lutTable.width.toLong()
        synchronized(script) {
            // An existing packer is reset rather than replaced, then holds the width as one 4-byte
            // unsigned value.
            val packer = script.sizePacker
            if (packer != null) {
                packer.reset()
            } else {
                script.sizePacker = FieldPacker(4)
            }
            script.sizePacker.addU32(size)
            script.setVar(1, script.sizePacker)
        }
        if (!inAllocation.type.element.isCompatible(script.u8x4Element)) {
            throw RSRuntimeException("Type mismatch with U8_4!")
        }
        if (!outAllocation.type.element.isCompatible(script.u8x4Element)) {
            throw RSRuntimeException("Type mismatch with U8_4!")
        }
        val inType: Type = inAllocation.type
        val outType: Type = outAllocation.type
        if (inType.count != outType.count || inType.x != outType.x || inType.y != outType.y
            || inType.z != outType.z || inType.hasFaces() != outType.hasFaces()
            || inType.hasMipmaps() != outType.hasMipmaps()
        ) {
            throw RSRuntimeException("Dimension mismatch between parameters ain and aout!")
        }
        script.forEach(1, inAllocation, outAllocation, null, null)
        outAllocation.copyTo(dst)
        rs.destroy()

        return dst
    }

}
