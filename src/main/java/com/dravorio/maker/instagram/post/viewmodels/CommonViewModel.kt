/*
 * Loads remote settings, promo banner content, install reporting, user-detail sync and last-opened
 * timestamps, and exposes the outcome of each through LiveData that screens observe. Each public
 * method launches a coroutine in viewModelScope, which runs a private handler. The handler checks
 * connectivity, calls ApiRepository with a field map from RetrofitHelperViewModel, and passes the
 * Retrofit response to a matching parser that produces a Resource. The parsers also write results
 * into the shared InstanceHolder singleton and its userDataStore, so other parts of the app read
 * server-driven flags such as sale state, ad network and share link from there after a call
 * finishes.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.base.MyApplication.InstanceHolder
import com.dravorio.maker.instagram.post.model.PromoItem
import com.dravorio.maker.instagram.post.model.SettingContent
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import unnamed.FaqHelper
import unnamed.Constants
import unnamed.Constants as Constants2

/**
 * The class keeps a Context in a field for its whole lifetime, which this lint suppression covers;
 * the no-argument constructor supplies MyApplication.instance for it.
 */
@SuppressLint("StaticFieldLeak")
class CommonViewModel(
    val apiRepository: ApiRepository,
    private val context: Context
) : ViewModel() {

    /**
     * The constructor ViewModelProvider's default factory calls: the content server's API and the
     * application context.
     */
    constructor() : this(ApiRepository(RetrofitHelper().createApi()), MyApplication.instance)

    lateinit var api: API
    /**
     * Each of these LiveData fields follows the same cycle: Loading is posted first, then exactly
     * one Success or Error. postValue is used throughout, so the handlers may post from any
     * thread.
     */
    var extraDataResponse = MutableLiveData<Resource<SettingContent>>()
    var userSyncResponse = MutableLiveData<Resource<String>>()
    var installResponse = MutableLiveData<Resource<String>>()
    var promoBannerContentsResponse = MutableLiveData<Resource<String>>()

    /**
     * Any exception thrown by the request or the parsing, including one from saveRequiredData
     * outside its own try, ends here. IOException maps to "Network Failure" and everything else to
     * "Conversion Error".
     */
    private suspend fun handleExtraApiCall() {
        extraDataResponse.postValue(Resource.Loading())
        try {
            // The connectivity check fails closed: if the service lookup or cast throws, the
            // device is treated as offline and the request is skipped.
            val hasInternet: Boolean = try {
                val network = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                network.activeNetworkInfo != null && network.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                false
            }
            if (hasInternet) {
                // The modules entry is added on top of whatever fields RetrofitHelperViewModel
                // provides before the map is sent.
                val response = apiRepository.moduleContentsRepo(RetrofitHelperViewModel().fieldMap.apply {
                    this["modules"] = "extras-appshare-updates-sale"
                })
                extraDataResponse.postValue(handleExtraResponse(response))
            } else {
                extraDataResponse.postValue(Resource.Error("No Internet Connection"))
            }
        } catch (t: Exception) {
            t.printStackTrace()
            when (t) {
                is IOException -> extraDataResponse.postValue(Resource.Error("Network Failure"))
                else -> extraDataResponse.postValue(Resource.Error("Conversion Error"))
            }
        }
    }

    /**
     * Reads the whole body as a string and closes it, then parses it with Gson into
     * SettingContent. The Gson parse can throw, and that propagates to the caller's catch.
     */
    private fun handleExtraResponse(response: Response<ResponseBody>): Resource<SettingContent> {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                val br = responseBody.string()
                responseBody.close()
                val settingContent = FaqHelper.createGson().fromJson(br, SettingContent::class.java)
                // A status of false still yields Success, but with null data, and nothing is
                // cached or saved. Only a true status updates the singleton's settingContent and
                // runs saveRequiredData.
                return if (settingContent.status) {
                    InstanceHolder.getInstance().settingContent = settingContent
                    saveRequiredData(settingContent)
                    Resource.Success(settingContent)
                } else {
                    Resource.Success(null)
                }
            }
        } else {
            // The error body is closed so the connection can be released; the result then falls
            // through to the Error below.
            response.errorBody()?.close()
        }
        // Reached for an unsuccessful response or a successful one with a null body, with the HTTP
        // status message from the raw OkHttp response.
        return Resource.Error(response.raw().message)
    }

    /**
     * The body is expected to be a JSON object with a boolean "status". If that key is missing,
     * getBoolean throws and the caller reports "Conversion Error".
     */
    private fun handleInstallResponse(response: Response<ResponseBody>): Resource<String> {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                val br = responseBody.string()
                responseBody.close()
                if (br.isNotEmpty()) {
                    val jsonObject = JSONObject(br)
                    if (jsonObject.getBoolean("status")) {
                        // Records that the install report went through, so the flag persists
                        // across launches in userDataStore.
                        InstanceHolder.getInstance().userDataStore.putBoolean(Constants2.IS_INSTALL_SENT, true)
                        return Resource.Success(null)
                    } else {
                        return Resource.Error("")
                    }
                } else {
                    return Resource.Error("")
                }
            }
        } else
            response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Fire-and-forget: it posts no LiveData and discards the response. Errors are only printed,
     * and offline runs do nothing.
     */
    private suspend fun handleLastOpenedAtApiCall() {
        try {
            val hasInternet: Boolean = try {
                val network = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                (network.activeNetworkInfo != null && network.activeNetworkInfo!!.isConnected)
            } catch (e: Exception) {
                false
            }
            if (hasInternet) {
                apiRepository.lastOpenedAtAPI(RetrofitHelperViewModel().fieldMap.apply {
                    this["last_opened_at"] = System.currentTimeMillis().toString()
                })
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * Posts to promoBannerContentsResponse with the same offline and exception mapping as the
     * settings request.
     */
    private suspend fun handlePromoBannerContentApiCall() {
        promoBannerContentsResponse.postValue(Resource.Loading())
        try {
            val hasInternet = try {
                val network = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                network.activeNetworkInfo != null && network.activeNetworkInfo!!.isConnected
            } catch (e: Exception) {
                false
            }
            if (hasInternet) {
                // Sends the same modules field as the settings call, but through
                // promoBannerContentRepo.
                val response = apiRepository.promoBannerContentRepo(RetrofitHelperViewModel().fieldMap.apply {
                    this["modules"] = "extras-appshare-updates-sale"
                })
                promoBannerContentsResponse.postValue(handlePromoBannerContentResponse(response))
            } else
                promoBannerContentsResponse.postValue(Resource.Error("No Internet Connection"))
        } catch (t: Exception) {
            t.printStackTrace()
            val str: String = when (t) {
                is IOException -> "Network Failure"
                else -> "Conversion Error"
            }
            promoBannerContentsResponse.postValue(Resource.Error(str))
        }
    }

    /**
     * The parsed PromoItem is used only for its status and data fields. What is stored is the raw
     * JSON string, so readers of PROMO_BANNER_CONTENT must parse it again.
     */
    private fun handlePromoBannerContentResponse(response: Response<ResponseBody>): Resource<String> {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                val json = responseBody.string()
                responseBody.close()
                val promoBannerContent = FaqHelper.createGson().fromJson(json, PromoItem::class.java)
                if (promoBannerContent.status) {
                    // The JSON is stored whenever status is true, before the emptiness check, so
                    // an empty data list is still saved even though Error is returned.
                    InstanceHolder.getInstance().userDataStore.putString(Constants2.PROMO_BANNER_CONTENT, json)
                    return if (promoBannerContent.data.isNotEmpty())
                        Resource.Success("")
                    else
                        Resource.Error("")
                } else {
                    return Resource.Error("")
                }
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * Any path that does not reach a true status returns Error with the raw HTTP message,
     * including a successful response with an empty body or a false status.
     */
    private fun handleSyncUserDetailsResponse(response: Response<ResponseBody>): Resource<String> {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                val json = responseBody.string()
                responseBody.close()
                if (json.isNotEmpty()) {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getBoolean("status")) {
                        // On success, the cached settings are marked as user-synced so later reads
                        // of settingContent see user_sync = 1 without refetching.
                        if (InstanceHolder.getInstance().settingContent != null)
                            InstanceHolder.getInstance().settingContent!!.data.user_sync = 1
                        val bodyContent = json
                        if (!bodyContent.isNullOrEmpty()) {
                            JSONObject(bodyContent)
                        }
                        return Resource.Success("")
                    }
                }
            }
        } else response.errorBody()?.close()
        return Resource.Error(response.raw().message)
    }

    /**
     * First writes fallback values for the contact and policy strings and an ad network of 2. The
     * extras block further down then overwrites each field the server actually sent.
     */
    private fun saveRequiredData(settingContent: SettingContent) {
        try {
            InstanceHolder.getInstance().userDataStore.putString(Constants2.FEEDBACK_MAIL, "")
            InstanceHolder.getInstance().userDataStore.putString(Constants2.POLICY_URL, "")
            InstanceHolder.getInstance().userDataStore.putString(Constants2.PURCHASE_POLICY_URL, "")
            InstanceHolder.getInstance().userDataStore.putString(Constants2.INSTA_ID, "")
            InstanceHolder.getInstance().userDataStore.putInt(Constants2.AD_NETWORK, 2)

            // The sale is disabled when setup is done or the user is excluded. For an excluded
            // user, the first server_time seen is kept as SALE_HIDDEN_TIME, and later calls do not
            // move it.
            if (InstanceHolder.getInstance().isSetupDone || InstanceHolder.getInstance().hideSaleIfExcluded()) {
                InstanceHolder.getInstance().userDataStore.putBoolean(Constants2.IS_SALE_ENABLED, false)
                if (InstanceHolder.getInstance().hideSaleIfExcluded()) {
                    if (InstanceHolder.getInstance().userDataStore.getLong(Constants2.SALE_HIDDEN_TIME) == 0L) {
                        InstanceHolder.getInstance().userDataStore.putLong(Constants2.SALE_HIDDEN_TIME, settingContent.server_time)
                    }
                }
            } else {
                // When the sale stays enabled, the current server time is stored.
                InstanceHolder.getInstance().userDataStore.putLong(Constants2.SERVER_TIME, settingContent.server_time)

                // Offset between the time the sale was hidden and the time it was shown again
                if (InstanceHolder.getInstance().userDataStore.getLong(Constants2.SALE_HIDDEN_TIME) > 0) {
                    // The usage offset is derived from the stored times. For example, with
                    // SALE_HIDDEN_TIME 1000, no resume time stored yet, and server_time 1600,
                    // SALE_RESUMED_TIME becomes 1600 and usageOffset becomes 600. Later calls keep
                    // both stored times, so the offset stays 600.
                    if (InstanceHolder.getInstance().userDataStore.getLong(Constants2.SALE_RESUMED_TIME) == 0L) {
                        InstanceHolder.getInstance().userDataStore.putLong(Constants2.SALE_RESUMED_TIME, settingContent.server_time)
                    }
                    InstanceHolder.getInstance().usageOffset = InstanceHolder.getInstance().userDataStore.getLong(Constants2.SALE_RESUMED_TIME) - InstanceHolder.getInstance().userDataStore.getLong(Constants2.SALE_HIDDEN_TIME)
                } else InstanceHolder.getInstance().usageOffset = 0

                // FIRST_SERVER_TIME is written only once, the first time a nonzero value is not
                // yet stored.
                if (InstanceHolder.getInstance().userDataStore.getLong(Constants2.FIRST_SERVER_TIME) == 0L) {
                    InstanceHolder.getInstance().userDataStore.putLong(Constants2.FIRST_SERVER_TIME, settingContent.server_time)
                }

                InstanceHolder.getInstance().calendar = Calendar.getInstance()
                InstanceHolder.getInstance().userDataStore.putBoolean(Constants2.IS_SALE_ENABLED, true)
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
        // Written after the try block, so it is stored even if the sale bookkeeping above threw.
        InstanceHolder.getInstance().userDataStore.putLong(Constants2.LAST_SERVER_TIME, settingContent.server_time)

        if (settingContent.data.extras != null) {
            val extras = settingContent.data.extras!!

            if (extras.feedback_mail != null)
                InstanceHolder.getInstance().userDataStore.putString(Constants2.FEEDBACK_MAIL, extras.feedback_mail)
            if (extras.policy_url != null)
                InstanceHolder.getInstance().userDataStore.putString(Constants2.POLICY_URL, extras.policy_url)
            if (extras.purchase_policy_url != null)
                InstanceHolder.getInstance().userDataStore.putString(Constants2.PURCHASE_POLICY_URL, extras.purchase_policy_url)
            if (extras.insta_id != null)
                InstanceHolder.getInstance().userDataStore.putString(Constants2.INSTA_ID, extras.insta_id)
            // The match is case-insensitive. Any value other than the three listed leaves the
            // fallback of 2 written earlier.
            if (extras.ads != null) {
                // Ad network: 0 = facebook, 1 = admob, 2 = both
                when (extras.ads!!.lowercase(Locale.getDefault())) {
                    "admob" -> InstanceHolder.getInstance().userDataStore.putInt(Constants2.AD_NETWORK, 1)
                    "facebook" -> InstanceHolder.getInstance().userDataStore.putInt(Constants2.AD_NETWORK, 0)
                    "both" -> InstanceHolder.getInstance().userDataStore.putInt(Constants2.AD_NETWORK, 2)
                }
            }
        }

        // This part runs outside any try. If it throws, for example because the link is null, the
        // exception reaches handleExtraApiCall, which posts "Conversion Error" even though the
        // settings were already cached.
        if (InstanceHolder.getInstance().getAppShareData() != null) {
            val appShareData = InstanceHolder.getInstance().getAppShareData()

            InstanceHolder.getInstance().userDataStore.putString(Constants2.APP_SHARE_LINK, appShareData!!.link!!)
            // The link is read back from the store into Constants2.appShareLink, so both hold the
            // same string.
            Constants2.appShareLink = InstanceHolder.getInstance().userDataStore.getString(Constants2.APP_SHARE_LINK)!!
        }
        // The update check runs only when the cached settings include an updates section, and any
        // exception it throws is printed and swallowed.
        InstanceHolder.getInstance().let {
            try {
                if (it.settingContent != null && it.settingContent!!.data.updates != null)
                    it.checkAppUpdate(true)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
    }

    /**
     * If context is null, the cast throws inside the check, so hasInternet is false and "No
     * Internet Connection" is posted.
     */
    private suspend fun sendInstallApp(context: Context?) {
        installResponse.postValue(Resource.Loading())
        val hasInternet: Boolean =
            try {
                val network = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                (network.activeNetworkInfo != null && network.activeNetworkInfo!!.isConnected)
            } catch (e: Exception) {
                false
            }

        try {
        if (hasInternet) {
            val country = InstanceHolder.getInstance().userDataStore.getString(Constants2.COUNTRY_CODE)
            // If either the stored country code or the country name is null or empty, no request
            // is made and installResponse is left at Loading.
            if (!country.isNullOrEmpty()) {
                val countryName = InstanceHolder.getInstance().userDataStore.getString(Constants2.COUNTRY_NAME)
                if (!countryName.isNullOrEmpty()) {
                    val response = apiRepository.installRepo(RetrofitHelperViewModel().fieldMap.apply {
                        this["version"] = "4.16.9"
                        // The country code is lowercased with the device's default locale before
                        // sending.
                        this["country_code"] = InstanceHolder.getInstance().userDataStore.getString(Constants2.COUNTRY_CODE)!!.lowercase(
                            Locale.getDefault())
                        this["country_name"] = InstanceHolder.getInstance().userDataStore.getString(Constants2.COUNTRY_NAME) ?: ""
                    })
                    installResponse.postValue(handleInstallResponse(response))
                }
            }
        } else {
            installResponse.postValue(Resource.Error("No Internet Connection"))
        }
        } catch (t: Exception) {
            t.printStackTrace()
            when (t) {
                is IOException -> installResponse.postValue(Resource.Error("Network Failure"))
                else -> installResponse.postValue(Resource.Error("Conversion Error"))
            }
        }
    }

    /**
     * The defaults are reset before the request, so an ad network of 2 and a disabled sale stay in
     * effect if the call fails or returns status false. A successful parse replaces them in
     * saveRequiredData.
     */
    fun getExtraContent(): Job {
        return viewModelScope.launch {
            InstanceHolder.getInstance().userDataStore.putInt(Constants2.AD_NETWORK, 2)
            InstanceHolder.getInstance().userDataStore.putBoolean(Constants2.IS_SALE_ENABLED, false)
            handleExtraApiCall()
        }
    }

    /**
     * Each launcher returns its Job so callers can wait for or cancel it. All of them run in
     * viewModelScope and are cancelled when the ViewModel is cleared.
     */
    fun getPromoBannerContent(): Job {
        return viewModelScope.launch {
            handlePromoBannerContentApiCall()
        }
    }

    fun installApp(): Job {
        return viewModelScope.launch {
            sendInstallApp(context)
        }
    }

    /**
     * The caller's map is sent as-is, without the RetrofitHelperViewModel fields the other
     * requests add. The result is posted to userSyncResponse using the same offline and exception
     * mapping as the other requests.
     */
    fun syncAlUserDetails(hashMap: HashMap<String, String>): Job {
        return viewModelScope.launch {
            userSyncResponse.postValue(Resource.Loading())
            try {
                val hasInternet: Boolean = try {
                    val network = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    network.activeNetworkInfo != null && network.activeNetworkInfo!!.isConnected
                } catch (e: Exception) {
                    false
                }
                if (hasInternet) {
                    val response = apiRepository.syncUserDetails(hashMap)
                    userSyncResponse.postValue(handleSyncUserDetailsResponse(response))
                } else {
                    userSyncResponse.postValue(Resource.Error("No Internet Connection"))
                }
            } catch (t: Exception) {
                t.printStackTrace()
                when (t) {
                    is IOException -> userSyncResponse.postValue(Resource.Error("Network Failure"))
                    else -> userSyncResponse.postValue(Resource.Error("Conversion Error"))
                }
            }
        }
    }

    /**
     * The timestamp is sent in milliseconds, and nothing is posted for observers.
     */
    fun updateLastOpenedAt(): Job {
        return viewModelScope.launch {
            handleLastOpenedAtApiCall()
        }
    }
}
