/*
 * A compound form field that inflates a card holding a Material text input, an error label and a
 * trailing icon or text, and manages how they look. The hint position is set by hand: the input
 * layout is shifted up 16 when the field is empty and unfocused, and down 8 when it has focus or
 * text. Hint animation is on only while the field has focus or text. Listeners installed in
 * initializeViews handle focus changes, text edits and the IME Next action, passing them on to an
 * optional outside focus listener and a ValidationManager. Click handling can be redirected so
 * that the field acts as a picker instead of taking typed input.
 */
package se.elderel.android.view.text;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.validation.TextValidation;
import se.elderel.android.validation.ValidationManager;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.MaterialSpinner;

public class StukTextField extends LinearLayout {
    private final int EYE_VISIBILITY = R.drawable.eye_visibility_18dp;
    private final int EYE_VISIBILITY_OFF = R.drawable.eye_visibility_off_18dp;

    /**
     * Holds the last value given to setTextFieldEnabled; isTextFieldEnabled reads this flag, not
     * the state of any view.
     */
    private boolean enabled = true;
    private int disabledBackgroundColor;

    /**
     * Gets focus when the IME Next action fires; when it is null, Next is still consumed but does
     * nothing.
     */
    private View nextFocusDownView;

    private CardView cardView;
    private TextInputEditText textInputEditText;
    private TextInputLayout textInputLayout;
    private ImageView rightImageView;
    private CustomFontTextView rightTextView;
    private CustomFontTextView errorTextView;

    /**
     * A single slot for an outside listener. Setting a new one replaces the old one, and
     * setOnClickListener also uses this slot.
     */
    private View.OnFocusChangeListener onFocusChangeListener;

    /**
     * When both this and textValidation are set, the field is validated after every text change.
     */
    private ValidationManager validationManager;
    private TextValidation textValidation;

