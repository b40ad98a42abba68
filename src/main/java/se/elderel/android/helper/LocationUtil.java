/*
 * Computes and orders distances between the user and partners' shop locations. getDistanceMap,
 * calculateClosestPartners and sortShopLocationsByClosest use distances already stored on
 * ShopLocation. getSortedPartners instead measures latitude and longitude strings against an
 * Android Location. The id-to-meters map from getDistanceMap is what calculateClosestPartners
 * sorts by, and getDistanceText turns meters into a short label. The three ShopLocation sorts
 * reorder the list in place inside a write transaction on the default Realm.
 */
package se.elderel.android.helper;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.elderel.android.classes.LocalPartner;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.ShopLocation;

public class LocationUtil {

    public static Map< Integer, Float > getDistanceMap( List< Partner > partners ){
        Map< Integer, Float > resultMap = new HashMap<>();

        for( Partner partner : partners ){
            // Null partners and those whose isValid() is false are skipped; a partner with no shop
            // location carrying a computed distance gets no entry, so calculateClosestPartners
            // places it after mapped partners.
            if( partner == null || !partner.isValid() ) continue;
            ShopLocation closestShopLocation = getClosestShopLocation( partner.getShopLocations() );

            if( closestShopLocation != null ){
                resultMap.put( partner.getId(), closestShopLocation.getMetersFromShopToUser() );
            }
        }
        return resultMap;
    }

    public static double getDistanceToShopLocation(ShopLocation shopLocation, Location myLocation){
        // Returns -1 when either coordinate is empty; a non-numeric coordinate makes parseDouble
        // throw.
        if( TextUtils.isEmpty( shopLocation.getLatitude() ) || TextUtils.isEmpty( shopLocation.getLongitude() ) ){
            return -1;
        }else{
            // The provider string is only a label; distanceTo gives meters as a float, widened to
            // double.
            Location shopLocationGPS = new Location("Location tag");
            shopLocationGPS.setLatitude(Double.parseDouble(shopLocation.getLatitude()));
            shopLocationGPS.setLongitude(Double.parseDouble(shopLocation.getLongitude()));

            return shopLocationGPS.distanceTo(myLocation);
        }
    }
    /**
     * Sorts the given list in place and returns nothing; every distance is set first, then a
     * LocalPartner instance serves as the comparator.
     */
    public static void getSortedPartners(List<LocalPartner> partnerList, Location myLocation) {
        for (int i=0, ilen=partnerList.size(); i<ilen; i++)
        {
            LocalPartner object = partnerList.get(i);
            object.setDistance(getDistanceToShopLocation(object.getShopLocation(), myLocation));
        }

        Collections.sort(partnerList, new LocalPartner());

    }

    public static List< Partner > calculateClosestPartners(List<Partner> partners, final Map< Integer, Float > distances ){
        return calculateClosestPartners( partners, distances, Integer.MAX_VALUE );
    }

    /**
     * Works on a copy, so the caller's list keeps its order. With distances {1: 500, 2: 200} and
     * partners 1, 2, 3, the result is 2, 1, 3, because partners missing from the map sort after
     * those present.
     */
    public static List< Partner > calculateClosestPartners(List<Partner> partners, final Map< Integer, Float > distances, int maxNumPartners ){
        List< Partner > newPartnerList = new ArrayList<>();
        newPartnerList.addAll( partners );

        Iterator< Partner > iterator = newPartnerList.iterator();
        while( iterator.hasNext() ){
            Partner partner = iterator.next();
            // Only valid partners without shop locations are dropped; partners whose isValid() is
            // false stay in the list.
            if( partner.isValid() && ( partner.getShopLocations() == null || partner.getShopLocations().isEmpty() ) ){
                iterator.remove();
            }
        }

        Collections.sort( newPartnerList , new Comparator< Partner >() {
            @Override
            public int compare(Partner lhs, Partner rhs) {
                // A pair involving an invalid partner compares equal before any map lookup is made
                // for it.
                if( !lhs.isValid() || !rhs.isValid() ) return 0;
                else if( !distances.containsKey( lhs.getId() ) ) return distances.containsKey( rhs.getId() ) ? 1 : 0;
                else if( !distances.containsKey( rhs.getId() ) ) return -1;
                else if( distances.get( lhs.getId() ) > distances.get( rhs.getId() ) ) return 1;
                else if( distances.get( lhs.getId() ) < distances.get( rhs.getId() ) ) return -1;
                else return 0;
            }
        });

        // subList returns a view backed by the sorted copy; the two-argument overload passes
        // Integer.MAX_VALUE, so it never truncates.
        if( newPartnerList.size() > maxNumPartners ){
            newPartnerList = newPartnerList.subList( 0, maxNumPartners );
        }

        return newPartnerList;
    }

