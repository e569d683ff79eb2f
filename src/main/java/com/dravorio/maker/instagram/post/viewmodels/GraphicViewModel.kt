/*
 * Loads graphic categories, per-category graphic content pages and search results from the content
 * server, and publishes each as Loading and then one outcome on its own LiveData. Each public
 * entry point launches a coroutine in viewModelScope that calls a private ...ApiCall method. That
 * method checks connectivity, builds a field map with paging, ordering and a JSON where clause,
 * calls ApiRepository, and passes the raw Response to a matching handle...Response method that
 * parses it with Gson. Successful first pages are also written to MyApplication's
 * graphicResponseData under a cache key. Content and search keep separate page counters, load-more
 * flags and in-flight flags; the public methods read these to skip a request while one is running
 * or when no more pages are expected. A separate call reports a download for a content id and
 * ignores the result.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Response
import unnamed.FaqHelper
import unnamed.Constants
import unnamed.Constants.CONTENT_CACHE_PREFIX
import unnamed.Constants.CONTENT_WITH
import unnamed.Constants.GRAPHIC_CATEGORIES_KEY
import unnamed.Constants.SEARCH_CACHE_PREFIX

/**
 * The view model keeps a Context in a field, which this lint check would flag; the no-argument
 * constructor supplies MyApplication.instance for it.
 */
@SuppressLint("StaticFieldLeak")
class GraphicViewModel constructor(val apiRepository: ApiRepository, private val context: Context) : ViewModel() {

    /**
     * The constructor ViewModelProvider's default factory calls: the content server's API and the
     * application context.
     */
    constructor() : this(ApiRepository(RetrofitHelper().createApi()), MyApplication.instance)

    lateinit var api: API

    /**
     * True from just before the content request is sent until its response is handled or an error
     * is caught; graphicContents skips new requests while it is set.
     */
    var mIsServerGraphicContentLoading = false
    /**
     * Same in-flight guard as the content flag, read by searchGraphicContents.
     */
    var mIsServerSearchGraphicContentLoading = false

    /**
     * Receives Loading, then the parsed category list or an Error message; categories are always
     * fetched as page 1.
     */
    var graphicCategoriesResponse: MutableLiveData<Resource<ContentResponse>> = MutableLiveData()
    var graphicContentsResponse: MutableLiveData<Resource<ContentResponse>> = MutableLiveData()
    /**
     * Sent as the "page" field; this class only reads it, and only a response to page 1 is cached.
     */
    var mGraphicContentPageCount = 1
    /**
     * Checked with the in-flight flag before each content request; nothing in this class changes
     * it.
     */
    var mHasGraphicContentLoadMore = true
    /**
     * Ceiling of the server's count over CONTENT_LIMIT, recomputed from every successful content
     * response.
     */
    var mTotalGraphicContentPageCount = 1

    var searchGraphicContentsResponse: MutableLiveData<Resource<ContentResponse>> = MutableLiveData()
    var mSearchGraphicContentPageCount = 1
    var mHasSearchGraphicContentLoadMore = true
    var mTotalSearchGraphicContentPageCount = 1

