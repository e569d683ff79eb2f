package com.dravorio.maker.instagram.post.enums

/**
 * The kind of a row in the app's lists (ContentData.viewType). Adapters map it to a layout; the
 * cover list reads the ordinal (0 header, 2 ad banner, 3 promo card, 7 rate row), so the order of
 * the first entries is fixed.
 */
enum class AdapterItemTypes {
    TYPE_HEADER,
    TYPE_ITEM,
    TYPE_AD,
    TYPE_PROMO,
    TYPE_PROGRESS,
    TYPE_DATA,
    TYPE_SPECIAL_OFFER,
    TYPE_RATE,
    TYPE_COLOR_PALETTE,
    TYPE_PREMIUM,
    TYPE_STICKER,
    TYPE_STICKER_CATEGORY
}
