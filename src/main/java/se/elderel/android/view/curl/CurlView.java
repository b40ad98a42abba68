/*
 * The UI thread owns layout and touches: size changes rebuild pageRect and ask the PageProvider to
 * fill the CurlPage, and drags write foldX. The GL thread runs only when requestRender is called.
 * It uploads any changed page bitmaps as textures, then draws the page as one quad, or while
 * folded as the unpeeled part plus a mirrored, darker flap textured with the back. CurlPage's lock
 * and the volatile foldX carry data between the two threads.
 */
package se.elderel.android.view.curl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import se.elderel.android.R;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.interfaces.CouponListener;
import se.elderel.android.view.LockableScrollView;

/**
 * The "drag here" strip of a coupon: a page that can be peeled back with a finger. The page lies
 * inside the view at the margins given as fractions of its size. Dragging it over more than half
 * its width asks whether to use the coupon; yes tells the coupon listener and hides the strip,
 * anything else lets the page fall back flat.
 */
public class CurlView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Colour multiplier for the flap, so the back of the page looks darker than the front.
     */
    private static final float FLAP_SHADE = 0.75f;

    private final CurlPage page = new CurlPage();
    private final RectF margins = new RectF();
    private final RectF pageRect = new RectF();
    /**
     * Texture names for the front (0) and back (1), created in onSurfaceCreated.
     */
    private final int[] textureIds = new int[2];

    private PageProvider pageProvider;
    private SizeChangedObserver sizeChangedObserver;
    private CouponListener couponListener;
    private LockableScrollView lockableScrollView;
    private String couponActivationTime;
    private String couponType;
    private int viewMode;
    private int currentIndex;

    private boolean dragging;
    private boolean scrollWasEnabled;
    /**
     * Where the drag began; it picks which side peels and is the start point of the drag distance.
     */
    private float dragStartX;
    /**
     * The x of the fold line in view pixels while the page is peeled, -1 while it lies flat.
     */
    private volatile float foldX = -1;

    public CurlView(Context context) {
        super(context);
        init();
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Eight bits per colour and alpha, a 16-bit depth buffer and no stencil; the alpha is
        // needed for the translucent surface.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The surface sits above the window, so its transparent pixels show the views beneath.
        setZOrderOnTop(true);
        setRenderer(this);
        // Frames are drawn only after requestRender, which updatePage and setFold call.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setPageProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
        updatePage();
    }

    public void setSizeChangedObserver(SizeChangedObserver sizeChangedObserver) {
        this.sizeChangedObserver = sizeChangedObserver;
    }

    public void setCouponListener(CouponListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setLockableScrollView(LockableScrollView lockableScrollView) {
        this.lockableScrollView = lockableScrollView;
    }

    public void setCouponActivationTime(String couponActivationTime) {
        this.couponActivationTime = couponActivationTime;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * 1 shows the page at currentIndex; 2 shows two facing pages, of which the left one, at
     * currentIndex - 1, is the one drawn here.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Margins as fractions of the view's width (left, right) and height (top, bottom).
     */
    public void setMargins(float left, float top, float right, float bottom) {
        margins.set(left, top, right, bottom);
        // For example, width 400 with left 0.1 and right 0.1 gives 40..360. Before layout the size
        // is 0, so the rect is empty and updatePage does nothing.
        pageRect.set(getWidth() * left, getHeight() * top, getWidth() * (1 - right), getHeight() * (1 - bottom));
    }

    /**
     * The observer runs here on the UI thread, not on the GL thread, so the page and its touch area
     * are set up even when nothing can be drawn. The page is fetched once the size is known.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedObserver != null) {
            sizeChangedObserver.onSizeChanged(w, h);
        }
        // The margins kept as fractions are applied again to the new size.
        setMargins(margins.left, margins.top, margins.right, margins.bottom);
        updatePage();
    }

    private void updatePage() {
        // For example, view mode 2 with currentIndex 3 fetches page 2, while currentIndex 0 gives
        // -1, which is skipped.
        int index = viewMode == 2 ? currentIndex - 1 : currentIndex;
        if (pageProvider == null || pageRect.isEmpty() || index < 0 || index >= pageProvider.getPageCount()) {
            return;
        }
        pageProvider.updatePage(page, (int) pageRect.width(), (int) pageRect.height(), index);
        requestRender();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches outside the page go to the views below.
                if (couponListener == null || !pageRect.contains(x, event.getY())) {
                    return false;
                }
                dragging = true;
                dragStartX = x;
                // lockableScrollView is used without a null check, so it must be set whenever a
                // coupon listener is.
                scrollWasEnabled = lockableScrollView.isScrollable();
                lockableScrollView.setScrollingEnabled(false);
                getParent().requestDisallowInterceptTouchEvent(true);
                setFold(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    setFold(x);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                lockableScrollView.setScrollingEnabled(scrollWasEnabled);
                // Only a lift can ask, never a cancel. For a page 300 wide, dragging from 280 to
                // 120 covers 160, which is over 150, so the page stays folded while the dialog
                // asks.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(x - dragStartX) > pageRect.width() / 2) {
                    askToUseCoupon();
                } else {
                    setFold(-1);
                }
                return true;
            default:
                return false;
        }
    }

    private void askToUseCoupon() {
        Resources resources = getResources();
        AlertUtil.showAlert(getContext(),
                resources.getString(R.string.are_you_sure),
                resources.getString(R.string.use_coupon_are_you_sure, couponActivationTime),
                resources.getString(R.string.localized_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setVisibility(GONE);
                        couponListener.onCouponUsed();
                    }
                },
                resources.getString(R.string.localized_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel lays the page flat again.
                        setFold(-1);
                    }
                });
    }

    private void setFold(float x) {
        // Written on the UI thread and read once per frame on the GL thread; volatile makes the
        // new value visible there.
        foldX = x;
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0f, 0f, 0f, 0f);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // The source colour is taken as it is and the destination is scaled by one minus the
        // source alpha, which suits premultiplied colours.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glGenTextures(2, textureIds, 0);
        // A new GL context has no textures yet.
        page.markTexturesChanged();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // One unit per view pixel, y downwards, as the touch coordinates.
        gl.glOrthof(0, width, height, 0, -1, 1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Null means the uploaded textures are still current.
        Bitmap[] textures = page.takeChangedTextures();
        if (textures != null) {
            for (int i = 0; i < 2; i++) {
                // A page without a back image shows its front on the flap.
                Bitmap texture = textures[i] != null ? textures[i] : textures[0];
                gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[i]);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                // OpenGL ES 1 wants power-of-two sizes; texture coordinates stay 0..1.
                Bitmap scaled = Bitmap.createScaledBitmap(texture, powerOfTwo(texture.getWidth()), powerOfTwo(texture.getHeight()), true);
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, scaled, 0);
            }
        }

        float left = pageRect.left;
        float right = pageRect.right;
        float fold = foldX;
        // A flat page is drawn whole, with texture u from 0 to 1 and no shade.
        if (fold < 0) {
            drawQuad(gl, textureIds[0], left, 0f, right, 1f, 1f);
            return;
        }
        fold = Math.max(left, Math.min(right, fold));
        // The fold is clamped to the page; for left 40, right 360 and fold 200, foldU is 0.5.
        float foldU = (fold - left) / (right - left);
        // The side the drag started nearer to is peeled over the fold, showing its back.
        if (dragStartX - left > right - dragStartX) {
            // The drag began in the right half, so the left part stays and the flap is the right
            // part mirrored about the fold, running from 2*fold-right to fold with u from 1 to
            // foldU. Fold 200 gives a flap from 40 to 200.
            drawQuad(gl, textureIds[0], left, 0f, fold, foldU, 1f);
            drawQuad(gl, textureIds[1], 2 * fold - right, 1f, fold, foldU, FLAP_SHADE);
        } else {
            // The drag began in the left half or exactly mid-page, so the right part stays and the
            // flap mirrors the left part onto the right of the fold.
            drawQuad(gl, textureIds[0], fold, foldU, right, 1f, 1f);
            drawQuad(gl, textureIds[1], fold, foldU, 2 * fold - left, 0f, FLAP_SHADE);
        }
    }

    /**
     * Draws a strip from x1 to x2 over the page's full height, where u1 and u2 are the texture's
     * horizontal coordinates at those edges. With the default modulate texture mode, shade darkens
     * the texture.
     */
    private void drawQuad(GL10 gl, int textureId, float x1, float u1, float x2, float u2, float shade) {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glColor4f(shade, shade, shade, 1f);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, toBuffer(x1, pageRect.top, x1, pageRect.bottom, x2, pageRect.top, x2, pageRect.bottom));
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, toBuffer(u1, 0f, u1, 1f, u2, 0f, u2, 1f));
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static FloatBuffer toBuffer(float... values) {
        // The buffer is direct and in native byte order, as OpenGL needs, at four bytes per float;
        // a new one is made on every draw.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int powerOfTwo(int size) {
        // Gives the smallest power of two at or above size, but at least 2: 300 gives 512, 256
        // gives 256 and 1 gives 2.
        return Integer.highestOneBit(Math.max(1, size - 1)) << 1;
    }

    public interface PageProvider {
        int getPageCount();

        /**
         * Fills the page through setTexture with images for the given width, height and index; it
         * is called on the UI thread.
         */
        void updatePage(CurlPage page, int width, int height, int index);
    }

    public interface SizeChangedObserver {
        void onSizeChanged(int width, int height);
    }
}
