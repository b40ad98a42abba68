/*
 * Turns a map deep-link payload into a configured MapFragment when constructed, using MapBuilder
 * for partner, shop location and category filters. goTo later shows that prepared fragment. Any
 * payload that cannot be parsed falls back to the default map instance.
 */
package se.elderel.android.classes.Navigation;

import android.content.Context;

import java.util.ArrayList;
import java.util.StringTokenizer;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.MapFragment;
import se.elderel.android.helper.MapBuilder;
import se.elderel.android.interfaces.NavigationExecutor;

/**
 * Class for managing navigations within the map fragment
 */
public class MapView implements NavigationExecutor {

    /**
     * Built once in the constructor, so each goTo call shows this same instance.
     */
    private MapFragment mapFragment;
    private Context context;

    /**
     * @param context Activity used for switching fragments
     * @param payload Payload for next fragment - possible cases:
     *                    "map/all"
     *                    "map/category/1,3"
     *                    "map/partner/2"
     *                    "map/shoplocation/65"
     */
    public MapView(Context context, String payload) {
        this.context = context;

        try {
            // The "map/" prefix is removed before lowercasing, and the later checks work on the
            // lowercased text.
            payload = payload.replace("map/", "");
            payload = payload.toLowerCase();
            // all
            if (payload.contains("all")) {
                mapFragment = MapFragment.getDefaultInstance();

                // partner and shop location
            } else if (payload.contains("partner/") && payload.contains("shoplocation/")) {

                // Example: "partner/2/shoplocation/65" splits into
                // ["partner","2","shoplocation","65"], so index 1 is the partner id and index 3
                // the shop location id. This relies on the partner part coming first.
                String[] split = payload.split("/");

                mapFragment = MapFragment.getInstance(new MapBuilder().setPartnerId(Integer.valueOf(split[1])).setShopLocationId(Long.valueOf(split[3])).build());

                // partner
            } else if (payload.contains("partner/")) {
                payload = payload.replace("partner/", "");
                // Example: "partner/2" gives partnerId 2.
                int partnerId = Integer.valueOf(payload);

                mapFragment = MapFragment.getInstance(new MapBuilder()
                        .setPartnerId(partnerId).build());

                // shop location
            } else if (payload.contains("shoplocation/")) {
                payload = payload.replace("shoplocation/", "");
                // Example: "shoplocation/65" gives shopLocationId 65.
                long shopLocationId = Long.valueOf(payload);

                mapFragment = MapFragment.getInstance(new MapBuilder()
                        .setShopLocationId(shopLocationId).build());

                // comma separated categories
            } else if (payload.contains("category/")) {
                payload = payload.replace("category/", "");

                // Example: "1,3" gives the list [1, 3]. StringTokenizer skips empty tokens, so
                // "1,,3" gives the same list.
                StringTokenizer st = new StringTokenizer(payload, ",");
                ArrayList<Integer> array = new ArrayList<>();

                while (st.hasMoreElements()) {
                    array.add(Integer.valueOf(String.valueOf(st.nextElement())));
                }

                mapFragment = MapFragment.getInstance(new MapBuilder()
                        .setCategories(array).build());
            } else {
                mapFragment = MapFragment.getDefaultInstance();
            }

        } catch (Exception e) {
            // Any failure, such as a null payload, a non-numeric id or a missing split index,
            // falls back to the default map instead of throwing from the constructor.
            mapFragment = MapFragment.getDefaultInstance();
        }
    }

    @Override
    public void goTo() {
        // The context must be a SlidingContentActivity for the cast below.
        if (mapFragment == null) { return; }

        ((SlidingContentActivity) context).switchContent(mapFragment, true);
    }
}
