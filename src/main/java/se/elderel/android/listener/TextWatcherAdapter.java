/*
 * Implements all three TextWatcher callbacks as empty methods. A subclass that overrides only
 * afterTextChanged reacts once per change and ignores the other two calls.
 */
package se.elderel.android.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing, so listeners override only the callbacks they need.
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
