/*
 * Serializable model with a default for every field, so Sale() builds an empty instance.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

/**
 * Of all the fields, only sale_countries is a val, and it may still be null.
 */
data class Sale(
    var status: Int = 0,
    var id: Int = 0,
    var name: String = "",
    var start_date: String = "",
    var end_date: String = "",
    var home_image: Image? = null,
    var pro_image: Image? = null,
    var setting_image: Image? = null,
    val sale_countries: ArrayList<SaleCountries>? = arrayListOf(),
) : Serializable
