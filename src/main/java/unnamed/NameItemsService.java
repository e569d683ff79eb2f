package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

/**
 * Binder-facing interface giving a name and an untyped item list.
 */
public interface NameItemsService extends IInterface {
    String getName();

    ArrayList getItems();
}
