/*
 * Binds a list of Partner objects to badge cards in a RecyclerView. onCreateViewHolder inflates
 * the layout named by getLayoutResourceId, which subclasses override to change the card, and the
 * view holder caches its child views once. onBindViewHolder fills the images, discount text and
 * campaign banner from the partner at that position. It also attaches a click listener that opens
 * the partner's discount page through the hosting SlidingContentActivity. setPartners replaces the
 * list by reference, so the adapter keeps whatever list it is given.
 */
package se.elderel.android.adapter.partner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.Partner;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.image.FadedImageView;

/**
 * Adapter class for partner badges
 */
public class PartnerBadgeAdapter extends RecyclerView.Adapter<PartnerBadgeAdapter.PartnerBadgeAdapterViewHolder> {

    /**
     * Four ARGB colours given to the header image on every bind: the first two are 80% opaque
     * black and the last two fully transparent.
     */
    private final static int[] IMAGE_FADE_COLORS = new int[]{0xCC000000, 0xCC000000, 0x00000000, 0x00000000};

    /**
     * Starts empty; setPartners may replace it with null, which getItemCount reports as 0 items.
     */
    protected List<Partner> partners = new ArrayList<>();

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    public List<Partner> getPartners() { return partners;}

    /**
     * View holder for partner badge
     */
    public static class PartnerBadgeAdapterViewHolder extends RecyclerView.ViewHolder {

        protected FadedImageView headerImageView;
        protected TextView discountValueTextView;
        protected ImageView logoImageView;
        protected TextView distanceTextView;
        protected CustomFontTextView campaignTitleView;

        /**
         * Each child view is looked up once per holder so later binds reuse the references; the
         * casts assume the layout's views have these types.
         */
        PartnerBadgeAdapterViewHolder(View itemView) {
            super(itemView);
            this.headerImageView = (FadedImageView) itemView.findViewById(R.id.headerImageView);
            this.discountValueTextView = (TextView) itemView.findViewById(R.id.discountValueTextView);
            this.logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
            this.distanceTextView = (TextView) itemView.findViewById(R.id.distanceTextView);
            this.campaignTitleView = (CustomFontTextView) itemView.findViewById(R.id.campaignTitleView);
        }
    }

