// Library internals (a Room query helper that only throws, material's date picker invalid-format
// message) that R8 merged into the app's UiActionRunnable lambda class as kinds 0 and 1. The app
// constructs UiActionRunnable only with its own kinds, so these branches are kept here, out of the
// build (pom exclusion list).
package unnamed

import com.google.android.material.datepicker.a
import java.util.Date

object UiActionRunnableLibraryParts {
    fun run(target: Any?, kind: Int, argument: Any?) {
        when (kind) {
            0 -> {
                target as PaletteQueryHelper
                argument as String
                // Always fails once its arguments have been checked
                throw NullPointerException()
            }
            1 -> {
                val picker = target as a
                val text = argument as String
                val inputLayout = picker.h
                val context = inputLayout.context
                val invalidFormat = context.getString(StringIds.mtrl_picker_invalid_format)
                val useMessage = String.format(
                    context.getString(StringIds.mtrl_picker_invalid_format_use),
                    text.replace(' ', 0xA0.toChar())
                )
                val exampleMessage = context.getString(StringIds.mtrl_picker_invalid_format_example)
                inputLayout.error =
                    invalidFormat + "\n" + useMessage + "\n" +
                            java.lang.String.format(
                                exampleMessage,
                                picker.w.format(Date(CalendarUtils.getCalendar().timeInMillis))
                                    .replace(' ', 0xA0.toChar())
                            )
                picker.a()
            }
        }
    }
}
