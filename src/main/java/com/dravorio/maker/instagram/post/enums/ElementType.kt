package com.dravorio.maker.instagram.post.enums

/**
 * The kind of an element of the editor: text (TX), sticker (STK), picture object (OBJ), stroke
 * (STRO), drawing (DRAW), the background (BACKGROUND / BG) and image mask (MASK); NONE when nothing
 * is selected.
 */
enum class ElementType {
    NONE,
    TX,
    STK,
    OBJ,
    STRO,
    DRAW,
    BACKGROUND,
    BG,
    MASK
}
