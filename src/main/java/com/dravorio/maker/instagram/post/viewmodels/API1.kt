/*
 * Retrofit service with one suspending GET to a relative path, returning the raw response.
 */
package com.dravorio.maker.instagram.post.viewmodels

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface API1 {

    /**
     *  GET API DATA
     */
    @GET("{path}")
    suspend fun getData(
        @Path("path") path: String?
    ): Response<ResponseBody>



}
