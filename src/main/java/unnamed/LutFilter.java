/*
 * Applies a 3D color lookup table to a bitmap using the RenderScript 3D LUT intrinsic. applyLut
 * reads a 64-step table from a LUT image laid out as 8 by 8 tiles of 64 by 64 pixels and repacks
 * each entry into a 64 x 64 x 64 allocation. It then runs the intrinsic from the input bitmap into
 * a new bitmap of the same size and config, and recycles the input. The RenderScript context is
 * static and is replaced by each constructor call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsic3DLUT;
import android.renderscript.Type;
import android.util.Log;

public final class LutFilter {
    public static RenderScript renderScript;
    public LutFilter(androidx.appcompat.app.AppCompatActivity context) {
        renderScript = RenderScript.create(context);
    }
    public final Bitmap applyLut(Bitmap bmp4, Bitmap bmp8) {

        Bitmap bmp1 = Bitmap.createBitmap(bmp4.getWidth(),bmp4.getHeight(),bmp4.getConfig());
        int size=64;
        ScriptIntrinsic3DLUT scriptIntrinsic3Dlut = ScriptIntrinsic3DLUT.create(renderScript, Element.RGBA_8888(renderScript));
        Allocation table_alloc;
        synchronized (this) {
            Type.Builder tbIn = new Type.Builder(renderScript, Element.U8_4(renderScript));
            tbIn.setX(size);
            tbIn.setY(size);
            tbIn.setZ(size);
            table_alloc = Allocation.createTyped(renderScript, tbIn.create());
            // The LUT image must be at least 512 x 512 for this layout; with a smaller one, some
            // reads fall out of bounds, the catch below logs them, and those entries stay 0.
            int w = bmp8.getWidth(), h = bmp8.getHeight();
            int[] lutData = new int[w * h];
            int[] pixels = new int[w * h];
            bmp8.getPixels(pixels, 0, w, 0, 0, w, h);

            // Loop over each entry of the LUT
            for (int r = 0; r < size; ++r)
            {
                for (int g = 0; g < size; ++g)
                {
                    for (int b = 0; b < size; ++b)
                    {
                        try
                        {
                            // The LUT image holds 8 x 8 tiles of 64 x 64 pixels
                            int pixel = pixels[g * w + (r % 8 * 64 + r / 8 * w * 64) + b];

                            // Put the value in the LUT with red and blue swapped and full alpha
                            lutData[g * 64 + r * 64 * 64 + b] = (pixel & 0xff) << 16
                                    | (pixel >> 16 & 0xff | 0xff000000 | (pixel >> 8 & 0xff) << 8);
                        }
                        catch (Exception e)
                        {
                            Log.e("Exception", "" + e);
                        }
                    }
                }
            }

            try
            {
                // Copy all the LUT data to the renderscript allocation
                table_alloc.copyFromUnchecked(lutData);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


        scriptIntrinsic3Dlut.setLUT(table_alloc);
        Allocation bmpalloc = Allocation.createFromBitmap(renderScript, bmp4);
        Allocation outalloc = Allocation.createFromBitmap(renderScript, bmp1);
        scriptIntrinsic3Dlut.forEach(bmpalloc, outalloc);
        outalloc.copyTo(bmp1);
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call;
        // only the returned bitmap remains usable.
        if (!bmp4.isRecycled())
            bmp4.recycle();
        return bmp1;
    }
}
