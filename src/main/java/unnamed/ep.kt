/*
 * Provides an abstract base whose concrete part renders one-dimensional barcodes. j takes the
 * modules from encodeBits and adds a quiet zone taken from the MARGIN hint or the quietZone
 * property. It then scales the modules into an rg created with a width of at least 200 and a
 * height of 200. Subclasses supply encodeBits and the many other abstract members, while the open
 * members default to null or do nothing. The companion's fillRuns builds module arrays from run
 * lengths, and assertInstantiable rejects interfaces and abstract classes.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import java.lang.reflect.Modifier
import java.util.EnumMap

abstract class ep : ey2 {
    open val contentType: String?
        get() = null

    open fun getDescription(): String? {
        return null
    }

    open fun getTitle(): String? {
        return null
    }

    open fun onConfigure(config: a31) {}

    open fun onAttach(host: i3) {}
    open fun onResult(result: Any?) {}
    abstract fun createInstance(cls: Class<*>): Any
    abstract val isReady: Boolean

    abstract fun reset()
    abstract fun release()
    abstract fun refresh()
    abstract fun computeTransitionTime(
        sceneRoot: ViewGroup,
        transition: Transition,
        startValues: uh2,
        endValues: uh2
    ): Long
    abstract fun applyText(text: String)
    abstract fun getView(index: Int): View
    abstract fun onChildMeasured(host: CarouselHost, child: View): com.google.android.material.carousel.a
    abstract fun setValue(value: Int)
    abstract fun onTypefaceLoaded(typeface: Typeface, immediate: Boolean)
    abstract fun setListener(listener: ChangeListener)
    abstract fun recycle()
    abstract fun accepts(c: Char): Boolean
    abstract fun bind(values: uh2)
    abstract fun splitTokens(text: String?, tokens: List<*>): List<*>
    abstract fun getCurrentState(): yo?
    abstract fun mergeState(state: yo?): yo?

    abstract fun encodeBits(contents: String?): BooleanArray

    /**
     * Subclasses may override this default, but a MARGIN hint in j takes precedence over it.
     */
    open val quietZone: Int
        get() = 10

    constructor() {}
    constructor(size: Int) {}

    override fun j(
        contents: String,
        format: BarcodeFormat?,
        hints: EnumMap<*, *>
    ): rg {
        require(!contents.isEmpty()) { "Found empty contents" }
        val defaultQuietZone = quietZone
        // The hint is parsed from its string form, so a non-numeric value throws
        // NumberFormatException.
        val quietZone =
            if (hints.containsKey(EncodeHintType.MARGIN)) Integer.parseInt(
                hints[EncodeHintType.MARGIN]!!.toString()
            ) else defaultQuietZone
        val code: BooleanArray = encodeBits(contents)
        val inputWidth = code.size
        val fullWidth = inputWidth + quietZone
        // Example: 95 modules plus margin 10 give fullWidth 105 and outputWidth 200. Integer
        // division then makes multiple 1, and leftPadding is (200 - 95) / 2 = 52.
        val outputWidth =
            Math.max(200, fullWidth)
        // The height is always 200, whatever the contents.
        val outputHeight = Math.max(1, 200)
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = rg(outputWidth, outputHeight)
        var inputX = 0
        // Starting at leftPadding centres the scaled modules. The quiet zone only appears through
        // this padding and never draws anything itself.
        var outputX = leftPadding
        while (inputX < inputWidth) {
            // Only true modules are drawn, and false modules leave their columns untouched.
            if (code.get(inputX)) {
                output.c(outputX, 0, multiple, outputHeight)
            }
            inputX++
            outputX += multiple
        }
        return output
    }

    companion object {
        @JvmField
        var entry: Registry.Entry? = null

        /* Writes alternating runs of the given color into the array starting at start
         * and returns the total number of modules written.
         */
        @JvmStatic
        fun fillRuns(
            modules: BooleanArray,
            start: Int,
            runs: IntArray,
            color: Boolean
        ): Int {
            var index = start
            var width = 0
            var value = color
            for (run in runs) {
                for (j in 0 until run) {
                    // The caller must size modules to hold start plus the sum of runs, or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    modules[index++] = value
                }
                width += run

                // Change the value after each run
                value = value != true
            }
            // Example: runs [2, 1] from start 0 with color true write true, true, false and return
            // 3.
            return width
        }

        /* Throws if the given class is an interface or an abstract class.
         */
        @JvmStatic
        fun assertInstantiable(c: Class<*>) {
            val modifiers = c.modifiers
            // The interface check comes first because interfaces also carry the abstract modifier.
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.name)
            }
            if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.name)
            }
        }
    }
}
