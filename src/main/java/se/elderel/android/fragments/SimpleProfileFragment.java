/*
 * Adapts the member profile screen for simple users by hiding student, school and education
 * fields. It shows the date of birth in the personal number row when one is present. A
 * verify-student view is hidden while profile data is parsed and shown again when the member
 * status is not "A". Tapping it opens SimpleVerifyStudentFragment as a dialog, and a
 * "broadcast_verify_success" local broadcast received while resumed hides it. The progress button
 * is enabled only when validationManager accepts every field.
 */
package se.elderel.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.Student;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.superform.SimpleVerifyStudentFragment;

/**
 * Simple profile.<br/>
 * Almost same but with some customized functionality for simple users.
 */
public class SimpleProfileFragment extends MyProfileFragment {
    @Override
    protected void setPersonalIdentificationNumberLabel(Student student) {
        if (TextUtils.isEmpty(student.getDateOfBirth())) {
            ViewUtil.setVisibility(personViewGroup, View.GONE);
            personTitleTextView.setText(getString(R.string.profile_personal_identification_number));
        } else {
            personalIdentificationNumberTextView.setText(student.getDateOfBirth());
            ViewUtil.setVisibility(personViewGroup, View.VISIBLE);
            personTitleTextView.setText(getString(R.string.profile_date_of_birth));
        }
    }

    @Override
    protected void parseVerifyStudentButton(JSONObject member) {
        ViewUtil.setVisibility(verifyStudentView, View.GONE);
    }

    @Override
    protected void parseSchoolField(JSONObject student) {
        ViewUtil.setVisibility(studyInformationTitle, View.GONE);
        ViewUtil.setVisibility(schoolTextField, View.GONE);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Hide this field for simple user.
        educationTextField.setVisibility(View.GONE);
        educationDetailTextField.setVisibility(View.GONE);
        graduationSemesterTextField.setVisibility(View.GONE);

        // Any tap on the verify view opens the verification dialog.
        verifyStudentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickVerifyButton();
            }
        });
        verifyStudentView.getTitleView().setText(R.string.not_verified_title);
        verifyStudentView.getTextView().setText(R.string.not_verified_text);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is registered only while resumed, so a verification broadcast sent while
        // paused is missed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver,
                new IntentFilter("broadcast_verify_success"));
    }

    private BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideVerifyStudentView();
        }
    };

    /**
     * Populates the view and enables the progress button only when all fields are valid.
     */
    @Override protected void populateView() {
        // The button state is recomputed after the parent class has filled the fields.
        super.populateView();

        if (allFieldsAreValid()) {
            progressButton.setEnabledState();
        } else {
            progressButton.setDisabledState();
        }
    }

    @Override
    protected boolean allFieldsAreValid() {
        // Validity depends only on validationManager, with no extra checks here.
        return validationManager.validate();
    }

    /**
     * Assumes the host activity is a SlidingContentActivity.
     */
    private void onClickVerifyButton() {
        ((SlidingContentActivity) getActivity()).showDialogFragment(SimpleVerifyStudentFragment.newInstance());
    }

    private void showVerifyStudentView() {
        ViewUtil.setVisibility(verifyStudentView, View.VISIBLE);
    }
    private void hideVerifyStudentView() {
        ViewUtil.setVisibility(verifyStudentView, View.GONE);
    }

    @Override
    protected void didGetProfile(JSONObject member) {
        super.didGetProfile(member);
        // Any status other than "A" shows the verify view; with "A" it keeps the hidden state set
        // by parseVerifyStudentButton.
        String memberStatus = ElderelApplication.getUserService().getMemberStatus(member);
        if (!memberStatus.equals("A")) {
            showVerifyStudentView();
        }
    }
}
