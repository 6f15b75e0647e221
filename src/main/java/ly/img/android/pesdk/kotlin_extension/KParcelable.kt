/*
 * Gives Parcelable implementers a default describeContents of 0, leaving writeToParcel abstract.
 */
package ly.img.android.pesdk.kotlin_extension

import android.os.Parcel
import android.os.Parcelable

interface KParcelable : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)

}
