/*
 * Callback pair for clicking a menu item and selecting a menu item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    void onMenuItemClick(androidx.appcompat.view.menu.f menu, MenuItem menuItem);

    void onMenuItemSelected(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);
}
