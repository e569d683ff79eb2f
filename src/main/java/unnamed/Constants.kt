/*
 * Holds app-wide values: a few mutable fields that act as process-wide state, integer limits and
 * indexes, and string keys for preferences, broadcast actions, product ids and request fields. It
 * also has getters that build list placeholder rows. Many string constants share one value under
 * different names, so they address the same preference entry or broadcast, and a write through one
 * name is read through every other. The const values are inlined into callers at compile time, so
 * changing one needs the callers rebuilt. The @JvmField vars are plain static fields that any
 * screen or thread can reassign, and nothing here synchronizes them.
 */
package unnamed

import com.dravorio.maker.instagram.post.db.TemplateTable
import com.dravorio.maker.instagram.post.enums.AdapterItemTypes
import com.dravorio.maker.instagram.post.model.DataBean
import com.dravorio.maker.instagram.post.viewmodels.ContentData
import java.io.File

object Constants {
    const val DEFAULT_VALUE = 0

    // Shared state
    @JvmField
    var appShareLink: String = "https://play.google.com/store/apps/details?id=com.dravorio.maker.for.instagram.post"
    @JvmField
    var blankTemplateType: Int = 1
    /**
     * One mutable list shared by every caller that reads this field. Clearing or refilling it
     * changes what all holders of the same reference see, until the field itself is reassigned.
     */
    @JvmField
    var filesList: ArrayList<File> = ArrayList()
    /**
     * heightRatio and widthRatio both start at 1f, so the ratio is 1:1 until a caller sets them.
     */
    @JvmField
    var heightRatio: Float = 1f
    /**
     * LAST_CLICK_TIME and lastClickTime are two separate fields, both starting at 0. A time stored
     * in one is not seen by code that checks the other.
     */
    @JvmField
    var LAST_CLICK_TIME: Long = 0L
    @JvmField
    var lastClickTime: Long = 0L
    /**
     * Unlike PROGRESS_ITEM and PLACEHOLDER_CONTENT below, which build a new row on each read, this
     * is one instance made when the object is first used. Every list that appends it holds the
     * same object, so identity checks against it match until the field is reassigned.
     */
    @JvmField
    var loadMoreItem: ContentData = ContentData(AdapterItemTypes.TYPE_PROGRESS)
    /**
     * Starts as the same string as SKU_LIFETIME, skuLifetime, premiumProductId and inAppSku. Being
     * a var, it can be reassigned at runtime while those stay fixed.
     */
    @JvmField
    var productId: String = "sku_lifetime"
    @JvmField
    var shareLink: String = "https://play.google.com/store/apps/details?id=com.dravorio.maker.for.instagram.post"
    @JvmField
    var timer: Long = 0L
    @JvmField
    var widthRatio: Float = 1f

    // Numbers
    const val FLOAT_VALUE = 1f
    /**
     * CATEGORY_FIRST to CATEGORY_FOURTH and CATEGORY_ID_1 to CATEGORY_ID_4 carry the same values 1
     * to 4, so either set names the same category numbers.
     */
    const val CATEGORY_FIRST = 1
    const val CATEGORY_FOURTH = 4
    const val CATEGORY_ID_1 = 1
    const val CATEGORY_ID_2 = 2
    const val CATEGORY_ID_3 = 3
    const val CATEGORY_ID_4 = 4
    const val CATEGORY_LIMIT = 100
    const val CATEGORY_SECOND = 2
    const val CATEGORY_THIRD = 3
    // one grid cell; PUZZLE_RATIO 3 gives 1080 px per cell
    const val CELL_SIZE = 360
    /**
     * CONTENT_LIMIT, CONTENT_PAGE_SIZE, PAGE_SIZE, SEARCH_PAGE_SIZE and STICKERS_LIMIT are all 20
     * but are separate constants. Changing one moves only the code that reads that name.
     */
    const val CONTENT_LIMIT = 20
    const val CONTENT_PAGE_SIZE = 20
    /**
     * Every FAB_, SCROLL_ and scroll threshold here is 10, as are the MAX_ counts and
     * LOAD_MORE_THRESHOLD. Each is its own constant, so editing one leaves the other tens
     * unchanged.
     */
    const val FAB_SHOW_POSITION = 10
    const val FAB_THRESHOLD = 10
    const val FAB_THRESHOLD_2 = 10
    const val FAB_THRESHOLD_3 = 10
    const val FAB_THRESHOLD_4 = 10
    const val FAB_THRESHOLD_DEFAULT = 10
    const val FAB_THRESHOLD_FIRST = 10
    const val FAB_THRESHOLD_FOURTH = 10
    const val FAB_THRESHOLD_SECOND = 10
    const val FAB_THRESHOLD_THIRD = 10
    const val FAB_THRESHOLD_TRENDING = 10
    const val fabVisibleThreshold = 10
    const val FONT_LIST_TYPE = 10
    const val FONT_VERSION = 1
    const val FONTS_VERSION = 1
    const val GRAPHIC_MINIMUM_CONTENT_FOR_PAGING = 10
    /**
     * INDEX_3X3, INDEX_3X2 and INDEX_3X1 run from 1 to 3 in that order, and the grid indexes
     * continue with 4 to 6. No two layout indexes share a value, and -1 is kept for the title-only
     * case.
     */
    const val INDEX_3X1 = 3
    const val INDEX_3X2 = 2
    const val INDEX_3X3 = 1
    const val INDEX_GRID_A = 4
    const val INDEX_GRID_B = 5
    const val INDEX_GRID_C = 6
    const val INDEX_TITLE_ONLY = -1
    const val LOAD_MORE_THRESHOLD = 10
    const val MAX_FONT_COUNT = 10
    const val MAX_POR_COUNT = 10
    const val MAX_SQUARE_COUNT = 10
    const val MAX_STORIES_COUNT = 10
    const val MAX_TUT_VIDEO_COUNT = 10
    // rows per page; paging and ad slots count pages of 20
    const val PAGE_LIMIT = 20
    const val PAGE_SIZE = 20
    // the -1 tab of ContentsFragment
    const val POPULAR_CATEGORY_ID = -1
    const val PUZZLE_RATIO = 3
    /**
     * By the product given at CELL_SIZE, ratio 1 gives 360 px and ratio 2 gives 720 px per cell.
     */
    const val PUZZLE_RATIO_LOW = 1
    const val PUZZLE_RATIO_MID = 2
    const val SCROLL_LIMIT_ALL = 10
    const val SCROLL_LIMIT_CATEGORY_2 = 10
    const val SCROLL_LIMIT_CATEGORY_3 = 10
    const val SCROLL_LIMIT_CATEGORY_4 = 10
    const val SCROLL_LIMIT_DEFAULT = 10
    const val SCROLL_LIMIT_STICKERS = 10
    const val SCROLL_THRESHOLD_ALL = 10
    const val SCROLL_THRESHOLD_COVER = 10
    const val SCROLL_THRESHOLD_POST = 10
    const val SCROLL_THRESHOLD_STORY = 10
    const val SCROLL_THRESHOLD_VERTICAL = 10
    const val SCROLL_TO_TOP_POSITION = 10
    const val SCROLL_TOP_THRESHOLD = 10
    const val scrollThreshold = 10
    const val scrollTopThreshold = 10
    const val scrollToTopThreshold = 10
    const val SEARCH_PAGE_SIZE = 20
    // CoversFragment knows tabs -3..-1 and 1..4
    const val SEARCH_SOURCE = -3
    const val SPECIAL_OFFER_CATEGORY = 1
    const val START_PAGE = 10
    const val STICKERS_LIMIT = 20

