/*
 * Holds a front and a back bitmap plus a changed flag, all behind the object lock. The UI thread
 * can set images while CurlView's GL thread takes each change once to upload it.
 */
package se.elderel.android.view.curl;

import android.graphics.Bitmap;

/**
 * The images of the page that CurlView draws: the front, and the back seen on the folded part.
 */
public class CurlPage {

    public static final int SIDE_FRONT = 1;
    public static final int SIDE_BACK = 2;
    /**
     * These are bit flags, so SIDE_BOTH is 3 and sets both entries.
     */
    public static final int SIDE_BOTH = SIDE_FRONT | SIDE_BACK;

    private final Bitmap[] textures = new Bitmap[2];
    private boolean texturesChanged;

    /**
     * Sets the image of one side, or of both with SIDE_BOTH.
     */
    public synchronized void setTexture(Bitmap texture, int side) {
        if ((side & SIDE_FRONT) != 0) {
            textures[0] = texture;
        }
        if ((side & SIDE_BACK) != 0) {
            textures[1] = texture;
        }
        // The flag is set even when the same bitmap is set again.
        texturesChanged = true;
    }

    /**
     * The front and back images if they changed since the last call, otherwise null.
     */
    synchronized Bitmap[] takeChangedTextures() {
        if (!texturesChanged) {
            return null;
        }
        texturesChanged = false;
        // The clone gives the caller a snapshot of the array; the bitmaps themselves are shared.
        return textures.clone();
    }

    synchronized void markTexturesChanged() {
        // Without a front image nothing could be uploaded, so the flag stays clear.
        texturesChanged = textures[0] != null;
    }
}
