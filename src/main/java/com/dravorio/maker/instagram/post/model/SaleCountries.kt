package com.dravorio.maker.instagram.post.model

import java.io.Serializable

/**
 * One country of a sale or of the extras' sale list, e.g. {"code":"in"}; compared with the stored
 * country code ignoring case.
 */
data class SaleCountries(
    val code: String = ""
) : Serializable
