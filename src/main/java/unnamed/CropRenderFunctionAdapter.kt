/*
 * Sends each CropViewState an Observer receives to ImageCropFragment.renderViewState. Equality and
 * hashing come from a function reference, so two adapters over the same fragment compare equal.
 */
package unnamed

import androidx.lifecycle.Observer
import com.dravorio.maker.instagram.post.croppy.ui.ImageCropFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class CropRenderFunctionAdapter(private val cropFragment: ImageCropFragment) :
    Observer<CropViewState>, FunctionReferenceProvider {
    /**
     * Describes a one-argument reference to renderViewState bound to cropFragment, which equals
     * and hashCode compare.
     */
    override fun getFunctionReference(): FunctionReferenceImpl =
        FunctionReferenceImpl(
            1, cropFragment, ImageCropFragment::class.java, "renderViewState",
            "renderViewState(Lcom/dravorio/maker/instagram/post/croppy/state/CropFragmentViewState;)V", 0
        )

    override fun onChanged(token: CropViewState) {
        with(cropFragment) {
            renderViewState(token)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionReferenceProvider can compare
        // equal. Anything else gives false.
        if (other !is Observer<*> || other !is FunctionReferenceProvider) {
            return false
        }
        return getFunctionReference() == other.getFunctionReference()
    }

    override fun hashCode(): Int = getFunctionReference().hashCode()
}
