package com.dravorio.maker.instagram.post.viewmodels

/**
 * The state of one request as the view models post it: Loading first, then one Success (data may
 * be null when the server answered status false) or one Error with a message.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val errorCode: Int? = null
) {
    class Success<T>(data: T?) : Resource<T>(data)

    class Error<T>(message: String?, data: T? = null, errorCode: Int? = null) :
        Resource<T>(data, message, errorCode)

    class Loading<T>(data: T? = null) : Resource<T>(data)
}
