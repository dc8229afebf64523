/*
 * Shows a full-screen web page: the action bar is hidden and the app theme set before the layout
 * is created, then the WebView loads the address held in the web_view_url string.
 */
package au.com.brisaren.mridv;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the web page whose address is the string resource web_view_url.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        setTheme(R.style.Theme_OneClickVerify);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getString(R.string.web_view_url));
    }
}
