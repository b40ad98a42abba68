/*
 * Shows a partner's products as cards, each with a title, an optional featured image, an HTML
 * description that expands and collapses on tap, student and ordinary prices, and a purchase
 * button built on BouncerOnClickListener. Expanded state lives in expandedTexts, keyed by a hash
 * of product name and bouncer id, so it survives recycling and is reapplied on every bind.
 * Toggling a description records the new state, sends a read-more or read-less event, and
 * refreshes a range of items through notifyItemChanges, which pairs even and odd positions. The
 * purchase button sends a bounce-in event after its base click handling, and two events when the
 * delegate reports a bounce out.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.BlurHelper;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.partner.PartnerHtmlSpanner;
import se.elderel.android.listener.BouncerDelegate;
import se.elderel.android.listener.BouncerOnClickListener;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.EllipsizedTextView;
import se.elderel.android.view.MaterialButton;

public class DiscountProductsAdapter extends RecyclerView.Adapter<DiscountProductsAdapter.ViewHolder> {
    /**
     * May be null; getItemCount guards against this, but the other lookups index the list
     * directly.
     */
    private final List<DiscountProduct> discountProducts;
    private final Context context;
    private final PartnerHtmlSpanner htmlSpanner;
    private final Fragment callerFragment;
    private final String partnerName;
    private final int partnerId;
    /**
     * Missing keys read as false, so a product starts collapsed until it is tapped.
     */
    private final SparseBooleanArray expandedTexts = new SparseBooleanArray();
    /**
     * A featured image URL equal to this string is treated like an empty one.
     */
    private static final String NO_IMAGE_KEY = "false";

    public DiscountProductsAdapter(Context context, Fragment callerFragment, List<DiscountProduct> discountProducts, String partnerName, int partnerId, PartnerHtmlSpanner htmlSpanner) {
        this.discountProducts = discountProducts;
        this.context = context;
        this.callerFragment = callerFragment;
        this.partnerName = partnerName;
        this.partnerId = partnerId;
        this.htmlSpanner = htmlSpanner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_partner_product,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscountProduct discountProduct = discountProducts.get(position);
        holder.bind(discountProduct, position);
    }

    @Override
    public int getItemCount() {
        return discountProducts != null ? discountProducts.size() : 0;
    }

    /**
     * RecyclerView only relies on this id when stable ids are enabled; two products with the same
     * name and bouncer id get the same id.
     */
    @Override
    public long getItemId(int position) {
        DiscountProduct discountProduct = discountProducts.get(position);
        return getHashKey(discountProduct);
    }

    private int getHashKey(DiscountProduct discountProduct) {
        // For name "Hoodie" and bouncer id 7 the key is the hashCode of "Hoodie_7"; the same key
        // indexes expandedTexts.
        return (discountProduct.getName() + "_" + discountProduct.getBouncerId()).hashCode();
    }

    private void notifyItemChanges(int position) {
        // notifyItemRangeChanged takes a start and a count. Position 0 refreshes items 0 to 2, and
        // position 4 starts at 4 with count 7. Odd position 3 starts at its even partner 2 with
        // count 5, covering items 2 to 6.
        if (position % 2 == 0) {
            notifyItemRangeChanged(position, position + 3);
        } else {
            notifyItemRangeChanged(position - 1, position + 2);
        }
    }

    /**
     * Two columns, matching the even-odd pairing used by notifyItemChanges.
     */
    public static final int SPAN_COUNT = 2;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView discountProductFeaturedImage;
        TextView titleView;
        EllipsizedTextView discountProductDescriptionText;
        MaterialButton goToPurchaseButtonContainer;
        CustomFontTextView studentPriceText;
        CustomFontTextView ordinaryPriceText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.discountProductTitle);
            discountProductFeaturedImage = itemView.findViewById(R.id.discountProductFeaturedImage);
            discountProductDescriptionText = itemView.findViewById(R.id.discountProductDescriptionText);
            goToPurchaseButtonContainer = itemView.findViewById(R.id.goToPurchaseButtonContainer);
            studentPriceText = itemView.findViewById(R.id.studentPriceText);
            ordinaryPriceText = itemView.findViewById(R.id.ordinaryPriceText);
        }

        /**
         * position is the bind-time index, and the description click listener reuses it rather
         * than reading the position again when clicked.
         */
        public void bind(final DiscountProduct discountProduct, int position) {
            final String discountProductName = discountProduct.getName();

            // Bind title
            titleView.setText(discountProductName);

            // Bind featured image
            if(!TextUtils.isEmpty(discountProduct.getFeaturedImageUrl()) && !discountProduct.getFeaturedImageUrl().equals(NO_IMAGE_KEY)) {
                BitmapUtil.loadImage(context, discountProduct.getFeaturedImageUrl(), discountProductFeaturedImage);
            } else {
                // Clearing the drawable stops a recycled card from showing the previous product's
                // image.
                discountProductFeaturedImage.setImageDrawable(null);
            }

            // Bind description text
            String descriptionText = discountProduct.getDescription_text();
            if(!TextUtils.isEmpty(descriptionText)) {
                discountProductDescriptionText.setVisibility(View.VISIBLE);
                // The boolean from the map is autoboxed; expand or collapse is applied on every
                // bind so a recycled view shows this product's state.
                Boolean isExpanded = expandedTexts.get(getHashKey(discountProduct));

                // Expand/collapse
                if (isExpanded) {
                    discountProductDescriptionText.expand();
                } else {
                    discountProductDescriptionText.collapse();
                }

                discountProductDescriptionText.setText(htmlSpanner.fromHtml(descriptionText));

                // A new listener replaces the one from any earlier bind, so it always refers to
                // this product.
                discountProductDescriptionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State is read again at click time, since it may have changed after
                        // binding.
                        Boolean isExpanded = expandedTexts.get(getHashKey(discountProduct));

                        if (isExpanded) {
                            expandedTexts.put(getHashKey(discountProduct), false);
                            discountProductDescriptionText.collapse();

                            GoogleAnalyticsHelper.trackEvent(context, "partner_product_text_read_less", ImmutableMap.<String, Object>of(
                                    "partner_name", partnerName,
                                    "partner_id", partnerId,
                                    "product_name", discountProductName
                            ));
                        } else {
                            expandedTexts.put(getHashKey(discountProduct), true);
                            discountProductDescriptionText.expand();

                            GoogleAnalyticsHelper.trackEvent(context, "partner_product_text_read_more", ImmutableMap.<String, Object>of(
                                    "partner_name", partnerName,
                                    "partner_id", partnerId,
                                    "product_name", discountProductName
                            ));
                        }

                        // Runs after the state change, so rebinding reads the new value from
                        // expandedTexts.
                        notifyItemChanges(position);
                    }
                });
            } else {
                // GONE also removes the view's space, unlike INVISIBLE.
                discountProductDescriptionText.setVisibility(View.GONE);
            }

            // Bind student price
            if(!TextUtils.isEmpty(discountProduct.getStudentPrice())) {
                studentPriceText.setVisibility(View.VISIBLE);
                studentPriceText.setText(discountProduct.getStudentPrice());
            } else {
                studentPriceText.setVisibility(View.GONE);
            }

            // Bind ordinary price
            if(!TextUtils.isEmpty(discountProduct.getOrdinaryPrice())) {
                ordinaryPriceText.setVisibility(View.VISIBLE);
                ordinaryPriceText.setText(discountProduct.getOrdinaryPrice());
                // Strike-through is OR-ed into the existing paint flags, which crosses out the
                // ordinary price.
                ordinaryPriceText.setPaintFlags(ordinaryPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // If only student price is set, add some margin to even it out
                if (studentPriceText.getVisibility() == View.VISIBLE) {
                    // 8 dp converted to pixels, for example 16 px at density 2.0, and applied as
                    // both the top and the bottom margin.
                    int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getContext().getResources().getDisplayMetrics());
                    ((ConstraintLayout.LayoutParams)studentPriceText.getLayoutParams()).topMargin = margin;
                    ((ConstraintLayout.LayoutParams)studentPriceText.getLayoutParams()).bottomMargin = margin;
                }
                ordinaryPriceText.setVisibility(View.GONE);
            }

            // Bind button
            if(!TextUtils.isEmpty(discountProduct.getBouncerButtonText())) {
                goToPurchaseButtonContainer.setText(discountProduct.getBouncerButtonText());
            }
            if(!TextUtils.isEmpty(discountProduct.getBouncerButtonBgColor())) {
                // Color.parseColor throws IllegalArgumentException on an unrecognised string, such
                // as a hex value without a leading '#'.
                goToPurchaseButtonContainer.setButtonBackground(Color.parseColor(discountProduct.getBouncerButtonBgColor()));
            }
            if(!TextUtils.isEmpty(discountProduct.getBouncerButtonTextColor())) {
                goToPurchaseButtonContainer.setButtonTextColor(Color.parseColor(discountProduct.getBouncerButtonTextColor()));
            }

            // The anonymous subclass adds analytics on top of the listener's own click handling,
            // and the BouncerDelegate callback sends its events on bounce out.
            goToPurchaseButtonContainer.setOnClickListener(new BouncerOnClickListener(context, callerFragment, discountProduct.getBouncerId(), null, goToPurchaseButtonContainer, new BlurHelper(), partnerName, partnerId, discountProduct.getId(), discountProduct.getName(), new BouncerDelegate() {
                @Override
                public void onBounceOut() {
                    // GA
                    GoogleAnalyticsHelper.trackEvent(context, "bounce_out", ImmutableMap.<String, Object>of(
                            "bounce_type", "partner",
                            "partner_name", partnerName,
                            "partner_id", partnerId
                    ));

                    // Combined label: partner "Shop" and product "Hoodie" give "Shop: Hoodie".
                    String partnerProduct = partnerName + ": " + discountProduct.getName();
                    GoogleAnalyticsHelper.trackEvent(context, "product_bounce_out", ImmutableMap.<String, Object>of(
                            "partner_name", partnerName,
                            "partner_id", partnerId,
                            "partner_product", partnerProduct
                    ));
                }
            }) {
                @Override
                public void onClick(View v) {
                    // The base click handling runs first, and the bounce-in event is sent after it
                    // returns.
                    super.onClick(v);

                    // GA
                    String partnerProduct = partnerName + ": " + discountProduct.getName();
                    GoogleAnalyticsHelper.trackEvent(context, "partner_product_bounce_in", ImmutableMap.<String, Object>of(
                            "partner_name", partnerName,
                            "partner_id", partnerId,
                            "partner_product", partnerProduct
                    ));
                }
            });
        }
    }
}
