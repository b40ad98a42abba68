/*
 * Shows the user's cards as a horizontal, snapping pager over a confetti background, with a dot
 * page indicator, a QR code button, a refresh button and a one-time swipe tutorial. A fetch gets
 * an access token from the user service and then starts a fetch service through IntentHelper. The
 * result comes back as the local broadcast "intent_filter.fetch_cards", which
 * cardBroadcastReceiver turns into adapter data or an error state. The didFetchCards flag lets
 * only the first tab selection fetch; the login constructor path sets that flag and fetches as
 * soon as the view exists. Later fetches come from the refresh button, the QR dialog callback and
 * two broadcasts that are registered only between onResume and onPause. A device orientation
 * listener flips the card between two states when the phone is tilted near 90 or 270 degrees.
 */
package se.elderel.android.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.Confetto;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Random;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.adapter.CardAdapter;
import se.elderel.android.card.CardBitmapConfetto;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.card.Card;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.PagerSnapHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.OnCardRefreshListener;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.listener.OnSwipeTouchListener;
import se.elderel.android.view.OverflowNumberDotIndicator;
import se.elderel.android.view.QrCodeDialog;
import se.elderel.android.view.decorator.ItemDecoratorFactory;

public class ShowCardFragment extends FullScreenFragment implements TabFragment {
    private static final String TAG = ShowCardFragment.class.getSimpleName();
    /**
     * Half-width in degrees of the tilt window around 90 and 270; for 90 the window is 50 up to
     * but not including 130.
     */
    private static final int ROTATE_THRESHOLD = 40;
    /**
     * Broadcast actions this fragment listens for while resumed: the refresh action runs
     * refreshCard and the fetch action runs a non-refresh fetch.
     */
    public static final String REFRESH_CARDS_INTENT_FILTER = "refresh_cards_intent_filter";
    public static final String FETCH_CARDS_INTENT_FILTER = "fetch_cards_intent_filter";

    /**
     * Last state the card was turned to, so a tilt triggers only one rotation until the opposite
     * tilt turns it back.
     */
    private enum Orientation {
        NORMAL,
        ROTATED
    }

    private TextView networkErrorStateTextView;
    private TextView closeTextView;
    private View qrCodeButton;
    private View refreshButton;
    private View loadingStateGroup;
    private Group networkErrorStateGroup;
    private View swipeTutorialView;
    private ViewGroup parent;
    private ConfettiManager manager;
    private RecyclerView recyclerView;
    private RecyclerView.ItemDecoration cardItemDecorator;
    private View pageIndicatorProgressBar;
    private OverflowNumberDotIndicator pagerIndicator;
    private OrientationEventListener orientationEventListener;
    private Orientation orientation = Orientation.NORMAL;

    /**
     * True when the fragment is built right after login: the fetch starts in onViewCreated, the
     * service start is delayed 500 ms, and checkCards is false in the other fetch paths.
     */
    private final boolean logIn;

    private CardAdapter adapter;
    /**
     * Stops onTabSelected from fetching again; the result receiver also sets it, so a result from
     * any fetch counts.
     */
    private boolean didFetchCards = false;

    /**
     * Android recreates fragments through the no-argument constructor, so a recreated instance
     * always has logIn false.
     */
    public ShowCardFragment(boolean logIn) {
        this.logIn = logIn;
    }

