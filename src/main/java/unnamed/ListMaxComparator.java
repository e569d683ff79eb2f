/*
 * Ranks lists of ComparableEntry items by their largest member, through a shared stateless
 * INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListMaxComparator implements Comparator {
   public static final ListMaxComparator INSTANCE = new ListMaxComparator();

   // Orders lists by their largest element.
   @Override
   public final int compare(Object first, Object second) {
      List firstList = (List)first;
      List secondList = (List)second;
      // Collections.max uses natural ordering, so each list must be non-empty (otherwise
      // NoSuchElementException) and hold mutually comparable elements. Lists whose maxima are 5
      // and 9 compare as 5 against 9 through compareWith.
      return ((ComparableEntry)Collections.max(firstList)).compareWith((ComparableEntry)Collections.max(secondList));
   }
}
