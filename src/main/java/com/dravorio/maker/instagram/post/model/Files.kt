/*
 * Groups one asset's sized Px variants and its Original, which must be serializable too.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class Files(
    val _25pc: Px,
    val _50pc: Px,
    val _75pc: Px,
    val _100px: Px,
    val _128px: Px,
    val _200px: Px,
    val _400px: Px,
    val original: Original
) : Serializable
