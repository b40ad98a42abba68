/*
 * Shows a diagnostic screen listing the build's version name and code, the device's OS release and
 * SDK level, its screen density, and two configured API endpoint URLs. onCreate finds each text
 * view and fills it through createSpannableString, which builds a two-line entry: a label set in a
 * semi-bold typeface above its value in a regular typeface. The screen only reads values; it
 * changes no state.
 */
package se.elderel.android;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.CustomFontTypefaceSpan;
import se.elderel.android.helper.FontUtil;

public class DevActivity extends Activity {

    private static final String TAG = DevActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = "Dev Mode";
        toolbar.setTitle(title);

        TextView versionNameTextView = findViewById(R.id.buildVersionTextView);
        TextView versionCodeTextView = findViewById(R.id.versionCodeTextView);
        TextView androidVersion = findViewById(R.id.phoneOsVersion);
        TextView androidSDKVersion = findViewById(R.id.phoneSDKVersion);
        TextView dpiTextView = findViewById(R.id.deviceDPITextView);
        TextView apiTextView = findViewById(R.id.apiTextView);
        TextView omniaApiTextView = findViewById(R.id.omniaApiTextView);

        // Version name and code come from the build config constants, so this screen reports the
        // installed build rather than any server value.
        versionNameTextView.setText(createSpannableString("Version Name", BuildConfig.VERSION_NAME));
        versionCodeTextView.setText(createSpannableString("Version Code", BuildConfig.VERSION_CODE));

        androidVersion.setText(
            createSpannableString("Android version", Build.VERSION
                .RELEASE));
        androidSDKVersion.setText(
            createSpannableString("Android SDK version", Build
                .VERSION.SDK_INT));
        // densityDpi is an int and is converted here directly, which gives the same text as the
        // int overload would.
        dpiTextView.setText(
            createSpannableString("Device DPI", String.valueOf
                (getResources().getDisplayMetrics().densityDpi))
        );

        apiTextView.setText(
                createSpannableString("Elderel Api endpoint",
                        APIEndPoints.SERVER_URL_WWW));

        omniaApiTextView.setText(
                createSpannableString("Omnia Api endpoint",
                        APIEndPoints.OMNIA_SERVER_URL));
    }

    /**
     * Lets numeric values share the string path; for example SDK_INT 33 becomes the text "33"
     * before any styling.
     */
    private CharSequence createSpannableString(String left, int right) {
        return createSpannableString(left, String.valueOf(right));
    }

    /**
     * Each call looks up both typefaces again and creates new span objects, so no span instance is
     * shared between entries.
     */
    private CharSequence createSpannableString(String left, String right) {
        SpannableString spannableLeft = new SpannableString(left);
        SpannableString spannableRight = new SpannableString(right);
        CustomFontTypefaceSpan boldFontSpan = new CustomFontTypefaceSpan(FontUtil.getTypeFace(getApplicationContext(), getString(R.string.calibreSemiBold)));
        CustomFontTypefaceSpan regularFontSpan = new CustomFontTypefaceSpan(FontUtil.getTypeFace(getApplicationContext(), getString(R.string.calibreRegular)));
        // Each span covers its whole string, from 0 to its length; an empty value gives a
        // zero-length span and an empty second line.
        spannableLeft.setSpan(boldFontSpan, 0, left.length(), 0);
        spannableRight.setSpan(regularFontSpan, 0, right.length(), 0);
        // TextUtils.concat keeps the spans of both parts, so the label stays bold and the value
        // regular, with the newline putting the value on its own line.
        return TextUtils.concat(spannableLeft, "\n", spannableRight);
    }
}
