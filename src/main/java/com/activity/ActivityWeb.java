/*
 * Shows the page from the intent's url extra in a WebView with JavaScript on, a progress bar, and
 * the page title in the toolbar. The hardware back key first steps back through the WebView
 * history. When no history is left, back() closes the screen, opening the main home screen first
 * when the guideurl extra equals "guideurl".
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityWebBinding;

/**
 * 网页
 */
public class ActivityWeb extends BaseActivity {

    private ActivityWebBinding mBinding = null;
    private String guideurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initToolBar(mBinding.toolbar);
        // The toolbar arrow calls back() directly, so it leaves even when the WebView has history.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        guideurl = getIntent().getStringExtra("guideurl");
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this view instead of handing links to
        // another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progressBar.setProgress(newProgress);
                // The bar is visible while loading and hidden at 100.
                mBinding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mBinding.toolbar.setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra, nothing is loaded.
        if (url != null) {
            mBinding.webView.loadUrl(url);
        }
    }

    // 从欢迎页进入时，返回先到首页
    private void back() {
        if (guideurl != null && guideurl.equals("guideurl")) {
            StartActivity(ActivityMainHome.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            back();
        }
    }
}
