package com.dravorio.maker.instagram.post.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import com.dravorio.maker.instagram.post.base.MyApplication
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class ContentViewModel : ViewModel() {


    /**
     * Fire-and-forget: the request runs in GlobalScope, so it outlives this ViewModel and the
     * caller gets no result. The annotation makes every caller opt in as well.
     */
    @DelicateCoroutinesApi
    fun dislikeContent(contentId: Int) {
        GlobalScope.launch {
            var isInternetAvailable = false
            // If the context is null or the lookup throws, the flag stays false and the request is
            // skipped without any signal.
            val context = MyApplication.InstanceHolder.getInstance().applicationContext
            context?.let { contxt ->
                try {
                    val connectivityManager =
                        contxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetworkInfo
                    // Being connected does not mean the host will resolve. That case is caught
                    // further down.
                    isInternetAvailable = activeNetwork != null && activeNetwork.isConnected
                } catch (_: Exception) {   }
            }
            if (!isInternetAvailable)
                return@launch
            val assetId = contentId
            // -1 means there is no content, so no request is sent.
            if (assetId != -1) {
                try {
                    // A new helper is built for every call.
                    val fieldMap = RetrofitHelperViewModel().getFieldMap()
                    val response = apiRepository.dislikeContentRepo(assetId.toString(), fieldMap)
                    // Only the body is released; the result is not used.
                    if (response.a())
                        response.b?.close()
                    else
                        response.c?.close()
                } catch (ex: UnknownHostException) {
                    // This clause must stay ahead of the general Exception clause, which would
                    // otherwise take it. Both only log.
                    ex.printStackTrace()

                } catch (e: Exception) {
                    // Any other failure is logged and dropped, with no retry.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same flow as dislikeContent: an offline check, the -1 guard, then the download endpoint.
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
                    val fieldMap = RetrofitHelperViewModel().getFieldMap()
                    val response = apiRepository.downloadContentRepo(assetId.toString(), fieldMap)
                    // Either branch releases what the response holds. Nothing is reported back.
                    if (response.a())
                        response.b?.close()
                    else
                        response.c?.close()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same flow as dislikeContent, against the like endpoint.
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
                    val fieldMap = RetrofitHelperViewModel().getFieldMap()
                    val response = apiRepository.likeContentRepo(assetId.toString(), fieldMap)
                    if (response.a())
                        response.b?.close()
                    else
                        response.c?.close()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same flow as dislikeContent, against the view endpoint.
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
                    val fieldMap = RetrofitHelperViewModel().getFieldMap()
                    val response = apiRepository.viewContentRepo(assetId.toString(), fieldMap)
                    if (response.a())
                        response.b?.close()
                    else
                        response.c?.close()
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
