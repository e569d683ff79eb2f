/*
 * Holds string constants for requests. PARAM_ strings name request parameters, VALUE_ strings are
 * values to send with them, RESPONSE_ strings tag result kinds, and END_POINT_ strings are paths
 * relative to the Retrofit base URL. Endpoints that end in a slash are prefixes to which an id or
 * name is appended, and the _1/_2 pairs wrap an id between them.
 */
package com.dravorio.maker.instagram.post.viewmodels

object APIConstants {

    /*** Response Types*/
    const val RESPONSE_CATEGORIES = "response_categories"
    const val RESPONSE_CONTENTS_BY_CATEGORY_ID = "response_contents_by_category_id"
    const val RESPONSE_POPULAR_CONTENTS = "response_popular_contents"


    /*** Params */
    const val PARAM_SELECT = "select"
    const val PARAM_BRAND = "brand"
    const val PARAM_MANUFACTURER = "manufacturer"
    const val PARAM_MODEL = "model"
    const val PARAM_OS_VERSION = "os_version"
    const val PARAM_APP_VERSION = "app_version"
    const val PARAM_MODULES = "modules"
    const val PARAM_COUNTRY_CODE = "country_code"
    const val PARAM_COUNTRY_NAME = "country_name"
    const val PARAM_SCHEDULED = "scheduled"
    const val PARAM_CATEGORY_ID = "category_id"
    const val PARAM_DAY = "day"
    const val PARAM_FEATURED = "featured"
    const val PARAM_FILTER = "filter"
    const val PARAM_LAST_OPENED_AT = "last_opened_at"
    const val PARAM_ORDER_BY = "order_by"
    const val PARAM_ORDER_BY_TYPE = "order_by_type"
    const val PARAM_PAGE = "page"
    const val PARAM_STATUS = "status"
    const val PARAM_VERSION = "version"
    const val PARAM_WHERE = "where"
    const val PARAM_WITH = "with"
    const val PARAM_WITH_CONTENT = "with_content"


    /*** Values to pass through Api */
    const val VALUE_STATUS = "status"

    /*** Values to pass through Api */
    const val VALUE_ACTIVE = "active"
    const val VALUE_INACTIVE = "inactive"
    const val VALUE_API_EXTRA = "extras-appshare-updates-sale"
    const val VALUE_ASC = "asc"
    const val VALUE_CREATED_AT = "created_at"
    const val VALUE_DESC = "desc"
    const val VALUE_FEATURED = "featured"
    const val VALUE_ID = "id"
    const val VALUE_RANDOM = "random"
    const val VALUE_SORT = "sort"
    const val VALUE_UPDATED_AT = "updated_at"
    const val VALUE_VIEWS = "views"

    /*** End Points Api */

    const val END_POINT_CATEGORIES_API = "categories"
    /**
     * Plain names like this one form the whole path; ApiRepository passes contents, categories,
     * elements and install this way.
     */
    const val END_POINT_PROMO_BANNER_CONTENT_API = "ads"
    const val END_POINT_CONTENT_TAGS_API = "tags"
    const val END_POINT_SEARCH_API = "search/tags/name/"
    const val END_POINT_ELEMENT_CATEGORIES_API = "elementcategories"
    const val END_POINT_USER_DETAILS_API = "user_details"
    const val END_POINT_CONTENTS_API = "contents"
    /**
     * The trailing slash lets ApiRepository append a content id directly, so dislikes/ plus 42
     * gives dislikes/42.
     */
    const val END_POINT_CONTENT_DISLIKE_API = "dislikes/"
    /**
     * Used as a pair around an id: downloads/ + 42 + /zip_file gives downloads/42/zip_file.
     */
    const val END_POINT_CONTENT_DOWNLOAD_API_1 = "downloads/"
    const val END_POINT_CONTENT_DOWNLOAD_API_2 = "/zip_file"
    const val END_POINT_CONTENT_LIKE_API = "likes/"
    const val END_POINT_CONTENT_VIEW_API = "views/"
    const val END_POINT_COUNTRY_DETAILS_API = "json"
    /**
     * Also a pair: _1, then the id, then _2, so id 7 gives 198/elements/downloads/7/sticker_image.
     */
    const val END_POINT_DOWNLOAD_ELEMENTS_API_1 = "198/elements/downloads/"
    const val END_POINT_DOWNLOAD_ELEMENTS_API_2 = "/sticker_image"
    const val END_POINT_ELEMENTS_API = "elements"
    const val END_POINT_INSTALL_API = "install"
    const val END_POINT_MODULES_CONTENTS_API = "modules-contents"
    const val END_POINT_SEARCH_ELEMENTS_API = "searchreferences/elements/elementtags/name/"


    /*** Api params */
    const val PARAM_LIMIT = "limit"

}
