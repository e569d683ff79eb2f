package com.dravorio.maker.instagram.post.viewmodels

import java.util.HashMap
import unnamed.bk0
import unnamed.dk1
import unnamed.dl2
import unnamed.dn0
import unnamed.jd1
import unnamed.kd1
import unnamed.ny1
import unnamed.py1
import unnamed.rw1
import unnamed.tk1
import unnamed.ua2
import unnamed.uk1
import unnamed.xk1
import unnamed.ye0

interface API {

    /**
     *  UPLOAD FILE
     */
    @jd1
    @dk1("{path}")
    suspend fun uploadFile(
        @xk1("path") path: String,
        @tk1 file: kd1.b,
        @uk1 map: HashMap<String, rw1>,
    ): ny1<py1>

    /**
     *  FETCH API DATA
     */
    @bk0
    @dk1("{path}")
    suspend fun getData(
        @xk1("path") path: String?,
        @ye0 map: HashMap<String, String>
    ): ny1<py1>



    /**
     *  DOWNLOAD FILE
     */

    @dn0
    @ua2
    suspend  fun downloadFileByUrl(@dl2 fileUrl: String): ny1<py1>


    /**
     * Not suspend, unlike the other calls here, so it returns ny1<py1> directly.
     */
    @dn0
    fun dynamicUrl(@dl2 url: String): ny1<py1>

}