    /**
     * Posts Loading first, then one outcome: the handled response, "No Internet Connection",
     * "Network Failure" or "Conversion Error".
     */
    private suspend fun handleGraphicCategoryApiCall() {
        // postValue may be called from any thread, but LiveData delivers only the latest of
        // several values posted before the main thread runs, so observers may never see Loading.
        graphicCategoriesResponse.postValue(Resource.Loading())
        try {
            var connected = false
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A failure while querying the connectivity service is swallowed and leaves
                // connected false, which reports "No Internet Connection".
                connected = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
            }
            if (connected) {
                //Response, Json Parse
                val retrofitHelperViewModel = RetrofitHelperViewModel()
                val fieldMap = retrofitHelperViewModel.fieldMap
                // Categories come in one request: the first page of CATEGORY_LIMIT entries, sorted
                // by the "sort" field ascending.
                fieldMap["limit"] = Constants.CATEGORY_LIMIT.toString()
                fieldMap["page"] = "1"
                fieldMap["order_by"] = "sort"
                fieldMap["order_by_type"] = "asc"
                val jsonarray = JSONArray()
                fieldMap["filter"] = "active"
                // The where clause is a JSON array of conditions; together with filter "active" it
                // asks for entries with status 1 and scheduled 0.
                jsonarray.put(retrofitHelperViewModel.prepareCondition("status", "=", "1"))
                jsonarray.put(retrofitHelperViewModel.prepareCondition("scheduled", "=", "0"))
                fieldMap["where"] = jsonarray.toString()
                val response = apiRepository.graphicCategoriesRepo(fieldMap)
                graphicCategoriesResponse.postValue(handleGraphicCategoriesResponse(response))
            } else {
                graphicCategoriesResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is itself an IOException, so both catch blocks report "Network
            // Failure" for it.
            e.printStackTrace()
            graphicCategoriesResponse.postValue(Resource.Error("Network Failure"))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other IOException counts as a network failure; every remaining exception, such
            // as a Gson parse failure in the handler, is reported as "Conversion Error".
            if (e is IOException) {
                graphicCategoriesResponse.postValue(Resource.Error("Network Failure"))
            } else {
                graphicCategoriesResponse.postValue(Resource.Error("Conversion Error"))
            }
        }
    }

    /**
     * Returns parsed content when the body parses with status true, and Success(null) when status
     * is false. Otherwise it returns an Error carrying the HTTP status message, including for a
     * successful response with no body.
     */
    private fun handleGraphicCategoriesResponse(response: Response<ResponseBody>): Resource<ContentResponse> {
        if (response.isSuccessful) {
            if (response.body() != null) {
                // string() consumes the body, so the text is kept once and used both for parsing
                // and for the cache.
                val responseString = response.body()!!.string()
                response.body()!!.close()
                val contentResponse = FaqHelper.createGson().fromJson(responseString, ContentResponse::class.java) as ContentResponse
                if (contentResponse.status) {
                    // Only a response with status true is stored, so this method never replaces
                    // the cached category list with a failed answer.
                    MyApplication.instance.graphicResponseData.setString(GRAPHIC_CATEGORIES_KEY, responseString)
                    return Resource.Success(contentResponse)
                }
                return Resource.Success(null)
            }
        } else {
            if (response.errorBody() != null) {
                // The error body is closed unread to release the connection; the message comes
                // from the raw response instead.
                response.errorBody()!!.close()
            }
        }
        return Resource.Error(response.raw().message)
    }

