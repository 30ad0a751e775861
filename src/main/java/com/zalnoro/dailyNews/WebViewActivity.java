/*
 * onCreate reads the intent extras and stores downloadUrl. onCreateOptionsMenu reads that field to
 * decide whether a download action exists, and onOptionsItemSelected hands it to an ACTION_VIEW
 * intent.
 */
package com.zalnoro.dailyNews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalnoro.R;

/**
 * Shows a web page or a document: "WEBURL" under the title "DOCNAME". A website ("ISWEBSITE") is
 * browsed in place; a document with a "DOWNLOADURL" offers a download that opens that address.
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * When this is null or empty, no download item is added, so the menu handler never parses it.
     */
    private String downloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("DOCNAME"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        downloadUrl = getIntent().getStringExtra("DOWNLOADURL");
        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled only for websites; a missing ISWEBSITE extra reads as false.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("ISWEBSITE", false));
        // A plain WebViewClient keeps followed links inside this WebView rather than opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("WEBURL");
        // Without a WEBURL extra nothing loads and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (downloadUrl != null && !downloadUrl.isEmpty()) {
            // Added at run time with the platform's OK string as its title and a download icon,
            // always shown in the toolbar.
            menu.add(Menu.NONE, R.id.menu_download, Menu.NONE, android.R.string.ok)
                    .setIcon(android.R.drawable.stat_sys_download)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_download) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
