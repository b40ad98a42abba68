/*
 * Single callback that receives a JSON object after a coupon is consumed.
 */
package se.elderel.android.interfaces;

import org.json.JSONObject;

public interface ConsumeCouponCallback {

	void onPostConsume(JSONObject json);

}
