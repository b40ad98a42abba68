/*
 * Base adapter for lists of partner badges: subclasses supply the row layout through
 * getLayoutResource and do their own binding, normally by calling bindPartner for each position.
 * bindPartner installs the click listener and binds the partner, then shows a distance only when
 * distanceMap holds an entry for that partner's id. A tap flows from DefaultPartnerViewHolder's
 * listener into setListeners, is posted to the main looper, and runs through the onBadgeClick
 * overloads to onClickPartner, which opens a DiscountPartnerFragment in the
 * SlidingContentActivity. partners and distanceMap are plain references swapped by setters without
 * notifying the RecyclerView.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.OnItemClickListener;

public abstract class DefaultBadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = DefaultBadgeAdapter.class.getSimpleName();

    /**
     * Starts as an empty list so getItemCount returns 0 before setPartners is called.
     */
    protected List<Partner> partners;
    protected PreferencesHandler preferencesHandler;
    /**
     * Bound to the main looper, so click handling posted through it runs on the UI thread.
     */
    protected Handler handler;
    /**
     * Distance per partner id; null until setDistanceMap is called.
     */
    protected Map<Integer, Float> distanceMap;

    public DefaultBadgeAdapter(PreferencesHandler preferencesHandler) {
        this.handler = new Handler(Looper.getMainLooper());
        this.partners = new ArrayList<>();
        this.preferencesHandler = preferencesHandler;
    }

    /** Returns layout resource id */
    public abstract int getLayoutResource();

    public DefaultPartnerViewHolder getDefaultPartnerViewHolder(ViewGroup parent) {
        return new DefaultPartnerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResource(), parent, false));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDefaultPartnerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // Only do a full bind when there are no partial-update payloads
        if (payloads.isEmpty()) {
            // The base payload version forwards to the two-argument onBindViewHolder; when
            // payloads are present nothing rebinds and the views keep their current content.
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, or one rejected by ArrayUtil.isValidRealmList, reports zero rows.
        return partners == null || !ArrayUtil.isValidRealmList(partners) ? 0 : partners.size();
    }

    public void bindPartner(DefaultPartnerViewHolder viewHolder, Partner partner) {
        // Listeners are reset before the validity check, so even a row whose partner is no longer
        // valid gets a fresh click listener.
        setListeners(viewHolder);

        if (partner.isValid()) {
            viewHolder.bind(partner);

            // If this instance can report distances, bind distance.
            if (hasDistance()) {
                // A partner with no entry in the map has its distance hidden.
                if (distanceMap.containsKey(partner.getId())) {
                    // containsKey is checked first, so a partner id missing from the map never
                    // reaches the unboxing to float.
                    float distance = distanceMap.get(partner.getId());
                    viewHolder.bindDistance(distance);
                    viewHolder.displayDistance(true);
                } else {
                    viewHolder.displayDistance(false);
                }
            } else {
                // ensure that non-distance views does not display location
                viewHolder.displayDistance(false);
            }
        }
    }

    public void setListeners(final DefaultPartnerViewHolder viewHolder) {
        // Propagate click event to user.
        viewHolder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(final int position) {
                // The click is posted rather than handled inline, so onBadgeClick runs after the
                // current touch callback returns, with the position captured at click time.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onBadgeClick(viewHolder.itemView.getContext(), position);
                    }
                });
            }
        });
    }

    /** Handles a click on the badge at the given position with an empty badge name. */
    protected void onBadgeClick(Context context, int position) {
        // Routes through the three-argument overload, so subclasses that override that one also
        // see plain clicks.
        onBadgeClick(context, position, "");
    }

    /** Opens the partner at the given position if it exists */
    protected void onBadgeClick(Context context, int position, String badgeName) {
        // An out-of-range or invalid position is logged instead of opening anything; badgeName is
        // not read in this base version.
        if (ArrayUtil.notEmptyAndValid(partners, position)) {
            onClickPartner(context, partners.get(position));
        } else {
            Log.e(TAG, "Invalid partner index");
        }
    }

    protected void onBadgeClick(final Context context, final Partner partner) {
        onClickPartner(context, partner);
    }

    public void onClickPartner(Context context, Partner partner) {
        int partnerId = partner.getId();
        // Only the partner id is passed on, with an empty second argument.
        Fragment fragment = DiscountPartnerFragment.newInstance(partnerId, "");
        ((SlidingContentActivity) context).switchContent(fragment, true);
    }

    /**
     * Opens the same partner screen as onClickPartner, keyed by partnerId alone.
     */
    public void onClickProduct(Context context, DiscountProduct product, int partnerId, String partnerName) {
        Fragment fragment = DiscountPartnerFragment.newInstance(partnerId, "");
        ((SlidingContentActivity) context).switchContent(fragment, true);
    }

    public Map<Integer, Float> getDistanceMap() {
        return distanceMap;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their current distance display
     * until they are rebound.
     */
    public void setDistanceMap(Map<Integer, Float> distanceMap) {
        this.distanceMap = distanceMap;
    }

    /**
     * Returns true if a non-empty distance map has been set.
     */
    public boolean hasDistance() {
        // An empty map counts as no distance, so every badge hides its distance.
        return distanceMap != null && !distanceMap.isEmpty();
    }

    public Partner getPartner(int position) {
        // No bounds check here: an invalid position throws from the list itself.
        return partners.get(position);
    }

    public List<Partner> getPartners() {
        return partners;
    }

    public void setPartners(List<Partner> partners) {
        // Replaces the list without notifying; a notify call is needed afterwards for the
        // RecyclerView to redraw.
        this.partners = partners;
    }
}
