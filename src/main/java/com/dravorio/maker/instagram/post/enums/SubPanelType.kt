package com.dravorio.maker.instagram.post.enums

/** The editor's sub-panels below the element tools; NONE when none is open. */
enum class SubPanelType {
    NONE, COLOR, SHADOW, OPACITY, ADJUST, FILTER, TINT, TEXT_STYLE, FONT, BORDER
}
