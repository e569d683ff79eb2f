/*
 * Wraps API1. getCountryDetails passes "json" to getData and returns the raw response, and it is
 * open so subclasses can override it.
 */
package com.dravorio.maker.instagram.post.viewmodels

import okhttp3.ResponseBody
import retrofit2.Response

open class CountryApiRepository(private val api: API1) {
    open suspend fun getCountryDetails(): Response<ResponseBody> {
        return api.getData("json")
    }


}
