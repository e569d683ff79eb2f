package unnamed

/**
 * A runnable posted on a view after it is bound; the mode picks the host. 3: a palette row
 * (PaletteItemBinding4) just got its name, so the cursor of the name field goes after the name.
 */
class IndexedRunnable(private val mode: Int, private val host: Any) : Runnable {

    override fun run() {
        when (mode) {
            3 -> {
                val binding = host as PaletteItemBinding4
                try {
                    val name = binding.textViewPaletteName
                    name.setSelection(name.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
