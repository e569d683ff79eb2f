/*
 * Loads app content from a server and publishes each result through LiveData as Resource.Loading
 * followed by Success or Error. A public trigger method launches a coroutine in viewModelScope
 * that runs a private handle...ApiCall method. That method checks connectivity, builds a query
 * field map with a JSON "where" list, calls ApiRepository, and passes the Response to a
 * handle...Response method. The response method parses the body with Gson and may cache the raw
 * JSON. Three paged lists (by category, popular, search) each keep a page counter, a loading flag,
 * a load-more flag and a total page count, and these gate further requests. Like, dislike,
 * download and view reports run on GlobalScope and drop the result.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import java.io.IOException
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Response
import unnamed.FaqHelper
import unnamed.Constants
import unnamed.PreferencesStore

/**
 * Both constructor arguments are held for the ViewModel's whole life. The context serves the
 * connectivity checks in the handle...ApiCall methods and backs mStoreUserData. The
 * fire-and-forget report methods use the application instance instead.
 */
@SuppressLint("StaticFieldLeak")
class ContentViewModel(
    val apiRepository: ApiRepository,
    private val context: Context
) : ViewModel() {

    /**
     * The constructor ViewModelProvider's default factory calls: the content server's API and the
     * application context.
     */
    constructor() : this(ApiRepository(RetrofitHelper().createApi()), MyApplication.instance)

    /**
     * Built once from the constructor context. It is read for RANDOM_ORDER_KEY in the category
     * query and for COUNTRY_CODE_KEY in the search query.
     */
    val mStoreUserData: PreferencesStore = PreferencesStore(context)

    lateinit var api: API
    /**
     * Receives Loading, then one of three results: Success with the parsed categories,
     * Success(null) when the server's status field is false, or Error carrying a message.
     */
    var categoriesResponse: MutableLiveData<Resource<ContentResponse>> =
        MutableLiveData<Resource<ContentResponse>>()

    /**
     * Paging state for contentsByCategoryId. mContentPageCount is sent as "page", and
     * mTotalContentPageCount is recomputed from every successful response. mIsServerContentLoading
     * is true only between the request being sent and its result being handled. This class reads
     * mContentPageCount and mHasContentLoadMore but never changes them, so advancing the page and
     * ending load-more happen outside it.
     */
    var mContentPageCount = 1
    var mIsServerContentLoading = false
    var mHasContentLoadMore = true
    var mTotalContentPageCount = 1

    var contentsResponse: MutableLiveData<Resource<ContentResponse>> =
        MutableLiveData<Resource<ContentResponse>>()

    /**
     * Paging state for popularContents, kept by the same rules as the category paging fields
     * above; only the page count and loading flag are sent or changed here.
     */
    var mPopularContentPageCount = 1
    var mIsServerPopularContentLoading = false
    var mHasPopularContentLoadMore = true
    var mTotalPopularContentPageCount = 1

    /**
     * Popular results follow the category mapping, including Success(null) for a false status.
     */
    var popularContentsResponse: MutableLiveData<Resource<ContentResponse>> =
        MutableLiveData<Resource<ContentResponse>>()
    /**
     * Holds at most one item per success, because the featured query asks for a limit of 1.
     */
    var featuredContentsResponse: MutableLiveData<Resource<ContentResponse>> =
        MutableLiveData<Resource<ContentResponse>>()

    /**
     * Paging state for searchContents. It is shared by every search term, because nothing here
     * resets it when the term changes.
     */
    var mSearchContentPageCount = 1
    var mIsServerSearchContentLoading = false
    var mHasSearchContentLoadMore = true
    var mTotalSearchContentPageCount = 1

    var searchContentsResponse: MutableLiveData<Resource<ContentResponse>> =
        MutableLiveData<Resource<ContentResponse>>()
    /**
     * Unlike the other lists, a false server status arrives here as Resource.Error with an empty
     * message rather than Success(null).
     */
    var purchaseContentsResponse: MutableLiveData<Resource<ContentResponse>> =
        MutableLiveData<Resource<ContentResponse>>()
    /**
     * Success carries an empty string, not data; the tag JSON itself is written to userDataStore
     * under CONTENT_TAGS_KEY.
     */
    var contentTagsResponse: MutableLiveData<Resource<String>> =
        MutableLiveData<Resource<String>>()
    /**
     * Same signalling as contentTagsResponse, with the JSON stored under FEATURED_TAGS_KEY.
     */
    var featuredContentTagsResponse: MutableLiveData<Resource<String>> =
        MutableLiveData<Resource<String>>()

    /**
     * No gate here: every call launches a new request.
     */
    fun categoryData() = viewModelScope.launch { handleCategoryApiCall() }
    /**
     * All three gate conditions must hold. At start, page 1 and total 1 pass. If a response
     * reports count 0, the total becomes 0 and 1 <= 0 stops further calls. The default -1 is still
     * sent as the category_id condition.
     */
    fun contentsByCategoryId(categoryId: Int = -1) = viewModelScope.launch {
        if (mHasContentLoadMore && !mIsServerContentLoading && mContentPageCount <= mTotalContentPageCount)
            handleContentApiCall(categoryId)
    }

    /**
     * The tag, featured and purchase loaders have no paging gate, so repeated calls run side by
     * side and post to the same LiveData.
     */
    fun contentTags() = viewModelScope.launch { handleContentTagsApiCall() }
    fun featuredContentTags() = viewModelScope.launch { handleFeaturedContentTagsApiCall() }
    fun featuredContents() = viewModelScope.launch { handleFeaturedContentApiCall() }
    fun getPurchaseContents(productIds: JSONArray) =
        viewModelScope.launch { handlePurchaseContentApiCall(productIds) }

    /**
     * Gated like contentsByCategoryId, using the popular paging fields.
     */
    fun popularContents() = viewModelScope.launch {
        if (mHasPopularContentLoadMore && !mIsServerPopularContentLoading && mPopularContentPageCount <= mTotalPopularContentPageCount)
            handlePopularContentApiCall()
    }

    /**
     * The gate does not look at searchTag, so a new term goes on from whatever page counters the
     * last term left.
     */
    fun searchContents(searchTag: String) = viewModelScope.launch {
        if (mHasSearchContentLoadMore && !mIsServerSearchContentLoading && mSearchContentPageCount <= mTotalSearchContentPageCount)
            handleSearchContentApiCall(searchTag)
    }

    @DelicateCoroutinesApi
    fun dislikeContent(contentId: Int) {
        GlobalScope.launch {
            var isInternetAvailable = false
            // Uses the application context from InstanceHolder rather than the constructor
            // context. A null context leaves isInternetAvailable false, so the report is skipped
            // silently.
            val context = MyApplication.InstanceHolder.getInstance().applicationContext
            context?.let { contxt ->
                try {
                    val connectivityManager =
                        contxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null active network, a disconnected one, or any exception in this lookup
                    // all count as offline.
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
                } catch (_: Exception) {   }
            }
            if (!isInternetAvailable)
                return@launch
            val assetId = contentId
            // -1 acts as "no content", the same default contentsByCategoryId uses, and sends
            // nothing.
            if (assetId != -1) {
                try {
                    // The field map gets no extra keys here; the id travels as a string path
                    // argument to the repository.
                    val fieldMap = RetrofitHelperViewModel().fieldMap
                    val response = apiRepository.dislikeContentRepo(assetId.toString(), fieldMap)
                    // Only the body is released; the result is not used.
                    if (response.isSuccessful)
                        response.body()?.close()
                    else
                        response.errorBody()?.close()
                } catch (ex: UnknownHostException) {
                    // DNS failure and any other exception are only printed, so the report is
                    // dropped without a retry.
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same flow as dislikeContent, reporting a download through downloadContentRepo.
     */
    @DelicateCoroutinesApi
    fun downloadContent(contentId: Int) {
        GlobalScope.launch {
            var isInternetAvailable = false
            val context = MyApplication.InstanceHolder.getInstance().applicationContext
            context?.let { contxt ->
                try {
                    val connectivityManager =
                        contxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
                } catch (_: Exception) {   }
            }
            if (!isInternetAvailable)
                return@launch
            val assetId = contentId
            if (assetId != -1) {
                try {
                    val fieldMap = RetrofitHelperViewModel().fieldMap
                    val response = apiRepository.downloadContentRepo(assetId.toString(), fieldMap)
                    if (response.isSuccessful)
                        response.body()?.close()
                    else
                        response.errorBody()?.close()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same flow as dislikeContent, reporting a like through likeContentRepo.
     */
    @DelicateCoroutinesApi
    fun likeContent(contentId: Int) {
        GlobalScope.launch {
            var isInternetAvailable = false
            val context = MyApplication.InstanceHolder.getInstance().applicationContext
            context?.let { contxt ->
                try {
                    val connectivityManager =
                        contxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
                } catch (_: Exception) {   }
            }
            if (!isInternetAvailable)
                return@launch
            val assetId = contentId
            if (assetId != -1) {
                try {
                    val fieldMap = RetrofitHelperViewModel().fieldMap
                    val response = apiRepository.likeContentRepo(assetId.toString(), fieldMap)
                    if (response.isSuccessful)
                        response.body()?.close()
                    else
                        response.errorBody()?.close()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same flow as dislikeContent, reporting a view through viewContentRepo.
     */
    @DelicateCoroutinesApi
    fun viewContent(contentId: Int) {
        GlobalScope.launch {
            var isInternetAvailable = false
            val context = MyApplication.InstanceHolder.getInstance().applicationContext
            context?.let { contxt ->
                try {
                    val connectivityManager =
                        contxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
                } catch (_: Exception) {   }
            }
            if (!isInternetAvailable)
                return@launch
            val assetId = contentId
            if (assetId != -1) {
                try {
                    val fieldMap = RetrofitHelperViewModel().fieldMap
                    val response = apiRepository.viewContentRepo(assetId.toString(), fieldMap)
                    if (response.isSuccessful)
                        response.body()?.close()
                    else
                        response.errorBody()?.close()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loading is posted first. postValue delivers only the latest value if several are posted
     * before the main thread runs, so a fast result can replace Loading before observers see it.
     */
    private suspend fun handleCategoryApiCall() {
        categoriesResponse.postValue(Resource.Loading())
        try {
            // Any exception from the connectivity lookup is treated as offline and ends in "No
            // Internet Connection".
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                // Asks for the first 10 categories with status 1, oldest first. Only page 1 is
                // ever requested, so categories beyond 10 are not loaded.
                fieldMap["select"] = "id-status"
                fieldMap["order_by"] = "created_at"
                fieldMap["order_by_type"] = "asc"
                fieldMap["limit"] = "10"
                fieldMap["page"] = "1"
                val jsonArray = JSONArray()
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                // IOException from this call maps to "Network Failure". Any other exception, such
                // as a Gson parse error raised while handling the response, maps to "Conversion
                // Error".
                val response = apiRepository.categoryRepo(fieldMap)
                categoriesResponse.postValue(handleCategoriesResponse(response))
            } else
                categoriesResponse.postValue(Resource.Error("No Internet Connection"))
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException)
                categoriesResponse.postValue(Resource.Error("Network Failure"))
            else
                categoriesResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * On a 2xx response with a body, the body is read once and parsed. A true status caches the
     * raw JSON under "response_categories" and returns Success; a false status returns
     * Success(null). A non-2xx response closes the error body, and both that case and a 2xx with a
     * null body end in Error with the HTTP status message.
     */
    private fun handleCategoriesResponse(response: Response<ResponseBody>): Resource<ContentResponse> {
        if (response.isSuccessful) {
            response.body()?.let {
                // string() consumes the stream, so the text is kept in bodyString for both parsing
                // and caching.
                val bodyString = it.string()
                it.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    MyApplication.instance.contentResponseData.setString(
                        "response_categories",
                        bodyString
                    )
                    return Resource.Success(contentResponse)
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        // Reached for non-2xx responses and for a 2xx response whose body is null.
        return Resource.Error(response.raw().message)
    }

    /**
     * Runs only when the contentsByCategoryId gate passed, and sends the current mContentPageCount
     * as the page.
     */
    private suspend fun handleContentApiCall(categoryId: Int) {
        contentsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                // Set before the request so the gate blocks overlapping loads. Every later path
                // clears it: the offline branch, the catch block, and the start of
                // handleContentsResponse.
                mIsServerContentLoading = true
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = Constants.PAGE_LIMIT.toString()
                fieldMap["page"] = mContentPageCount.toString()

                // When RANDOM_ORDER_KEY is true, the server orders randomly and no order_by_type
                // is sent; otherwise results come newest first.
                if (mStoreUserData.getBoolean(Constants.RANDOM_ORDER_KEY))
                    fieldMap["order_by"] = "random"
                else {
                    fieldMap["order_by"] = "created_at"
                    fieldMap["order_by_type"] = "desc"
                }
                fieldMap["with"] = Constants.WITH_RELATIONS
                fieldMap["select"] = Constants.SELECT_FIELDS
                val jsonArray = JSONArray()
                // Combines the "active" filter with where-conditions for status 1, scheduled 0 and
                // the given category id.
                fieldMap["filter"] = "active"
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                jsonArray.put(
                    rvm.prepareCondition(
                        "category_id",
                        "=",
                        categoryId.toString()
                    )
                )
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                val response = apiRepository.contentsByCategoryIdRepo(fieldMap)
                contentsResponse.postValue(handleContentsResponse(categoryId, response))
            } else {
                mIsServerContentLoading = false
                contentsResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (e: Exception) {
            mIsServerContentLoading = false
            e.printStackTrace()
            if (e is IOException)
                contentsResponse.postValue(Resource.Error("Network Failure"))
            else
                contentsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * Parses a page of contents, updates the total page count, and caches page 1.
     */
    private fun handleContentsResponse(
        categoryId: Int,
        response: Response<ResponseBody>
    ): Resource<ContentResponse> {
        // Cleared before anything else, so an HTTP error or a parse exception still lets the gate
        // admit the next call.
        mIsServerContentLoading = false
        if (response.isSuccessful) {
            response.body()?.let {
                val bodyString = it.string()
                it.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    val apiResponse = contentsResponse.value

                    // This is ceiling division. With a PAGE_LIMIT of 20 and count 45: 45 / 20 = 2,
                    // and 40 < 45 raises it to 3. With count 40, 40 < 40 is false, so the total
                    // stays 2.
                    mTotalContentPageCount = contentResponse.count / Constants.PAGE_LIMIT
                    if (Constants.PAGE_LIMIT * mTotalContentPageCount < contentResponse.count)
                        mTotalContentPageCount += 1
                    // Only the first page is cached, keyed by category. For category 7 the key is
                    // "response_contents_by_category_id_7", and later pages never overwrite it.
                    if (mContentPageCount == 1)
                        MyApplication.instance.contentResponseData.setString(
                            "response_contents_by_category_id_$categoryId",
                            bodyString
                        )
                    return Resource.Success(contentResponse)
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Asks for one item, page 1, newest first, with the "featured" filter, so the result is at
     * most the single newest featured content.
     */
    private suspend fun handleFeaturedContentApiCall() {
        featuredContentsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = "1"
                fieldMap["page"] = "1"

                fieldMap["order_by"] = "created_at"
                fieldMap["order_by_type"] = "desc"
                fieldMap["with"] = Constants.WITH_RELATIONS
                val jsonArray = JSONArray()
                fieldMap["filter"] = "featured"
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                val response = apiRepository.featuredContentsRepo(fieldMap)
                featuredContentsResponse.postValue(handleFeaturedContentsResponse(response))
            } else
                featuredContentsResponse.postValue(Resource.Error("No Internet Connection"))
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException)
                featuredContentsResponse.postValue(Resource.Error("Network Failure"))
            else
                featuredContentsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * Uses the same result mapping as handleCategoriesResponse but caches nothing.
     */
    private fun handleFeaturedContentsResponse(response: Response<ResponseBody>): Resource<ContentResponse> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val bodyString = resultResponse.string()
                resultResponse.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    return Resource.Success(contentResponse)
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Fetches up to 2000 active, unscheduled items in random order. The response body is stored
     * for later use rather than posted.
     */
    private suspend fun handleContentTagsApiCall() {
        contentTagsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = "2000"
                fieldMap["page"] = "1"

                fieldMap["order_by"] = "random"
                val jsonArray = JSONArray()
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                val response = apiRepository.contentTagsRepo(fieldMap)
                contentTagsResponse.postValue(handleContentTagsResponse(response))
            } else
                contentTagsResponse.postValue(Resource.Error("No Internet Connection"))
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so this branch posts the same "Network
            // Failure" the general branch would.
            e.printStackTrace()
            contentTagsResponse.postValue(Resource.Error("Network Failure"))
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException)
                contentTagsResponse.postValue(Resource.Error("Network Failure"))
            else
                contentTagsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * Uses the same contentTagsRepo endpoint as handleContentTagsApiCall. It adds a featured = 1
     * condition and orders by updated_at, newest first.
     */
    private suspend fun handleFeaturedContentTagsApiCall() {
        featuredContentTagsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = "2000"
                fieldMap["page"] = "1"
                fieldMap["order_by"] = "updated_at"
                fieldMap["order_by_type"] = "desc"
                val jsonArray = JSONArray()
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                jsonArray.put(rvm.prepareCondition("featured", "=", "1"))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                val response = apiRepository.contentTagsRepo(fieldMap)
                featuredContentTagsResponse.postValue(handleFeaturedContentTagsResponse(response))
            } else
                featuredContentTagsResponse.postValue(Resource.Error("No Internet Connection"))
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            featuredContentTagsResponse.postValue(Resource.Error("Network Failure"))
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException)
                featuredContentTagsResponse.postValue(Resource.Error("Network Failure"))
            else
                featuredContentTagsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * A true status writes the raw JSON to userDataStore under FEATURED_TAGS_KEY and returns
     * Success(""). A false status returns Success(null), so observers can tell a stored result
     * from a rejected one.
     */
    private fun handleFeaturedContentTagsResponse(response: Response<ResponseBody>): Resource<String> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val bodyString = resultResponse.string()
                resultResponse.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    MyApplication.instance.userDataStore.putString(
                        Constants.FEATURED_TAGS_KEY,
                        bodyString
                    )
                    return Resource.Success("")
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Same mapping as handleFeaturedContentTagsResponse, storing the body under CONTENT_TAGS_KEY
     * instead.
     */
    private fun handleContentTagsResponse(response: Response<ResponseBody>): Resource<String> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val bodyString = resultResponse.string()
                resultResponse.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    MyApplication.instance.userDataStore.putString(
                        Constants.CONTENT_TAGS_KEY,
                        bodyString
                    )
                    return Resource.Success("")
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Sends page mPopularContentPageCount, ordered by views with the most viewed first, with "day"
     * set to 1 and the "active" filter.
     */
    private suspend fun handlePopularContentApiCall() {
        popularContentsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                // Set before the request and cleared on every path, as in handleContentApiCall.
                mIsServerPopularContentLoading = true
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = Constants.PAGE_LIMIT.toString()
                fieldMap["page"] = mPopularContentPageCount.toString()

                fieldMap["order_by"] = "views"
                fieldMap["day"] = "1"
                fieldMap["order_by_type"] = "desc"
                fieldMap["with"] = Constants.WITH_RELATIONS
                val jsonArray = JSONArray()
                fieldMap["filter"] = "active"
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                val response = apiRepository.popularContentsRepo(fieldMap)
                popularContentsResponse.postValue(handlePopularContentsResponse(response))
            } else {
                mIsServerPopularContentLoading = false
                popularContentsResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (e: Exception) {
            mIsServerPopularContentLoading = false
            e.printStackTrace()
            if (e is IOException)
                popularContentsResponse.postValue(Resource.Error("Network Failure"))
            else
                popularContentsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * Mirrors handleContentsResponse for the popular list. It clears the loading flag first,
     * recomputes the total pages by ceiling division, and caches only page 1, under
     * "response_popular_contents".
     */
    private fun handlePopularContentsResponse(response: Response<ResponseBody>): Resource<ContentResponse> {
        mIsServerPopularContentLoading = false
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val bodyString = resultResponse.string()
                resultResponse.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    mTotalPopularContentPageCount = contentResponse.count / Constants.PAGE_LIMIT
                    if (Constants.PAGE_LIMIT * mTotalPopularContentPageCount < contentResponse.count)
                        mTotalPopularContentPageCount += 1
                    if (mPopularContentPageCount == 1)
                        MyApplication.instance.contentResponseData.setString(
                            "response_popular_contents",
                            bodyString
                        )
                    return Resource.Success(contentResponse)
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * No page is sent and the limit is 2000, so every matching purchased item is expected in one
     * response.
     */
    private suspend fun handlePurchaseContentApiCall(productIds: JSONArray) {
        purchaseContentsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = "2000"
                val jsonArray = JSONArray()
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                // The whole productIds array is passed as the condition value, so one condition
                // covers every product id.
                jsonArray.put(rvm.prepareCondition("product_id", "=", productIds))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere
                fieldMap["product_contents"] = "1"

                val response = apiRepository.purchaseContentsRepo(fieldMap)
                purchaseContentsResponse.postValue(handlePurchaseContentsResponse(response))
            } else
                purchaseContentsResponse.postValue(Resource.Error("No Internet Connection"))
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException)
                purchaseContentsResponse.postValue(Resource.Error("Network Failure"))
            else
                purchaseContentsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * Caches the raw JSON under PURCHASE_CONTENTS_KEY in contentResponseData on success. A false
     * status yields Error("") instead of Success(null).
     */
    private fun handlePurchaseContentsResponse(response: Response<ResponseBody>): Resource<ContentResponse> {
        if (response.isSuccessful) {
            response.body()?.let {
                val bodyString = it.string()
                it.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                return if (contentResponse.status) {
                    MyApplication.instance.contentResponseData.setString(
                        Constants.PURCHASE_CONTENTS_KEY,
                        bodyString
                    )
                    Resource.Success(contentResponse)
                } else Resource.Error("")
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Sends page mSearchContentPageCount together with device details and the user's country code.
     */
    private suspend fun handleSearchContentApiCall(searchTag: String) {
        searchContentsResponse.postValue(Resource.Loading())
        try {
            val isConnected = try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val netInfo = mConnectivityManager.activeNetworkInfo
                netInfo != null && netInfo.isConnected
            } catch (e: Exception) {
                false
            }
            if (isConnected) {
                mIsServerSearchContentLoading = true
                val rvm = RetrofitHelperViewModel()
                val fieldMap = rvm.fieldMap
                fieldMap["limit"] = Constants.PAGE_LIMIT.toString()
                fieldMap["page"] = mSearchContentPageCount.toString()

                fieldMap["order_by"] = "created_at"
                fieldMap["order_by_type"] = "desc"
                fieldMap["with_content"] = "yes"
                fieldMap["with"] = Constants.WITH_RELATIONS
                // The !! throws NullPointerException when no country code is stored. The catch
                // below then posts "Conversion Error" and clears the loading flag. Stored values
                // are uppercased, so "in" becomes "IN".
                fieldMap["country_code"] =
                    mStoreUserData.getString(Constants.COUNTRY_CODE_KEY)!!
                        .uppercase(Locale.getDefault())
                // A fixed app version string is sent along with brand, manufacturer, model and OS
                // release read from Build.
                fieldMap["app_version"] = "4.16.9 (241)"
                fieldMap["brand"] = Build.BRAND
                fieldMap["manufacturer"] = Build.MANUFACTURER
                fieldMap["model"] = Build.MODEL
                fieldMap["os_version"] = Build.VERSION.RELEASE
                val jsonArray = JSONArray()
                fieldMap["filter"] = "active"
                jsonArray.put(rvm.prepareCondition("status", "=", "1"))
                jsonArray.put(rvm.prepareCondition("scheduled", "=", "0"))
                val strWhere = jsonArray.toString()
                fieldMap["where"] = strWhere

                // The search term goes to the repository separately from the field map, not as a
                // where-condition.
                val response = apiRepository.searchContentsRepo(searchTag, fieldMap)
                searchContentsResponse.postValue(handleSearchContentsResponse(searchTag, response))
            } else {
                mIsServerSearchContentLoading = false
                searchContentsResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (e: Exception) {
            mIsServerSearchContentLoading = false
            e.printStackTrace()
            if (e is IOException)
                searchContentsResponse.postValue(Resource.Error("Network Failure"))
            else
                searchContentsResponse.postValue(Resource.Error("Conversion Error"))
        }
    }

    /**
     * Mirrors handleContentsResponse for search results. Page 1 is cached under CONTENT_TAGS_KEY
     * followed by "_" and the term, so the tag "food" gets the key CONTENT_TAGS_KEY + "_food".
     */
    private fun handleSearchContentsResponse(
        searchTag: String,
        response: Response<ResponseBody>
    ): Resource<ContentResponse> {
        mIsServerSearchContentLoading = false
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val bodyString = resultResponse.string()
                resultResponse.close()

                val contentResponse =
                    FaqHelper.createGson().fromJson(bodyString, ContentResponse::class.java)
                if (contentResponse.status) {
                    mTotalSearchContentPageCount = contentResponse.count / Constants.PAGE_LIMIT
                    if (Constants.PAGE_LIMIT * mTotalSearchContentPageCount < contentResponse.count)
                        mTotalSearchContentPageCount += 1
                    if (mSearchContentPageCount == 1)
                        MyApplication.instance.contentResponseData.setString(
                            Constants.CONTENT_TAGS_KEY + "_$searchTag",
                            bodyString
                        )
                    return Resource.Success(contentResponse)
                } else
                    return Resource.Success(null)
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }
}
