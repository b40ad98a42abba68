/*
 * Full-screen dialog that loads one fixed support web page, with a loading bar and a close button.
 * The progress bar is hidden when the page reports it has finished loading. Tapping outside, the
 * back key, or the close button dismisses the dialog.
 */
package se.elderel.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import se.elderel.android.R;

/**
 * Dialog view used to display a webpage
 *
 */
public class WebViewDialog extends Dialog {

    public WebViewDialog(Context context) {
        super(context);
    }

    public WebViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WebViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_web_view);

        // Tapping outside, the back key, and the close button all dismiss the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A transparent window background leaves only the layout's own views visible over the
        // full-screen window.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        final ProgressBar progressBar = findViewById(R.id.progressBar);

        WebView webView = findViewById(R.id.webView);
        // Setting a WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden after the first finished load and is never shown again, even
                // when later navigations start loading.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl("https://support.example/hc/sv/articles/360008197873-Information-om-intyg");

        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
