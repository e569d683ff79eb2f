/*
 * Click handler that reads ProSaleActivity's default result code into a local and has no other
 * effect.
 */
package unnamed;

import android.view.View;

import com.dravorio.maker.instagram.post.main.ProSaleActivity;

public final class ProSaleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        int i = ProSaleActivity.DEFAULT_RESULT_CODE;
    }

}
