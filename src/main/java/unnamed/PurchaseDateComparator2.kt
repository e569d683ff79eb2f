/*
 * Orders PurchaseData items by purchase time, newest first, with items that lack a time placed
 * last; two missing times compare equal.
 */
package unnamed

import com.anjlab.android.iab.v3.PurchaseData
import java.util.Comparator
import java.util.Date

internal class PurchaseDateComparator2<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        // Reading o2 as lhs reverses the natural date order.
        val lhs: Date? = (o2 as PurchaseData).purchaseTime
        val rhs: Date? = (o1 as PurchaseData).purchaseTime
        return if (lhs == rhs) {
            0
        } else if (lhs == null) {
            -1
        } else if (rhs == null) {
            1
        } else {
            lhs.compareTo(rhs)
        }
    }
}
