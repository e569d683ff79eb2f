package com.dravorio.maker.instagram.post.viewmodels

import unnamed.dn0
import unnamed.ny1
import unnamed.py1
import unnamed.xk1

/**
 * Same {path} template as API.getData, but takes no parameter map.
 */
interface API1 {

    /**
     *  GET API DATA
     */
    @dn0("{path}")
    suspend fun getData(
        @xk1("path") path: String?
    ): ny1<py1>



}
