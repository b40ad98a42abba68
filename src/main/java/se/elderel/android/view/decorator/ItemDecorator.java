/*
 * Passes its four dp offsets unchanged to BasicItemDecorator and adds no behaviour of its own.
 */
package se.elderel.android.view.decorator;

/**
 * Left, top, right and bottom offsets in dp around every item, as BasicItemDecorator.
 */
public class ItemDecorator extends BasicItemDecorator {

    public ItemDecorator(int leftDp, int topDp, int rightDp, int bottomDp) {
        super(leftDp, topDp, rightDp, bottomDp);
    }
}
