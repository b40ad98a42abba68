/*
 * Shows coupons from a Realm list as cards, each two-thirds of the screen wide. onBindViewHolder
 * looks up the coupon by position and hands it to ViewHolder.bind, which fills in the title, the
 * offer, a Picasso-loaded logo and a reformatted expiry date, but only while the Realm object is
 * still valid. Tapping a card looks the coupon up again by its current adapter position and passes
 * it to onClickCoupon, which swaps in a CouponFragment through the hosting SlidingContentActivity.
 * setCoupons must be called before the list is shown, because coupons starts null and getItemCount
 * reads its size directly.
 */
package se.elderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.CouponService;
import se.elderel.android.domain.Coupon;
import se.elderel.android.fragments.CouponFragment;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.ElderelApplication;

public class CouponSearchAdapter extends RecyclerView.Adapter<CouponSearchAdapter.ViewHolder> {
    private static final String TAG = CouponSearchAdapter.class.getSimpleName();
    /** The java format that the coupon expire date will be displayed as */
    private SimpleDateFormat expireDateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("sv", "se"));
    /** The java format that the coupon expire date is represented as in the coupon object */
    private SimpleDateFormat expireDateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Null until setCoupons is called.
     */
    private RealmList<Coupon> coupons;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_search,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Coupon coupon = this.coupons.get(position);
        holder.bind(coupon);
    }

    @Override
    public int getItemCount() {
        return this.coupons.size();
    }

    /**
     * Only swaps the reference and makes no notify call, so the RecyclerView picks up the new list
     * on the next notify or full layout.
     */
    public void setCoupons(RealmList<Coupon> coupons) {
        this.coupons = coupons;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView couponTitleTextView;
        private TextView couponInformationTextView;
        private TextView couponExpireTextView;
        private ImageView couponImageView;

        public ViewHolder(final View itemView) {
            super(itemView);

            couponTitleTextView = itemView.findViewById(R.id.couponTitleTextView);
            couponInformationTextView = itemView.findViewById(R.id.couponInformationTextView);
            couponImageView = itemView.findViewById(R.id.couponImageView);
            couponExpireTextView = itemView.findViewById(R.id.couponExpireTextView);

            // Card width is fixed at construction to screen width / 1.5, so 1080 px gives 720 px.
            // The context cast requires the list to be inflated from an Activity.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            int screenWidth = DeviceUtil.getDisplayWidth((Activity) itemView.getContext());
            params.width = (int) (screenWidth/1.5);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time so it reflects moves and removals after
                    // binding; NO_POSITION means the item is gone or awaiting layout.
                    int index = ViewHolder.this.getAdapterPosition();

                    if (index != RecyclerView.NO_POSITION) {
                        onClickCoupon(itemView.getContext(), coupons.get(index));
                    }
                }
            });
        }

        /**
         * Title, offer, logo and expire date are set only while the coupon is still valid.
         */
        public void bind(Coupon coupon) {
            // Only read the coupon's fields while the object is still valid
            if (coupon.isValid()) {
                CouponService couponService = CouponService.getInstance(ElderelApplication.getPreferencesHandler(), itemView.getContext());

                // Display the coupon's title, offer and logo
                couponTitleTextView.setText(coupon.getTitle());
                couponInformationTextView.setText(coupon.getOffer());
                Picasso.get().load(couponService.getLogoUrl(coupon)).into(couponImageView);
            }

            // Invalid coupons stop here, so the expiry text keeps whatever this recycled holder
            // showed for an earlier coupon.
            if (!coupon.isValid()) {
                return;
            }

            // Format the coupon's expire date and display it
            try {
                // A ParseException skips the setText below, leaving the view's previous expiry
                // text in place.
                Date expire_date = expireDateParser.parse(coupon.getExpires_at());
                String displayDate  = expireDateFormat.format(expire_date);
                couponExpireTextView.setText(displayDate);
            } catch (ParseException e) {
                Log.e(TAG, "Error parsing expire date", e);
            }
        }
    }

    /**
     * The context must be a SlidingContentActivity, since the click listener passes the item
     * view's context and it is cast here.
     */
    public void onClickCoupon(Context context, Coupon coupon) {
        Fragment fragment = new CouponFragment(coupon, null);
        ((SlidingContentActivity) context).switchContent(fragment, true);
    }
}
