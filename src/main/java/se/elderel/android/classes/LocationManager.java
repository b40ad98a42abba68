/*
 * Process-wide singleton that gets the user's location once through the fused location provider
 * and writes the distance from it to each shop into Realm. connect checks permission, creates the
 * client, asks for the last known location and also starts high-accuracy updates every second.
 * Whichever answer arrives first stores the location, recomputes pending shop distances and
 * disconnects. Partner lists given to setMetersFromUserToShop are queued in partners until a
 * location is known, then processed and cleared.
 */
package se.elderel.android.classes;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.domain.Partner;
import se.elderel.android.domain.ShopLocation;

public class LocationManager {
    private static final String TAG = "LocationManager";
    private static final int LOCATION_REQUEST_INTERVAL = 1000;
    private static final int LOCATION_REQUEST_FASTEST_INTERVAL = LOCATION_REQUEST_INTERVAL;
    private static final String LOCATION_TAG = "Shop location";
    private static LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;
    private Location lastKnownLocation;

    /**
     * Queue of partner lists waiting for distances; contains uses List.equals, so an equal list is
     * queued only once.
     */
    private List<List<Partner>> partners = new ArrayList<>();

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }

        return locationManager;
    }

    public LocationRequest createLocationRequest(Context context, long interval, long fastestInterval) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(fastestInterval);
        return locationRequest;
    }

    /**
     * The same instance is passed to requestLocationUpdates and removeLocationUpdates, so removal
     * matches the registration.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }

            // Most recent location in the result
            lastKnownLocation = locationResult.getLastLocation();

            if (partners != null && !partners.isEmpty()) {
                updateShopLocations();
            }

            // Stops after the first result, so the updates give a single fix rather than
            // continuous tracking.
            disconnect();
        }
    };

    /**
     * Checks whether the user has allowed the permissions (runs synchronously)
     *
     * @param grantResults  The grantResults from onRequestPermissionsResult
     * @return boolean      True if Location permissions for ACCESS_FINE_LOCATION is allowed
     */
    public static boolean hasGrantPermission(int[] grantResults) {
        // Reads only the first entry, which matches askLocationPermission requesting the single
        // fine-location permission.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Connects to Google Play location service API and requests location updates
     */
    public void connect(Activity context) {
        // Fine or coarse permission passes. Without either, nothing is requested and
        // lastKnownLocation keeps its old value.
        if (!isLocationPermissionGranted(context)) {
            return;
        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest locationRequest = createLocationRequest(context, LOCATION_REQUEST_INTERVAL, LOCATION_REQUEST_FASTEST_INTERVAL);
        // Runs after the client is assigned above, because getLastLocation uses
        // mFusedLocationClient directly.
        getLastLocation();

        // Callbacks are delivered on the looper of the thread that calls connect.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * We use the fused location provider to only retrieve LastLocation once
     */
    public void getLastLocation() {
        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // No cached fix gives null here; the update stream started in connect can still
                // supply a location.
                if (location == null) {
                    return;
                }

                lastKnownLocation = location;
                if (partners != null && !partners.isEmpty()) {
                    updateShopLocations();
                }
                disconnect();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e(TAG, "getLastLocation onFailure: ", e);
            }
        });
    }

    /**
     * Removes location request to Google service api
     */
    public void disconnect() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        // Nulled so the next connect builds a fresh client. getLastLocation needs a connected
        // client.
        mFusedLocationClient = null;
    }

    /**
     * Prompts user permissions if there are no permissions to retrieve user location
     * @param context - A calling activity or fragment (FragmentActivity)
     * @throws NullPointerException when context is null
     */
    public void askLocationPermission(Activity context) {
        if (!isLocationPermissionGranted(context)) {
            // Asks for fine location only, with request code 0. The answer arrives in the
            // activity's onRequestPermissionsResult, where hasGrantPermission can read it.
            ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                    0);
        }
    }

    /**
     * Checks current permission state of the app
     */
    public boolean isLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void setMetersFromUserToShop(List<Partner> realmPartners) {
        if (!partners.contains(realmPartners)) {
            partners.add(realmPartners);
        }

        // Runs at once if a location is known; otherwise the list waits in the queue for the next
        // location callback.
        updateShopLocations();
    }

    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public boolean hasLastKnownLocation() {
        return lastKnownLocation != null;
    }

    public boolean isLocationsEnabled(Context context) {
        // A stored location alone is not enough: with the GPS provider off this returns false.
        return lastKnownLocation != null
                && ((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    private void updateShopLocations() {
        if (lastKnownLocation != null) {
            Realm realm = null;

            try {
                realm = Realm.getDefaultInstance();
                // All distance writes go into one Realm transaction, committed after every queued
                // list is processed.
                realm.beginTransaction();

                // Loop shop locations and calculate meters from user.
                for (int i = 0; i < partners.size(); i++) {
                    List<Partner> realmPartners = partners.get(i);
                    for (int j = 0; j < realmPartners.size(); j++) {
                        Partner partner = realmPartners.get(j);
                        // Skips partners whose Realm object is no longer valid, such as deleted
                        // ones.
                        if (!partner.isValid()) {
                            continue;
                        }

                        for (int x = 0; x < partner.getShopLocations().size(); x++) {
                            ShopLocation shopLocation = partner.getShopLocations().get(x);

                            Location targetLocation = new Location(LOCATION_TAG);

                            try {
                                // Reset first so a shop whose coordinates fail to convert keeps -1
                                // rather than an old distance.
                                shopLocation.setMetersFromShopToUser(-1);

                                targetLocation.setLatitude(Double.valueOf(shopLocation.getLatitude()));
                                targetLocation.setLongitude(Double.valueOf(shopLocation.getLongitude()));
                                // Straight-line distance in metres.
                                float meters = lastKnownLocation.distanceTo(targetLocation);
                                shopLocation.setMetersFromShopToUser(meters);
                            } catch (Exception e) {
                                Log.i(TAG, "Error calculating distance to user (invalid Lat/Lng) for " + partner.getName() + " " +
                                        "(" + shopLocation.getLatitude() + ", " + shopLocation.getLongitude() + ")");
                            }
                        }
                    }
                }

                realm.commitTransaction();
            } finally {
                if (realm != null) {
                    realm.close();
                }

                // Cleared in finally, so lists are dropped even if the transaction throws and are
                // not retried.
                partners.clear();
            }
        }
    }
}
