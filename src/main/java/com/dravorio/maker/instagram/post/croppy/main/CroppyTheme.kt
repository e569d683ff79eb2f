/*
 * Carries a crop screen's accent colour and makes it Parcelable by writing and reading that single
 * Int, so it can travel inside a parcelled request.
 */
package com.dravorio.maker.instagram.post.croppy.main

import android.os.Parcel
import android.os.Parcelable

data class CroppyTheme(val accentColor: Int) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(accentColor)
  }

  companion object {

    @JvmField val CREATOR = object : Parcelable.Creator<CroppyTheme> {
      override fun createFromParcel(parcel: Parcel) = CroppyTheme(parcel.readInt())
      override fun newArray(size: Int) = arrayOfNulls<CroppyTheme>(size)
    }
  }
}
