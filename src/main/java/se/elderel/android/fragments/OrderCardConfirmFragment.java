/*
 * Final step of the card order. It shows the address passed in, and on the first tap of the send
 * button it places the order. The order needs a positive membership id parsed from the selected
 * card string and an access token from the user service; only then is CardOrderService called. On
 * success, didOrderCard flips, the order date is stored, the view turns into a success message and
 * a local broadcast goes out, so the next tap closes every superform dialog instead of ordering
 * again. Each failure path re-enables the button and shows an error alert.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;

import se.elderel.android.R;
import se.elderel.android.card.CardOrderResponseListener;
import se.elderel.android.card.service.CardOrderService;
import se.elderel.android.card.service.CardOrderServiceImpl;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.view.ProgressButton;

public class OrderCardConfirmFragment extends SuperFormFragment {

    private static final String TAG = "OrderCardConfirmFragment";

    /**
     * Query parameter name looked up in the selected card string to find the membership id.
     */
    private static final String PARAM_MEMBER_MEMBERSHIP = "member_membership";

    /*****************/
    /** Static Variables */
    /*****************/

    private static final String BUNDLE_SELECTED_CARD = "selected_card";
    private static final String BUNDLE_STREET_ADDRESS = "street_card";
    private static final String BUNDLE_CO_ADDRESS = "co_address";
    private static final String BUNDLE_ZIP_CODE = "zip_code";
    private static final String BUNDLE_CITY = "city";

    /**************/
    /** Variables */
    /**************/

    private View backButton;
    private TextView confirmText;
    private TextView addressTextView;
    private ProgressButton nextButton;
    private View topImageViewWrapper;
    private String selectedCard, streetAddress, coAddress, zipCode, city;
    /**
     * Switches the next button from ordering to closing; it is set only in onOrderSuccess.
     */
    private boolean didOrderCard = false;
    private CardOrderService cardOrderService = new CardOrderServiceImpl();

    /***************************/
    /** Lifecycle */
    /***************************/

    public static OrderCardConfirmFragment newInstance(String selectedCard, String streetAddress, String coAddress, String zipCode, String city) {
        OrderCardConfirmFragment fragment = new OrderCardConfirmFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_SELECTED_CARD, selectedCard);
        args.putString(BUNDLE_STREET_ADDRESS, streetAddress);
        args.putString(BUNDLE_CO_ADDRESS, coAddress);
        args.putString(BUNDLE_ZIP_CODE, zipCode);
        args.putString(BUNDLE_CITY, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            selectedCard = getArguments().getString(BUNDLE_SELECTED_CARD);
            streetAddress = getArguments().getString(BUNDLE_STREET_ADDRESS);
            coAddress = getArguments().getString(BUNDLE_CO_ADDRESS);
            zipCode = getArguments().getString(BUNDLE_ZIP_CODE);
            city = getArguments().getString(BUNDLE_CITY);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_card_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confirmText = (TextView) view.findViewById(R.id.confirmText);
        addressTextView = (TextView) view.findViewById(R.id.address);
        topImageViewWrapper = view.findViewById(R.id.topImageViewWrapper);

        confirmText.setText(getString(R.string.order_card_confirm));
        String addressString;
        // TextUtils.isEmpty treats null and empty alike, so the C/O line appears only for a real
        // value. Example: street "Storgatan 1", c/o "Box 5", zip "12345" and city "Stockholm" give
        // the three lines "Storgatan 1", "C/O Box 5" and "12345 Stockholm".
        if (!TextUtils.isEmpty(coAddress)) {
            addressString =  streetAddress + "\n" + "C/O " + coAddress + "\n" +  zipCode + " " + city;

        } else {
            addressString =  streetAddress + "\n" + zipCode + " " + city;
        }

        addressTextView.setText(addressString);

        nextButton = (ProgressButton) view.findViewById(R.id.nextButton);
        nextButton.setEnabledState();
        nextButton.setButtonText(getString(R.string.order_card_button_send));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful order the same button closes the whole dialog stack; before
                // that, it disables itself first so a second tap cannot start another order while
                // the first is in flight.
                if(didOrderCard){
                    if(getActivity() != null){
                        FragmentUtil.dismissAllSuperformDialogs(getActivity().getSupportFragmentManager());
                    }
                }else{
                    nextButton.setDisabledState();
                    orderCard();
                }
            }
        });

        backButton = view.findViewById(R.id.backButton);
        addBackButtonClickListener(backButton, getActivity());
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

    private void animateSuccessView() {
        ViewUtil.setVisibility(backButton, View.GONE);
        ViewUtil.setVisibility(topImageViewWrapper, View.VISIBLE);
        ViewUtil.setVisibility(addressTextView, View.GONE);
        confirmText.setText(getString(R.string.order_card_success));
        nextButton.setButtonText(getString(R.string.localized_OK));
    }

    private void saveCardOrderDate() {
        ElderelApplication.getPreferencesHandler().setPlasticCardOrderDate(new Date());
    }

    /**
     * Sends an Intent with action broadcast_card_ordered through LocalBroadcastManager, so only
     * receivers in this app process see it; it is skipped when the fragment is detached.
     */
    private void sendBroadcast() {
        if(getActivity() != null) {
            Intent intent = new Intent("broadcast_card_ordered");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    /**
     * Reads the member_membership value through HttpHelper.getQueryParameter and parses it. Any
     * string that Integer.valueOf rejects, including null, an out-of-range number or non-numeric
     * text, leaves -1. Example: "42" gives 42, and "abc" gives -1.
     */
    private int getMemberMembershipId(String selectedCard) {
        String memberMSHrawValue = HttpHelper.getQueryParameter(selectedCard, PARAM_MEMBER_MEMBERSHIP);
        int memberMSH = -1;
        try {
            memberMSH = Integer.valueOf(memberMSHrawValue);
        } catch (NumberFormatException e) {
            // missing or non-numeric parameter, keep -1
        }
        return memberMSH;
    }

    private void orderCard() {
        final int memberMembershipId = getMemberMembershipId(selectedCard);
        // Zero and negative ids, including the -1 parse fallback, stop here before any network
        // call; the button is re-enabled because onClick disabled it.
        if (memberMembershipId <= 0) {
            nextButton.setEnabledState();
            AlertUtil.showErrorAlert(getContext());
            return;
        }

        // Each of the four callbacks below re-enables the button that onClick disabled.
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                cardOrderService.orderCard(accessToken, streetAddress, coAddress, zipCode, city, memberMembershipId, new CardOrderResponseListener() {
                    @Override
                    public void onOrderSuccess() {
                        nextButton.setEnabledState();
                        didOrderCard = true;
                        saveCardOrderDate();
                        animateSuccessView();
                        sendBroadcast();
                    }

                    @Override
                    public void onOrderFail() {
                        nextButton.setEnabledState();
                        AlertUtil.showErrorAlert(getContext());
                    }
                });
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                nextButton.setEnabledState();
                AlertUtil.showErrorAlert(getContext());
            }

            @Override
            public void onGetAccessTokenFail(String message) {
                nextButton.setEnabledState();
                AlertUtil.showErrorAlert(getContext());
            }
        });
    }
}
