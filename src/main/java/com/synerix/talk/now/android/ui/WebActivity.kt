/*
 * Shows a titled web page in a WebView, with the URL and title passed as intent extras. The
 * companion helpers and WebLauncher only build that intent. onCreate finishes at once when either
 * extra is missing or blank, and opens the URL in an external viewer when the layout cannot be set
 * up. onNewIntent updates the title and reloads the page only when the new values differ.
 */
package com.synerix.talk.now.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebItemBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionHandler3
import app.ui.listeners.DialogAndActionListener
import com.synerix.talk.now.android.R
import view.setOnClick
class WebActivity : BaseActivity() {
    lateinit var binding: WebItemBinding

    /**
     * Both are non-blank once onCreate passes its check; setupWebView relies on currentUrl being
     * non-null.
     */
    private var pageTitle: String? = null
    private var currentUrl: String? = null

    companion object {
        const val DEFAULT_INT = 0

        /** Opens the privacy policy. */
        fun open(context: Context) = openPage(
            context, "https://docs.example/android/privacy_policy.html", context.getString(R.string.privacy_policy)
        )

        fun openTermsOfUse(context: Context) = openPage(
            context, "https://app-legal.example/android/terms_of_use.html", context.getString(R.string.web_terms_of_use)
        )

        /**
         * All public launchers pass the URL and title under the same two extra keys that onCreate
         * and onNewIntent read.
         */
        private fun openPage(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("extra_web_url", url)
            intent.putExtra("extra_web_title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageTitle = intent?.getStringExtra("extra_web_title")
        currentUrl = intent?.getStringExtra("extra_web_url")

        // Checked before setContentView, so on this path the binding is never initialized.
        val shouldFinish = pageTitle.isNullOrBlank() || currentUrl.isNullOrBlank()

        if (shouldFinish) {
            finish()
            return
        }

        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_web)

            binding.textView.text = pageTitle

            binding.ivBack.setOnClick(
                DialogAndActionListener(this@WebActivity, 1)
            )
        } catch (th: Throwable) {
            // Fall back to an external browser when the in-app page cannot be shown
            runCatching {
                // The URL is non-blank here because the earlier check passed; runCatching drops
                // any failure to start the viewer, and the activity finishes either way.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            finish()
            return
        }

        // Runs only after the binding has been set.
        setupWebView()

        setupEdgeToEdge(
            ClickActionHandler3(this@WebActivity, 1),
            binding
        )

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val newTitle = intent.getStringExtra("extra_web_title")
        val newUrl = intent.getStringExtra("extra_web_url")

        // A new intent missing either value is ignored and the current page stays.
        if (newTitle.isNullOrBlank() || newUrl.isNullOrBlank()) return

        if (newTitle != pageTitle) {
            pageTitle = newTitle
            binding.textView.text = pageTitle
        }
        // The page is reloaded only when the URL changes; a new title alone just updates the
        // header.
        if (newUrl != currentUrl) {
            currentUrl = newUrl
            setupWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl(currentUrl!!)
    }

    override fun isAccountScreen(): Boolean = true

    /**
     * Builds the same intent as openPage using the same extra keys, but with its own URLs and
     * string resources for the titles.
     */
    object WebLauncher {
        fun openPrivacyPolicy(context: Context) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("extra_web_url", "https://app-docs.example/android/privacy_policy.html")
                putExtra("extra_web_title", context.getString(R.string.privacy_policy))
            }
            context.startActivity(intent)
        }

        fun openTermsOfUse(context: Context) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("extra_web_url", "https://app-docs.example/android/terms_of_use.html")
                putExtra("extra_web_title", context.getString(R.string.terms_of_use))
            }
            context.startActivity(intent)
        }
    }
}
