/*
 * Loads one page into a WebView and switches between three states: loading with the progress bar,
 * the page shown, or a retry message. loadPage clears the failure flag and starts the load. The
 * WebViewClient shows the progress bar while a page starts and hides it when the page finishes. A
 * main-frame error calls showError, which sets loadFailed so that the later onPageFinished does
 * not reveal the WebView again. The retry button runs loadPage again. Back and the toolbar's up
 * arrow step through the page history before closing the screen.
 */
package com.dravorio.maker.instagram.post.main

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.dravorio.maker.instagram.post.base.MyApplication

import unnamed.ActivityWebViewBinding
import unnamed.BillingBaseActivity
import unnamed.DrawableIds
import unnamed.StringResources

/**
 * Shows a web page in the app when no Custom Tabs browser is available. Extras: "url" is the page
 * to load and "title" the toolbar text.
 */
class WebViewActivity : BillingBaseActivity() {

    lateinit var mBinding: ActivityWebViewBinding
    var url: String = ""

    // Set when the main frame failed to load, so the finished page stays hidden.
    private var loadFailed = false

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back goes through the page history first.
            if (mBinding.webViewPrivacy.canGoBack()) {
                // Clearing the flag and the retry message lets the earlier page show when it
                // finishes loading; without this, a history entry reached after an error would
                // stay hidden.
                loadFailed = false
                mBinding.layoutEmptyWebView.visibility = View.GONE
                mBinding.webViewPrivacy.goBack()
            } else {
                finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        setSupportActionBar(mBinding.toolBarWebView)
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
        }
        mBinding.toolBarWebView.setNavigationIcon(DrawableIds.ic_back)
        // The toolbar arrow follows the same path as system back: page history first, then finish.
        mBinding.toolBarWebView.setNavigationOnClickListener { backPressCallback.handleOnBackPressed() }

        // A missing extra leaves the url empty, and loadPage then shows the retry message without
        // loading anything.
        url = intent?.getStringExtra("url") ?: ""
        mBinding.textViewWebViewTitle.text = intent?.getStringExtra("title") ?: ""

        val context = MyApplication.instance.appContext!!
        mBinding.textViewContentWebView.text = context.getString(StringResources.no_internet)
        mBinding.buttonRetryWebView.text = context.getString(StringResources.label_retry)
        mBinding.buttonRetryWebView.setOnClickListener { loadPage() }

        mBinding.webViewPrivacy.settings.javaScriptEnabled = true
        mBinding.webViewPrivacy.settings.domStorageEnabled = true
        mBinding.webViewPrivacy.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mBinding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mBinding.progressBar.visibility = View.GONE
                // onPageFinished also runs after a failed main-frame load, so this check keeps the
                // retry message in front of the error page.
                if (!loadFailed) {
                    mBinding.webViewPrivacy.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a failed page shows the retry message; a failed image or script does not.
                if (request == null || request.isForMainFrame) {
                    showError()
                }
            }
        }
        loadPage()
    }

    fun loadPage() {
        // Retrying with an empty url only shows the retry message again.
        if (url.isEmpty()) {
            showError()
            return
        }
        loadFailed = false
        mBinding.layoutEmptyWebView.visibility = View.GONE
        mBinding.webViewPrivacy.visibility = View.VISIBLE
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.webViewPrivacy.loadUrl(url)
    }

    fun showError() {
        loadFailed = true
        mBinding.progressBar.visibility = View.GONE
        mBinding.webViewPrivacy.visibility = View.INVISIBLE
        mBinding.layoutEmptyWebView.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Loading is stopped before the WebView is destroyed, and both happen before
        // super.onDestroy.
        mBinding.webViewPrivacy.stopLoading()
        mBinding.webViewPrivacy.destroy()
        super.onDestroy()
    }
}