    @Override
    public PartnerBadgeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewUtil.inflateView(parent, getLayoutResourceId());
        return new PartnerBadgeAdapterViewHolder(view);
    }

    /**
     * Hook for subclasses choosing the layout inflated for every badge; here the small badge
     * layout.
     */
    protected int getLayoutResourceId() {
        return R.layout.layout_partner_badge_small;
    }

    @Override
    public void onBindViewHolder(final PartnerBadgeAdapterViewHolder viewHolder, int position) {
        Partner partner = partners.get(position);
        viewHolder.headerImageView.setColors(IMAGE_FADE_COLORS);
        BitmapUtil.loadImage(viewHolder.itemView.getContext(), partner.getHeaderImageUrl(), viewHolder.headerImageView);
        BitmapUtil.loadImage(viewHolder.itemView.getContext(), partner.getLogoImageUrl(), viewHolder.logoImageView);
        // Set first from the raw format string; setDiscountValueText below always replaces this
        // text.
        viewHolder.discountValueTextView.setText(partner.getDiscountFormat());
        bindCampaignView(viewHolder.campaignTitleView, partner.getCampaignTitle(), partner.getCampaignBgColor(), viewHolder.itemView.getContext());
        setDiscountValueText(viewHolder.discountValueTextView, viewHolder.itemView.getContext(), partner);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Position is read at click time, not bind time, because items may have moved
                // since binding. It can be NO_POSITION (-1) while a change is pending, and such a
                // click is ignored.
                int pos = viewHolder.getAdapterPosition();
                if(pos != RecyclerView.NO_POSITION && !partners.isEmpty()){
                    final Partner partner = partners.get(pos);
                    onClickPartner(viewHolder.itemView.getContext(), partner);
                }
            }
        });
    }

    /**
     * Opens DiscountPartnerFragment for the partner's id with an empty second argument; the
     * context must be a SlidingContentActivity or the cast throws ClassCastException.
     */
    public void onClickPartner(Context context, final Partner partner) {

        int partnerId = partner.getId();
        SlidingContentActivity activity = (SlidingContentActivity) context;

        activity.switchContent(DiscountPartnerFragment.newInstance(partnerId,""), true);

    }

    /**
     * Chooses the badge text from the partner's discount format and value. An empty value always
     * gives the generic discount text. Otherwise a known format is used only when the value is not
     * "0", except "frifrakt", which shows free shipping even for "0". With no format but a
     * non-zero value, the value is shown as a percent; every other case falls back to the generic
     * text. Example: format "kr" with value "50" gives the SEK string with "50", and format
     * "procent" with value "0" gives the generic text.
     */
    protected void setDiscountValueText(TextView discountValueView, Context context, Partner partner) {
        String discountFormat = partner.getDiscountFormat();
        String discountValue = partner.getDiscountValue();

        if (TextUtils.isEmpty(discountValue)) {
            discountValueView.setText(context.getString(R.string.discount_text));
        }
        else {
            if (!TextUtils.isEmpty(discountFormat)
                    && (!TextUtils.isEmpty(discountValue) && !discountValue.equals("0")
                    || discountFormat.equals("frifrakt"))) {

                if (discountFormat.equals("frifrakt")) {
                    discountValueView.setText(context.getResources().getString(R.string.free_shipping));
                }
                else if (discountFormat.equals("xfory")) {
                    // Expects two space-separated parts, so "3 2" fills x_for_y with "3" and "2";
                    // a value with no space makes split[1] throw ArrayIndexOutOfBoundsException.
                    String[] split = discountValue.split(" ");
                    discountValueView.setText(context.getResources().getString(R.string.x_for_y, split[0], split[1]));
                }
                else if (discountFormat.equals("kr")) {
                    discountValueView.setText(context.getResources().getString(R.string.student_discount_sek, discountValue));
                }
                else if (discountFormat.equals("procent")) {
                    discountValueView.setText(context.getString(R.string.student_badge_discount_percent, discountValue));
                }
                else if (discountFormat.equals("fritext")) {
                    discountValueView.setText(discountValue);
                }
                else {
                    discountValueView.setText(context.getString(R.string.discount_text));
                }

            }
            else {
                if (TextUtils.isEmpty(discountFormat)
                        && !TextUtils.isEmpty(discountValue) && !discountValue.equals("0")) {
                    discountValueView.setText(context.getString(R.string.student_badge_discount_percent, discountValue));
                }
                else {
                    discountValueView.setText(context.getString(R.string.discount_text));
                }
            }
        }
    }

    /**
     * Shows the title only when it is non-empty, but always tints the layer with id shapeDrawable,
     * using the campaign colour or the radicalRed resource when none is set.
     */
    private void bindCampaignView(TextView campTitleView, String campaignTitle, String campaignBgColor, Context context) {
        if (!TextUtils.isEmpty(campaignTitle)){
            campTitleView.setVisibility(View.VISIBLE);
            campTitleView.setText(campaignTitle);
        } else {
            campTitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(campaignBgColor)){
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot parse.
            ViewUtil.setLayerBackground(campTitleView, R.id.shapeDrawable, Color.parseColor(campaignBgColor));
        } else {
            ViewUtil.setLayerBackground(campTitleView, R.id.shapeDrawable, ContextCompat.getColor(context, R.color.radicalRed));
        }
    }

    @Override
    public int getItemCount() {
        // Counts items only when the list is non-null and ArrayUtil.isValidRealmList accepts it;
        // otherwise reports 0 so nothing is bound.
        if(partners != null && ArrayUtil.isValidRealmList(partners)) {
            return partners.size();
        } else {
            return 0;
        }
    }
}
