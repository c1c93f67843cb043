/*
 * Shows one link in a WebView built in code, with no layout file.
 */
package oracle.cloud.bots.mobile.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens a chat link inside the app (renderer WEBVIEW): the URL of the "webview_url" extra, with
 * further links followed in the same view.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Setting any WebViewClient stops the WebView from handing clicked links to other apps.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing webview_url extra passes null to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("webview_url"));
    }
}
