/*
 * Shows one in-app message as a frameless, non-cancelable dialog and routes every tap on it. The
 * message, player and service are handed in through newInstance and held in fields. onCreateView
 * binds the views and then runs setupView. setupView records the view and hands each part of the
 * message to a style helper. The image, video and button helpers call back into onBounce, which
 * tracks the tap, navigates and decides whether the dialog closes.
 */
package se.elderel.android.fragments.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.service.messaging.InAppMessageService;
import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.fragments.messaging.listener.OnBounceListener;
import se.elderel.android.fragments.messaging.style.BottomTextStyle;
import se.elderel.android.fragments.messaging.style.ButtonsStyle;
import se.elderel.android.fragments.messaging.style.CloseButtonStyle;
import se.elderel.android.fragments.messaging.style.FullScreenImageStyle;
import se.elderel.android.fragments.messaging.style.FullScreenVideoStyle;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.button.RoundedButton;

/**
 * Acts as its own OnBounceListener, so every style helper reports taps back to onBounce here.
 */
public class InAppMessageDialogFragment extends AppCompatDialogFragment implements OnBounceListener {

    /**
     * Passed on to the video, bottom text and button helpers; the video style attaches it to the
     * view and starts playback.
     */
    private ExoPlayer player;
    private InAppMessage inAppMessage;
    private ImageView fullScreenImageView;
    private ImageView closeButton;
    private PlayerView fullScreenVideoView;
    private CustomFontTextView bottomTextTextView;
    private RoundedButton negativeRoundedButton;
    private RoundedButton positiveRoundedButton;
    private ConstraintLayout buttonContainer;
    /**
     * Used only to mark the message as seen when the dialog is set up.
     */
    private InAppMessageService inAppMessageService;

    /**
     * Sets the fields directly, so they hold only on the instance returned here.
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog, which
     * leaves the close button and onBounce as the ways to close it.
     */
    public static InAppMessageDialogFragment newInstance(InAppMessage inAppMessage, ExoPlayer exoPlayer, InAppMessageService inAppMessageService) {
        final InAppMessageDialogFragment inAppMessageDialogFragment = new InAppMessageDialogFragment();
        inAppMessageDialogFragment.setCancelable(false);
        inAppMessageDialogFragment.inAppMessage = inAppMessage;
        inAppMessageDialogFragment.player = exoPlayer;
        inAppMessageDialogFragment.inAppMessageService = inAppMessageService;

        return inAppMessageDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view must be bound before setupView runs, since the style helpers write into these
        // fields.
        View view = inflater.inflate(R.layout.fragment_in_app_message, container, false);

        fullScreenImageView = view.findViewById(R.id.fullScreenImageView);
        fullScreenVideoView = view.findViewById(R.id.fullScreenVideoView);
        closeButton = view.findViewById(R.id.closeButton);
        bottomTextTextView = view.findViewById(R.id.bottomTextTextView);
        negativeRoundedButton = view.findViewById(R.id.negativeRoundedButton);
        positiveRoundedButton = view.findViewById(R.id.positiveRoundedButton);
        buttonContainer = view.findViewById(R.id.buttonContainer);

        setupView();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog frame, so the layout fills the window without dialog
        // chrome.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Reached from buttons with active=true and from image or video taps with active=false. When
     * both linkType and link are non-empty, the tap is tracked, then navigated and the dialog
     * closes. With no link, a button still closes the dialog, but an image or video tap leaves it
     * open.
     */
    @Override
    public void onBounce(String linkType, String link, boolean active) {
        SlidingContentActivity slidingContentActivity = (SlidingContentActivity) getActivity();

        // With no activity there is nowhere to navigate, so the dialog just closes.
        if (slidingContentActivity == null) {
            closeDialog();
            return;
        }

        if (!TextUtils.isEmpty(linkType) && !TextUtils.isEmpty(link)) {
            // Ids of zero or below are not tracked, which matches the guard in setupView.
            if (inAppMessage != null && inAppMessage.getId() > 0) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "in_app_message_bounce", ImmutableMap.of("item_id", inAppMessage.getId()));
            }

            // Only the exact value "internal" stays inside the app; any other non-empty type opens
            // the link in a browser.
            if (linkType.equals("internal")) {
                slidingContentActivity.handleInternalNavigation(link);
            } else {
                IntentHelper.startBrowserIntent(slidingContentActivity, link, Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // Closing comes after navigation, so the activity gets the link before the dialog goes
            // away.
            closeDialog();
        } else {
            if (active) {
                closeDialog();
            }
        }
    }

    /**
     * Runs from onCreateView, after the views are bound.
     */
    private void setupView() {
        if (inAppMessage == null) {
            // With no message there is nothing to show, so the dialog closes right away.
            dismiss();
            return;
        }

        if (inAppMessage.getId() > 0) {
            // The message is marked seen and tracked once per setup, and only when it has a
            // positive id.
            inAppMessageService.setInAppMessageSeen(inAppMessage);
            GoogleAnalyticsHelper.trackEvent(getActivity(), "in_app_message_view", ImmutableMap.of("item_id", inAppMessage.getId()));
        }

        // Style 1 is a full screen image, style 2 a full screen video
        if (inAppMessage.getStyle() == InAppMessage.STYLE_IMAGE_FULLSCREEN) {
            // A style that matches neither constant shows no image or video view. The close
            // button, bottom text and buttons are still set up.
            new FullScreenImageStyle().setStyle(inAppMessage.getImage(), fullScreenImageView, this);
        } else if (inAppMessage.getStyle() == InAppMessage.STYLE_VIDEO_FULLSCREEN) {
            new FullScreenVideoStyle().setStyle(inAppMessage.getVideo(), fullScreenVideoView, player, this);
        }

        // The listener is attached even when the message has no close-button config, so the button
        // can always close the dialog.
        new CloseButtonStyle().setStyle(inAppMessage.getInAppMessageCloseButton(), closeButton, v -> closeDialog());

        // The style and player are passed on so the visibility handler can decide when the text
        // appears.
        new BottomTextStyle(getContext(), inAppMessage.getStyle(), player)
                .setStyle(inAppMessage.getInAppMessageBottomText(), bottomTextTextView);

        // Both buttons report to this fragment, with active=true.
        new ButtonsStyle(inAppMessage.getStyle(), player)
                .setStyle(inAppMessage.getButtons(), buttonContainer, positiveRoundedButton, negativeRoundedButton, this);
    }

}
