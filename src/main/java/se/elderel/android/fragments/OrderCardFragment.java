/*
 * First step of the card order. It lists the card strings passed in and keeps the next button
 * disabled until the adapter reports a selection. Next opens OrderCardConfirmAddressFragment with
 * the adapter's selected card image, which becomes the card string that the later steps carry.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.card.CardSelectListener;
import se.elderel.android.card.OrderCardAdapter;
import se.elderel.android.view.ProgressButton;

public class OrderCardFragment extends SuperFormFragment {

    /*****************/
    /** Static Variables */
    /*****************/

    private static final String BUNDLE_CARDS = "cards";

    /**************/
    /** Variables */
    /**************/

    private ArrayList<String> cards = new ArrayList<>();
    private ProgressButton nextButton;
    private OrderCardAdapter orderCardAdapter;
    private RecyclerView cardRecyclerView;

    /***************************/
    /** Lifecycle */
    /***************************/

    public static OrderCardFragment newInstance(ArrayList<String> cards) {
        OrderCardFragment fragment = new OrderCardFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(BUNDLE_CARDS, cards);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            cards = getArguments().getStringArrayList(BUNDLE_CARDS);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cardRecyclerView = (RecyclerView) view.findViewById(R.id.cardRecyclerView);
        nextButton = (ProgressButton) view.findViewById(R.id.nextButton);
        // Disabled until onSelectCard fires, so next can't be tapped with no card chosen.
        nextButton.setDisabledState();

        setupRecyclerView(cardRecyclerView);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read from the adapter at tap time rather than cached from onSelectCard.
                String selectedCard = orderCardAdapter.getSelectedCardImage();
                ((SlidingContentActivity)getActivity()).showDialogFragment(
                        OrderCardConfirmAddressFragment.newInstance(selectedCard));
            }
        });

        addBackButtonClickListener(view.findViewById(R.id.backButton), getActivity());
    }

    /***************************/
    /** Click Listener */
    /***************************/

    @Override
    protected void onBackPressed(Activity activity) {
        // Back dismisses this dialog fragment.
        dismiss();
    }

    /***************************/
    /** Helper Methods */
    /***************************/

    private void setupRecyclerView(RecyclerView recyclerView) {
        // Nested scrolling is off so the list scrolls along with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderCardAdapter = new OrderCardAdapter();
        orderCardAdapter.setCards(cards);
        // Any selection enables the button; nothing here disables it again.
        orderCardAdapter.setCardSelectListener(new CardSelectListener() {
            @Override
            public void onSelectCard(String cardImage) {
                nextButton.setEnabledState();
            }
        });
        recyclerView.setAdapter(orderCardAdapter);
        // Requests a full rebind of the cards handed over above.
        orderCardAdapter.notifyDataSetChanged();
    }
}
