/*
 * Decides whether a view holds sensitive input. A TextView counts when it is a password field, its
 * text passes a card-number checksum, its input type marks a person name, postal address, phone or
 * email, or its text looks like an email address. Every check first asks CrashLogger whether this
 * object is flagged as crashing and returns false if so. Any Throwable is handed to CrashLogger
 * and also yields false. The public entry runs the checks in a fixed order and stops at the first
 * match.
 */
package unnamed

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView

object InputTypeChecker {
    @JvmStatic
    fun isSensitiveInput(view: View?): Boolean {
        if (CrashLogger.isCrashing(InputTypeChecker::class.java)) {
            return false
        }
        try {
            // A view that is not a TextView skips every check and ends at false.
            if (view is TextView) {
                val tv = view as TextView
                if (isPasswordInput(tv) || isValidCardNumber(view as TextView)) {
                    return true
                }
                val tv2 = view as TextView
                if (isPersonNameInput(tv2)) {
                    return true
                }
                val tv3 = view as TextView
                if (isPostalAddressInput(tv3)) {
                    return true
                }
                val tv4 = view as TextView
                if (hasPhoneInput(tv4)) {
                    return true
                }
                val tv5 = view as TextView
                return if (hasEmailInput(tv5)) {
                    true
                } else false
            }
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(InputTypeChecker::class.java, throwable)
        }
        return false
    }

    // Luhn check on the digits of the text, ignoring whitespace
    fun isValidCardNumber(tv: TextView?): Boolean {
        tv.apply {
            if (CrashLogger.isCrashing(this@InputTypeChecker)) {
                return false
            }
            try {
                var i = 0
                // Whitespace is stripped first, so a number written as four groups of four digits
                // is checked as 16 digits.
                val cardNumber = ViewTextUtils.getText(tv).replace("\\s".toRegex(), "")
                val length = cardNumber.length
                // Only 12 to 19 characters are accepted, so 11 or 20 characters return false
                // before any digit is read.
                if (length < 12 || length > 19) {
                    return false
                }
                val j = length - 1
                var i2 = 0
                var sum = 0
                i = j
                // Walks from the rightmost digit leftwards. Because i2 starts at 0, the last digit
                // is added as is and every second digit to its left is doubled.
                while (i >= 0) {
                    val ch = cardNumber[i]
                    // Any non-digit left after stripping whitespace, such as a hyphen, rejects the
                    // text.
                    if (!Character.isDigit(ch)) {
                        return false
                    }
                    var digitToInt = Character.digit(ch.code, 10)
                    if (digitToInt < 0) {
                        throw IllegalArgumentException("Char $ch is not a decimal digit")
                    }
                    if (i2 != 0) {
                        // A doubled value above 9 has its digits summed: 7 doubles to 14, and 14 %
                        // 10 + 1 gives 5, the same as 1 + 4.
                        if (digitToInt * 2 > 9) {
                            digitToInt = digitToInt * 2 % 10 + 1
                        } else {
                            digitToInt *= 2
                        }
                    }
                    sum += digitToInt
                    i2 = (i2 xor 1)
                    i--
                }
                // The number passes when the weighted sum is a multiple of 10, so a sum of 70
                // passes and 71 fails.
                return (sum % 10 == 0)
            } catch (throwable: Throwable) {
                CrashLogger.handleThrowable(this@InputTypeChecker, throwable)
                return false
            }
        }
    }

    private fun isPasswordInput(mt: TextView): Boolean {
        return if (CrashLogger.isCrashing(this)) {
            false
        } else try {
            // A field counts as a password either when its inputType value equals the password
            // variation or when a PasswordTransformationMethod is installed.
            mt.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD || mt.transformationMethod is PasswordTransformationMethod
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(this, throwable)
            false
        }
    }

    private fun isPersonNameInput(tv: TextView) : Boolean {
        return if (CrashLogger.isCrashing(this)) {
            false
        } else try {
            tv.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(this, throwable)
            false
        }
    }

    private fun isPostalAddressInput(tv: TextView) : Boolean {
        return if (CrashLogger.isCrashing(this)) {
            false
        } else try {
            tv.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(this, throwable)
            false
        }
    }

    private fun hasPhoneInput(tv: TextView) : Boolean {
        return if (CrashLogger.isCrashing(this)) {
            false
        } else try {
            tv.inputType == InputType.TYPE_CLASS_PHONE
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(this, throwable)
            false
        }
    }

    private fun hasEmailInput(tv: TextView) : Boolean {
        return if (CrashLogger.isCrashing(this)) {
            false
        } else try {
            // The email input type alone is enough. Otherwise the whole text must match
            // Patterns.EMAIL_ADDRESS, because matches() rejects an address embedded in other
            // words, and empty text returns false.
            if (tv.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true
            }
            val arr = ViewTextUtils.getText(tv)
            arr != null && arr.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(arr)
                .matches()
        } catch (throwable: Throwable) {
            CrashLogger.handleThrowable(this, throwable)
            false
        }
    }
}
