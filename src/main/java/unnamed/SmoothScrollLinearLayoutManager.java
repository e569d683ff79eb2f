/*
 * A LinearLayoutManager whose scroll override builds a TopSmoothScroller from the RecyclerView's
 * context for the requested position and passes it on.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

	public SmoothScrollLinearLayoutManager(int orientation) {
		super(orientation);
	}

	@Override
	public final void L0(final RecyclerView rv, final int position) {
		TopSmoothScroller ss = new TopSmoothScroller(rv.getContext());
		ss.a = position;
		M0(ss);
	}


}