    /**
     * Same flow as the category call, but for one page of a single category; the in-flight flag is
     * set only after connectivity is confirmed and is cleared on every failure path.
     */
    private suspend fun handleGraphicContentApiCall(categoryID: Int) {
        graphicContentsResponse.postValue(Resource.Loading())
        try {
            var connected = false
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connected = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
            }
            if (connected) {
                mIsServerGraphicContentLoading = true
                //Response, Json Parse
                val retrofitHelperViewModel = RetrofitHelperViewModel()
                val response = graphicContentsResponse
                // The category id is sent twice: as the string passed to the repository and as an
                // "elementcategories" condition in the where clause.
                val categoryId = categoryID.toString()
                val fieldMap = retrofitHelperViewModel.fieldMap
                fieldMap["limit"] = Constants.CONTENT_LIMIT.toString()
                fieldMap["page"] = mGraphicContentPageCount.toString()
                fieldMap["with"] = CONTENT_WITH
                fieldMap["with_content"] = "yes"
                val ja = JSONArray()
                // Results are ordered by paid ascending, then created_at descending, sent as a
                // JSON array in "order_by_array".
                ja.put(retrofitHelperViewModel.orderByCondition("paid", "asc"))
                ja.put(retrofitHelperViewModel.orderByCondition("created_at", "desc"))
                fieldMap["order_by_array"] = ja.toString()
                fieldMap["filter"] = "active"
                val jsonarray = JSONArray()
                jsonarray.put(retrofitHelperViewModel.prepareCondition("status", "=", "1"))
                jsonarray.put(retrofitHelperViewModel.prepareCondition("scheduled", "=", "0"))
                jsonarray.put(retrofitHelperViewModel.prepareCondition("elementcategories", "=", categoryID.toString()))
                fieldMap["where"] = jsonarray.toString()
                val apiResponse = apiRepository.graphicContentByIdRepo(categoryId, fieldMap)
                response.postValue(handleGraphicContentsResponse(categoryID, apiResponse))
            } else {
                // Clearing the flag on every early exit keeps graphicContents from blocking later
                // requests after a failure.
                mIsServerGraphicContentLoading = false
                graphicContentsResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (e: UnknownHostException) {
            mIsServerGraphicContentLoading = false
            e.printStackTrace()
            graphicContentsResponse.postValue(Resource.Error("Network Failure"))
        } catch (e: Exception) {
            mIsServerGraphicContentLoading = false
            e.printStackTrace()
            if (e is IOException) {
                graphicContentsResponse.postValue(Resource.Error("Network Failure"))
            } else {
                graphicContentsResponse.postValue(Resource.Error("Conversion Error"))
            }
        }
    }

    private fun handleGraphicContentsResponse(categoryID: Int, response: Response<ResponseBody>): Resource<ContentResponse> {
        // Cleared first, so even an unsuccessful response lets the next page request through.
        mIsServerGraphicContentLoading = false
        if (response.isSuccessful) {
            if (response.body() != null) {
                val responseString = response.body()!!.string()
                response.body()!!.close()
                val contentResponse = FaqHelper.createGson().fromJson(responseString, ContentResponse::class.java) as ContentResponse

                if (contentResponse.status) {
                    //Total Page Count
                    mTotalGraphicContentPageCount = contentResponse.count / Constants.CONTENT_LIMIT
                    if (mTotalGraphicContentPageCount * Constants.CONTENT_LIMIT < contentResponse.count) {
                        mTotalGraphicContentPageCount++
                    }
                    // Only the first page is cached, under CONTENT_CACHE_PREFIX, "_" and the
                    // category id, so later pages never overwrite it.
                    if (mGraphicContentPageCount == 1) {
                        MyApplication.instance.graphicResponseData.setString(CONTENT_CACHE_PREFIX + "_" + categoryID, responseString)
                    }
                    return Resource.Success(contentResponse)
                }
                return Resource.Success(null)
            }
        } else {
            if (response.errorBody() != null) {
                response.errorBody()!!.close()
            }
        }
        return Resource.Error(response.raw().message)
    }

    /**
     * Mirrors the content call, but takes the search text in place of a category and adds no
     * category condition to the where clause.
     */
    private suspend fun handleSearchGraphicContentApiCall(contentSearchText: String) {
        searchGraphicContentsResponse.postValue(Resource.Loading())
        try {
            var connected = false
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connected = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
            }
            if (connected) {
                mIsServerSearchGraphicContentLoading = true
                //Response, Json Parse
                val retrofitHelperViewModel = RetrofitHelperViewModel()
                val response = searchGraphicContentsResponse
                val fieldMap = retrofitHelperViewModel.fieldMap
                fieldMap["limit"] = Constants.CONTENT_LIMIT.toString()
                fieldMap["page"] = mSearchGraphicContentPageCount.toString()
                fieldMap["with"] = CONTENT_WITH
                fieldMap["with_content"] = "yes"
                val ja = JSONArray()
                ja.put(retrofitHelperViewModel.orderByCondition("paid", "asc"))
                ja.put(retrofitHelperViewModel.orderByCondition("created_at", "desc"))
                fieldMap["order_by_array"] = ja.toString()
                fieldMap["filter"] = "active"
                val jsonarray = JSONArray()
                jsonarray.put(retrofitHelperViewModel.prepareCondition("status", "=", "1"))
                jsonarray.put(retrofitHelperViewModel.prepareCondition("scheduled", "=", "0"))
                fieldMap["where"] = jsonarray.toString()
                // The search text goes to the repository as the lookup argument; the status and
                // scheduled conditions still apply.
                val apiResponse = apiRepository.searchGraphicContentByIdRepo(contentSearchText, fieldMap)
                response.postValue(handleSearchGraphicContentsResponse(contentSearchText, apiResponse))
            } else {
                mIsServerSearchGraphicContentLoading = false
                searchGraphicContentsResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (e: UnknownHostException) {
            mIsServerSearchGraphicContentLoading = false
            e.printStackTrace()
            searchGraphicContentsResponse.postValue(Resource.Error("Network Failure"))
        } catch (e: Exception) {
            mIsServerSearchGraphicContentLoading = false
            e.printStackTrace()
            if (e is IOException) {
                searchGraphicContentsResponse.postValue(Resource.Error("Network Failure"))
            } else {
                searchGraphicContentsResponse.postValue(Resource.Error("Conversion Error"))
            }
        }
    }

    private fun handleSearchGraphicContentsResponse(searchText: String, response: Response<ResponseBody>): Resource<ContentResponse> {
        mIsServerSearchGraphicContentLoading = false
        if (response.isSuccessful) {
            if (response.body() != null) {
                val responseString = response.body()!!.string()
                response.body()!!.close()
                val contentResponse = FaqHelper.createGson().fromJson(responseString, ContentResponse::class.java) as ContentResponse

                if (contentResponse.status) {
                    //Total Page Count
                    mTotalSearchGraphicContentPageCount = contentResponse.count / Constants.CONTENT_LIMIT
                    if (mTotalSearchGraphicContentPageCount * Constants.CONTENT_LIMIT < contentResponse.count) {
                        mTotalSearchGraphicContentPageCount++
                    }
                    // The first page of a search is cached under SEARCH_CACHE_PREFIX, "_" and the
                    // exact search text, so each distinct text gets its own entry.
                    if (mSearchGraphicContentPageCount == 1) {

                        MyApplication.instance.graphicResponseData.setString(SEARCH_CACHE_PREFIX + "_" + searchText, responseString)
                    }
                    return Resource.Success(contentResponse)
                }
                return Resource.Success(null)
            }
        } else {
            if (response.errorBody() != null) {
                response.errorBody()!!.close()
            }
        }
        return Resource.Error(response.raw().message)
    }

    /**
     * Fetches categories with no in-flight guard, unlike content and search, so repeated calls
     * send repeated requests.
     */
    fun graphicCategories() = viewModelScope.launch {
        handleGraphicCategoryApiCall()
    }

    fun graphicContents(graphicCategoryId: Int) = viewModelScope.launch {
        // The check runs inside the launched coroutine; when it fails, the call does nothing and
        // the LiveData keeps its last value.
        if (mHasGraphicContentLoadMore && !mIsServerGraphicContentLoading) {
            handleGraphicContentApiCall(graphicCategoryId)
        }
    }

    fun searchGraphicContents(searchText: String) = viewModelScope.launch {
        // Same guard using the search flags; a call made while a search is in flight is dropped,
        // not queued, even if its text differs.
        if (mHasSearchGraphicContentLoadMore && !mIsServerSearchGraphicContentLoading) {
            handleSearchGraphicContentApiCall(searchText)
        }
    }

    /**
     * Nothing is posted: response bodies are closed and exceptions are only printed.
     */
    fun updateGraphicContentDownloadCount(contentId: Int) = viewModelScope.launch {
        var connected = false
        try {
            // Unlike the other calls, this reads connectivity through MyApplication.instance
            // rather than the injected context.
            val connectivityManager = MyApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connected = connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
        }
        if (!connected) {
            return@launch
        }
        // -1 is treated as no content id, and nothing is sent.
        if (contentId == -1) {
            return@launch
        }
        try {
            val retrofitHelperViewModel = RetrofitHelperViewModel()
            val fieldMap = retrofitHelperViewModel.fieldMap
            val response = apiRepository.downloadGraphicContentRepo(contentId.toString(), fieldMap)
            // Bodies are closed unread on both outcomes to free the connection.
            if (response.isSuccessful) {
                if (response.body() != null) {
                    response.body()!!.close()
                }
            } else {
                if (response.errorBody() != null) {
                    response.errorBody()!!.close()
                }
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
