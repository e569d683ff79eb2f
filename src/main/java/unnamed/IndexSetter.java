/*
 * Runnable that stores its captured index in the shared static ImageFileUtils.selectedPosition
 * when run.
 */
package unnamed;

import com.dravorio.maker.instagram.post.main.WorkSpaceActivity;

public final class IndexSetter implements Runnable {
    public final int index;

    public IndexSetter(int i) {
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = WorkSpaceActivity.COMPANION;
        ImageFileUtils.selectedPosition = this.index;
    }
}
