package se.elderel.android.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to build map data
 *
 */
public class MapBuilder {

    /**
     * -1 and the other NO_ constants are sentinels meaning "no filter"; a radius of
     * Double.MAX_VALUE means unlimited.
     */
    public static final int NO_PARTNER_ID = -1;
    public static final long NO_SHOP_LOCATION_ID = -1;

    public static final double NO_RADIUS = Double.MAX_VALUE;

    /**
     * Shared by every builder until setCategories replaces it, so it must stay empty.
     */
    public static final ArrayList<Integer> NO_CATEGORIES = new ArrayList<Integer>();

    private int partnerId = NO_PARTNER_ID;

    private long shopLocationId = NO_SHOP_LOCATION_ID;

    private ArrayList<Integer> categories = NO_CATEGORIES;

    private double radius = NO_RADIUS;

    public MapBuilder() {
    }

    /**
     * Set the partner id to select
     *
     * @param partnerId     The partner id to map with
     * @return MapBuilder
     */
    public MapBuilder setPartnerId(int partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    /**
     * Set the shop location id to select
     *
     * @param shopLocationId    The shop location id to map with
     * @return MapBuilder
     */
    public MapBuilder setShopLocationId(long shopLocationId) {
        this.shopLocationId = shopLocationId;
        return this;
    }

    /**
     * Set the categories to select
     *
     * @param   categories  A list of category id's to map with
     * @return MapBuilder
     */
    public MapBuilder setCategories(List<Integer> categories) {
        // Never add to the shared empty default list
        if (this.categories == NO_CATEGORIES) {
            this.categories = new ArrayList<Integer>();
        }
        // Adds to any categories set before, so repeated calls accumulate and duplicates are kept.
        // A null list throws.
        this.categories.addAll(categories);
        return this;
    }

    /**
     * Set the radius to select
     *
     * @param radius    The radius
     * @return MapBuilder
     */
    public MapBuilder setRadius(double radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Get the partner id for the query
     *
     * @return int Partner id
     */
    public int getPartnerId() {
        return partnerId;
    }

    /**
     * Get the shop location id for the query
     *
     * @return long Shop location id
     */
    public long getShopLocationId() {
        return shopLocationId;
    }

    /**
     * Get the category id's for the query
     *
     * @return ArrayList
     */
    public ArrayList<Integer> getCategories() {
        return categories;
    }

    /**
     * Get the radius for the query
     *
     * @return double Get radius
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Build the query object instance
     *
     * @return MapBuilder
     */
    public MapBuilder build() {
        return this;
    }
}
