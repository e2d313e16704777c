package com.velbeno.gifshow.util.rx

import com.velbeno.utility.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/*
  订阅错误不处理，记录
 */
fun <T> Observable<T>.subscribeSafely(): Disposable = this
        .subscribe(Consumer<T> { },
                Consumer<Throwable> { throwable -> Log.errorWithThrowable(javaClass.name, "subscribeSafely, error ", throwable) })
