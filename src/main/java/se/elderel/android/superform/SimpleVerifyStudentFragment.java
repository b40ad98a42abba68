/*
 * Offers two ways to verify student status: by email or by uploading a study certificate. Each
 * choice opens another dialog fragment through the hosting SlidingContentActivity. While resumed,
 * it listens for the email fragment's success broadcast and dismisses itself when it arrives, so a
 * finished email verification also closes this chooser. When CountryUtil reports Poland, the
 * certificate option and its "or" separator are hidden, and the certificate button gets a
 * different label.
 */
package se.elderel.android.superform;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.fragments.UploadStudyCertificateFragment;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.view.ProgressButton;

public class SimpleVerifyStudentFragment extends SuperFormFragment {

    private static final String TAG = SimpleVerifyStudentFragment.class.getSimpleName();

    private ProgressButton verifyWithEmailButton;
    private ProgressButton verifyWithStudyCertificateButton;
    private TextView orTextView;

    private TextView titleTextView;
    private TextView subTitleTextView;
    private ImageButton closeButton;
    private View orView;

    public static SimpleVerifyStudentFragment newInstance() {
        SimpleVerifyStudentFragment fragment = new SimpleVerifyStudentFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_simple_verify_student, container, false);

        verifyWithEmailButton = (ProgressButton) rootView.findViewById(R.id.verifyWithEmailButton);
        verifyWithStudyCertificateButton = (ProgressButton) rootView.findViewById(R.id.verifyWithStudyCertificateButton);
        // The "or" label between the two options is looked up by this layout id.
        orTextView = (TextView) rootView.findViewById(R.id.customFontTextView2);

        titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        subTitleTextView = (TextView) rootView.findViewById(R.id.subTitleTextView);
        closeButton = (ImageButton) rootView.findViewById(R.id.closeButton);

        // Container of the "or" separator; it is hidden together with the certificate button.
        orView = rootView.findViewById(R.id.constraintLayout3);

        setLocalizedTexts();

        addBackButtonClickListener(closeButton, getActivity());
        // Runs after addBackButtonClickListener, replacing the button's icon with a close icon.
        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        verifyWithEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyWithEmail();
            }
        });

        verifyWithStudyCertificateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyWithStudyCertificate();
            }
        });

        // The separator and the certificate button are shown or hidden together, so the layout
        // never shows a lone "or".
        if(CountryUtil.isCurrentCountryPl()){
            orView.setVisibility(View.GONE);
            verifyWithStudyCertificateButton.setVisibility(View.GONE);
        }else{
            orView.setVisibility(View.VISIBLE);
            verifyWithStudyCertificateButton.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Dismisses on any intent it receives; the only filter it is registered with is
     * BROADCAST_VERIFY_SUCCESS.
     */
    private BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            dismiss();
        }
    };

    /**
     * Paired with the registration in onResume, so the receiver is active only between resume and
     * pause; broadcasts sent while paused are not delivered to it.
     */
    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(broadCastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(broadCastReceiver, new IntentFilter(SimpleVerifyEmailFragment.BROADCAST_VERIFY_SUCCESS));
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    /**
     * Requires the host activity to be a SlidingContentActivity; the cast fails with a
     * ClassCastException otherwise.
     */
    private void verifyWithEmail() {
        SlidingContentActivity parentActivity =
                (SlidingContentActivity) getActivity();

        parentActivity.showDialogFragment(SimpleVerifyEmailFragment.newInstance());
    }

    /**
     * Passes the stored user email to the upload fragment as an "email" name/value extra.
     */
    private void verifyWithStudyCertificate() {
        ArrayList<ParcelableNameValuePair> parcelableExtras =
                new ArrayList<>();

        parcelableExtras.add(new ParcelableNameValuePair("email",
                ElderelApplication.getPreferencesHandler().getEmail()));

        SlidingContentActivity parentActivity =
                (SlidingContentActivity) getActivity();

        parentActivity.showDialogFragment(UploadStudyCertificateFragment.newInstance(parcelableExtras));
    }

    private void setLocalizedTexts() {

        titleTextView.setText(getResources().getString(R.string.verify_title));
        subTitleTextView.setText(getResources().getString(R.string.verify_subtitle));
        verifyWithEmailButton.setButtonText(getResources().getString(R.string.verify_with_email));
        orTextView.setText(getResources().getString(R.string.localized_or));

        // Uses the same country check as onCreateView to pick the certificate button's label.
        if(CountryUtil.isCurrentCountryPl()){
            verifyWithStudyCertificateButton.setButtonText(getResources()
                    .getString(R.string.verify_with_study_certificate_pl));
        }else{
            verifyWithStudyCertificateButton.setButtonText(getResources()
                    .getString(R.string.verify_with_study_certificate));
        }
    }
}
