/*
 * Declares a Retrofit service whose calls all suspend and return the raw Response<ResponseBody>,
 * so callers check the status and parse the body themselves. Upload and getData post to a path
 * relative to the base URL, while the two GET calls take a full URL that replaces it.
 */
package com.dravorio.maker.instagram.post.viewmodels

import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface API {

    /**
     *  UPLOAD FILE
     */
    @Multipart
    @POST("{path}")
    suspend fun uploadFile(
        @Path("path") path: String,
        @Part file: MultipartBody.Part,
        @PartMap map: HashMap<String, RequestBody>,
    ): Response<ResponseBody>

    /**
     *  FETCH API DATA
     */
    @FormUrlEncoded
    @POST("{path}")
    suspend fun getData(
        @Path("path") path: String?,
        @FieldMap map: HashMap<String, String>
    ): Response<ResponseBody>



    /**
     *  DOWNLOAD FILE
     */

    @GET
    @Streaming
    suspend  fun downloadFileByUrl(@Url fileUrl: String): Response<ResponseBody>


    /**
     * Suspend, like the other calls here, so it returns Response<ResponseBody> directly.
     */
    @GET
    suspend fun dynamicUrl(@Url url: String): Response<ResponseBody>

}