    // Keys, broadcast actions, product ids and request values
    const val ACTION_1 = "action_show_special_offer"
    const val ACTION_2 = "action_hide_special_offer"
    const val ACTION_3 = "action_purchase_updated"
    const val ACTION_4 = "action_reload_contents"
    const val ACTION_5 = "action_content_updated"
    const val ACTION_6 = "action_update_promo"
    /**
     * The string fav_status is shared by ACTION_7, FAV_STATUS, ACTION_FAVORITE_CHANGED,
     * ACTION_FAVORITE_UPDATED, ACTION_SCROLL_TO_CONTENT and ACTION_UPDATE_CONTENT. A receiver
     * registered for any one of them gets broadcasts sent under all six.
     */
    const val ACTION_7 = "fav_status"
    const val ACTION_8 = "action_8"
    const val ACTION_ADS_STATE_CHANGED = "action_ads_state_changed"
    const val ACTION_CATEGORIES_UPDATED = "action_categories_updated"
    const val ACTION_CONTENT_ADDED = "action_content_added"
    const val ACTION_CONTENT_CHANGED = "action_content_changed"
    const val ACTION_CONTENT_UPDATED = "action_content_updated"
    const val ACTION_CONTENTS_RELOAD = "action_contents_reload"
    const val ACTION_COVERS_CHANGED = "action_covers_changed"
    const val ACTION_DATA_SYNCED = "action_data_synced"
    const val ACTION_DOWNLOAD_STATE = "action_download_state"
    const val ACTION_FAVORITE_CHANGED = "fav_status"
    const val ACTION_FAVORITE_UPDATED = "fav_status"
    const val ACTION_FINISH = "action_finish"
    const val ACTION_HIDE_SPECIAL_OFFER = "action_hide_special_offer"
    const val ACTION_NETWORK_CHANGED = "action_network_changed"
    const val ACTION_NOTIFICATION_CHANGED = "action_notification_changed"
    const val ACTION_NOTIFY_COVERS = "action_notify_covers"
    const val ACTION_NOTIFY_ITEM = "action_notify_item"
    const val ACTION_PAID_TEMPLATE_UPDATED = "action_paid_template_updated"
    const val ACTION_PALETTE_UPDATED = "action_palette_updated"
    const val ACTION_PRO_SALE = "action_pro_sale"
    const val ACTION_PURCHASE_STATE_CHANGED = "action_purchase_state_changed"
    const val ACTION_PURCHASE_STATUS_CHANGED = "action_purchase_status_changed"
    const val ACTION_PURCHASE_UPDATED = "action_purchase_updated"
    const val ACTION_PURCHASES_COLLECTED = "action_purchases_collected"
    const val ACTION_REFRESH_ADAPTER = "action_refresh_adapter"
    const val ACTION_REFRESH_CONTENTS = "action_refresh_contents"
    /**
     * Same string as CHANGE_FAVORITE_ITEM, so both names address one action.
     */
    const val ACTION_REFRESH_FAVOURITES = "change_favorite_item"
    const val ACTION_REFRESH_STICKER_LIST = "action_refresh_sticker_list"
    const val ACTION_RELOAD_CONTENTS = "action_reload_contents"
    const val ACTION_RELOAD_COVERS = "action_reload_covers"
    const val ACTION_RELOAD_PURCHASES = "action_reload_purchases"
    const val ACTION_RELOAD_STICKERS = "action_reload_stickers"
    const val ACTION_REMOVE_ADS = "action_remove_ads"
    /**
     * ACTION_RESTORE_PURCHASE, actionRestorePurchase, actionRestorePurchases, RESTORE_ACTION and
     * RESTORE_PURCHASES_ACTION are one string. ACTION_PURCHASE_STATE_CHANGED and
     * ACTION_PURCHASE_STATUS_CHANGED, by contrast, are two distinct actions.
     */
    const val ACTION_RESTORE_PURCHASE = "action_restore_purchase"
    const val ACTION_SAVED_UPDATED = "action_saved_updated"
    const val ACTION_SCROLL_STICKERS = "action_scroll_stickers"
    const val ACTION_SCROLL_TO_CONTENT = "fav_status"
    const val ACTION_SELECTION_CHANGED = "action_selection_changed"
    const val ACTION_SHOW_SPECIAL_OFFER = "action_show_special_offer"
    const val ACTION_SHOW_TIPS = "action_show_tips"
    const val ACTION_SNACKBAR_BROADCAST = "action_snackbar_broadcast"
    const val ACTION_SNACKBAR_DISMISS = "action_snackbar_dismiss"
    const val ACTION_STICKER_ADDED_REF = "action_sticker_added_ref"
    const val ACTION_STICKERS_REFRESH = "action_stickers_refresh"
    const val ACTION_STICKERS_UPDATED = "action_stickers_updated"
    const val ACTION_TEMPLATE_UPDATED = "action_template_updated"
    const val ACTION_UPDATE_CONTENT = "fav_status"
    const val ACTION_UPDATE_EDIT = "action_update_edit"
    const val ACTION_UPDATE_FAVORITES = "action_update_favorites"
    const val ACTION_UPDATE_FIRST_ITEM = "action_update_first_item"
    const val ACTION_UPDATE_FOLDER_COUNT = "action_update_folder_count"
    const val ACTION_UPDATE_GALLERY = "action_update_gallery"
    const val ACTION_UPDATE_HOME = "action_update_home"
    const val ACTION_UPDATE_PROMO = "action_update_promo"
    const val ACTION_UPDATE_SAVED = "action_update_saved"
    const val ACTION_UPDATE_SEARCH_FAVORITE = "action_update_search_favorite"
    const val actionContentFavorite = "action_content_favorite"
    const val actionNetworkAvailable = "action_network_available"
    const val actionProClosed = "action_pro_closed"
    const val actionPurchaseUpdated = "action_purchase_updated"
    const val actionRestorePurchase = "action_restore_purchase"
    const val actionRestorePurchases = "action_restore_purchase"
    const val actionUpdate = "action_update"
    const val ACTIVATE_SPECIAL_OFFER = "activate_special_offer"
    /**
     * AD_NETWORK, AD_STATUS_KEY and PREF_KEY_DOWNLOAD_PROMPT address one preference entry.
     * AD_STATUS and KEY_AD_STATUS are two further, separate keys.
     */
    const val AD_NETWORK = "ad_network"
    const val AD_STATUS = "ad_status"
    const val AD_STATUS_KEY = "ad_network"
    const val ANALYTICS_KEY = "analytics_key"
    const val ANALYTICS_PREF_KEY = "analytics_pref_key"
    const val analyticsKey = "analytics_key"
    const val APP_SHARE_LINK = "app_share_link"
    const val BROADCAST_ACTION = "broadcast_action"
    const val broadcastAction = "broadcast_action"
    const val CACHE_STICKERS_KEY = "cache_stickers_key"
    const val CHANGE_FAVORITE_ITEM = "change_favorite_item"
    const val CLEAR_FAV_NAME = "clear_fav_name"
    const val colorPickerNudgeShownKey = "color_picker_nudge_shown_key"
    const val CONTENT_CACHE_PREFIX = "content_cache_prefix"
    const val CONTENT_RESPONSE_KEY = "content_response_key"
    const val CONTENT_TAGS_KEY = "content_tags_key"
    const val CONTENT_WITH = "categories"
    // The install call, the search and the device-info check read back what CountryViewModel stores
    const val COUNTRY_CODE = "key_country_code"
    /**
     * COUNTRY_CODE, COUNTRY_CODE_KEY and KEY_COUNTRY_CODE are one key, and COUNTRY_NAME,
     * KEY_COUNTRY and KEY_COUNTRY_NAME are another. KEY_CITY and KEY_CITY_NAME pair up the same
     * way, as do KEY_REGION and KEY_STATE_CODE, and KEY_REGION_NAME and KEY_STATE_NAME.
     */
    const val COUNTRY_CODE_KEY = "key_country_code"
    const val COUNTRY_NAME = "key_country"
    const val COVER_SAVE_ACTION = "cover_save_action"
    /**
     * Comma-separated field lists. COVERS_SELECT includes image but not product_id, while
     * SELECT_FIELDS includes product_id but not image, so rows fetched with one lack a field the
     * other provides.
     */
    const val COVERS_SELECT = "id,title,name,preview_image,image,zip_file,category_id,paid,lock,post_count,featured,created_at,updated_at"
    const val COVERS_WITH = "categories"
    const val DEFAULT_RATE_PROMPT = "default_rate_prompt"
    const val DEFAULT_REVIEW_PENDING = "default_review_pending"
    const val DEFAULT_SHARE_PENDING = "default_share_pending"
    const val DRAFTS_DELETE_PROGRESS = "drafts_delete_progress"
    const val editToolTipKey = "edit_tool_tip_key"
    const val eventKey = "event_key"
    const val FAV_STATUS = "fav_status"
    const val FAVORITE_ITEM_DELETED = "favorite_item_deleted"
    const val favoriteCountKey = "favorite_count_key"
    const val FAVOURITE_SNACKBAR_COUNT = "favourite_snackbar_count"
    const val FEATURED_ITEM_KEY = "featured_item_key"
    const val FEATURED_TAGS_KEY = "featured_tags_key"
    const val FEEDBACK_MAIL = "feedback_mail"
    // The screens read back what CommonViewModel stores from the settings
    const val feedbackEmailKey = "feedback_mail"
    const val FETCH_USER_ID = "fetch_user_id"
    /**
     * FIRST_SERVER_TIME is the same key as KEY_TOTAL_USAGE_TIME, and LAST_SERVER_TIME the same as
     * KEY_USAGE_TIME. A value stored under a server-time name is therefore read back under the
     * usage-time name.
     */
    const val FIRST_SERVER_TIME = "first_server_time"
    const val FONT_APPLIED = "font_applied"
    const val GRAPHIC_CATEGORIES_KEY = "graphic_categories_key"
    // GraphicsLoaderRunnable reads back what GraphicViewModel stores
    const val graphicsKeyPrefix = "search_cache_prefix"
    const val IMAGE_EXTENSION = ".jpg"
    const val import = "import"
    const val inAppSku = "sku_lifetime"
    const val INSTA_ID = "insta_id"
    const val installReferrerTracked = "install_referrer_tracked"
    const val IS_INSTALL_SENT = "is_install_sent"
    const val IS_SALE_ENABLED = "is_sale_enabled"
    const val KEY_AD_STATUS = "key_ad_status"
    const val KEY_APP_LANGUAGE_CODE = "key_app_language_code"
    const val KEY_APP_LANGUAGE_NAME = "key_app_language_name"
    const val KEY_CARD_COUNT = "key_card_count"
    const val KEY_CARD_DONE = "key_card_done"
    const val KEY_CARD_LATER = "key_card_later"
    const val KEY_CARD_VISIBLE = "key_card_visible"
    const val KEY_CITY = "key_city"
    const val KEY_CITY_NAME = "key_city"
    const val KEY_COLOR_PALETTE = "key_color_palette"
    const val KEY_COLOR_PICKER = "key_color_picker"
    const val KEY_CONTENT_RESPONSE = "key_content_response"
    const val KEY_COUNTRY = "key_country"
    const val KEY_COUNTRY_CODE = "key_country_code"
    const val KEY_COUNTRY_NAME = "key_country"
    const val KEY_COVERS_CACHE = "key_covers_cache"
    const val KEY_DEVICE_ID = "key_device_id"
    const val KEY_DEVICE_INFO = "key_device_info"
    const val KEY_DEVICE_TOKEN = "key_device_token"
    const val KEY_DISCOUNT_OFFER_COUNT = "key_discount_offer_count"
    const val KEY_EVENT_SOURCE = "key_event_source"
    const val KEY_FAVORITE_TOOLTIP_SHOWN = "key_favorite_tooltip_shown"
    const val KEY_FAVORITES_SYNCED = "key_favorites_synced"
    const val KEY_FAVOURITE_HINT_COUNT = "key_favourite_hint_count"
    // MyApplication reads back what StorageHelper stores
    const val KEY_FONT_VERSION = "pref_fonts_version_key"
    const val KEY_HEX_CODE = "key_hex_code"
    const val KEY_INSTALL_REFERRER_DONE = "key_install_referrer_done"
    // The one stored language code (the start and the languages screen write KEY_LANGUAGE_CODE); the
    // purchase-policy link and the FAQ link end in "-<code>".
    const val KEY_LANGUAGE = "key_language_code"
    const val KEY_LANGUAGE_CODE = "key_language_code"
    const val KEY_LANGUAGE_NAME = "key_language_name"
    /**
     * Defined by reference, so it follows KEY_LANGUAGE_CODE if that string changes. KEY_LANGUAGE
     * repeats the literal instead and would not follow.
     */
    const val KEY_LINK_SUFFIX = KEY_LANGUAGE_CODE
    /**
     * Same key as IS_SALE_ENABLED.
     */
    const val KEY_OFFERS_ENABLED = "is_sale_enabled"
    const val KEY_ONESIGNAL_USER_ID = "key_onesignal_user_id"
    const val KEY_PANEL_HINT = "key_panel_hint"
    const val KEY_PICTURES_PATH = "key_pictures_path"
    const val KEY_POPULAR_TOOLTIP_SHOWN = "key_popular_tooltip_shown"
    const val KEY_PREVIEW_TOOLTIP_SHOWN = "key_preview_tooltip_shown"
    // The policy links the settings fetch stores (POLICY_URL, PURCHASE_POLICY_URL).
    const val KEY_PRIVACY_POLICY_URL = "policy_url"
    const val KEY_PRO_EVENT = "key_pro_event"
    /**
     * KEY_PRO_HEADER_CONTENT, KEY_PRO_MESSAGE and KEY_PURCHASE_MESSAGE read and write one entry.
     * PREF_PURCHASE_MESSAGE and PURCHASE_MESSAGE_KEY are separate keys.
     */
    const val KEY_PRO_HEADER_CONTENT = "key_pro_message"
    const val KEY_PRO_MESSAGE = "key_pro_message"
    const val KEY_PROMO_CONTENT = "key_promo_content"
    /**
     * Eight names share this string: KEY_PURCHASE_CHECKED, KEY_SETUP_DONE, PALETTE_PREF_KEY,
     * PREF_IS_PREMIUM, PREF_KEY_FLAG, PREF_NOTIFICATION_ENABLED, prefIsPurchased and
     * PURCHASE_CHECKED. In one preferences file, a write through any of them replaces the value
     * all the others read. SharedPreferences throws ClassCastException when an entry is read as a
     * different type, so all eight must store and read the same type.
     */
    const val KEY_PURCHASE_CHECKED = "key_setup_done"
    const val KEY_PURCHASE_DETAILS = "key_purchase_details"
    const val KEY_PURCHASE_MESSAGE = "key_pro_message"
    const val KEY_PURCHASE_POLICY_URL = "purchase_policy_url"
    const val KEY_PURCHASE_PRODUCT = "key_purchase_product"
    /**
     * KEY_PURCHASED_PLAN, KEY_PURCHASED_PRODUCT, PRO_SKU and prefPurchasedSku are one key.
     * PREF_PURCHASED_PRODUCT, PREF_PURCHASED_PRODUCT_ID and PURCHASED_PRODUCT_ID are three other
     * keys.
     */
    const val KEY_PURCHASED_PLAN = "pref_purchased_sku"
    const val KEY_PURCHASED_PRODUCT = "pref_purchased_sku"
    const val KEY_PUSH_TOKEN = "key_push_token"
    const val KEY_RATE_CARD_DISMISSED = "key_rate_card_dismissed"
    const val KEY_RATE_IMAGE_PATH = "key_rate_image_path"
    const val KEY_REGION = "key_region"
    const val KEY_REGION_NAME = "key_region_name"
    const val KEY_SALE_SHOWN = "key_sale_shown"
    const val KEY_SAVE_PATH = "key_save_path"
    // SearchActivity reads back what ContentViewModel stores
    const val KEY_SEARCH_CONTENTS = "content_tags_key"
    const val KEY_SEARCH_STICKERS = "key_search_stickers"
    const val KEY_SETUP_DONE = "key_setup_done"
    const val KEY_SHOW_RATE_CARD = "key_show_rate_card"
    const val KEY_SPECIAL_OFFER_AVAILABLE = "key_special_offer_available"
    const val KEY_SPECIAL_OFFER_COUNT = "key_special_offer_count"
    const val KEY_SPECIAL_OFFER_ENABLED = "key_special_offer_enabled"
    const val KEY_SPECIAL_OFFER_SHOWN = "key_special_offer_shown"
    const val KEY_SPECIAL_OFFER_TIME = "key_special_offer_time"
    const val KEY_SPECIAL_OFFER_VISIBLE = "key_special_offer_visible"
    const val KEY_STATE_CODE = "key_region"
    const val KEY_STATE_NAME = "key_region_name"
    const val KEY_STICKER_CATEGORIES = "key_sticker_categories"
    // SearchActivity reads back what ContentViewModel stores
    const val KEY_TAG_CONTENTS = "featured_tags_key"
    const val KEY_TEMPLATE_MIGRATION_DONE = "key_template_migration_done"
    const val KEY_TOTAL_USAGE_TIME = "first_server_time"
    const val KEY_TRY_NOW_EVENT = "key_try_now_event"
    const val KEY_UPDATE_DIALOG_COUNT = "key_update_dialog_count"
    const val KEY_UPDATE_VERSION = "key_update_version"
    const val KEY_USAGE_TIME = "last_server_time"
    const val KEY_USER_ID = "key_user_id"
    // StickersActivity reads back what GraphicViewModel stores
    const val LABEL_VALUE_STICKERS = "graphic_categories_key"
    const val LAST_SERVER_TIME = "last_server_time"
    const val LAUNCH_TOGGLE_KEY = "launch_toggle_key"
    const val LICENSE_KEY = "license_key"
    const val LIFETIME_MESSAGE_KEY = "lifetime_message_key"
    /**
     * In each _OLD and plain pair, the _OLD name holds the plain product id and the other holds
     * the _sale id. For example, MONTH_OLD_SKU is sku_monthly and MONTH_SKU is sku_monthly_sale;
     * SKU_MONTH_OLD and SKU_MONTH, and SKU_YEAR_OLD and SKU_YEAR, follow the same split.
     */
    const val LIFETIME_OLD_SKU = "sku_lifetime"
    const val LIFETIME_SKU = "sku_lifetime_sale"
    const val lifetimeOfferSku = "lifetime_offer_sku"
    const val LOAD_SKU_FIFTH = "load_sku_fifth"
    const val LOAD_SKU_FIRST = "load_sku_first"
    const val LOAD_SKU_FOURTH = "load_sku_fourth"
    const val LOAD_SKU_SECOND = "load_sku_second"
    const val LOAD_SKU_SIXTH = "load_sku_sixth"
    const val LOAD_SKU_THIRD = "load_sku_third"
    const val LOGOSPRO = "logospro"
    const val MONTH_OLD_SKU = "sku_monthly"
    const val MONTH_SKU = "sku_monthly_sale"
    const val NATIVE_AD_MODE = "native_ad_mode"
    const val NETWORK_CHECK_CLICK = "network_check_click"
    const val NETWORK_CHECK_RETRY = "network_check_retry"
    const val NEW_STORY_SCREEN_DATA_READY_FOR_SAVE = "new_story_screen_data_ready_for_save"
    const val nudgeShownKey = "nudge_shown_key"
    const val OFFER_ELAPSED_TIME = "offer_elapsed_time"
    const val ONESIGNAL_USER_ID = "onesignal_user_id"
    const val PALETTE_PREF_KEY = "key_setup_done"
    const val PALETTE_TOOL_TIPS_SHOWN = "palette_tool_tips_shown"
    const val PARAM_VALUE_WITH = "categories"
    const val PAYMENT_STATUS = "payment_status"
    /**
     * The three PLAN_NO_MANAGE ids equal SKU_LIFETIME, SKU_LIFETIME_OFFER and SKU_LIFETIME_SALE in
     * that order.
     */
    const val PLAN_NO_MANAGE_PRIMARY = "sku_lifetime"
    const val PLAN_NO_MANAGE_SECONDARY = "sku_lifetime_offer"
    const val PLAN_NO_MANAGE_TERTIARY = "sku_lifetime_sale"
    const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
    /**
     * Same format as urlFormat. Its single %s takes a product id, so
     * String.format(PLAY_STORE_URL_FORMAT, SKU_MONTHLY) fills in sku_monthly. PLAY_STORE_URL
     * instead ends at id= and needs a package name appended.
     */
    const val PLAY_STORE_URL_FORMAT = "https://play.google.com/store/account/subscriptions?sku=%s&package=com.dravorio.maker.for.instagram.post"
    const val POLICY_URL = "policy_url"
    const val PREF_ANALYTICS_ID = "pref_analytics_id"
    // The feedback address the settings fetch stores (FEEDBACK_MAIL): the settings screen shows its row when one is set.
    const val PREF_FEEDBACK_LINK = FEEDBACK_MAIL
    const val PREF_FONT_PATH_KEY = "pref_font_path_key"
    const val PREF_FONTS_VERSION_KEY = "pref_fonts_version_key"
    const val PREF_IS_PREMIUM = "key_setup_done"
    const val PREF_KEY_DOWNLOAD_PROMPT = "ad_network"
    const val PREF_KEY_FLAG = "key_setup_done"
    const val PREF_KEY_TEMPLATE_ID = "pref_key_template_id"
    const val PREF_KEY_TEMPLATE_NAME = "pref_key_template_name"
    // The settings screen shows the stored language name (KEY_LANGUAGE_NAME).
    const val PREF_LANGUAGE_NAME = KEY_LANGUAGE_NAME
    const val PREF_LAST_PURCHASE = "pref_last_purchase"
    const val PREF_NOTIFICATION_ENABLED = "key_setup_done"
    const val PREF_OFFER_ENABLED = "pref_offer_enabled"
    /**
     * Same key as POLICY_URL and KEY_PRIVACY_POLICY_URL.
     */
    const val PREF_POLICY_URL = "policy_url"
    const val PREF_PREMIUM_PRODUCT = "pref_premium_product"
    const val PREF_PURCHASE_DATA = "pref_purchase_data"
    const val PREF_PURCHASE_DETAILS = "pref_purchase_details"
    const val PREF_PURCHASE_INFO = "pref_purchase_info"
    const val PREF_PURCHASE_MESSAGE = "pref_purchase_message"
    const val PREF_PURCHASE_STATE = "pref_purchase_state"
    const val PREF_PURCHASED_PRODUCT = "pref_purchased_product"
    const val PREF_PURCHASED_PRODUCT_ID = "pref_purchased_product_id"
    const val PREF_RATE_SHOWN = "pref_rate_shown"
    const val PREF_SAVE_FOLDER = "pref_save_folder"
    const val PREF_SAVED_COUNT = "pref_saved_count"
    const val PREF_SHARE_SHOWN = "pref_share_shown"
    const val PREF_SPECIAL_OFFER_COUNT = "pref_special_offer_count"
    const val PREF_USAGE_TIME = "pref_usage_time"
    const val PREF_USER_EMAIL = "pref_user_email"
    const val PREF_USER_ID = "pref_user_id"
    const val PREF_USER_NAME = "pref_user_name"
    const val PREF_USER_PHONE = "pref_user_phone"
    const val prefIsPurchased = "key_setup_done"
    const val prefPurchaseData = "pref_purchase_data"
    const val prefPurchasedSku = "pref_purchased_sku"
    const val PREMIUM_AD_ENABLED = "premium_ad_enabled"
    const val PREMIUM_SUCCESS_MESSAGE = "premium_success_message"
    const val premiumProductId = "sku_lifetime"
    const val PRO_PANEL_SHOWN = "pro_panel_shown"
    const val PRO_SKU = "pref_purchased_sku"
    const val PRO_UPDATED = "pro_updated"
    const val PRODUCT_PREMIUM_DISCOUNT = "product_premium_discount"
    const val PRODUCT_PREMIUM_LEGACY = "product_premium_legacy"
    const val PRODUCT_PREMIUM_LIFETIME = "product_premium_lifetime"
    const val PROMO_BANNER_CONTENT = "promo_banner_content"
    const val PROMO_CONTENTS = "promo_contents"
    const val PURCHASE_CHECKED = "key_setup_done"
    const val PURCHASE_CONTENTS_KEY = "purchase_contents_key"
    const val PURCHASE_KEY = "purchase_key"
    const val PURCHASE_MESSAGE_KEY = "purchase_message_key"
    const val PURCHASE_POLICY_URL = "purchase_policy_url"
    const val PURCHASE_SKU_FIFTH = "purchase_sku_fifth"
    const val PURCHASE_SKU_FIRST = "purchase_sku_first"
    const val PURCHASE_SKU_FOURTH = "purchase_sku_fourth"
    const val PURCHASE_SKU_SECOND = "purchase_sku_second"
    const val PURCHASE_SKU_SIXTH = "purchase_sku_sixth"
    const val PURCHASE_SKU_THIRD = "purchase_sku_third"
    const val PURCHASED_PRODUCT_ID = "purchased_product_id"
    const val PURCHASED_PRODUCT_KEY = "purchased_product_key"
    const val purchaseKey = "purchase_key"
    // PurchasesFragment reads back what ContentViewModel stores
    const val PURCHASES_FELT = "purchase_contents_key"
    const val QUERY_SKU_FIRST = "query_sku_first"
    const val QUERY_SKU_SECOND = "query_sku_second"
    const val QUERY_SKU_THIRD = "query_sku_third"
    const val RANDOM_ORDER_KEY = "random_order_key"
    const val RATE_BANNER_IMAGE = "rate_banner_image"
    const val REFRESH_DRAFTS_DATA_LIST = "refresh_drafts_data_list"
    const val refreshAction = "refresh_action"
    const val RESTORE_ACTION = "action_restore_purchase"
    const val RESTORE_PURCHASES_ACTION = "action_restore_purchase"
    const val REVIEW_ACTION_NETWORK = "review_action_network"
    const val SALE_HIDDEN_TIME = "sale_hidden_time"
    const val SALE_RESUMED_TIME = "sale_resumed_time"
    /**
     * Same string as graphicsKeyPrefix, so both names give one prefix.
     */
    const val SEARCH_CACHE_PREFIX = "search_cache_prefix"
    const val SELECT_FIELDS = "id,title,name,preview_image,zip_file,category_id,paid,lock,post_count,featured,product_id,created_at,updated_at"
    const val SERVER_TIME = "server_time"
    /**
     * SHARE_APP_LINK and SHARE_LINK equal the starting values of the appShareLink and shareLink
     * vars. The vars can be reassigned at runtime; these cannot.
     */
    const val SHARE_APP_LINK = "https://play.google.com/store/apps/details?id=com.dravorio.maker.for.instagram.post"
    const val SHARE_LINK = "https://play.google.com/store/apps/details?id=com.dravorio.maker.for.instagram.post"
    const val SHARE_SUBJECT = "Check out this app"
    const val SHOW_SUCCESS_ALERT = "show_success_alert"
    const val SKU_DETAILS_FIRST = "sku_details_first"
    const val SKU_DETAILS_SECOND = "sku_details_second"
    const val SKU_DETAILS_THIRD = "sku_details_third"
    const val SKU_IN_APP_1 = "sku_in_app_1"
    const val SKU_IN_APP_2 = "sku_in_app_2"
    const val SKU_IN_APP_3 = "sku_in_app_3"
    const val SKU_INAPP_1 = "sku_inapp_1"
    const val SKU_INAPP_2 = "sku_inapp_2"
    const val SKU_INAPP_3 = "sku_inapp_3"
    const val SKU_INAPP_4 = "sku_inapp_4"
    const val SKU_INAPP_5 = "sku_inapp_5"
    const val SKU_INAPP_6 = "sku_inapp_6"
    const val SKU_INAPP_FIRST = "sku_inapp_first"
    const val SKU_INAPP_SECOND = "sku_inapp_second"
    const val SKU_LIFETIME = "sku_lifetime"
    const val SKU_LIFETIME_OFFER = "sku_lifetime_offer"
    const val SKU_LIFETIME_SALE = "sku_lifetime_sale"
    const val SKU_MONTH = "sku_monthly_sale"
    const val SKU_MONTH_OLD = "sku_monthly"
    const val SKU_MONTHLY = "sku_monthly"
    const val SKU_MONTHLY_OFFER = "sku_monthly_offer"
    const val SKU_MONTHLY_SALE = "sku_monthly_sale"
    const val SKU_SUBSCRIPTION_1 = "sku_subscription_1"
    const val SKU_SUBSCRIPTION_2 = "sku_subscription_2"
    const val SKU_SUBSCRIPTION_3 = "sku_subscription_3"
    const val SKU_SUBSCRIPTION_4 = "sku_subscription_4"
    const val SKU_SUBSCRIPTION_5 = "sku_subscription_5"
    const val SKU_SUBSCRIPTION_6 = "sku_subscription_6"
    const val SKU_SUBSCRIPTION_FIFTH = "sku_subscription_fifth"
    const val SKU_SUBSCRIPTION_FIRST = "sku_subscription_first"
    const val SKU_SUBSCRIPTION_FOURTH = "sku_subscription_fourth"
    const val SKU_SUBSCRIPTION_LIFETIME = "sku_subscription_lifetime"
    const val SKU_SUBSCRIPTION_MONTHLY = "sku_subscription_monthly"
    const val SKU_SUBSCRIPTION_SECOND = "sku_subscription_second"
    const val SKU_SUBSCRIPTION_SIXTH = "sku_subscription_sixth"
    const val SKU_SUBSCRIPTION_THIRD = "sku_subscription_third"
    const val SKU_SUBSCRIPTION_YEARLY = "sku_subscription_yearly"
    // queried for the special offer, as BillingBaseActivity does
    const val SKU_TYPE = "sku_lifetime_offer"
    const val SKU_YEAR = "sku_yearly_sale"
    const val SKU_YEAR_OLD = "sku_yearly"
    const val SKU_YEARLY = "sku_yearly"
    const val SKU_YEARLY_OFFER = "sku_yearly_offer"
    const val SKU_YEARLY_SALE = "sku_yearly_sale"
    const val skuAllSaleLifetime = "sku_all_sale_lifetime"
    const val skuAllSaleMonth = "sku_all_sale_month"
    const val skuAllSaleYear = "sku_all_sale_year"
    const val skuLifetime = "sku_lifetime"
    /**
     * skuMonth, skuYear and the skuSale and skuAllSale ids are strings of their own. They do not
     * equal sku_monthly, sku_yearly or the _sale ids above.
     */
    const val skuMonth = "sku_month"
    const val skuMonthly = "sku_monthly"
    const val skuSaleLifetime = "sku_sale_lifetime"
    const val skuSaleMonth = "sku_sale_month"
    const val skuSaleYear = "sku_sale_year"
    const val skuYear = "sku_year"
    const val skuYearly = "sku_yearly"
    const val STORED_LONG_KEY = "stored_long_key"
    const val SUBSCRIPTION_MONTHLY = "subscription_monthly"
    const val SUBSCRIPTION_MONTHLY_OFFER = "subscription_monthly_offer"
    const val SUBSCRIPTION_MONTHLY_OLD = "subscription_monthly_old"
    const val SUBSCRIPTION_YEARLY = "subscription_yearly"
    const val SUBSCRIPTION_YEARLY_OFFER = "subscription_yearly_offer"
    const val SUBSCRIPTION_YEARLY_OLD = "subscription_yearly_old"
    /**
     * subscriptionSkuFirst and subscriptionSkuSecond equal SKU_MONTHLY and SKU_YEARLY.
     */
    const val subscriptionSkuFirst = "sku_monthly"
    const val subscriptionSkuSecond = "sku_yearly"
    const val TOKEN_PREF = "token_pref"
    const val urlFormat = "https://play.google.com/store/account/subscriptions?sku=%s&package=com.dravorio.maker.for.instagram.post"
    const val urlKey = "url_key"
    const val userIdKey = "user_id_key"
    const val WITH_RELATIONS = "categories"
    const val YEAR_OLD_SKU = "sku_yearly"
    const val YEAR_SKU = "sku_yearly_sale"

