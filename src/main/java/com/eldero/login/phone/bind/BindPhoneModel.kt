/*
 * Carries the bind token and phone from the launching intent to the fragment's arguments as a
 * Parcelable; both fields may be null.
 */
package com.eldero.login.phone.bind

import android.os.Parcel
import android.os.Parcelable

class BindPhoneModel() : Parcelable {
    var token: String? = null
    var phone: String? = null

    /**
     * Fields are read in the same order writeToParcel writes them, token then phone; changing only
     * one side would swap the values.
     */
    constructor(parcel: Parcel) : this() {
        token = parcel.readString()
        phone = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindPhoneModel> {
        override fun createFromParcel(parcel: Parcel): BindPhoneModel {
            return BindPhoneModel(parcel)
        }

        override fun newArray(size: Int): Array<BindPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
