/*
 * Configures GridSpacingItemDecorator for two columns with 8dp spacing in pixels and no outer-edge
 * spacing.
 */
package se.elderel.android.view.decorator;

import se.elderel.android.helper.DeviceUtil;

/**
 * 8dp between the cells of the two-column grid of uploaded study certificate files.
 */
public class UploadFileDecorator extends GridSpacingItemDecorator {

    public UploadFileDecorator() {
        super(2, DeviceUtil.dpToPx(8), false);
    }
}
