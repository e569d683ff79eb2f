/*
 * Declares two calls that return vk<py1>: one takes a full URL, the other a path and a string map.
 */
package unnamed

import java.util.HashMap

interface ApiService {

    @ua2
    @dn0
    fun fetchUrl(
        @dl2 url: String
    ): vk<py1>


    @bk0
    @dk1("{path}")
    fun fetchWithQuery(
        @xk1("path") path: String,
        @ye0 body: HashMap<String, String>
    ): vk<py1>
}
