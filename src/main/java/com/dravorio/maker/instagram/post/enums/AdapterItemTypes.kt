package com.dravorio.maker.instagram.post.enums

/** The kinds of rows that the app's lists mix; adapters take a row's view type from its ordinal. */
enum class AdapterItemTypes {
    TYPE_ITEM, TYPE_DATA, TYPE_AD, TYPE_PROMO, TYPE_PROGRESS, TYPE_SPECIAL_OFFER, TYPE_RATE, TYPE_PREMIUM,
    TYPE_HEADER, TYPE_COLOR_PALETTE, TYPE_STICKER, TYPE_STICKER_CATEGORY
}
