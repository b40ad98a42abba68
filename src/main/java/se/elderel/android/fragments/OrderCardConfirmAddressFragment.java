/*
 * Second step of the card order. It receives the chosen card string, shows a child postal address
 * form prefilled from the stored student, and enables the next button only while that form reports
 * valid values. Next opens OrderCardConfirmFragment with the card plus the street, c/o, zip code
 * and city read from the form at tap time.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.Student;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.OnTextChangedWatcher;
import se.elderel.android.view.ProgressButton;

public class OrderCardConfirmAddressFragment extends SuperFormFragment {

    private static final String TAG = "OrderCardConfirmAddressFragment";

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String BUNDLE_SELECTED_CARD = "selected_card";

    /**************/
    /** Variables */
    /**************/

    private PostalAddressModuleFragment addressFragment;
    private ProgressButton nextButton;
    private String selectedCard;

    /***************************/
    /** Lifecycle */
    /***************************/

    public static OrderCardConfirmAddressFragment newInstance(String selectedCard) {
        OrderCardConfirmAddressFragment fragment = new OrderCardConfirmAddressFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_SELECTED_CARD, selectedCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            selectedCard = getArguments().getString(BUNDLE_SELECTED_CARD);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_card_confirm_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackButtonClickListener(view.findViewById(R.id.backButton), getActivity());

        nextButton = (ProgressButton) view.findViewById(R.id.nextButton);
        // The address fragment is looked up only after this listener is set, which works because
        // the listener reads it only when the button is tapped.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SlidingContentActivity)getActivity()).showDialogFragment(
                        OrderCardConfirmFragment.newInstance(selectedCard, addressFragment.getAddress(), addressFragment.getCoAddress(), addressFragment.getZipCode(), addressFragment.getCity()));
            }
        });

        // set up fragments
        addressFragment = (PostalAddressModuleFragment) getChildFragmentManager().findFragmentById(R.id.addressFragment);
        // Revalidates on every text change in the address form so the button tracks the current
        // input.
        addressFragment.setOnTextChangedWatcher(new OnTextChangedWatcher() {
            @Override
            public void onTextChanged() {
                validateFields();
            }
        });

        // Prefill runs before the first validation so the button's initial state reflects the
        // stored address rather than empty fields.
        populateFields();
        validateFields();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the child form when the view is destroyed; commitAllowingStateLoss lets the
        // removal go through even after the host has saved its state.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(addressFragment)
                    .commitAllowingStateLoss();
        }
        addressFragment = null;
    }

    /***************************/
    /** Click Listener */
    /***************************/

    @Override
    protected void onBackPressed(Activity activity) {
        dismiss();
    }

    /***************************/
    /** Helper Methods */
    /***************************/

    private void validateFields() {
        // hadValidValues is decided by the child form; this only maps true to enabled and false to
        // disabled.
        if (addressFragment.hadValidValues()) {
            nextButton.setEnabledState();
        }
        else {
            nextButton.setDisabledState();
        }
    }

    /** Fills the address fields with info from the stored student. */
    private void populateFields() {
        Student student = ElderelApplication.getPreferencesHandler().getStudentObject();

        addressFragment.setStreet(student.getStreetAddress());
        // The c/o field keeps its current content when the stored value is null or empty.
        if (! TextUtils.isEmpty(student.getCoAddress())) {
            addressFragment.setCoAddress(student.getCoAddress());
        }
        addressFragment.setZipCode(student.getZipCode());
        addressFragment.setCity(student.getCity());
    }
}
