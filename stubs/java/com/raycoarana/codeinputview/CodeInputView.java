// Stands in for codeinputview 2.x's CodeInputView (com.raycoarana.codeinputview): the only served version,
// 1.2.5, lacks addOnDigitInputListener. A view that takes a six-digit code from the keyboard, draws each digit
// over its own underline and stops taking input once the code is complete, until made editable again.
package com.raycoarana.codeinputview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout's attributes reach only View, so the code is always six digits with black text and
 * gray underlines, unlike the library, which reads its length and colors from the layout's
 * attributes.
 */
public class CodeInputView extends View {

    private static final int CODE_LENGTH = 6;

    private final StringBuilder code = new StringBuilder();
    private final List<OnCodeCompleteListener> onCompleteListeners = new ArrayList<>();
    private final List<OnDigitInputListener> onDigitInputListeners = new ArrayList<>();
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean editable = true;

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        digitPaint.setColor(Color.BLACK);
        digitPaint.setTextSize(24 * density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        underlinePaint.setColor(Color.GRAY);
        underlinePaint.setStrokeWidth(2 * density);
        setFocusableInTouchMode(true);
    }

    public void addOnCompleteListener(OnCodeCompleteListener listener) {
        onCompleteListeners.add(listener);
    }

    public void addOnDigitInputListener(OnDigitInputListener listener) {
        onDigitInputListeners.add(listener);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** The digits entered so far. */
    public String getCode() {
        return code.toString();
    }

    private void inputDigit(char digit) {
        if (!editable || code.length() == CODE_LENGTH) {
            return;
        }
        code.append(digit);
        invalidate();
        for (OnDigitInputListener listener : new ArrayList<>(onDigitInputListeners)) {
            listener.onInput(digit);
        }
        if (code.length() == CODE_LENGTH) {
            editable = false;
            for (OnCodeCompleteListener listener : new ArrayList<>(onCompleteListeners)) {
                listener.onCompleted(getCode());
            }
        }
    }

    private void deleteDigit() {
        if (!editable || code.length() == 0) {
            return;
        }
        code.deleteCharAt(code.length() - 1);
        invalidate();
        for (OnDigitInputListener listener : new ArrayList<>(onDigitInputListeners)) {
            listener.onDelete();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            inputDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                        inputDigit(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < beforeLength; i++) {
                    deleteDigit();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(this, 0);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (CODE_LENGTH * 40 * density), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slotWidth = getWidth() / (float) CODE_LENGTH;
        float gap = 4 * density;
        float lineY = getHeight() - underlinePaint.getStrokeWidth();
        float baseline = lineY - 8 * density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * slotWidth;
            canvas.drawLine(left + gap, lineY, left + slotWidth - gap, lineY, underlinePaint);
            if (i < code.length()) {
                canvas.drawText(String.valueOf(code.charAt(i)), left + slotWidth / 2, baseline, digitPaint);
            }
        }
    }
}
