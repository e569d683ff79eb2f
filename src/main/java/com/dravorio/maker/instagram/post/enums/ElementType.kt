package com.dravorio.maker.instagram.post.enums

/** The kinds of elements that a template's layers hold in the editor. */
enum class ElementType {
    NONE, BG, BACKGROUND, TX, STK, OBJ, DRAW, STRO, MASK
}
