package com.dravorio.maker.instagram.post.retrofit

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.viewmodels.API
import com.dravorio.maker.instagram.post.viewmodels.API1
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import unnamed.R

/**
 * Builds the Retrofit clients of the app. The content server's base URL is the string resource
 * base_url and the country lookup's is country_api_url (both end with '/'); one client of each is
 * built on first use and shared.
 */
class RetrofitHelper {

    /**
     * Absolute-URL downloads (template zips, sticker images); the calls block, so callers run them
     * off the main thread.
     */
    interface ApiService {
        @GET
        @Streaming
        fun downloadFile(@Url url: String): Call<ResponseBody>

        @GET
        @Streaming
        fun fetchUrl(@Url url: String): Call<ResponseBody>
    }

    /** The content server's API (POST {base}/{path} with form fields). */
    fun createApi(): API = contentRetrofit.create(API::class.java)

    fun getApiService(): ApiService = contentRetrofit.create(ApiService::class.java)

    fun getService(): ApiService = getApiService()

    fun apiService(): ApiService = getApiService()

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        private val contentRetrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(MyApplication.instance.getString(R.string.base_url))
                .client(client)
                .build()
        }

        private val countryRetrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(MyApplication.instance.getString(R.string.country_api_url))
                .client(client)
                .build()
        }

        /** The country lookup's API (GET {base}/json). */
        @JvmStatic
        fun createCountryApi(): API1 = countryRetrofit.create(API1::class.java)
    }
}
