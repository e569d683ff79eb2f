/*
 * Callback that receives a view with its wq2 insets and returns a wq2.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    wq2 onApplyWindowInsets(View view, wq2 insets);
}