    public ShowCardFragment() {
        this(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and decorator live from onCreate to onDestroy and so outlive view
        // recreation; onDestroyView removes the decorator so initRecyclerView does not add it a
        // second time to a new view.
        adapter = new CardAdapter();
        // The same 15 dp pixel value is passed for both decorator arguments.
        int spacing = DeviceUtil.dpToPx(15);
        cardItemDecorator = ItemDecoratorFactory.getItemDecorator(spacing, spacing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        cardItemDecorator = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_show_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qrCodeButton = view.findViewById(R.id.qrCodeButton);
        refreshButton = view.findViewById(R.id.refreshButton);

        recyclerView = view.findViewById(R.id.recyclerview);
        pagerIndicator = view.findViewById(R.id.pagerIndicator);
        loadingStateGroup = view.findViewById(R.id.loadingStateGroup);

        networkErrorStateGroup = view.findViewById(R.id.networkErrorGroup);
        networkErrorStateTextView = view.findViewById(R.id.networkErrorStateTextView);
        parent = view.findViewById(R.id.containerViewParticle);
        pageIndicatorProgressBar = view.findViewById(R.id.pageIndicatorProgressBar);
        swipeTutorialView = view.findViewById(R.id.swipeTutorialView);
        closeTextView = view.findViewById(R.id.closeTextView);

        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Order matters: the snap helper attaches to a recycler view that initRecyclerView has
        // already set up, and setListeners creates the orientation listener that onActivityCreated
        // uses.
        initConfetti(parent);
        initRecyclerView();
        initSnapHelper();
        setListeners();
        // The confetti container stays hidden until updateCards shows it for a non-empty card
        // list.
        parent.setVisibility(View.GONE);

        // Login path: a full refresh without the card check, started before any tab selection.
        if (logIn) {
            didFetchCards = true;
            fetchCards(true, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is non-null here because setListeners ran in onViewCreated, which comes
        // before this callback.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the adapter's cache and detaches the view-bound parts, but keeps the adapter
        // itself for the next view.
        adapter.clearCache();
        recyclerView.removeItemDecoration(cardItemDecorator);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        orientationEventListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // All three receivers live only while the fragment is resumed; a broadcast sent while
            // it is paused is not delivered to it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(fetchCardsBroadcastReceiver,
                    new IntentFilter(FETCH_CARDS_INTENT_FILTER));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshCardsBroadcastReceiver,
                    new IntentFilter(REFRESH_CARDS_INTENT_FILTER));
            // Receives fetch results from the fetch service: a success flag plus either a card
            // list or an error message.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cardBroadcastReceiver,
                    new IntentFilter("intent_filter.fetch_cards"));
        }

        // Confetti runs only while the fragment is resumed; onPause terminates it.
        manager.animate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume by removing the same three receivers.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(fetchCardsBroadcastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshCardsBroadcastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cardBroadcastReceiver);
        manager.terminate();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean shouldShowTabs() {
        return false;
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public void onTabSelected() {
        // The first selection fetches without refresh, and checks cards only when not in the login
        // flow.
        if (!didFetchCards) {
            didFetchCards = true;
            fetchCards(false, !logIn);
        }

        initializeFragment();

        if (getActivity() != null) {
            GoogleAnalyticsHelper.trackEvent(getActivity(), "navigation_bar",
                    ImmutableMap.of("item_name", "MITT KORT"));
        }
    }

    @Override
    public void onTabReSelected() {
    }

    /**
     * The tutorial is shown only when it has not been dismissed and more than one card is stored
     * in preferences: with 2 stored cards and no dismissal it becomes visible, with 1 card it is
     * hidden.
     */
    private void setSwipeTutorialView() {
        if (!(ElderelApplication.getPreferencesHandler().didDismissCardSwipeTutorial() ||
                ElderelApplication.getPreferencesHandler().getCards().size() <= 1)) {
            swipeTutorialView.setVisibility(View.VISIBLE);
            return;
        }

        swipeTutorialView.setVisibility(View.GONE);
    }

    /**
     * Emits the white logo bitmap at scale 0.5 from a point 95 dp left of and above the display
     * centre, bounded to the display rect. Four pieces appear at once, then more keep coming at a
     * 0.4 rate; the Long.MAX_VALUE duration makes emission run until terminate().
     */
    private void initConfetti(ViewGroup parent) {
        Rect rect = DeviceUtil.getDisplayRect(getActivity());
        final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.stuk_white);
        // Each confetto gets a new CardBitmapConfetto, but all of them share the one decoded
        // bitmap.
        ConfettoGenerator confettoGenerator = new ConfettoGenerator() {
            @Override
            public Confetto generateConfetto(Random random) {
                return new CardBitmapConfetto(logo, 0.5d);
            }
        };

        manager = new ConfettiManager(getActivity(), confettoGenerator,
                new ConfettiSource(rect.centerX() - DeviceUtil.dpToPx(95),
                        rect.centerY() - DeviceUtil.dpToPx(95)),
                parent)
                .setVelocityX(50f, 150f)
                .setVelocityY(50f, 150f)
                .setBound(rect)
                .setNumInitialCount(4)
                .setEmissionDuration(Long.MAX_VALUE)
                .setEmissionRate(0.4f);
    }

    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(cardItemDecorator);
    }

