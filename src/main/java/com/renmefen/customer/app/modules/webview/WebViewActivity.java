/*
 * Shows a single web page inside the app under a toolbar with a close icon and an optional title.
 * launch passes the title and URL as intent extras. onCreate sets the layout, binds the views and
 * reads the extras, then configures the toolbar and the WebView.
 */
package com.renmefen.customer.app.modules.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.intercom.android.sdk.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    private String title, url;

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // These extra keys must match the ones read in readExtras.
        intent.putExtra("title_extra", title);
        intent.putExtra("url_extra", url);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come before setup, since the toolbar and WebView fields are null until
        // bound.
        ButterKnife.bind(this);

        readExtras();

        setup();
    }

    private void readExtras() {
        this.title = getIntent().getStringExtra("title_extra");
        this.url = getIntent().getStringExtra("url_extra");
    }

    private void setup() {
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because the title is shown in the toolbarTitle view
            // instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
            // A null or empty title leaves toolbarTitle as the layout set it.
            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
        }
    }

    private void setupWebView() {
        // With a null or empty URL nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.loadUrl(url);
        }
    }

}
