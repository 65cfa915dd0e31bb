/*
 * Shows a web page in an embedded WebView, taking its address and heading from the launching
 * Intent's "url" and "title" extras. initView applies insets, wires the back button, configures
 * the WebView and loads the page. It then hands the WebView to StepProcessor.stepListenerWebPage
 * and registers a back-press callback. onDestroy stops and destroys the WebView and then calls
 * StepProcessor.stepWebPageEnd, which pairs with the stepListenerWebPage call.
 */
package com.vellatra.zhangshangwordwendang.ui.web;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.databinding.ActivityWebViewBinding;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import app.excel.listener.BackPressHandler;

import androidx.core.view.ViewCompat;

import editor.EditorInsetsListener;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityWebViewBinding.inflate(inflater);
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initView() {
        // The top bar's padding is read once at setup and handed to the listener as its base
        // value.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new EditorInsetsListener(this, binding.topBar.getPaddingTop(), 0));

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        // A missing "title" extra shows an empty heading rather than "null".
        binding.tvTitle.setText(title != null ? title : "");
        binding.btnBack.setOnClickListener(v -> finish());

        WebView wv = binding.webView;
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        wv.setWebViewClient(new WebViewClient());

        // If "url" is missing or empty, nothing is loaded, but the rest of the setup still runs.
        if (url != null && !url.isEmpty()) {
            wv.loadUrl(url);
        }

        StepProcessor.stepListenerWebPage(binding.webView);
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Skipped when binding is null, so StepProcessor.stepWebPageEnd and super.onDestroy still
        // run.
        if (binding != null) {
            binding.webView.stopLoading();
            binding.webView.destroy();
        }
        StepProcessor.stepWebPageEnd();
        super.onDestroy();
    }
}
