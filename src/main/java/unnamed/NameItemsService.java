/*
 * Binder interface that returns a name and a list of items; either call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface NameItemsService extends IInterface {
    String getName() throws RemoteException;

    ArrayList getItems() throws RemoteException;
}