    // List placeholder rows; each read gives a fresh row
    val AD_ITEM: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_AD)
    val AD_ITEM_BOTTOM: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_AD)
    val AD_ITEM_FOOTER: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_AD)
    val AD_ITEM_INLINE: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_AD)
    /**
     * Builds a TYPE_AD row like the AD_ getters above, not a header or progress row.
     */
    val FOOTER_ITEM: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_AD)
    val HEADER_ITEM: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_HEADER)
    /**
     * The ITEM_ getters build DataBean rows rather than ContentData, so they fit lists of that
     * type. TYPE_AD below builds a TemplateTable row instead.
     */
    val ITEM_AD: DataBean
        get() = DataBean(AdapterItemTypes.TYPE_AD)
    val ITEM_AD_FOOTER: DataBean
        get() = DataBean(AdapterItemTypes.TYPE_AD)
    val ITEM_HEADER: DataBean
        get() = DataBean(AdapterItemTypes.TYPE_HEADER)
    val ITEM_SPECIAL_OFFER: DataBean
        get() = DataBean(AdapterItemTypes.TYPE_SPECIAL_OFFER)
    /**
     * Same progress type as PROGRESS_ITEM and loadMoreItem, but a new object on each read, so it
     * is never the loadMoreItem instance by identity.
     */
    val PLACEHOLDER_CONTENT: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_PROGRESS)
    val PROGRESS_ITEM: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_PROGRESS)
    val SPECIAL_OFFER_ITEM: ContentData
        get() = ContentData(AdapterItemTypes.TYPE_SPECIAL_OFFER)
    val TYPE_AD: TemplateTable
        get() = TemplateTable(AdapterItemTypes.TYPE_AD)

    // same rate image path as FavoritesAdapter reads
    fun rateImageKey(): String = KEY_RATE_IMAGE_PATH

    /**
     * Callers reach these as Constants.Broadcasts.ACTION_REFRESH and
     * Constants.Broadcasts.ACTION_RELOAD. Neither string equals any action above.
     */
    object Broadcasts {
        const val ACTION_REFRESH = "action_refresh"
        const val ACTION_RELOAD = "action_reload"
    }
}
