/*
 * Shows a member's tickets in a RecyclerView, one row per MemberTicket with event, organizer,
 * ticket name, date period, an optional count and location, and a QR image. The QR image is loaded
 * only after the user service hands back an access token. Tapping the QR opens a full-screen popup
 * holding a second copy of the image, and tapping the popup closes it. setMemberTickets only swaps
 * the list reference and does not notify the adapter.
 */
package se.elderel.android.adapter.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.event.MemberTicket;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.AnimationUtil;

public class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TicketsAdapter";
    /**
     * Replaced by reference through setMemberTickets; bind and count read it directly.
     */
    private List<MemberTicket> memberTickets = new ArrayList<>();

    public List<MemberTicket> getMemberTickets() {
        return memberTickets;
    }

    public void setMemberTickets(List<MemberTicket> memberTickets) {
        this.memberTickets = memberTickets;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {
        protected TextView eventTitleTextView;
        protected TextView organizationNameTextView;
        protected TextView datePeriodTextView;
        protected TextView locationTitleTextView;
        protected TextView locationTextView;
        protected TextView ticketTextView;
        protected TextView ticketCountTextView;
        protected TextView priceTextView;
        protected ImageView qrImageView;

        public TicketViewHolder(View itemView) {
            super(itemView);

            createViewHolder(itemView);
        }

        /**
         * Looks up the child views by id once per holder so binding does not search the layout
         * again.
         */
        public void createViewHolder(View view) {
            eventTitleTextView = (TextView) view.findViewById(R.id.eventTitleTextView);
            organizationNameTextView = (TextView) view.findViewById(R.id.organizationNameTextView);
            ticketTextView = (TextView) view.findViewById(R.id.ticketTextView);
            datePeriodTextView = (TextView) view.findViewById(R.id.datePeriodTextView);
            locationTextView = (TextView) view.findViewById(R.id.locationTextView);
            locationTitleTextView = (TextView) view.findViewById(R.id.locationTitleTextView);
            ticketCountTextView = (TextView) view.findViewById(R.id.ticketCountTextView);
            qrImageView = (ImageView) view.findViewById(R.id.qrImageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        return new TicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberTicket memberTicket = memberTickets.get(position);

        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;

        ticketViewHolder.eventTitleTextView.setText(memberTicket.getEventName());

        // An empty or null count hides the view. Visibility is set in both branches because
        // holders are reused across tickets.
        if (!TextUtils.isEmpty(memberTicket.getTicketCount())) {
            ticketViewHolder.ticketCountTextView.setText(memberTicket.getTicketCount());
            ticketViewHolder.ticketCountTextView.setVisibility(View.VISIBLE);
        } else {
            ticketViewHolder.ticketCountTextView.setVisibility(View.GONE);
        }

        ticketViewHolder.organizationNameTextView.setText(memberTicket.getOrganizationName());
        ticketViewHolder.ticketTextView.setText(memberTicket.getName());
        ticketViewHolder.datePeriodTextView.setText(memberTicket.getDatePeriod());

        // The location title and value are shown and hidden together. The text is cleared when
        // hidden so a reused row carries no old location.
        if (!TextUtils.isEmpty(memberTicket.getLocation())) {
            ticketViewHolder.locationTextView.setText(memberTicket.getLocation());
            ticketViewHolder.locationTextView.setVisibility(View.VISIBLE);
            ticketViewHolder.locationTitleTextView.setVisibility(View.VISIBLE);
        } else {
            ticketViewHolder.locationTextView.setText(null);
            ticketViewHolder.locationTextView.setVisibility(View.GONE);
            ticketViewHolder.locationTitleTextView.setVisibility(View.GONE);
        }

        loadQrImage(holder.itemView.getContext(), memberTicket.getQrImageUrl(), ticketViewHolder.qrImageView);

        // A new popup view and window are built on every bind. Together with the row image this
        // makes two token requests per bind.
        View popupView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.layout_ticket_qr_popup, null);
        ImageView popupImageView = (ImageView) popupView.findViewById(R.id.popupImageView);
        loadQrImage(holder.itemView.getContext(), memberTicket.getQrImageUrl(), popupImageView);

        // MATCH_PARENT in both directions makes the popup cover the window. The focusable and
        // outside-touchable settings let it take key input and respond to touches outside it.
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Tapping anywhere on the popup closes it.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        ticketViewHolder.qrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown centered over the window that holds this row, then faded in with the
                // shared default duration.
                popupWindow.showAtLocation(holder.itemView, Gravity.CENTER, 0, 0);
                AnimationUtil.fadeIn(popupView, AnimationUtil.DURATION_DEFAULT);
            }
        });
    }

    /**
     * The image is loaded only after a token arrives. The ImageView is cleared first, so if the
     * token request fails or is unauthorized it stays empty rather than showing a recycled row's
     * image.
     */
    private void loadQrImage(final Context context, final String url, final ImageView imageView) {
        imageView.setImageDrawable(null);
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                BitmapUtil.loadImageWithAccessToken(context, accessToken, url, imageView);
            }

            @Override
            public void onGetAccessTokenFail(String message) {
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the current ticket list; an empty list shows no rows.
        return memberTickets.size();
    }
}
