package unnamed;

import com.dravorio.maker.instagram.post.db.FontTable;
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

import java.util.Comparator;

/**
 * Sort fonts in alphabetical order
 */
public final class FontNameComparator implements Comparator {

    /**
     * @param o1 - object to be compared
     * @param o2 - second object to be compared
     * @return - action result
     */
    @Override
    public int compare(Object o1, Object o2) {
        FontTable tableObject1 = (FontTable) o1;
        FontTable tableObject2 = (FontTable) o2;
        int i = WorkSpaceActivity.initialFlag;
        // Uses case-sensitive String.compareTo, so "Zeta" sorts before "alpha"; a null font name
        // throws NullPointerException.
        return tableObject1.getFontName().compareTo(tableObject2.getFontName());
    }
}