    private static ShopLocation getClosestShopLocation( List< ShopLocation > shopLocations ){
        ShopLocation closestShopLocation = null;
        // Starts at Integer.MAX_VALUE held as a float. Entries marked not calculated are skipped,
        // and strict less-than keeps the first of equal distances. A null or empty list, or one
        // with no calculated entry, gives null.
        float closestDistance = Integer.MAX_VALUE;

        if( shopLocations == null ) return null;
        for( ShopLocation shopLocation : shopLocations ){
            if( shopLocation.getMetersFromShopToUser() == ShopLocation.METERS_TO_USER_NOT_CALCULATED ) continue;
            if( shopLocation.getMetersFromShopToUser() < closestDistance ){
                closestDistance = shopLocation.getMetersFromShopToUser();
                closestShopLocation = shopLocation;
            }
        }

        return closestShopLocation;
    }

    /**
     * Sort a location list based on how close the locations are to the user.
     *
     */
    public static void sortShopLocationsByClosest( List< ShopLocation > shopLocations ){
        // Sorts ascending by stored meters inside a write transaction of the default Realm; if the
        // sort throws, commit is skipped and the finally block cancels the open transaction before
        // closing the instance.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();

            Collections.sort( shopLocations, new Comparator< ShopLocation >() {
                @Override
                public int compare(ShopLocation lhs, ShopLocation rhs) {
                    if( lhs.getMetersFromShopToUser() > rhs.getMetersFromShopToUser() ) return 1;
                    else if( lhs.getMetersFromShopToUser() < rhs.getMetersFromShopToUser() ) return -1;
                    else return 0;
                }
            });
            realm.commitTransaction();
        } finally {
            if( realm.isInTransaction() ) realm.cancelTransaction();
            realm.close();
        }
    }

    public static void sortByAddress( List< ShopLocation > shopLocations ){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();

            Collections.sort(shopLocations, new Comparator<ShopLocation>() {
                @Override
                public int compare(ShopLocation lhs, ShopLocation rhs) {
                    // Case-insensitive by lower-casing both addresses; a null address throws.
                    return lhs.getAddress().toLowerCase().compareTo(rhs.getAddress().toLowerCase());
                }
            });

            realm.commitTransaction();
        } finally {
            if( realm.isInTransaction() ) realm.cancelTransaction();
            realm.close();
        }
    }

    public static void sortByCity( List< ShopLocation > shopLocations ){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();

            Collections.sort(shopLocations, new Comparator<ShopLocation>() {
                @Override
                public int compare(ShopLocation lhs, ShopLocation rhs) {
                    // Orders by city ignoring case, and only when cities are equal falls back to
                    // the address, compared the same way.
                    int comparison = lhs.getCity().toLowerCase().compareTo(rhs.getCity().toLowerCase());

                    if( comparison == 0 ){
                        return lhs.getAddress().toLowerCase().compareTo(rhs.getAddress().toLowerCase());
                    }else{
                        return comparison;
                    }
                }
            });

            realm.commitTransaction();
        } finally {
            if( realm.isInTransaction() ) realm.cancelTransaction();
            realm.close();
        }
    }

    /**
     * Parses the coordinate strings directly, so an empty or non-numeric coordinate makes valueOf
     * throw.
     */
    public LatLng getLatLng(ShopLocation shopLocation) {
        return new LatLng(Double.valueOf(shopLocation.getLatitude()), Double.valueOf(shopLocation.getLongitude()));
    }

    /**
     * Under 1000 the value rounds to the nearest 10 (347 gives "350 m", 995 gives "1000 m"). Below
     * 10000 it floors to whole km (4500 gives ">4 km"), below 100000 to tens of km (25300 gives
     * ">20 km"), and beyond that to hundreds (250000 gives ">200 km"). A -1 gives "0 m", since
     * integer division truncates toward zero.
     */
    public static String getDistanceText( int distance ){
        if(distance < 1000 ){
            return ((distance + 5) / 10) * 10 + " m";
        }else if( distance < 10000 ){
            return ">" + (distance / 1000) + " km";
        }else if( distance < 100000 ){
            return ">" + ((distance / 10000) * 10) + " km";
        }else{
            return ">" + ((distance / 100000) * 100) + " km";
        }
    }

    /**
     * Math.round maps the float to the nearest int, with halves rounding up, before formatting.
     */
    public static String getDistanceText( float distance ){
        return getDistanceText( Math.round( distance ) );
    }

}
