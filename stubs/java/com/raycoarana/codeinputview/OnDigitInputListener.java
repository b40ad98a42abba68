// Stands in for codeinputview 2.x's OnDigitInputListener (com.raycoarana.codeinputview), missing from the only
// served version 1.2.5: called for each digit entered and each digit deleted.
package com.raycoarana.codeinputview;

public interface OnDigitInputListener {
    void onInput(char digit);

    void onDelete();
}
