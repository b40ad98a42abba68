/*
 * Abstract card that shows a partner's header image, logo, discount text and an optional campaign
 * label. Subclasses supply the layout and the distance display. Every constructor calls init,
 * which inflates the subclass layout and looks up the four child views that setPartner later
 * fills. setPartner loads both images and binds the campaign label, then runs
 * setDiscountValueText, whose text replaces the raw format string written just before it. Distance
 * calls are forwarded to whatever getOnPartnerDistanceBinderInterface returns, so bindDistance and
 * displayDistance need that method to return a usable binder.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ViewUtil;

public abstract class PartnerBadgeView extends CardView{
    private static final String TAG = PartnerBadgeView.class.getSimpleName();

    private TextView discountValueTextView;
    private CustomFontTextView campaignTitleView;
    private ImageView headerImageView;
    private ImageView logoImageView;


    public PartnerBadgeView(Context context){
        super(context);
        init();
    }

    public PartnerBadgeView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init();
    }

    public PartnerBadgeView(Context context, AttributeSet attributeSet, int defStlye){
        super(context, attributeSet, defStlye);
        init();
    }

    /**
     * Runs from the constructors, so a subclass's getLayoutResource is called before that subclass
     * has assigned any of its own fields. The inflated layout must contain all four ids; otherwise
     * the matching field stays null and later binding fails on it.
     */
    protected void init(){
        inflate(getContext(), getLayoutResource(), this);
        headerImageView = findViewById(R.id.headerImageView);
        discountValueTextView = findViewById(R.id.discountValueTextView);
        logoImageView = findViewById(R.id.logoImageView);
        campaignTitleView = findViewById(R.id.campaignTitleView);
        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setRadius(getContext().getResources().getDimension(R.dimen.card_view_corner_radius));
    }

    public void setPartner(Partner partner){
        BitmapUtil.loadImage(getContext(), partner.getHeaderImageUrl(), headerImageView);
        BitmapUtil.loadImage(getContext(), partner.getLogoImageUrl(), logoImageView);
        // This text is provisional, because setDiscountValueText runs last and overwrites it with
        // the chosen badge text.
        discountValueTextView.setText(partner.getDiscountFormat());
        bindCampaignView(partner.getCampaignTitle(), partner.getCampaignBgColor());
        setDiscountValueText(getContext(), partner);
    }

    public void displayDistance(boolean visible){
        getOnPartnerDistanceBinderInterface().displayDistance(visible);
    }

    public void bindDistance(float distance){
        // Makes the distance visible before writing it, so callers need no separate
        // displayDistance(true).
        displayDistance(true);
        getOnPartnerDistanceBinderInterface().onBindDistance(distance);
    }

    public void displayDiscountTextView(boolean visible){
        ViewUtil.setVisibility(discountValueTextView, visible ? View.VISIBLE : View.GONE);
    }

    private void bindCampaignView(String campaignTitle, String campaignBgColor) {
        // A null or empty title hides the label, but the background below is still recolored in
        // both cases.
        if (!TextUtils.isEmpty(campaignTitle)) {
            campaignTitleView.setVisibility(VISIBLE);
            campaignTitleView.setText(campaignTitle);
        }
        else {
            campaignTitleView.setVisibility(GONE);
        }

        // Update background color of campaign view
        if (!TextUtils.isEmpty(campaignBgColor)) {
            // A non-empty color string goes through Color.parseColor, which accepts forms like
            // "#RRGGBB" and throws IllegalArgumentException on text it cannot parse. A null or
            // empty string falls back to the radicalRed resource.
            ViewUtil.setLayerBackground(campaignTitleView, R.id.shapeDrawable, Color.parseColor(campaignBgColor));
        }
        else {
            ViewUtil.setLayerBackground(campaignTitleView, R.id.shapeDrawable, ContextCompat.getColor(getContext(), R.color.radicalRed));
        }

    }

    /**
     * Both are called by this base class: the layout resource during construction and the binder
     * on every distance call.
     */
    public abstract PartnerDistanceBinderInterface getOnPartnerDistanceBinderInterface();
    public abstract int getLayoutResource();

    /**
     * Chooses the badge text from the partner's discount format and value. It is protected so a
     * subclass can replace these rules.
     */
    protected void setDiscountValueText(final Context context, final Partner partner){
        String discountFormatString = partner.getDiscountFormat();
        String discountValueString = partner.getDiscountValue();

        // An empty value always gives the generic discount text, whatever the format, so every
        // branch below sees a non-empty value.
        if (TextUtils.isEmpty(discountValueString)) {
            discountValueTextView.setText(context.getString(R.string.discount_text));
        }
        else {
            // With the value known to be non-empty, this test reduces to: the format is empty, or
            // the value is "0" and the format is not "frifrakt". For example, format "kr" with
            // value "0" lands here, while "frifrakt" with "0" goes to the free-shipping branch.
            if (TextUtils.isEmpty(discountFormatString) || (TextUtils.isEmpty(discountValueString) || discountValueString.equals("0")) && !discountFormatString.equals("frifrakt")) {
                // Only an empty format with a non-zero value gets a percent badge; for example,
                // format "" with value "15" fills the percent string with "15". Any other case
                // here gets the generic text.
                if (TextUtils.isEmpty(discountFormatString) && (!TextUtils.isEmpty(discountValueString) && !discountValueString.equals("0"))){
                    discountValueTextView.setText(context.getString(R.string.student_badge_discount_percent, discountValueString));
                }
                else {
                    discountValueTextView.setText(context.getString(R.string.discount_text));
                }
            }
            else {
                // Format matching is exact and case-sensitive, and any format not listed falls
                // through to the generic text at the end.
                if (discountFormatString.equals("frifrakt")) {
                    discountValueTextView.setText(context.getResources().getString(R.string.free_shipping));
                } else if (discountFormatString.equals("xfory")) {
                    // The value needs at least one space: "3 2" gives "3" and "2", while "3" alone
                    // falls back to the generic discount text.
                    String[] splittedString = discountValueString.split(" ");
                    if (splittedString.length < 2) {
                        discountValueTextView.setText(context.getString(R.string.discount_text));
                    } else {
                        discountValueTextView.setText(context.getResources().getString(R.string.x_for_y, splittedString[0], splittedString[1]));
                    }
                } else if (discountFormatString.equals("kr")) {
                    discountValueTextView.setText(context.getResources().getString(R.string.student_discount_sek, discountValueString));
                } else if (discountFormatString.equals("procent")) {
                    discountValueTextView.setText(context.getString(R.string.student_badge_discount_percent, discountValueString));
                } else if (discountFormatString.equals("fritext")) {
                    // With "fritext", the value itself is shown verbatim as the badge text.
                    discountValueTextView.setText(discountValueString);
                } else {
                    discountValueTextView.setText(context.getString(R.string.discount_text));
                }
            }
        }
    }

    /**
     * This interface is used to bind distance of the partner
     * */
    public interface PartnerDistanceBinderInterface{
        /**
         * Implementations receive the distance in kilometres and control the visibility of their
         * own view.
         */
        void onBindDistance(float distanceInKm);
        void displayDistance(boolean displayDistance);
    }
}
