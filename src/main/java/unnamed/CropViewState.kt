/*
 * Immutable state holder for the crop screen, made of a theme, an aspect ratio and optional size
 * input.
 */
package unnamed

import com.dravorio.maker.instagram.post.croppy.main.CroppyTheme
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio

class CropViewState(croppyTheme: CroppyTheme, aspectRatio: AspectRatio, sizeInputData: SizeInputData?) {
  val croppyTheme: CroppyTheme

  val aspectRatio: AspectRatio

  val sizeInputData: SizeInputData?
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is CropViewState) {
      return false
    } else {
      val that = other
      // Theme and size input are compared with equals, but the aspect ratio only by reference, so
      // two equal-looking but distinct ratio objects make the states unequal.
      return !(
        croppyTheme != that.croppyTheme || !(
        aspectRatio === that.aspectRatio) || (
        sizeInputData != that.sizeInputData)
      )
    }
  }
  public override fun hashCode(): Int {
    // Uses the usual 31-multiplier combination, with a null sizeInputData counted as 0. For
    // example, theme hash 2 and ratio hash 5 give (2*31+5)*31+0 = 2077.
    return ((this.croppyTheme.hashCode() * 31 + this.aspectRatio.hashCode()) * 31 + (this.sizeInputData?.hashCode() ?: 0))
  }
  public override fun toString(): String {
    // The printed label is CropFragmentViewState, not the class name.
    return "CropFragmentViewState(croppyTheme=" + this.croppyTheme + ", aspectRatio=" + this.aspectRatio + ", sizeInputData=" + this.sizeInputData + ")"
  }
  init {
    this.croppyTheme = croppyTheme
    this.aspectRatio = aspectRatio
    this.sizeInputData = sizeInputData
  }
}
