package com.dravorio.maker.instagram.post.viewmodels

import unnamed.ny1
import unnamed.py1

open class CountryApiRepository(private val api: API1) {
    open suspend fun getCountryDetails(): ny1<py1> {
        // Always passes "json". Every call goes to the API, and nothing is cached.
        return api.getData("json")
    }


}
