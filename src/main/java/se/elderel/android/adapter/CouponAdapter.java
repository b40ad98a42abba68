/*
 * Binds a list of coupons to card rows. Each row shows a logo, background colour, title, offer and
 * an expiry line whose text depends on whether the coupon has been consumed. Tapping a card opens
 * a bottom sheet through the hosting SlidingContentActivity and logs an analytics event when the
 * sheet reports a bounce out. removeCoupon drops coupons by id from the held list, then shows the
 * empty-state text when the stored coupons are gone. Every row uses the single item view type.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.CouponService;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.Coupon;
import se.elderel.android.fragments.alert.CouponBouncerBottomSheetFragment;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.listener.BouncerDelegate;
import se.elderel.android.view.CustomFontTextView;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    private static final String TAG = "CouponAdaper";
    private static final int ITEM_VIEW_TYPE_NORMAL = 1;

    private List<Coupon> coupons;
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Output format for the displayed expiry date, using the app's current locale.
     */
    private final SimpleDateFormat expireDateFormat;
    /**
     * Parses the stored expiry timestamp in the "yyyy-MM-dd HH:mm:ss" pattern using the device's
     * default locale.
     */
    private final SimpleDateFormat expireDateParser;
    private final CouponService couponService;
    private final CustomFontTextView noCouponsTextView;
    private final RealmService realmService = new RealmService();

    public CouponAdapter(Context context, List<Coupon> coupons, CustomFontTextView noCouponsTextView) {
        this.coupons = coupons;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.expireDateFormat = new SimpleDateFormat("dd MMM yyyy", LocaleService.getCurrentLocale());
        this.expireDateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.noCouponsTextView = noCouponsTextView;
        PreferencesHandler prefsHandler = new PreferencesHandler(context);
        couponService = CouponService.getInstance(prefsHandler, context);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return coupons != null ? coupons.size() : 0;
    }


    @Override
    public void onBindViewHolder(CouponViewHolder couponViewHolder, int position) {
        final Coupon coupon = coupons.get(position);

        // Rows whose coupon object is no longer valid are left unbound.
        if(!coupon.isValid()) { return;}

        Picasso.get().load(couponService.getLogoUrl(coupon)).into(couponViewHolder.badgeLogo);

        // The stored colour string is parsed as an Android colour; an empty value falls back to
        // white.
        if(!TextUtils.isEmpty(coupon.getBackground_color())) {
            couponViewHolder.topBackgroundView.setBackgroundColor(Color.parseColor(coupon.getBackground_color()));
        } else {
            couponViewHolder.topBackgroundView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        couponViewHolder.titleText.setText(coupon.getTitle());
        couponViewHolder.badgeSlug.setText(coupon.getOffer());

        // Stays empty when parsing fails, which later leaves the expiry line blank.
        String expireDate = "";

        try {
            Date date = expireDateParser.parse(coupon.getExpires_at());
            expireDate = expireDateFormat.format(date);
        } catch (ParseException pe) {
            Log.e(TAG, "Error parsing expire date", pe);
        }

        couponViewHolder.expireText.setVisibility(View.VISIBLE);
        // Unconsumed coupons show their expiry date. Consumed coupons show remaining activation
        // minutes instead: 45 minutes shows the "expires soon" text, while 90 minutes shows the
        // valid-to text built from getTimeActiveAsString.
        if(!couponService.isConsumed(coupon)) {
            if (!TextUtils.isEmpty(expireDate)) {
                couponViewHolder.expireText.setText(context.getResources().getString(R.string.coupon_expires_text, expireDate));
            } else {
                couponViewHolder.expireText.setText("");
            }
        } else {
            int validTimeMinutes = couponService.calculateActivationTime(coupon);
            if (validTimeMinutes <= 60) {
                couponViewHolder.expireText.setText(context.getResources().getString(R.string.expires_soon));
            } else {
                String validToTime = couponService.getTimeActiveAsString(validTimeMinutes);
                couponViewHolder.expireText.setText(context.getResources().getString(R.string.valid_to, validToTime));
            }
        }

        couponViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on every bind and captures this row's coupon. The
                // context must be a SlidingContentActivity for the sheet to be shown.
                CouponBouncerBottomSheetFragment fragment = CouponBouncerBottomSheetFragment.newInstance(coupon, new BouncerDelegate() {
                    @Override
                    public void onBounceOut() {
                        GoogleAnalyticsHelper.trackEvent(context, "coupon_bounce_out", ImmutableMap.of(
                                "coupon_id", coupon.getId(),
                                "coupon_name", coupon.getTitle()
                        ));
                    }
                });
                ((SlidingContentActivity)context).showDialogFragment(fragment);
            }
        });
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_coupon, viewGroup, false);
        return new CouponViewHolder(view, viewType);
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        final ImageView badgeLogo;
        final CustomFontTextView titleText;
        final CustomFontTextView badgeSlug;
        final CustomFontTextView expireText;
        CustomFontTextView highlightExpireTime;
        final CustomFontTextView couponWeekyHeaderTextView;
        final View topBackgroundView;
        protected final View view;

        CouponViewHolder(View view, int viewType) {
            super(view);

            badgeLogo = view.findViewById(R.id.badgeLogo);
            titleText = view.findViewById(R.id.titleText);
            badgeSlug = view.findViewById(R.id.badgeSlug);
            expireText = view.findViewById(R.id.expireText);
            couponWeekyHeaderTextView = view.findViewById(R.id.couponWeekyHeaderTextView);
            topBackgroundView = view.findViewById(R.id.topBackgroundView);
            this.view = view;
        }
    }

    /**
     * Only replaces the list reference; rows change after the caller triggers a notify.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    /**
     * Removes every valid coupon with the given id from the held list. It then checks the stored
     * coupons, not this list, to decide on the empty-state text, and redraws all rows.
     */
    public void removeCoupon(int couponId) {
        Log.e(TAG, "remove: " + couponId);
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).isValid() && coupons.get(i).getId() == couponId) {
                coupons.remove(i);
            }
        }
        if (realmService.getAllCouponsSortedByIdDesc().isEmpty()) {
            noCouponsTextView.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout.
        return ITEM_VIEW_TYPE_NORMAL;
    }
}
