/*
 * Small extension helpers that run an Observable's work on the IO scheduler and deliver results on
 * the main thread, test a possibly null User or Boolean, and compare two collections element by
 * element.
 */
package com.velbeno.gifshow.util

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.entity.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> io.reactivex.Observable<T>.subscribeIoObserveMain(): io.reactivex.Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun User?.isCurrentUser(): Boolean {
    return this != null && UserSession.getCurrentUserId() == this.id
}

fun Boolean?.isTrue(): Boolean {
    return this == true
}

/**
 * Elements are compared pairwise in iteration order, so [1,2] and [2,1] give false; the same
 * instance is true at once.
 */
fun <T> Collection<T>.haveSameElements(other: Collection<T>): Boolean {
    return this === other
            || (this.size == other.size
            && this.asSequence().zip(other.asSequence()).none { it.first != it.second })
}
