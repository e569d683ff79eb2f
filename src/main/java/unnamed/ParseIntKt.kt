/*
 * Parses a decimal string to Int, returning null for an empty string, a lone sign, any non-digit
 * or overflow. Digits are subtracted into a negative total and checked against a limit before each
 * multiply and each subtraction. As a result "-2147483648" parses, while "2147483648" returns
 * null.
 */
package unnamed

public fun String.parseIntOrNull(): Int? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    var result = 0
    val start: Int
    val isNegative: Boolean
    // Digits are accumulated as a negative number so that Int.MIN_VALUE fits
    var limit = -Int.MAX_VALUE
    if (firstChar < '0') {
        if (length == 1) return null
        start = 1
        if (firstChar == '-') {
            isNegative = true
            limit = Int.MIN_VALUE
        } else if (firstChar == '+') {
            isNegative = false
        } else {
            return null
        }
    } else {
        start = 0
        isNegative = false
    }

    // -Int.MAX_VALUE / 36
    val limitForMaxRadix = -59652323
    var limitBeforeMul = limitForMaxRadix
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / 10
            if (result < limitBeforeMul) return null
        }
        result *= 10
        // For "2147483648" the total reaches -2147483640, and the limit -2147483647 plus 8 gives
        // -2147483639, so the string is rejected. With a leading '-' the limit is Int.MIN_VALUE
        // and the value fits.
        if (result < limit + digit) return null
        result -= digit
    }
    return if (isNegative) result else -result
}
