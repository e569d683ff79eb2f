/*
 * Two callbacks, added and removed, each given a FragmentManager$c value.
 */
package unnamed;

import androidx.fragment.app.FragmentManager$c;

public interface FragmentCallbackListener {
    void onFragmentAdded(FragmentManager$c fm$c);

    void onFragmentRemoved(FragmentManager$c fm$c);
}
