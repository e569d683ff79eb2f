/*
 * Handles clicks in the downloaded stickers list by passing the clicked position to the fragment's
 * selectSticker on the UI thread. The row view and the id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravorio.maker.instagram.post.fragments.DownloadedStickersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final DownloadedStickersFragment fragment;

    public StickerItemClickListener(DownloadedStickersFragment downloadedStickersFragment) {
        this.fragment = downloadedStickersFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        int i;
        i = DownloadedStickersFragment.initMarker;
        DownloadedStickersFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws when the fragment has no activity, so clicks that arrive after
        // detach are dropped here.
        if(fragment.getActivity() != null)
        {
            fragment.requireActivity().runOnUiThread(() -> fragment.selectSticker(position));
        }
    }
}
