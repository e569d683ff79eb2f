// An androidx fragment internal that the decompiler merged into FragmentRunnable.kt, and its action 1,
// which nothing posts and which needs a fragment class that is not in the sources (FrameFragment).
// Left out of the build (pom exclusion list).
package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class FragmentRunnableLeftOutParts(private val mAction: Int, private val mFragment: Fragment) : Runnable {
    override fun run() {
        when (mAction) {
            0 -> {
                // hand the saved bundle over and clear it
                mFragment.l0.A.b(mFragment.y)
                // Cleared so a later run does not hand over the same bundle again.
                mFragment.y = null
            }
            1 -> {
                val fragment = mFragment as FrameFragment
                val binding = fragment.binding
                // No binding means no view, so nothing is posted.
                if (binding != null) {
                    (binding.layout as FrameLayout).post(TaskRunnable(2, fragment))
                }
            }
        }
    }
}
