/*
 * Shows the customer support page with a support email address, a FAQ link and hint text, all set
 * from localized string resources. onCreateView binds the views and click handlers, then
 * setLocalizedTexts fills the texts and shows the FAQ block only for Sweden. Selecting the tab
 * runs setLocalizedTexts again, so a changed country takes effect. Tapping the FAQ link opens the
 * FAQ address in a browser, tapping the email opens a mail composer, and both taps are tracked in
 * analytics.
 */
package se.elderel.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.common.collect.ImmutableMap;

import se.elderel.android.R;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.view.CustomFontTextView;

public class CustomerSupportFragment extends DetailFragment implements TabFragment {

    private static final String TAG = "CustomerSupportFragment";
    private static final String EMAIL_INTENT_SCHEME = "mailto";

    private Context context;

    private CustomFontTextView emailTextView;
    private CustomFontTextView faqTextView;
    private CustomFontTextView faqHeading;
    private CustomFontTextView faqInfo;
    private CustomFontTextView emailHeading;
    private CustomFontTextView hintTextHeading;
    private CustomFontTextView hintText;
    private ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_support, container, false);
        this.context = getActivity();

        // The layout's root view must be a ScrollView, since it is cast here and later scrolled
        // back to the top.
        this.scrollView = (ScrollView) rootView;
        this.emailTextView = (CustomFontTextView) rootView.findViewById(R.id.emailLink);
        this.faqHeading = (CustomFontTextView) rootView.findViewById(R.id.faqHeading);
        this.faqInfo = (CustomFontTextView) rootView.findViewById(R.id.faqInfo);
        this.emailHeading = (CustomFontTextView) rootView.findViewById(R.id.emailHeading);
        this.hintTextHeading = (CustomFontTextView) rootView.findViewById(R.id.hintTextHeading);
        this.hintText = (CustomFontTextView) rootView.findViewById(R.id.hintText);
        this.faqTextView = (CustomFontTextView) rootView.findViewById(R.id.faqLink);
        // LinkMovementMethod lets link spans in the FAQ text respond to touch; the click listener
        // below also opens the FAQ address through IntentHelper.
        this.faqTextView.setMovementMethod(LinkMovementMethod.getInstance());

        this.faqTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "customer_support_faq_click");
                IntentHelper.startBrowserIntent(context, context.getResources().getString(R.string.faqLink));
            }
        });

        this.emailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the handlers to mail apps and fills in
                // the localized support address as the recipient.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(EMAIL_INTENT_SCHEME,
                        context.getResources().getString(R.string.localized_customer_support_email), null));

                GoogleAnalyticsHelper.trackEvent(getActivity(), "customer_support_email_click");

                // When no app can handle mailto, startActivity throws ActivityNotFoundException;
                // it is only logged, so the tap shows the user nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "Email activity not found", e);
                }
            }
        });

        setLocalizedTexts();

        return rootView;
    }

    @Override
    public void onTabReSelected() {
        // Tapping the tab again expands the app bar and scrolls back to the top; scrollView stays
        // null until onCreateView has run.
        setAppBarLayoutExpanded(true, true);

        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onTabSelected() {
        setAppBarLayoutExpanded(true, true);

        GoogleAnalyticsHelper.trackEvent(getActivity(), "navigation_bar", ImmutableMap.of(
                "item_name", "MEDLEMSSERVICE"));

        googleAnalyticsTrackView("Customer support screen");

        setLocalizedTexts();
    }

    /**
     * Shows or hides the FAQ heading, info and link together, visible only for Sweden, then
     * reloads every text from resources so all of them follow the current localization.
     */
    private void setLocalizedTexts() {
        if (CountryUtil.isCurrentCountrySweden()) {
            this.faqTextView.setVisibility(View.VISIBLE);
            this.faqHeading.setVisibility(View.VISIBLE);
            this.faqInfo.setVisibility(View.VISIBLE);
        } else {
            this.faqTextView.setVisibility(View.GONE);
            this.faqHeading.setVisibility(View.GONE);
            this.faqInfo.setVisibility(View.GONE);
        }
        this.emailTextView.setText(R.string.localized_customer_support_email);
        this.faqTextView.setText(R.string.localized_faq_link_text);
        this.faqHeading.setText(R.string.localized_faq_heading);
        this.faqInfo.setText(R.string.localized_faq_info);
        this.emailHeading.setText(R.string.localized_customer_support_email_heading);
        this.hintTextHeading.setText(R.string.localized_hint_text_heading);
        this.hintText.setText(R.string.localized_hint_text);
    }

    /**
     * Unlike DetailFragment, which returns false for both, this page keeps the tabs and the action
     * bar visible.
     */
    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }
}
