/*
 * Shows a bottom-sheet alert whose title, message, button labels and dismiss behaviour come from
 * AlertProperties passed as a parcelable argument. Button taps do not call code directly. Each tap
 * posts a result string through the base class, and the listener registered by setListener maps
 * that string to the delegate's positive or negative method and then dismisses the alert.
 * setListener therefore has to be called with the manager the alert is shown in; otherwise taps
 * post results that no listener receives.
 */
package se.elderel.android.fragments.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import se.elderel.android.R;
import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.classes.alert.Overlay;
import se.elderel.android.databinding.DialogAlertFragmentBinding;

public class AppAlertFragment extends BottomSheetDialogFragmentWithResult {

    private DialogAlertFragmentBinding binding;

    public static final String FRAGMENT_ACTION_BUTTON_RESULT_NEGATIVE = "app_alert_button_result_negative";
    public static final String FRAGMENT_ACTION_BUTTON_RESULT_POSITIVE = "app_alert_button_result_positive";
    private static final String ALERT_PROPERTIES_BUNDLE_KEY = "alert_properties";
    private AlertProperties alertProperties;

    /**
     * Registers this alert's handler on fragmentManager for the shared result key and maps each
     * button result to the delegate. If the delegate is null, a tap only dismisses. Because every
     * alert uses the same key, registering again on the same manager replaces the earlier handler.
     */
    public void setListener(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, final AppAlertDelegate delegate) {
        listenForActions(fragmentManager, lifecycleOwner);

        addActionListener(FRAGMENT_ACTION_BUTTON_RESULT_POSITIVE, new AlertActionListener() {
            @Override
            public void onAction() {
                if (delegate != null) {
                    delegate.onClickPositiveButton();
                }
                AppAlertFragment.this.dismiss();
            }
        });

        addActionListener(FRAGMENT_ACTION_BUTTON_RESULT_NEGATIVE, new AlertActionListener() {
            @Override
            public void onAction() {
                if (delegate != null) {
                    delegate.onClickNegativeButton();
                }

                AppAlertFragment.this.dismiss();
            }
        });
    }

    /**
     * Starts non-cancelable, so back presses and outside taps do nothing unless the overlay
     * setting re-enables them.
     */
    public static AppAlertFragment newInstance(AlertProperties alertProperties) {
        AppAlertFragment fragment = new AppAlertFragment();
        fragment.setCancelable(false);

        Bundle bundle = new Bundle();
        bundle.putParcelable(ALERT_PROPERTIES_BUNDLE_KEY, alertProperties);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Clears the binding so the fragment holds no views after they are destroyed; methods that use
     * the binding run only between onCreateView and this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogAlertFragmentBinding.inflate(inflater, container, false);
        setAlertProperties();
        return binding.getRoot();
    }

    /**
     * Leaves alertProperties unchanged when there are no arguments, and the caller's null check
     * then skips all setup.
     */
    private void initAlertProperties() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            alertProperties = (AlertProperties) bundle.getParcelable(ALERT_PROPERTIES_BUNDLE_KEY);
        }
    }

    /**
     * Applies the properties to the freshly inflated views. With no properties the layout defaults
     * stay and neither button is bound, so taps post no result.
     */
    private void setAlertProperties() {
        initAlertProperties();
        if (alertProperties == null) return;

        // FULL_DISMISS_ON_CLICK lifts the non-cancelable default from newInstance for this dialog;
        // other overlay values keep that default.
        if (alertProperties.getOverlay() == Overlay.FULL_DISMISS_ON_CLICK && getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

        setTitle();
        setMessage();

        setNegativeButtonText();
        setPositiveButtonText();

        // Fixed palette: the negative button is grey with blue text, and the positive button is
        // blue with white text.
        setNegativeButtonColors(R.color.eventBackgroundGrey, R.color.eventFilterBlue);
        setPositiveButtonColors(R.color.eventFilterBlue, R.color.white);

        bindClickToAction(
                binding.negativeRoundedButton,
                FRAGMENT_ACTION_BUTTON_RESULT_NEGATIVE
        );

        bindClickToAction(
                binding.positiveRoundedButton,
                FRAGMENT_ACTION_BUTTON_RESULT_POSITIVE
        );
    }

    /**
     * Does nothing while detached from a context, which leaves the layout's colours.
     */
    private void setNegativeButtonColors(int buttonBackgroundColor, int buttonTextColor) {
        if (getContext() == null
                || getContext().getResources() == null) return;

        binding.negativeRoundedButton.setButtonBackground(
                getContext().getResources().getColor(buttonBackgroundColor));

        binding.negativeRoundedButton.setButtonTextColor(
                getContext().getResources().getColor(buttonTextColor));
    }

    private void setPositiveButtonColors(int buttonBackgroundColor, int buttonTextColor) {
        if (getContext() == null
                || getContext().getResources() == null) return;

        binding.positiveRoundedButton.setButtonBackground(
                getContext().getResources().getColor(buttonBackgroundColor));

        binding.positiveRoundedButton.setButtonTextColor(
                getContext().getResources().getColor(buttonTextColor));
    }

    /**
     * A null or empty value leaves the layout's text in place; the message and both button labels
     * follow the same rule.
     */
    private void setTitle() {
        String title = alertProperties.getTitle();
        if (TextUtils.isEmpty(title)) return;
        binding.titleTextView.setText(title);
    }

    private void setMessage() {
        String message = alertProperties.getMessage();
        if (TextUtils.isEmpty(message)) return;
        binding.messageTextView.setText(message);
    }

    private void setNegativeButtonText() {
        String negativeButtonText = alertProperties.getNegativeButtonText();
        if (TextUtils.isEmpty(negativeButtonText)) return;
        binding.negativeRoundedButton.setText(negativeButtonText);
    }

    private void setPositiveButtonText() {
        String positiveButtonText = alertProperties.getPositiveButtonText();
        if (TextUtils.isEmpty(positiveButtonText)) return;
        binding.positiveRoundedButton.setText(positiveButtonText);
    }
}