    private void initSnapHelper() {
        // Reacts only when the snapped position differs from the adapter's current one, so
        // settling again on the same card is not tracked or re-applied.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            protected void onSnap(int position) {
                if (position != adapter.getCurrentPosition()) {
                    didSnapToPage(position);
                }
            }
        };

        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * toggleQrCodeButton must run after setCurrentPosition, because it reads the adapter's current
     * card.
     */
    private void didSnapToPage(int position) {
        // update page indicator
        updatePageIndicator(position);
        GoogleAnalyticsHelper.trackEvent(getContext(), "card_swipe");
        adapter.setCurrentPosition(position);
        adapter.onSnapToPosition(position);
        toggleQrCodeButton();
    }

    private void toggleRefreshButton(int layoutVisibility) {
        ViewUtil.setVisibility(refreshButton, layoutVisibility);
    }

    /**
     * The QR button is shown only when the adapter reports a current card.
     */
    private void toggleQrCodeButton() {
        if (!isCurrentCardVisible()) {
            ViewUtil.setVisibility(qrCodeButton, View.GONE);
        } else {
            ViewUtil.setVisibility(qrCodeButton, View.VISIBLE);
        }
    }

    private void initializeFragment() {
        googleAnalyticsTrackView("Card screen");
    }

    /**
     * Clears the adapter, hides the content and error views and shows loading, then asks for a
     * token. On success the service is started with refresh and checkCards unchanged, and the
     * outcome arrives later through cardBroadcastReceiver.
     */
    private void fetchCards(final boolean refresh, final boolean checkCards) {
        adapter.clearCache();
        resetAdapter();
        // This call makes parent VISIBLE as a side effect, so the next line must hide it again.
        showNetworkErrorState(false);

        parent.setVisibility(View.GONE);
        displayLoadingState(true);
        displayPageIndicator(false);
        displayLoadingState(true);

        final TokenDelegate tokenDelegate = new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(final String accessToken) {
                // An IllegalStateException from starting the service is only logged; no error
                // state is shown.
                try {
                    if (ShowCardFragment.this.logIn) {
                        // Right after login the fetch is started with a short delay.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                IntentHelper.startFetchCardService(getActivity(), refresh, checkCards, accessToken);
                            }
                        }, 500);
                    } else {
                        IntentHelper.startFetchCardService(getActivity(), refresh, checkCards, accessToken);
                    }
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Error fetching card, app is probably in background");
                }
            }

            // The unauthorized and failure callbacks act the same way: they hide loading and the
            // page progress bar, show the error state and offer the refresh button.
            @Override
            public void onGetAccessTokenUnauthorized() {
                displayLoadingState(false);
                displayPageIndicatorView(false);
                showNetworkErrorState(true);

                toggleRefreshButton(View.VISIBLE);
            }

            @Override
            public void onGetAccessTokenFail(String statusErrorMessage) {
                displayLoadingState(false);
                displayPageIndicatorView(false);
                showNetworkErrorState(true);

                toggleRefreshButton(View.VISIBLE);
            }
        };

        ElderelApplication.getUserService().getAccessToken(tokenDelegate);
    }

    private void resetAdapter() {
        adapter.resetAdapter();
    }

    private void updatePageIndicator(int position) {
        pagerIndicator.onPageSelected(position);
    }

    /**
     * Always restarts at the first card: position 0 in both the adapter and the indicator, with
     * the dot count set to the list size.
     */
    public void updateCards(ArrayList<Card> cards) {
        showNetworkErrorState(false);

        adapter.setCards(cards);
        adapter.notifyDataSetChanged();
        adapter.setCurrentPosition(0);
        updatePageIndicator(0);
        pagerIndicator.setIndicatorCount(cards.size());

        displayPageIndicator(true);
        parent.setVisibility(View.VISIBLE);
    }

    private void displayLoadingState(boolean show) {
        loadingStateGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Group and content are toggled against each other: showing the error hides parent, and hiding
     * it shows parent. The null check covers only the group.
     */
    private void showNetworkErrorState(boolean shouldShow) {
        if (networkErrorStateGroup != null) {
            networkErrorStateGroup.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        parent.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Toggles the progress bar near the indicator, not the dot indicator that displayPageIndicator
     * controls.
     */
    private void displayPageIndicatorView(boolean show) {
        pageIndicatorProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void displayPageIndicator(boolean show) {
        pagerIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the message only when it is non-empty; an empty or null message leaves the earlier text
     * in place.
     */
    private void showNetworkErrorState(String statusErrorMessage) {
        if (networkErrorStateGroup != null) {
            networkErrorStateGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(statusErrorMessage)) {
                networkErrorStateTextView.setText(statusErrorMessage);
                networkErrorStateTextView.setVisibility(View.VISIBLE);
            }
        }
        parent.setVisibility(View.GONE);
        displayPageIndicatorView(false);
    }

    /**
     * The dismissal is saved before the 300 ms fade, so the tutorial counts as dismissed even if
     * the animation never ends; the view is set to GONE only in onAnimationEnd.
     */
    public void dismissTutorialView() {
        ElderelApplication.getPreferencesHandler().setDidDismissCardSwipeTutorial(true);
        swipeTutorialView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        swipeTutorialView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Position and indicator are set directly rather than through onSnap. If the helper later
     * reports a snap to 1, onSnap sees that position as current and skips didSnapToPage.
     */
    private void dismissAndSwipeToSecondCard() {
        dismissTutorialView();
        recyclerView.smoothScrollToPosition(1);
        adapter.setCurrentPosition(1);
        pagerIndicator.onPageSelected(1);
        toggleQrCodeButton();
    }

    private boolean isCurrentCardVisible() {
        return adapter.getCurrentCard() != null;
    }

    public void refreshCard() {
        // The refresh button stays hidden until the result receiver shows it again.
        toggleRefreshButton(View.GONE);
        fetchCards(true, false);

        // When the tutorial is not on screen, the dismissal is still recorded in preferences.
        if (swipeTutorialView.getVisibility() != View.VISIBLE) {
            dismissTutorialView();
        }

        GoogleAnalyticsHelper.trackEvent(getContext(), "card_update");

        // Run after fetchCards so the QR button reflects the adapter state after the reset.
        parent.setVisibility(View.GONE);
        toggleQrCodeButton();
    }

    private void setListeners() {
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCard();
            }
        });

        qrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Card currentCard = adapter.getCurrentCard();
                // No dialog opens when there is no current card; the dialog's update callback runs
                // the same refreshCard path as the refresh button.
                if (currentCard != null)
                    new QrCodeDialog(getContext(), currentCard.getQrCodePath(), new OnCardRefreshListener() {
                        @Override
                        public void cardUpdate() {
                            refreshCard();
                        }
                    }).show();
            }
        });

        // A swipe in either direction dismisses the tutorial and moves to the second card; a tap
        // only dismisses it.
        swipeTutorialView.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeLeft() {
                dismissAndSwipeToSecondCard();
            }

            @Override
            public void onSwipeRight() {
                dismissAndSwipeToSecondCard();
            }

            @Override
            public void onClick() {
                dismissTutorialView();
            }
        });

        // Example: a reading of 100 lies in [50,130), so a card in NORMAL that is not mid-rotation
        // switches to ROTATED with "payload.rotate_card". A later 280 lies in [230,310) and turns
        // it back with "payload.rotate_card_back". Further readings in the same window do nothing
        // because the state already changed, and ORIENTATION_UNKNOWN (-1) falls outside both
        // windows.
        orientationEventListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (inThreshold(orientation, 90) && canRotate(Orientation.NORMAL)) {
                    rotateCard(Orientation.ROTATED, "payload.rotate_card");
                } else if (inThreshold(orientation, 270) && canRotate(Orientation.ROTATED)) {
                    rotateCard(Orientation.NORMAL, "payload.rotate_card_back");
                }
            }
        };
        orientationEventListener.enable();
    }

    /**
     * Rotation needs the stored state to match the source state and the adapter not to be rotating
     * already.
     */
    private boolean canRotate(Orientation fromOrientation) {
        return this.orientation == fromOrientation && !adapter.isRotating();
    }

    /**
     * The state is updated before the adapter is asked to animate.
     */
    private void rotateCard(Orientation orientation, String payloadRotateCard) {
        this.orientation = orientation;
        adapter.cardRotate(payloadRotateCard);
    }

    /**
     * Lower bound inclusive, upper exclusive: for 270 and threshold 40, readings 230 through 309
     * match.
     */
    private boolean inThreshold(int orientation, int degrees) {
        return orientation >= degrees - ROTATE_THRESHOLD && orientation < degrees + ROTATE_THRESHOLD;
    }

    private BroadcastReceiver fetchCardsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // checkCards is true only outside the login flow and when the card API is not v2.
            boolean checkCards = !logIn && !APIEndPoints.isCardApiV2();
            fetchCards(false, checkCards);
        }
    };

    private BroadcastReceiver refreshCardsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCard();
        }
    };

    /**
     * Handles the fetch service result. It clears loading and both indicators first and marks
     * cards as fetched, so a later tab selection does not fetch again.
     */
    private BroadcastReceiver cardBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            displayLoadingState(false);
            displayPageIndicator(false);
            displayPageIndicatorView(false);
            didFetchCards = true;

            // A missing success extra defaults to false and takes the error path.
            if (intent.getBooleanExtra("bundle_args.success", false)) {
                ArrayList<Card> cards = intent.getParcelableArrayListExtra("bundle_args.cards");

                // A null or empty list shows the error state without a message and leaves the
                // adapter empty.
                if (ArrayUtil.isEmpty(cards)) {
                    displayLoadingState(false);
                    displayPageIndicatorView(false);
                    showNetworkErrorState(true);
                } else {
                    updateCards(cards);

                    // The flag is cleared before the new-card tab view is shown, so it appears
                    // once; the cast requires the host to be a BaseActivity.
                    if (ElderelApplication.getPreferencesHandler().showNotificationForNewCards()) {
                        ElderelApplication.getPreferencesHandler().setShowNotificationForNewCards(false);
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showNewCardTabView();
                        }
                    }

                    // Runs after updateCards, but reads the stored card count from preferences,
                    // not the broadcast list.
                    setSwipeTutorialView();
                }
            } else {
                String errorMessage = intent.getStringExtra("bundle_args.error_message");

                displayLoadingState(false);
                displayPageIndicatorView(false);
                showNetworkErrorState(errorMessage);
            }

            // After every result the QR button follows the adapter's current card and the refresh
            // button is offered.
            toggleQrCodeButton();
            toggleRefreshButton(View.VISIBLE);
        }
    };
}
