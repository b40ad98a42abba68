/*
 * Loads a card's QR image with Picasso and a downloader built around the member's access token.
 * The dialog's lifecycle controls that load: onStop shuts Picasso down and remembers whether a
 * load was still running. onStart then starts it again. The stopped flag covers a token that
 * arrives while stopped: it marks the load pending instead of starting Picasso. Without a usable
 * path, or after a failed load, the image is replaced by the update-cards view.
 */
package se.elderel.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.databinding.LayoutQrCodeBinding;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.image.BaseDownloader;
import se.elderel.android.interfaces.OnCardRefreshListener;

/**
 * Shows the QR code of a card, loaded from the card's QR URL with the member's access token. A
 * card stored without a QR URL, or a failed load, offers to update the cards instead.
 */
public class QrCodeDialog extends Dialog {

    private final String qrCodePath;
    private final OnCardRefreshListener onCardRefreshListener;
    private LayoutQrCodeBinding binding;
    private Picasso picasso;
    /**
     * True between onStop and the next onStart, and read by the token callback.
     */
    private boolean stopped;
    /**
     * Set when a load was cut short by onStop, either while Picasso was running or before the
     * token came back, so that onStart retries it.
     */
    private boolean loadPending;

    public QrCodeDialog(Context context, String qrCodePath, OnCardRefreshListener onCardRefreshListener) {
        super(context);
        this.qrCodePath = qrCodePath;
        this.onCardRefreshListener = onCardRefreshListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LayoutQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.qrUpdateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the refresh starts, and onCardRefreshListener
                // must not be null once this can be clicked.
                dismiss();
                onCardRefreshListener.cardUpdate();
            }
        });
        // Hidden at the start and shown only by showRefresh(true), so a missing path shows no
        // error text.
        binding.qrCodeErrorView.setVisibility(View.GONE);

        // A card saved without "qr" has a null path, and a JSON null was stored as "null".
        if (TextUtils.isEmpty(qrCodePath) || qrCodePath.equals("null")) {
            showRefresh(false);
        } else {
            loadQrCode();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // Reloads only what onStop interrupted; a finished image or a failure shown earlier is
        // left as it is.
        if (loadPending) {
            loadPending = false;
            loadQrCode();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (picasso != null) {
            // A visible progress bar means the image had not arrived yet. Its success and error
            // callbacks both hide the bar.
            loadPending = binding.qrProgressBar.getVisibility() == View.VISIBLE;
            // Shutting down stops the pending request, so its callback does not touch the dialog.
            picasso.shutdown();
            picasso = null;
        }
    }

    private void loadQrCode() {
        // Hides any earlier refresh prompt and shows progress until one of the Picasso callbacks
        // runs.
        binding.qrCodeRefreshView.setVisibility(View.GONE);
        binding.qrProgressBar.setVisibility(View.VISIBLE);
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                if (stopped) {
                    // The dialog went to the background before the token arrived, so the load
                    // waits for onStart.
                    loadPending = true;
                    return;
                }
                if (picasso != null) {
                    // Only one Picasso instance is kept, and a new token means a new downloader.
                    picasso.shutdown();
                }
                picasso = new Picasso.Builder(getContext())
                        .downloader(new BaseDownloader(getContext(), accessToken))
                        .build();
                picasso.load(qrCodePath)
                        .into(binding.qrImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                binding.qrProgressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                // Also hides the image view. Later loads do not show it again.
                                showRefresh(true);
                            }
                        });
            }
        });
    }

    private void showRefresh(boolean loadFailed) {
        binding.qrProgressBar.setVisibility(View.GONE);
        binding.qrImageView.setVisibility(View.GONE);
        // The error text appears only when a load was attempted and failed, not when no QR path
        // was stored.
        binding.qrCodeErrorView.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
        binding.qrCodeRefreshView.setVisibility(View.VISIBLE);
    }
}
