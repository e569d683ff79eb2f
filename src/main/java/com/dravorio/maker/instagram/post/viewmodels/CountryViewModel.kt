/*
 * Fetches the device's country lookup through CountryApiRepository and publishes its progress and
 * outcome to countryDetailsResponse as Resource values. getCountryDetails launches
 * handleCountryDetailsApiCall in viewModelScope. That method posts Loading, checks connectivity,
 * makes the request and hands the Response to handleCountryDetailsResponse. When the JSON body has
 * countryCode, that method copies the location fields into MyApplication's userDataStore before
 * building the result.
 */
package com.dravorio.maker.instagram.post.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.retrofit.RetrofitHelper
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import unnamed.Constants

/**
 * The suppression covers the Context held as a field; the no-argument constructor passes
 * MyApplication.instance.
 */
@SuppressLint("StaticFieldLeak")
class CountryViewModel(val apiRepository: CountryApiRepository, private val context:Context):ViewModel () {

    /**
     * The constructor ViewModelProvider's default factory calls: the country lookup's API and the
     * application context.
     */
    constructor() : this(CountryApiRepository(RetrofitHelper.createCountryApi()), MyApplication.instance)

    lateinit var api: API1
    /**
     * Each run posts Loading and then one Success or Error, through postValue.
     */
    var countryDetailsResponse: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()

    private suspend fun handleCountryDetailsApiCall() {
        countryDetailsResponse.postValue(Resource.Loading())

        try {
            // Stays false unless an active network reports connected. Any exception from the
            // lookup is swallowed and also leaves it false, so the run ends with "No Internet
            // Connection".
            var net_status = false
            try {
                val manager = context.getSystemService (Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (manager.activeNetworkInfo != null) {
                    val activeNetwork: NetworkInfo? = manager.activeNetworkInfo
                    if (activeNetwork!!.isConnected) {
                        net_status = true
                    }
                }
            }catch (e:Exception) { }

            if(!net_status){
                countryDetailsResponse.postValue(Resource.Error("No Internet Connection"))
                return
            }

            // Exceptions from the request and from parsing the body both land in the outer catch.
            val response = apiRepository.getCountryDetails()
            countryDetailsResponse.postValue(handleCountryDetailsResponse(response))
        } catch (e: Exception) {
            e.printStackTrace()
            // An IOException maps to "Network Failure". Every other exception maps to "Conversion
            // Error", including a JSONException from a malformed body or a missing field.
            if(e is IOException){
                countryDetailsResponse.postValue(Resource.Error("Network Failure"))
            }else{
                countryDetailsResponse.postValue(Resource.Error("Conversion Error"))
            }
        }
    }

    private fun handleCountryDetailsResponse(response: Response<ResponseBody>): Resource<ResponseBody> {
        if (response.isSuccessful) {
            val body: ResponseBody? = response.body()
            if(body != null){
                // string() reads the whole body into memory, and the body is closed right after.
                val responseText = body.string()
                body.close()
                // An empty body skips parsing and storage but still returns Success.
                if(responseText.isNotEmpty()){
                    val responseJson = JSONObject(responseText)
                    // Fields are stored only when countryCode is present. Each following getString
                    // throws if its field is absent, which surfaces as "Conversion Error" and
                    // leaves the keys written before it in place.
                    if(responseJson.has("countryCode")){
                        // Lowercased with the default locale, so "US" is stored as "us".
                        MyApplication.instance.userDataStore.putString(Constants.KEY_COUNTRY_CODE, responseJson.getString("countryCode").lowercase(
                            Locale.getDefault()))
                        MyApplication.instance.userDataStore.putString(Constants.KEY_COUNTRY, responseJson.getString("country"))
                        MyApplication.instance.userDataStore.putString(Constants.KEY_REGION_NAME, responseJson.getString("regionName"))
                        MyApplication.instance.userDataStore.putString(Constants.KEY_REGION, responseJson.getString("region"))
                        MyApplication.instance.userDataStore.putString(Constants.KEY_CITY, responseJson.getString("city"))
                    }
                }

                return Resource.Success(body)

            }
        }else{
            // The error body is closed unread.
            response.errorBody()?.close()
        }
        // Reached for a non-successful response and for a successful one with a null body; the
        // text is the raw response's HTTP status message.
        return Resource.Error(response.raw().message)
    }

    /**
     * Returns the Job. Each call starts a new request, cancelled along with the ViewModel's scope.
     */
    fun getCountryDetails() = viewModelScope.launch {
        handleCountryDetailsApiCall()
    }
}
