/*
 * Collects study-certificate files and uploads them with the personal identification number and
 * email passed in as arguments. The fragment is its own UploadFileDelegate, so each change to the
 * parent's file list updates the button label and reruns validation through allFieldsAreValid. A
 * tap on the button starts UploadStudyCertificateAsyncTask. On success, it broadcasts, toasts and
 * opens the screen named by the response's "next" field. A failure shows the parsed server error,
 * and any other error shows a generic alert.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.fragments.delegate.UploadFileDelegate;
import se.elderel.android.fragments.studycertificate.UploadStudyCertificateAsyncTask;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ListItemHandler;
import se.elderel.android.helper.api.ParcelableNameValuePair;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.interfaces.UploadStudyCertificateListener;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.WebViewDialog;

@SuppressWarnings("ConstantConditions")
public class UploadStudyCertificateFragment extends UploadFileFragment implements UploadFileDelegate {
    private static final String TAG = UploadStudyCertificateFragment.class.getSimpleName();
    private Activity activity;
    private final HttpHelper httpHelper = new HttpHelper();
    /**
     * Empty until onCreate replaces it with the list from the arguments.
     */
    private List<ParcelableNameValuePair> values = new ArrayList<>();

    /**
     * The params go under the "values" key that onCreate reads back.
     */
    public static UploadStudyCertificateFragment newInstance(ArrayList<ParcelableNameValuePair> params) {
        UploadStudyCertificateFragment fragment = new UploadStudyCertificateFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("values", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            values = getArguments().getParcelableArrayList("values");
        }

        setUploadFileDelegate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upload_certificate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so the upload callbacks can still reach the activity for navigation and alerts.
        activity = getActivity();

        googleAnalyticsTrackView("Upload study certificate screen");
        initializeView(view);

        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String personalIdentification = "";
                String email = "";

                // Names that are missing leave an empty string; if a name repeats, the last value
                // wins.
                for (NameValuePair valuePair : values) {
                    if (valuePair.getName().equals("personal_identification_number")) {
                        personalIdentification = valuePair.getValue();
                    }

                    if (valuePair.getName().equals("email")) {
                        email = valuePair.getValue();
                    }
                }

                uploadStudyCertificate(personalIdentification, email, adapter.getFileArray());
            }
        });

        // Set after initializeView, so the button starts disabled whatever state the first
        // didChangeFile call left it in.
        progressButton.setDisabledState();
    }

    private void initializeView(View view) {
        // progressButton and both parent views must be set before connectRecyclerView, which calls
        // didChangeFile and the parent's visibility helpers.
        progressButton = (ProgressButton) view.findViewById(R.id.attachButton);

        RecyclerView fileUploadRecyclerView = view.findViewById(R.id.fileUploadRecyclerView);
        addFileWrapperView = view.findViewById(R.id.addFileWrapperView);
        noFilesEmptyStateView = view.findViewById(R.id.noFilesEmptyStateView);

        connectRecyclerView(fileUploadRecyclerView);

        setUploadListeners(view.findViewById(R.id.camera_button), view.findViewById(R.id.folder_button));

        View certificationInfoView = view.findViewById(R.id.certificationInformationButton);
        TextView bodyTextTextView = (TextView) view.findViewById(R.id.bodyTextTextView);
        HtmlSpanner htmlSpanner = new HtmlSpanner();
        // List items in the HTML body text are rendered by ListItemHandler.
        htmlSpanner.registerHandler("li", new ListItemHandler());

        // Sweden shows the info button and the full text, Pl the Pl text, and every other country
        // the simple text without the button.
        if (CountryUtil.isCurrentCountrySweden()) {
            certificationInfoView.setVisibility(View.VISIBLE);
            bodyTextTextView.setText(htmlSpanner.fromHtml(getResources().getString(R.string.localized_attach_certificate_body_text)));
        } else {
            certificationInfoView.setVisibility(View.GONE);
            if (CountryUtil.isCurrentCountryPl()) {
                bodyTextTextView.setText(htmlSpanner.fromHtml(getResources().getString(R.string.localized_attach_certificate_body_text_pl)));
            } else {
                bodyTextTextView.setText(htmlSpanner.fromHtml(getResources().getString(R.string.localized_attach_certificate_body_text_simple)));
            }
        }

        certificationInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a tap arriving after the fragment has detached.
                if (getActivity() != null) {
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "certificate_read_more");

                    new WebViewDialog(getActivity()).show();
                }
            }
        });

        addBackButtonClickListener(view.findViewById(R.id.backButton), getActivity());
    }

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    @Override
    public void didChangeFile() {
        // Zero files gives the no-file label. Otherwise, the count serves as both plural quantity
        // and format argument, so 2 picks the plural form filled with 2.
        int itemCount = adapter.getItemCount();

        if (itemCount == 0) {
            progressButton.setButtonText(getResources().getString(R.string.localized_attach_no_file));
        } else {
            progressButton.setButtonText(getResources().getQuantityString(R.plurals.localized_attach_file, itemCount, itemCount));
        }

        validateAndToggleNextButton();
    }

    @Override
    protected boolean allFieldsAreValid() {
        int itemCount = adapter.getItemCount();

        // The screen is valid as soon as at least one file is attached.
        return itemCount > 0;
    }

    private void onNotifyUploadSuccess() {
        if (getActivity() != null) {
            // Only receivers registered with LocalBroadcastManager for this action hear it.
            Intent intent = new Intent("broadcast_verify_success");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            Toast.makeText(getActivity(), getResources().getString(R.string.localized_upload_success), Toast.LENGTH_LONG).show();
            GoogleAnalyticsHelper.trackEvent(getActivity(), "certificate_finished");
        }
    }

    private void uploadStudyCertificate(String ssn, String email, File[] fileArray) {
        progressButton.showProgressBar();

        new UploadStudyCertificateAsyncTask(ssn, email, fileArray, "app-android", new UploadStudyCertificateListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (progressButton != null) {
                    progressButton.hideProgressBar();
                }
                onNotifyUploadSuccess();

                // The response is reshaped before navigation: thanks is set, message is dropped
                // and "next" is required. If "next" is missing, onError shows an alert after the
                // success toast has already appeared.
                try {
                    jsonObject.put("thanks", true);
                    jsonObject.remove("message");
                    String nextScreen = jsonObject.getString("next");

                    goToNextScreen(activity, nextScreen, jsonObject, true);
                    dismiss();
                } catch (JSONException e) {
                    onError();
                }
            }

            @Override
            public void onFail(JSONObject response) {
                if (progressButton != null) {
                    progressButton.hideProgressBar();
                }

                try {
                    // If the error body cannot be parsed, the generic alert is shown instead.
                    parseErrorMessage(response, activity);
                } catch (JSONException e) {
                    onError();
                }
            }

            @Override
            public void onError() {
                if (progressButton != null) {
                    progressButton.hideProgressBar();
                }

                AlertUtil.showErrorAlert(activity);
            }
        }).execute();
    }
}
