/*
 * Turns HTML into displayable content. setupWebView wraps a body fragment in a full document with
 * an inline stylesheet and loads it into a WebView against the asset folder. setHtml parses HTML
 * into spans, strips newlines from both ends and puts the result in a TextView. wrapInTag builds
 * an open and close tag pair, and no method keeps state between calls.
 */
package se.elderel.android.helper.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class HtmlUtil {
	
	/**
	 * Passed with the document to loadDataWithBaseURL; its charset matches ENCODING.
	 */
	private static final String MIME_TYPE = "text/html; charset=utf-8";
	private static final String ENCODING = "UTF-8";
	
	public static void setupWebView(String html, WebView webView, String fontFamily, String fontFileName, String fontSize) {
		
		html = "<html>" +
				"<head>" +
				"<style type=\"text/css\">" +
				"@font-face {font-family: " + fontFamily + ";" +
				"src: url(\"file:///android_asset/" + fontFileName + "\")" +
				"}" +
				"body {font-family: " + fontFamily + ";" +
				"font-size: " + fontSize + ";" +
				"text-align: left;" +
				"letter-spacing: 0.2px}" +
				"img {display: block;" +
				"max-width: 100%;" +
				"height: auto;}" +
				".wp-block-table {max-width: 100%;" +
				"margin-left: auto;" +
				"margin-right: auto;}" +
				".aligncenter {margin-left: auto;" +
				"margin-right: auto;}" +
				"</style>" +
				"</head>" +
				"<body>" +
				html +
				"</body>" +
				"</html>";

		webView.getSettings().setJavaScriptEnabled(true);
		// The asset-folder base URL lets the @font-face url and any relative paths in the fragment
		// load bundled assets; no history URL is kept.
		webView.loadDataWithBaseURL("file:///android_asset/", html, MIME_TYPE, ENCODING, null);
	}
	
	/**
	 * For example, wrapInTag("b", "hi") returns "<b>hi</b>".
	 */
	public static String wrapInTag(String htmlTag, String stringToWrap) {
		return wrapTagName(htmlTag, false) + stringToWrap + wrapTagName(htmlTag, true);
	}
	
	private static String wrapTagName(String htmlTag, boolean closeTag) {
		String closeChar = closeTag ? "/" : "";
		return "<" + closeChar + htmlTag + ">";
	}

	/**
	 * Replaces html in a WP-string with formatted html and trims it.
	 * @param wpString
	 * @param textView
	 */
	public static void setHtml(String wpString, TextView textView) {
		Spanned spanned;
		// API 24 and later parse in compact mode through HtmlCompat; older versions use the legacy
		// single-argument fromHtml.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spanned = HtmlCompat.fromHtml(wpString, Html.FROM_HTML_MODE_COMPACT);
		} else {
			spanned = Html.fromHtml(wpString);
		}
        // Trimming the parsed builder rather than a plain string keeps the formatting spans, and
        // BufferType.SPANNABLE keeps them in the TextView.
        textView.setText(trimSpannable((SpannableStringBuilder) spanned), TextView.BufferType.SPANNABLE);

	}

	/**
	 * Removes only '\n' characters, not spaces, from both ends, and changes and returns the same
	 * builder. Null or empty input is returned as is.
	 */
	public static SpannableStringBuilder trimSpannable(SpannableStringBuilder spannable) {
		if (spannable != null && spannable.length() != 0) {
			String trimToken = "\n";
			String string = spannable.toString();
			int trimCount = 0;
			// Counting on a String copy first and then deleting from the builder in two calls
			// keeps each span attached to the characters that remain.
			while (string.length() > 0 && string.startsWith(trimToken)) {
				string = string.substring(1);
				trimCount++;
			}

			int trimCount2 = 0;
			// Runs on the already front-trimmed string, so text made only of newlines is counted
			// wholly by the first loop and trimCount2 stays 0.
			while (string.length() > 0 && string.endsWith(trimToken)) {
				string = string.substring(0, string.length() - 1);
				trimCount2++;
			}

			// The second delete reads length after the first one, so its range is measured on the
			// shortened builder. For "\n\nab\n" (5 chars): trimCount 2, trimCount2 1; the first
			// delete leaves "ab\n", and deleting 2..3 gives "ab".
			spannable = spannable.delete(0, trimCount).delete(spannable.length() - trimCount2, spannable.length());
			return spannable;
		} else {
			return spannable;
		}
	}

}
