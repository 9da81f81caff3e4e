/*
 * Hosts a WebView that auto-logs into the portal with a session id and box id read from
 * preferences, and registers the device's push token for analytics. onCreate reads both ids before
 * building the login URL. It configures the WebView and installs a client that sends other hosts
 * to an outside app and toggles the progress bar per page. It then loads the page and adds a
 * JavaScript bridge. User info is requested from the SDK, and a successful answer only pushes the
 * analytics profile and logs.
 */
package com.pelnovia.teacher.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessaging
import com.pelnovia.teacher.R
import com.pelnovia.teacher.WebViewInterface
import com.pelnovia.teacher.utils.AppAnalytics
import com.pelnovia.teacher.utils.AppLog
import com.pelnovia.teacher.utils.PreferencesUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.User
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    private val TAG = "MainActivity"

    // Both are lateinit and assigned at the start of onCreate, before the login URL is built from
    // them.
    lateinit var sessionId: String
    lateinit var boxId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        sessionId = PreferencesUtils.getInstance(this).getStringPreference("session_id")
        boxId = PreferencesUtils.getInstance(this).getStringPreference("box_id")
        getUserInfo()
        webview.settings.javaScriptEnabled = true
        webview.settings.allowContentAccess = true
        webview.settings.domStorageEnabled = true
        webview.settings.defaultTextEncodingName = "utf-8"
        // Below Lollipop, mixedContentMode is unavailable, so only the layer type is set and
        // drawing uses software rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webview.webChromeClient = WebChromeClient()
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Pages of other sites open in the browser, away from the page's jsMessageHandler.
                if (request?.url?.host != Uri.parse(view?.url ?: "").host) {
                    startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }
                view?.loadUrl("${request?.url}")
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The bar is shown when each page starts loading. It is hidden with INVISIBLE on
                // finish, which keeps its layout space.
                progressBar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.INVISIBLE
                super.onPageFinished(view, url)
            }
        }
        webview.loadUrl("https://portal.example/autologin/$sessionId/$boxId")
        // Page scripts reach WebViewInterface under the name jsMessageHandler.
        webview.addJavascriptInterface(
            WebViewInterface(this),
            "jsMessageHandler"
        )
        Log.e(TAG, "http://203.0.113.10:8093/autologin/<session>/$boxId")

        // The token arrives asynchronously. On failure, the callback logs and returns without
        // registering. On success, it hands the token to the default CleverTap instance, where the
        // !! throws if none is available.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            AppLog.e(TAG, token.toString())

            val clevertapDefaultInstance: CleverTapAPI =
                CleverTapAPI.getDefaultInstance(this)!!
            clevertapDefaultInstance.pushFcmRegistrationId(token!!, true)

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish ends the activity even when super only popped a back-stack entry.
        finish()
    }

    // A new SDK instance is created on each call. The result arrives through the callback, and
    // neither branch updates the UI.
    private fun getUserInfo() {
        CaldeVioSDK.getNewInstance(this).userManager.getUserInfo(object :

            UserManager.UserCallback<User> {
            override fun onSuccess(user: User?) {
                /**
                 * user is instance of User.class
                 * check com.caldevio.sdk.model.User for details
                 */
                AppAnalytics.getInstance(this@MainActivity).pushProfile()
                AppLog.e("getUserInfo", "+++++++++++++++${user}")

            }

            override fun onFailure(error: ErrorData?) {
                AppLog.e("Error", "getUserInfo : ${error}")
            }
        })
    }
}
