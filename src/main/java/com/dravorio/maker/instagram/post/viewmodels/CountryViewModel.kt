package com.dravorio.maker.instagram.post.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dravorio.maker.instagram.post.base.MyApplication
import java.io.IOException
import java.util.Locale
import org.json.JSONObject
import unnamed.Constants
import unnamed.MutableLiveData
import unnamed.Response
import unnamed.ResponseBody
import unnamed.ViewModel
import unnamed.launch
import unnamed.viewModelScope

@SuppressLint("StaticFieldLeak")
class CountryViewModel(val apiRepository: CountryApiRepository, private val context:Context):ViewModel () {

    lateinit var api: API1
    var countryDetailsResponse: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()

    private suspend fun handleCountryDetailsApiCall() {
        // Observers get Loading before the connectivity check, so even the no-network path reports
        // Loading and then Error.
        countryDetailsResponse.postValue(Resource.Loading())

        try {
            var net_status = false
            // Any failure while checking connectivity is swallowed and leaves net_status false, so
            // it is reported as no connection.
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

            val response = apiRepository.getCountryDetails()
            countryDetailsResponse.postValue(handleCountryDetailsResponse(response))
        } catch (e: Exception) {
            e.printStackTrace()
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
                // The text is read here and the body closed, so the Success value below wraps a
                // body that has already been read.
                val responseText = body.string()
                body.close()
                if(responseText.isNotEmpty()){
                    val responseJson = JSONObject(responseText)
                    // The other fields are stored only when countryCode is present. getString
                    // throws if any of them is missing, which leaves earlier keys already written
                    // and ends as "Conversion Error".
                    if(responseJson.has("countryCode")){
                        MyApplication.getAppContext().userDataStore.putString(Constants.KEY_COUNTRY_CODE, responseJson.getString("countryCode").lowercase(
                            Locale.getDefault()))
                        MyApplication.getAppContext().userDataStore.putString(Constants.KEY_COUNTRY, responseJson.getString("country"))
                        MyApplication.getAppContext().userDataStore.putString(Constants.KEY_REGION_NAME, responseJson.getString("regionName"))
                        MyApplication.getAppContext().userDataStore.putString(Constants.KEY_REGION, responseJson.getString("region"))
                        MyApplication.getAppContext().userDataStore.putString(Constants.KEY_CITY, responseJson.getString("city"))
                    }
                }

                // Success is returned even when the text is empty or has no countryCode.
                return Resource.Success(body)

            }
        }else{
            response.errorBody()?.close()
        }
        // Reached for a non-successful response or a null body. Both use the raw status message.
        return Resource.Error(response.raw().message)
    }

    fun getCountryDetails() = viewModelScope.launch {
        handleCountryDetailsApiCall()
    }
}
