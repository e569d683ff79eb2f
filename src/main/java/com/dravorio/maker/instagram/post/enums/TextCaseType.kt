package com.dravorio.maker.instagram.post.enums

/** The letter case applied to a text element. */
enum class TextCaseType {
    NONE, DEFAULT, UPPER_CASE, LOWER_CASE, TITLE_CASE
}
