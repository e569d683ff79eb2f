/*
 * Wraps API.getData so that each operation only chooses the relative path. The caller's map goes
 * through unchanged as form fields, and the raw Response<ResponseBody> comes back for the caller
 * to check. Every method is open and suspend, so subclasses can replace single calls and callers
 * must run inside a coroutine. Several methods share one endpoint and differ only by the map they
 * receive.
 */
package com.dravorio.maker.instagram.post.viewmodels

import java.util.HashMap

open class ApiRepository(private val api: API) {

    /**
     * Posts to user_details; syncUserDetails sends the same path and map, so the two make
     * identical requests.
     */
    open suspend fun lastOpenedAtAPI(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_USER_DETAILS_API.trim(), map
    )

    /**
     * Path is likes/ plus the id, for example likes/42; the literal matches
     * END_POINT_CONTENT_LIKE_API.
     */
    open suspend fun likeContentRepo(contentId: String, map: HashMap<String, String>) = api.getData(
        "likes/" + contentId, map
    )

    open suspend fun dislikeContentRepo(contentId: String, map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENT_DISLIKE_API + contentId, map
    )

    open suspend fun viewContentRepo(contentId: String, map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENT_VIEW_API + contentId, map
    )

    /**
     * The id sits between the two download constants, for example downloads/42/zip_file.
     */
    open suspend fun downloadContentRepo(contentId: String, map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENT_DOWNLOAD_API_1 + contentId + APIConstants.END_POINT_CONTENT_DOWNLOAD_API_2, map
    )

    open suspend fun downloadGraphicContentRepo( contentId: String,map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_DOWNLOAD_ELEMENTS_API_1 + contentId + APIConstants.END_POINT_DOWNLOAD_ELEMENTS_API_2, map
    )

    open suspend fun categoryRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CATEGORIES_API,
        map = map
    )

    open suspend fun graphicCategoriesRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_ELEMENT_CATEGORIES_API,
        map = map
    )

    open suspend fun promoBannerContentRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_PROMO_BANNER_CONTENT_API,
        map = map
    )

    open suspend fun contentTagsRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENT_TAGS_API,
        map = map
    )

    /**
     * contentsByCategoryIdRepo, popularContentsRepo, featuredContentsRepo and purchaseContentsRepo
     * all post to contents, so which list comes back depends solely on the fields in map.
     */
    open suspend fun contentsByCategoryIdRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENTS_API, map = map
    )
    open suspend fun moduleContentsRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_MODULES_CONTENTS_API, map = map
    )
    open suspend fun popularContentsRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENTS_API, map = map
    )
    open suspend fun  featuredContentsRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENTS_API, map = map
    )
    open suspend fun purchaseContentsRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_CONTENTS_API, map = map
    )
    /**
     * The name is appended to the path as given, so sunset gives search/tags/name/sunset.
     */
    open suspend fun searchContentsRepo(name: String, map: HashMap<String, String>) = api.getData(
        "search/tags/name/" + name, map = map
    )

    open suspend fun graphicContentByIdRepo(id: String, map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_ELEMENTS_API, map = map
    )

    open suspend fun searchGraphicContentByIdRepo(name: String,map: HashMap<String, String>) = api.getData(
        "searchreferences/elements/elementtags/name/" + name, map = map
    )

    open suspend fun syncUserDetails(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_USER_DETAILS_API.trim(), map
    )

    open suspend fun installRepo(map: HashMap<String, String>) = api.getData(
        APIConstants.END_POINT_INSTALL_API, map
    )

}
