/*
 * Spinner wrapped with a header title, a divider, an error text and a progress indicator, all from
 * an inflated layout. init reads the title and error text from XML, then calls overridable hooks
 * (inflateView, getBackgroundView, initHeaderTitles, getDefaultColor) that let subclasses swap the
 * layout, the background and the header handling. setErrorEnabled switches the divider, the header
 * and the error text between the normal and error colors. The remaining public methods pass
 * straight through to the inner Spinner.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;

public class MaterialSpinner extends LinearLayout {

    private TextView headerTitleView;
    private Spinner spinner;
    private int defaultDividerColor;
    private int errorColor;
    private View divider;
    private TextView errorTextView;
    private View progressBar;
    /**
     * These defaults hold only when attrs is null; with attrs, a missing attribute makes getString
     * return null.
     */
    private String headerTitle = "";
    private String errorMessage = "";

    public MaterialSpinner(Context context) {
        this(context, null, 0);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // These hooks run inside the superclass constructor, before a subclass's own field
        // initializers, so overrides must not depend on subclass fields.
        defaultDividerColor = ContextCompat.getColor(getContext(), getDefaultColor());
        errorColor = ContextCompat.getColor(getContext(), R.color.editTextErrorCode);

        if (attrs != null) {
            // The try/finally recycles the array even if reading an attribute throws.
            TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaterialSpinner, 0, 0);

            try {
                headerTitle = attributesArray.getString(R.styleable.MaterialSpinner_headerTitle);
                errorMessage = attributesArray.getString(R.styleable.MaterialSpinner_errorText);
            } finally {
                attributesArray.recycle();
            }
        }

        // The layout must be inflated before any of the lookups below; vertical orientation stacks
        // its children.
        inflateView();
        setOrientation(VERTICAL);

        findViewById(R.id.backgroundView).setBackground(ContextCompat.getDrawable(getContext(), getBackgroundView()));
        initHeaderTitles();

        spinner = findViewById(R.id.spinner);
        divider = findViewById(R.id.divider);
        errorTextView = findViewById(R.id.errorTextView);
        progressBar = findViewById(R.id.progressBar);

        // The error text starts hidden; only setErrorEnabled(true) shows it.
        errorTextView.setVisibility(GONE);
        // Tints the inner spinner's background drawable with the normal color.
        spinner.getBackground().setColorFilter(defaultDividerColor, PorterDuff.Mode.SRC_ATOP);
        errorTextView.setText(errorMessage);
    }

    protected void inflateView() {
        inflate(getContext(), R.layout.layout_material_spinner, this);
    }

    protected void initHeaderTitles() {
        headerTitleView = findViewById(R.id.headerTitleTextView);
        headerTitleView.setText(headerTitle);
    }

    protected int getBackgroundView() {
        return R.drawable.shp_spinner_background;
    }

    protected int getDefaultColor() {
        return R.color.editTextNormalStateColor;
    }

    /**
     * Changes only the text; whether it is shown is left to setErrorEnabled.
     */
    public void setErrorText(String message) {
        errorMessage = message;
        errorTextView.setText(message);
    }

    public void setHeaderTitle(String title) {
        headerTitle = title;
        ViewUtil.setText(headerTitleView, title);
    }

    public void displayProgressBar(boolean shouldDisplay) {
        ViewUtil.setVisibility(progressBar, shouldDisplay ? VISIBLE : GONE);
    }

    /**
     * true shows the error text and turns the divider and header errorColor; false hides the text
     * and restores defaultDividerColor. The header is null-checked because a subclass may skip
     * initHeaderTitles.
     */
    public void setErrorEnabled(boolean isEnabled) {
        errorTextView.setVisibility(isEnabled ? VISIBLE : GONE);
        setDividerState(isEnabled);
        if (headerTitleView != null) {
            headerTitleView.setTextColor(isEnabled ? errorColor : defaultDividerColor);
        }
        invalidate();
    }

    private void setDividerState(boolean showErrorDivider) {
        divider.setBackgroundColor(showErrorDivider ? errorColor : defaultDividerColor);
    }

    public void setAdapter(SpinnerAdapter adapter) {
        this.spinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.spinner.setOnItemSelectedListener(listener);
    }

    public Object getSelectedItem() {
        return spinner.getSelectedItem();
    }

    public void setSelection(int itemPosition) {
        spinner.setSelection(itemPosition);
    }

    public void openSpinner() {
        // Opens the dropdown by simulating a click on the inner spinner.
        spinner.performClick();
    }
}
