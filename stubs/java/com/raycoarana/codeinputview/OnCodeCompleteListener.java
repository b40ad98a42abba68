// Stands in for codeinputview's OnCodeCompleteListener (com.raycoarana.codeinputview): the served 1.2.5 lacks
// the 2.x API the app calls, so the package is stood in here; called when the last digit is entered.
package com.raycoarana.codeinputview;

public interface OnCodeCompleteListener {
    void onCompleted(String code);
}
