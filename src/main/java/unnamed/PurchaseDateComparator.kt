/*
 * Compares PurchaseData by its y date in reverse Date order.
 */
package unnamed

import com.anjlab.android.iab.v3.PurchaseData
import java.util.Comparator
import java.util.Date

/** Orders purchases by date, newest first. */
class PurchaseDateComparator<T> : Comparator<Any> {
    /**
     * The same object or two nulls give 0, and a null date sorts last. Arguments of any other type
     * throw ClassCastException.
     */
    override fun compare(lhs: Any?, rhs: Any?): Int {
        val rhsDate = (rhs as PurchaseData).y as Date?
        val lhsDate = (lhs as PurchaseData).y as Date?
        return if (rhsDate === lhsDate) {
            0
        } else if (rhsDate == null) {
            -1
        } else if (lhsDate == null) {
            1
        } else {
            rhsDate.compareTo(lhsDate)
        }
    }
}
