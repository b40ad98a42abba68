/*
 * Realm record for one physical shop location keyed by a long id, with address, phone, zip, city,
 * website and coordinates held as strings. Beside these it carries metersFromShopToUser, which no
 * key in JsonKeys feeds and which holds -1 until a distance is set.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShopLocation extends RealmObject {

    /**
     * Sentinel for a distance not yet worked out; a real distance is zero or more, so any negative
     * value can be tested as not calculated.
     */
    public static final int METERS_TO_USER_NOT_CALCULATED = -1;

    @PrimaryKey
    private long id;
    private String address;
    private String phone;
    private String zip;
    private String city;
    private String website;
    /**
     * Latitude and longitude are kept as strings, so any code computing a distance must parse them
     * into numbers first.
     */
    private String latitude;
    private String longitude;
    private float metersFromShopToUser;

    @SuppressWarnings("UnusedDeclaration")
    public ShopLocation() {
        // Each new instance starts at the sentinel, so a location whose distance was never set
        // reports -1 from getMetersFromShopToUser rather than 0, which would read as standing at
        // the shop.
        metersFromShopToUser = METERS_TO_USER_NOT_CALCULATED;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public float getMetersFromShopToUser() {
        return metersFromShopToUser;
    }

    public void setMetersFromShopToUser(float metersFromShopToUser) {
        this.metersFromShopToUser = metersFromShopToUser;
    }

    //Json key class area
    public static final class JsonKeys {
        public static final String ID = "id";
        public static final String ADDRESS = "address";
        public static final String ZIP = "zip";
        public static final String PHONE = "phone";
        public static final String CITY = "city";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
    }
}
