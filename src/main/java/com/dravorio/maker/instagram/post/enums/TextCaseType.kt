package com.dravorio.maker.instagram.post.enums

/**
 * How a text element's letters are cased. Templates store the constant's name (ContentItem.textFormat),
 * so the names are fixed.
 */
enum class TextCaseType {
    DEFAULT,
    NONE,
    TITLE_CASE,
    UPPER_CASE
}
