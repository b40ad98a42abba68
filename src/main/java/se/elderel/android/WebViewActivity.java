/*
 * Shows a web page in a WebView, with JavaScript and DOM storage turned on; the address arrives as
 * the WEB_URL intent extra. Link clicks stay inside the WebView, and a progress bar tracks
 * loading. Back steps through WebView history only once a link has been followed after a page
 * finished loading.
 */
package se.elderel.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewActivity extends Activity {
	private static final String TAG = "WebViewActivity";             // For debugging

	public static final String INTENT_WEB_URL = "WEB_URL";
	
	private WebView webView;                                         // The actual WebView
	private boolean urlLoadingOverridden = false;                    // For onBackPressed
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		// Set resource layout
		setContentView(R.layout.bouncer_web_view);
		
		// Get progress bar
		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.webViewProgressBar);
		
		// Create Webview and set WebViewClient
		webView = (WebView) findViewById(R.id.bouncerWebView);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The progress bar is hidden once a page reaches 95 percent. This flag is
				// therefore only set for navigations started after a page has loaded, not for
				// redirects during the first load.
				if(progressBar.getVisibility() == View.GONE)
					urlLoadingOverridden = true;
				
				// Loading the URL here and returning true keeps navigation inside this WebView
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}
		});
		
		// Set JavaScript enabled mode
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		// Set WebChromeClient
		webView.setWebChromeClient(new WebChromeClient() {
			// Highest progress shown so far; the bar only moves forward and never takes the value
			// 100. For reports 10, 40, 30, 96 the bar shows 10 and 40, skips 30 and is hidden at
			// 96.
			int oldProgress = 0;
			public void onProgressChanged(WebView v, int progress) {
				if(progress < 95 && progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
				
				if(progress > oldProgress && progress != 100) {
					oldProgress = progress;
					progressBar.setProgress(progress);
				}
				
				if(progress >= 95)
					progressBar.setVisibility(View.GONE);
			}
		});

		// Get and load url
		Bundle extras = getIntent().getExtras();
		// Without extras nothing is loaded and the WebView stays blank.
		if(extras != null) {
			String url = extras.getString(INTENT_WEB_URL);

			Log.e(TAG, "Loading url: "+url);
			
			webView.loadUrl(url);
		}
	}
	
	/**
	 * onBackPressed override
	 * Goes back to the previous webview page if there are any previous pages
	 */
	@Override
	public void onBackPressed() {
		// When no link navigation has happened, Back closes the activity even if the WebView has
		// history.
		if(webView != null && urlLoadingOverridden && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