    public StukTextField(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public StukTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public StukTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context, attrs);
    }

    /**
     * The views must be found before the styled attributes are applied, because the hint and input
     * type are written to them.
     */
    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_stuk_text_field, this);

        errorTextView = findViewById(R.id.errorTextView);
        cardView = findViewById(R.id.cardView);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);

        rightTextView = findViewById(R.id.rightTextView);
        rightImageView = findViewById(R.id.rightImageView);

        textInputLayout.setHintAnimationEnabled(false);
        // Starts in the empty, unfocused position so that the hint sits over the input area.
        textInputLayout.setTranslationY(-16);

        disabledBackgroundColor = context.getResources().getColor(R.color.alto);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StukTextField);
            String hint = typedArray.getString(R.styleable.StukTextField_hint);
            String inputType = typedArray.getString(R.styleable.StukTextField_inputType);
            // The TypedArray is recycled after both strings have been read, and they are applied
            // after that.
            typedArray.recycle();

            if (!TextUtils.isEmpty(hint)) {
                textInputLayout.setHint(hint);
            }

            if (!TextUtils.isEmpty(inputType)) {
                textInputEditText.setInputType(ViewUtil.inputTypeFromString(inputType));
            }
        }

        // The internal styling in onFocusChanged always runs before the outside listener, so that
        // listener sees the updated look.
        textInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("StukTextField", "onFocusChange: " + hasFocus);
                onFocusChanged(hasFocus);

                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                    Log.e("StukTextField", "onFocusChangeListener");
                }
            }
        });

        textInputEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hint animation is on only while there is text; an empty field keeps it off so
                // the hint does not animate on its own.
                if (s.length() > 0) {
                    textInputLayout.setHintAnimationEnabled(true);
                } else {
                    textInputLayout.setHintAnimationEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Programmatic setText also reaches this watcher, so setting text triggers
                // validation as well.
                if (validationManager != null) {
                    validationManager.validateField(textValidation);
                }
            }
        });

        textInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Next is consumed here; any other action returns false and gets the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    setNextFocusDown();
                    return true;
                }

                return false;
            }
        });
    }

    private void setNextFocusDown() {
        if (nextFocusDownView != null) {
            nextFocusDownView.requestFocus();
        }
    }

    /**
     * Gaining focus shifts the layout down and shows the bordered background. Losing focus sets
     * the position from the current text and brings back the plain rounded background.
     */
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            textInputLayout.setTranslationY(8);
            textInputLayout.setHintAnimationEnabled(true);
            cardView.setBackgroundResource(R.drawable.shape_box_text_field_border);
        } else {
            setTextTranslation(textInputEditText.getText());
            cardView.setBackgroundResource(R.drawable.white_rect_round_corners_medium);
            textInputLayout.setHintAnimationEnabled(false);
        }
    }

    public void setValidation(ValidationManager validationManager, TextValidation textValidation) {
        this.validationManager = validationManager;
        this.textValidation = textValidation;
    }

    /**
     * Adds another watcher; the internal hint and validation watcher stays in place.
     */
    public void addTextChangedListener(TextWatcherAdapter textWatcherAdapter) {
        textInputEditText.addTextChangedListener(textWatcherAdapter);
    }

    public CustomFontTextView getErrorTextView() {
        return errorTextView;
    }

    public void setError(String message) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden error takes up no space.
     */
    public void hideError() {
        errorTextView.setVisibility(View.GONE);
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public TextInputEditText getTextInputEditText() {
        return textInputEditText;
    }

    /**
     * Replaces any listener set before, despite the "add" in the name.
     */
    public void addOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * This only changes the input layout and the colours. Whether the inner EditText accepts input
     * is controlled separately by setEditable.
     */
    public void setTextFieldEnabled(boolean enabled) {
        textInputLayout.setEnabled(enabled);

        if (enabled) {
            cardView.setCardBackgroundColor(Color.WHITE);

            StukTextField.this.getTextInputEditText().setTextColor(Color.BLACK);
        } else {
            cardView.setCardBackgroundColor(disabledBackgroundColor);

            StukTextField.this.getTextInputEditText().setTextColor(Color.GRAY);
        }

        this.enabled = enabled;
    }

    /**
     * Active means both visible and enabled through setTextFieldEnabled.
     */
    public boolean isActive() {
        return ViewUtil.isVisible(this) && isTextFieldEnabled();
    }

    public boolean isTextFieldEnabled() {
        return enabled;
    }

    public void setText(CharSequence text) {
        textInputEditText.setText(text);
        // No focus change happens here, so the hint position has to be updated by hand.
        setTextTranslation(text);
    }

    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            textInputLayout.setHint(hint);
        }
    }

    public String getText() {
        return textInputEditText.getText().toString();
    }

    public void setEditable(boolean editable) {
        textInputEditText.setEnabled(editable);
    }

    public void setInputType(String inputTypeString) {
        int inputType = ViewUtil.inputTypeFromString(inputTypeString);
        textInputEditText.setInputType(inputType);
    }

    public void focus() {
        textInputEditText.requestFocus();
    }

    /**
     * Focus is read from and cleared on the inner EditText, not on this container.
     */
    @Override
    public boolean isFocused() {
        return textInputEditText.isFocused();
    }

    @Override
    public void clearFocus() {
        textInputEditText.clearFocus();
    }

    public void setSpinner(final Activity activity, final MaterialSpinner materialSpinner) {
        setOnClickListener(activity, new OnClickListener() {
            @Override
            public void onClick(View view) {
                materialSpinner.openSpinner();
            }
        });
    }

    /**
     * This overload installs three triggers for onClickListener: a tap on the EditText, a tap on
     * the container, and the field gaining focus. Tapping an unfocused field skips the isFocused
     * branch, and focus() then fires the focus listener, which hides the keyboard and calls the
     * callback once. Later taps while the field is focused call it directly.
     */
    public void setOnClickListener(final Activity activity, final OnClickListener onClickListener) {
        textInputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFocused()) {
                    onClickListener.onClick(StukTextField.this);
                }

                focus();
            }
        });

        // This calls View.setOnClickListener on the container itself, not this overload.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFocused()) {
                    onClickListener.onClick(StukTextField.this);
                }

                focus();
            }
        });

        addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtil.hideKeyboard(activity, view);

                    onClickListener.onClick(StukTextField.this);
                }
            }
        });
    }

    /**
     * The trailing image and trailing text are exclusive: showing one hides the other and clears
     * the other's text.
     */
    public void toggleRightImage(boolean visible, OnClickListener onClickListener) {
        // A null listener leaves the hidden view's previous click listener in place.
        setRightTextView(false, null, null);
        setRightImageView(visible, onClickListener);
    }

    public void toggleRightTextView(boolean visible, String text, OnClickListener onClickListener) {
        setRightImageView(false, null);
        setRightTextView(visible, text, onClickListener);
    }

    public void setNextFocusDown(StukTextField stukTextField) {
        if (stukTextField == null) return;
        setNextFocusDownView(stukTextField.getTextInputEditText());
    }

    /**
     * Switches the IME key to Next. A later setFieldActionDone changes it back to Done but keeps
     * nextFocusDownView.
     */
    public void setNextFocusDownView(View nextFocusDownView) {
        textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        this.nextFocusDownView = nextFocusDownView;
    }

    public void setFieldActionDone() {
        textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Both null and an empty string count as empty and give the raised position of -16; any text
     * gives +8.
     */
    private void setTextTranslation(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            textInputLayout.setTranslationY(-16);
        } else {
            textInputLayout.setTranslationY(8);
        }
    }

    /**
     * Only sets the eye icon and its toggle. The input type itself must already be the password
     * type, set for example through the layout or setInputType.
     */
    public void setPasswordEntry() {
        setRightImageDrawable(EYE_VISIBILITY);
        setRightImageTint(Color.BLACK);
        toggleRightImage(true, new OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePasswordEntry();
            }
        });
    }

    /**
     * An exact password type switches to plain TYPE_CLASS_TEXT with the eye-off icon. Any other
     * type becomes text plus password, and any other flags that were set are dropped.
     */
    private void togglePasswordEntry() {
        boolean passwordEntry = isPasswordTextEntry();

        if (passwordEntry) {
            setRightImageDrawable(EYE_VISIBILITY_OFF);
            textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            setRightImageDrawable(EYE_VISIBILITY);
            textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public boolean isPasswordTextEntry() {
        // Exact equality, so a password type with extra flags counts as not a password.
        return textInputEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setRightImageTint(int color) {
        rightImageView.setColorFilter(color);
    }

    public void setRightImageDrawable(int drawableResId) {
        rightImageView.setImageResource(drawableResId);
    }

    /**
     * A null listener keeps whatever click listener the image already had.
     */
    private void setRightImageView(boolean visible, OnClickListener onClickListener) {
        rightImageView.setVisibility(ViewUtil.visibilityFromBoolean(visible));
        if (onClickListener != null) {
            rightImageView.setOnClickListener(onClickListener);
        }
    }

    private void setRightTextView(boolean visible, String text, OnClickListener onClickListener) {
        rightTextView.setVisibility(ViewUtil.visibilityFromBoolean(visible));
        rightTextView.setText(text);
        if (onClickListener != null) {
            rightTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Only the trailing text view is checked; the trailing image's visibility is not considered.
     */
    public boolean isRightViewVisible() {
        return rightTextView.getVisibility() == View.VISIBLE;
    }
}
