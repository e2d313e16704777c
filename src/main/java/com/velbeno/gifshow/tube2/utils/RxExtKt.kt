package com.velbeno.gifshow.tube2.utils

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.entity.CurrentUser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.applyIoToMainSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}


/** 是不是当前登录用户；null 返回 false。 */
fun User?.isCurrentUser(): Boolean = this != null && CurrentUser.getUserId() == id

/** null 视为 false。 */
fun Boolean?.isTrue(): Boolean = this == true
