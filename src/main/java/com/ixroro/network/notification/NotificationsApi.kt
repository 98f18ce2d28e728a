/*
 * Retrofit GET endpoint that delivers the notification response as a single RxJava emission.
 */
package com.ixroro.network.notification

import io.reactivex.Single
import retrofit2.http.GET

interface NotificationsApi {

    @GET("api/v2.0/message/push/get")
    fun fetchNotifications(): Single<NotificationResponse>
}
