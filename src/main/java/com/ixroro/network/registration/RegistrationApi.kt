/*
 * Retrofit endpoints that read and write registration values, both answering with the same
 * value-response type.
 */
package com.ixroro.network.registration

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface RegistrationApi {

    /**
     * All values go as one JSON string in the form field named registration.
     */
    @FormUrlEncoded
    @POST("api/v2.0/registration/put")
    fun saveRegistrationValues(@Field("registration") registrationJsonString: String): Single<NetworkRegistrationValueResponse>

    @GET("api/v2.0/registration/get")
    fun getRegistrationValues(): Single<NetworkRegistrationValueResponse>
}
