/*
 * A card row showing an image, a title and a text line from an inflated layout. init sets corner
 * radius, elevation and background from XML attributes, falling back to 8 dp, 1 dp and white when
 * they are absent. setByJson then lets a JSONObject drive visibility, title and subtitle. A null
 * object hides the card, and keys that are not accepted leave the current values. The getters
 * expose the inner TextViews so callers can style them further.
 */
package se.elderel.android.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ViewUtil;

/**
 * Card view row
 */
public class CardViewRow extends CardView {

    private static final String TAG = CardViewRow.class.getSimpleName();

    private static final int DEFAULT_CORNER_RADIUS_DP = 8;
    private static final int DEFAULT_BACKGROUND_COLOR = android.R.color.white;
    private static final int DEFAULT_ELEVATION_DP = 1;

    private ImageView image;
    private TextView title;
    private TextView text;

    public CardViewRow(@NonNull Context context) {
        this(context, null);
    }

    public CardViewRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardViewRow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    @SuppressWarnings({"ConstantConditions", "WeakerAccess"})
    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_card_view_row, this, true);

        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);

        // Default values, before attributes overrides
        float defaultCornerRadius = DeviceUtil.dpToPx(getResources(), DEFAULT_CORNER_RADIUS_DP);
        // Converted to pixels because TypedArray.getDimension returns pixels, so the fallbacks and
        // attribute values share one unit.
        float defaultElevation = DeviceUtil.dpToPx(getResources(), DEFAULT_ELEVATION_DP);
        int defaultBackgroundColor = getResources().getColor(DEFAULT_BACKGROUND_COLOR);

        // attrs is null when the card is built in code through the one-argument constructor. In
        // that case only the defaults apply and the image stays empty.
        if (attrs != null) {
            try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardViewRow)) {
                // Without srcCompat this is 0, and setImageResource(0) leaves the image with no
                // drawable.
                int imageResId = a.getResourceId(R.styleable.CardViewRow_srcCompat, 0);
                float radius = a.getDimension(R.styleable.CardViewRow_cardCornerRadius, defaultCornerRadius);
                float elevation = a.getDimension(R.styleable.CardViewRow_cardElevation, defaultElevation);
                int backgroundColor = a.getColor(R.styleable.CardViewRow_cardBackgroundColor, defaultBackgroundColor);

                image.setImageResource(imageResId);
                setRadius(radius);
                setCardElevation(elevation);
                setCardBackgroundColor(backgroundColor);
            }
        } else {
            setRadius(defaultCornerRadius);
            setCardElevation(defaultElevation);
            setCardBackgroundColor(defaultBackgroundColor);
        }
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setText(String subTitle) {
        text.setText(subTitle);
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getTextView() {
        return text;
    }

    public void setImageResource(int resource) {
        image.setImageResource(resource);
    }

    /**
     * A null object hides the whole card and skips all parsing.
     */
    public void setByJson(JSONObject json) {
        if (json == null) {
            setVisibility(View.GONE);
            return;
        }

        try {
            // Each key is applied only when JsonHelper.hasNotNullValue accepts it; otherwise that
            // part of the row keeps its current state.
            if (JsonHelper.hasNotNullValue(json, JsonKeys.VISIBLE)) {
                // A value that getBoolean cannot read as a boolean throws JSONException, which is
                // caught below.
                setVisibility(ViewUtil.visibilityFromBoolean(json.getBoolean(JsonKeys.VISIBLE)));
            }

            if (JsonHelper.hasNotNullValue(json, JsonKeys.TITLE)) {
                setTitle(JsonParserHelper.parseMessageByKey(json, JsonKeys.TITLE));
            }

            if (JsonHelper.hasNotNullValue(json, JsonKeys.SUB_TITLE)) {
                setText(JsonParserHelper.parseMessageByKey(json, JsonKeys.SUB_TITLE));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing CardViewRow", e);
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static class JsonKeys {
        public static final String VISIBLE = "visible";
        public static final String TITLE = "title";
        public static final String SUB_TITLE = "sub_title";
    }
}
