/*
 * Pairs one partner shop with its distance from the user, turns the shop's coordinates into a map
 * LatLng and formats the distance for display. A distance of -1 means unknown, and hasDistance
 * tests for exactly that value.
 */
package se.elderel.android.classes;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.Comparator;

import se.elderel.android.domain.Partner;
import se.elderel.android.domain.ShopLocation;

public class LocalPartner implements Comparator<LocalPartner> {
    private Partner partner;
    private ShopLocation shopLocation;
    private double distance;

    public LocalPartner() {
        this.distance = -1;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public ShopLocation getShopLocation() {
        return shopLocation;
    }

    public void setShopLocation(ShopLocation shopLocation) {
        this.shopLocation = shopLocation;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public LatLng getLatLng() {
        return new LatLng(Double.valueOf(shopLocation.getLatitude()), Double.valueOf(shopLocation.getLongitude()));
    }

    public boolean hasDistance() {
        return this.distance != -1;
    }

    /**
     * Below 1000 the integer part is shown with "m", truncated: 850.7 gives "850m". From 1000 up
     * it shows kilometres with at most one decimal: 1534.6 gives "1.5 km", with the decimal
     * separator taken from the default locale. Only the number is enlarged, by 1.2 times.
     */
    public CharSequence getDistanceSpannableString() {
        String value = String.valueOf((int) this.distance);
        String type = "m";
        if (this.distance >= 1000) {
            DecimalFormat df = new DecimalFormat("#.#");
            value = df.format(this.distance / 1000);
            type = " km";
        }
        SpannableString valueSpannable = new SpannableString(value);
        SpannableString typeSpannable = new SpannableString(type);
        valueSpannable.setSpan(new RelativeSizeSpan(1.2f), 0, valueSpannable.length(), 0);
        return TextUtils.concat(valueSpannable, typeSpannable);
    }

    @Override
    public int compare(LocalPartner a, LocalPartner b) {
        return Double.compare(a.distance, b.distance);
    }
}
