/*
 * Rx helpers that add disposables to a composite with + and log errors through Logger without
 * handling them.
 */
package com.ixroro.utils.extensions

import com.ixroro.utils.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Returns Unit, so a + d adds d to a in place and yields no new composite.
 */
operator fun CompositeDisposable.plus(disposable: Disposable) {
    add(disposable)
}

fun Completable.logError(): Completable {
    return doOnError { e -> Logger.logError(e) }
}

fun <T> Single<T>.logError(): Single<T> {
    return doOnError { e -> Logger.logError(e) }
}

fun <T> Observable<T>.logError(): Observable<T> {
    return doOnError { e -> Logger.logError(e) }
}
