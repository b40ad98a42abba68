/*
 * Shows one coupon as a scrollable screen with its image, title, offer, expiry date and HTML
 * description, plus a page-curl view the user drags to use the coupon. onCreateView builds every
 * view, creates the CouponCallback countdown listener and configures the CurlView, and then
 * installs back-press and tab-press interceptors on the host activity. For a shop coupon whose
 * listener reports active, those interceptors ask for confirmation before leaving. While the
 * fragment is resumed, a local broadcast carrying a path switches to the discount tab or opens a
 * partner screen. The coupon must come through the two-argument constructor, and couponService,
 * couponListener and curlView are only set once onCreateView has run.
 */
package se.elderel.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.CouponAdapter;
import se.elderel.android.classes.CouponCallback;
import se.elderel.android.classes.CouponService;
import se.elderel.android.domain.Coupon;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.CouponLinkHandler;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.ListItemHandler;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.interfaces.BackPressInterceptor;
import se.elderel.android.interfaces.CouponListener;
import se.elderel.android.interfaces.TabPressInterceptor;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.LockableScrollView;
import se.elderel.android.view.RoundedTransformation;
import se.elderel.android.view.ViewPagerAdapter;
import se.elderel.android.view.curl.CurlPage;
import se.elderel.android.view.curl.CurlView;

public class CouponFragment extends BaseFragment {

	private static final String TAG = "CouponFragment";
	/**
	 * Corner radius in dp for the top corners of the coupon image; it is converted to whole pixels
	 * before it reaches RoundedTransformation.
	 */
	private static final float ROUND_CORNER_RADIUS_DP = 4.5f;
    /**
     * Passed as both the first and third argument of CurlView.setMargins, alongside the fixed 0.60
     * and 0.26 values, each time the curl view changes size.
     */
    private static final float CURL_VIEW_MARGIN_LEFT_RIGHT = 0.024f;
	private CouponAdapter couponAdapter;
	private CouponService couponService;
    /**
     * coupon, bouncerUrl and couponType are only assigned by the two-argument constructor; the
     * empty constructor leaves them null, and onCreateView reads coupon directly.
     */
    private Coupon coupon;
    private String bouncerUrl;
    private String couponType;
	/**
	 * Formats the parsed expiry for display as day, abbreviated month and four-digit year, using
	 * the Swedish locale for month names.
	 */
	private SimpleDateFormat expireDateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("sv", "SE"));
	/**
	 * Parses the coupon's expires_at string in the default locale and time zone; a string that
	 * does not match this pattern leaves the displayed expiry empty.
	 */
	private SimpleDateFormat expireDateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private CurlView curlView;
	private CouponListener couponListener;
	private BaseActivity baseActivity;
	/**
	 * Set to true after the first global layout callback, so the scroll-locking and curl-hiding
	 * checks run only once per view.
	 */
	private boolean checkScroll = false;
	
	/**
	 * Registered in onResume and unregistered in onPause, so it only handles paths while the
	 * fragment is in the foreground.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String path = intent.getStringExtra("bundle_extra.path");
            try {
                // A path containing both "all" and "partner" selects the discount tab, while "all"
                // alone does nothing. A path with only "partner" has "partner/" removed and the
                // rest parsed as an id, so "partner/42" opens partner 42.
                if (path.contains("all")) {
                    if(path.contains("partner")){
                        ((SlidingContentActivity)getActivity()).selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
                    }
			} else if (path.contains("partner")) {
                    // A non-numeric remainder throws NumberFormatException and a missing extra
                    // throws NullPointerException; the catch below logs both.
                    int partnerId = Integer.valueOf(path.replace("partner/",""));
                    // An id of 0 is skipped, so "partner/0" opens nothing.
                    if(partnerId!=0){
                        ((SlidingContentActivity)getActivity()).switchContent(DiscountPartnerFragment.newInstance(partnerId),true);
                    }
				}
			}catch (Exception e){
            Log.e(TAG,"Exception",e);
        }
		};
	};

    private BackPressInterceptor backPressInterceptor = new BackPressInterceptor() {
        @Override
        public void onBackPressIntercept() {
            // Confirmation is only asked for a shop coupon whose countdown listener is active; the
            // default cancel action keeps both interceptors, so the user stays on the coupon.
            if (couponService.isShopCoupon(bouncerUrl, couponType) && couponListener.isActive()) {
                AlertUtil.showAlert(baseActivity,
                        getResources().getString(R.string.are_you_sure), getResources()
                                .getString(R.string.coupon_active_exit),
                        getResources().getString(R.string.localized_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertUtil.isAlertShowing = false;
                                // Both interceptors are cleared before navigating, so later
                                // presses are no longer routed to this fragment once it is left.
                                baseActivity.setTabPressInterceptor(null);
                                baseActivity.setBackPressInterceptor(null);
                                ((SlidingContentActivity) baseActivity).goBack();
                            }
                        },
                        getResources().getString(R.string.localized_cancel),
                        AlertUtil.CANCEL_CLICK_DEFAULT);
            } else {
                baseActivity.setTabPressInterceptor(null);
                baseActivity.setBackPressInterceptor(null);
                // Any other coupon leaves without a prompt, hiding the curl view first.
                curlView.setVisibility(View.GONE);
                ((SlidingContentActivity) baseActivity).goBack();
            }
        }
    };

    private TabPressInterceptor tabPressInterceptor = new TabPressInterceptor() {
        @Override
        public void tabPressIntercept(final TabLayout.OnTabSelectedListener onTabSelectedListener, final TabLayout.Tab selectedTab) {
            // When the fragment has no context, the check fails and the else branch forwards the
            // tab change without a prompt.
            if(getContext()!=null && couponService.isShopCoupon(bouncerUrl, couponType) && couponListener.isActive()){
                AlertUtil.showAlert(baseActivity,
                        getResources().getString(R.string.are_you_sure),
                        getResources().getString(R.string.coupon_active_exit),
                        getResources().getString(R.string.localized_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertUtil.isAlertShowing = false;
                                baseActivity.setTabPressInterceptor(null);
                                baseActivity.setBackPressInterceptor(null);
                                ((SlidingContentActivity) baseActivity).popBackStack();
                                onTabSelectedListener.onTabSelected(selectedTab);
                            }
                        },
                        getResources().getString(R.string.localized_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertUtil.isAlertShowing = false;
                                // On cancel the interceptor is cleared before the coupon tab is
                                // reselected, so the reselection is not intercepted again. It is
                                // then reinstalled so the next tab press still prompts.
                                baseActivity.setTabPressInterceptor(null);
                                baseActivity.setBackPressInterceptor(null);
                                baseActivity.selectTabAt(ViewPagerAdapter.COUPON_TAB_INDEX,false);
                                baseActivity.setTabPressInterceptor(tabPressInterceptor);
                            }
                        });
            } else {
                baseActivity.setTabPressInterceptor(null);
                baseActivity.setBackPressInterceptor(null);
                curlView.setVisibility(View.GONE);
                // Without an active shop coupon, the tab change goes straight to the original
                // listener after the interceptors are cleared.
                onTabSelectedListener.onTabSelected(selectedTab);
            }
        }
    };

	/**
	 * Empty constructor for default Fragment contract
	 */
	public CouponFragment() {
	}

	/**
	 * Constructor with coupon parameter
	 *
	 * @param coupon
	 *            The coupon object to display
	 */
	public CouponFragment(Coupon coupon, CouponAdapter couponAdapter) {
		super();
        // Type and URL are copied from the coupon right away; a null coupon throws
        // NullPointerException here.
        this.coupon = coupon;
        this.couponType = coupon.getType();
        this.bouncerUrl = coupon.getUrl();
        this.couponAdapter = couponAdapter;
	}

    /**
     * Returns a BitmapDrawable's own bitmap as is when it has one. Otherwise it draws the drawable
     * into a new ARGB_8888 bitmap of its intrinsic size, or 1x1 when either dimension is zero or
     * negative, as a ColorDrawable reports (-1).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable fills the bitmap; this also changes
        // the bounds of the drawable that was passed in.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
	/**
	 * Builds the coupon view
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the root of fragment_coupon is the LockableScrollView
		// returned at the end.
		final LockableScrollView scrollView = (LockableScrollView) inflater.inflate(R.layout.fragment_coupon, null);

		baseActivity = (BaseActivity) getActivity();
		if (baseActivity != null)
			couponService = CouponService.getInstance(new PreferencesHandler(baseActivity), baseActivity);

		// Google Analytics
		GoogleAnalyticsHelper.trackEvent(baseActivity, "coupon_view", ImmutableMap.of("coupon_name",
				coupon.getTitle(), "coupon_id", coupon.getId()));
		googleAnalyticsTrackView("Coupon screen");

        final ImageView imageView = (ImageView) scrollView.findViewById(R.id.image);
        // For example, 4.5 dp at density 2.0 gives 9 px, and at density 1.5 it gives 6.75,
        // truncated to 6 by the cast.
        final int dpAsPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROUND_CORNER_RADIUS_DP, getResources().getDisplayMetrics());
        // The first load resizes the image to the ImageView with fit(); if that fails, the error
        // callback loads the same URL again without fit(), keeping the rounded top corners.
        Picasso.get().load(coupon.getImage_url()).fit().transform( new RoundedTransformation(dpAsPixels, RoundedTransformation.Mode.TOP)).into(imageView,
                new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(coupon.getImage_url()).transform(
                                new RoundedTransformation(dpAsPixels, RoundedTransformation.Mode.TOP)).into(imageView);
                    }
                });

		CustomFontTextView title = (CustomFontTextView) scrollView.findViewById(R.id.title);
        title.setText(coupon.getTitle());

        CustomFontTextView offer = (CustomFontTextView) scrollView.findViewById(R.id.slugText);
        offer.setText(coupon.getOffer());

        // Stays empty when parsing fails, which makes the expire view show empty text instead of a
        // partial message.
        String formattedDate = "";
        try {
            Date expireDate = expireDateParser.parse(coupon.getExpires_at());
            formattedDate = expireDateFormat.format(expireDate);
        } catch (ParseException e) {
            Log.e(TAG, "Error parsing expire date", e);
        }

        final CustomFontTextView expire = (CustomFontTextView) scrollView.findViewById(R.id.expire);
        if (!TextUtils.isEmpty(formattedDate)) {
            expire.setText(baseActivity.getResources().getString(R.string.coupon_expires_text, formattedDate));
        } else {
            expire.setText("");
        }

        CustomFontTextView description = (CustomFontTextView) scrollView.findViewById(R.id.descriptionText);
        String couponDescription = coupon.getDescription();
		if (!TextUtils.isEmpty(couponDescription)) {
            // Links and list items get custom span handlers, and LinkMovementMethod makes the
            // resulting link spans respond to taps.
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            htmlSpanner.registerHandler("a", new CouponLinkHandler());
            htmlSpanner.registerHandler("li", new ListItemHandler());
            description.setText(htmlSpanner.fromHtml(couponDescription));
			description.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			// A null or empty description hides the view entirely rather than leaving a blank gap.
			description.setVisibility(View.GONE);
		}

        // Set the head text as title
        getActionBarHost().displayTitle(coupon.getTitle());

        final Button couponUsedText = (Button) scrollView.findViewById(R.id.couponUsedText);

        // The activation time is computed once and the same value is shared by the countdown
        // callback, the timer text, the code popup and the curl view.
        final int timerStartedLocal = couponService.calculateActivationTime(coupon);
        final String activationTimeString = couponService.getTimeActiveAsString(timerStartedLocal);

        // Text view showing the remaining time
        final CustomFontTextView timeLeftDigitalView = (CustomFontTextView) scrollView.findViewById(R.id.timeLeftDigitalView);

        //Coupon pie
        final ProgressBar  consumedProgressBar = (ProgressBar) scrollView.findViewById(R.id.consumedProgressBar);

        // Callback that drives the countdown
		couponListener = new CouponCallback(baseActivity, coupon, timerStartedLocal, couponUsedText, timeLeftDigitalView, couponAdapter, expire, consumedProgressBar, tabPressInterceptor, backPressInterceptor);

        // Both branches set the same timer text, but only coupons that are not shop coupons get a
        // clickable button.
        if (couponService.isShopCoupon(bouncerUrl, couponType)) {
            timeLeftDigitalView.setText(Html.fromHtml(getResources().getString(R.string.coupon_used_text,
                    activationTimeString)));

		} else {
            timeLeftDigitalView.setText(Html.fromHtml(getResources().getString(R.string.coupon_used_text,
                        activationTimeString)));

            couponUsedText.setText(getResources().getString(R.string.click_here_show_code));

            couponUsedText.setClickable(true);
            couponUsedText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With the listener active, a coupon that has a code shows the code popup; one
                    // without a code opens bouncerUrl in a browser and logs a bounce-out event.
                    // While inactive, the click only shows an alert.
                    if (couponListener.isActive()) {

                        if (!TextUtils.isEmpty(coupon.getCode())) {
                            couponListener.showDigitalPopup(activationTimeString);
                        } else {
                            IntentHelper.startBrowserIntent(getContext(), bouncerUrl);
                            GoogleAnalyticsHelper.trackEvent(getActivity(), "coupon_bounce_out",
                                    ImmutableMap.of("coupon_id",coupon.getId(), "coupon_name", coupon.getTitle()));
                        }
                    } else {
                        AlertUtil.showAlert(baseActivity, baseActivity.getResources().getString(R.string.show_code_inactive_title), baseActivity.getResources().getString(R.string.show_code_inactive_message));
                    }
                }
            });
        }

        // Set the curl view
        curlView = (CurlView) scrollView.findViewById(R.id.curlView);
        curlView.setCouponActivationTime(activationTimeString);
        curlView.setCouponType(couponType);
        curlView.setLockableScrollView(scrollView);
        // setViewMode(2) is applied again by SizeChangedObserver on every size change; the page
        // provider supplies a single texture.
        curlView.setPageProvider(new PageProvider());
        curlView.setSizeChangedObserver(new SizeChangedObserver());
        curlView.setViewMode(2);
        curlView.setCurrentIndex(1);
        curlView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // For a coupon that is already consumed, the timer is shown and the expiry hidden;
        // INVISIBLE keeps its space in the layout. A coupon without a code gets a go-to-offer
        // button, which is hidden if the coupon also has no URL. The countdown then starts.
        if (couponService.isConsumed(coupon)) {

            timeLeftDigitalView.setVisibility(View.VISIBLE);
            expire.setVisibility(View.INVISIBLE);
			// Change button to go to offer
            couponUsedText.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(coupon.getCode())){
                couponUsedText.setText(getResources().getString(R.string.go_to_offer));
                if(TextUtils.isEmpty(coupon.getUrl())){
                    couponUsedText.setVisibility(View.GONE);
                }
            }

            ((CouponCallback) couponListener).startCountdown();
        }

        final int displayHeight = DeviceUtil.getDisplayHeight(baseActivity);
        // The listener is never removed and keeps firing on each layout pass, but checkScroll
        // makes its body run only the first time.
        curlView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(checkScroll==false) {
                    // Scrolling is turned off when the curl view's bottom edge fits within the
                    // display height, meaning the whole coupon is visible without scrolling.
                    if (curlView.getBottom() <= displayHeight) {
                        scrollView.setScrollingEnabled(false);
                        scrollView.setIsScrollView(false);
                    }
                    // Consumption is checked again at first layout, so a coupon consumed after
                    // creation also hides its curl view.
                    if (couponService.isConsumed(coupon)) curlView.setVisibility(View.GONE);
                }
                checkScroll = true;

            }
        });
        curlView.setCouponListener(couponListener);
        // The interceptors are installed last, once couponListener and curlView exist, because
        // both interceptors dereference them.
        baseActivity.setTabPressInterceptor(tabPressInterceptor);
        baseActivity.setBackPressInterceptor(backPressInterceptor);

        return scrollView;
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// The action string has to match the one used by whatever broadcasts coupon link paths, or
		// the receiver never fires.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
				new IntentFilter("CouponUrlSpan.intent_filter"));
	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Remove the shop coupon timer on stop
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Restores the action-bar logo that replaced the coupon title set in onCreateView.
		getActionBarHost().displayLogo();
        // Only shop coupons have their timer callback removed on stop; the null check covers a
        // fragment whose view was never created.
        if(couponListener!=null && couponService.isShopCoupon(bouncerUrl, couponType)){
            couponListener.removeCallback();
        }
	}

	private class PageProvider implements CurlView.PageProvider {
		
		// Bitmap provider.
		@Override
		public void updatePage(CurlPage page, int width, int height, int index) {					
			// The drag image is decoded again on each call, and the localized drag prompt is drawn
			// onto it in white at size 26 as BitmapUtil applies it. It is drawn 152 dp from the
			// left, at half the bitmap height plus 12 dp from the top. For example, a 400 px image
			// at density 2 puts the text 224 px down.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.coupon_drag_2);
			int leftMargin = DeviceUtil.dpToPx(152);
			int topMargin = bitmap.getHeight() /2 + DeviceUtil.dpToPx(12);
			int color = Color.WHITE;
			int textSize = 26;
			
			Bitmap textBitmap = BitmapUtil.drawTextOnBitmap(getContext(), bitmap, getContext().getString(R.string.coupon_drag_here), color, textSize, leftMargin, topMargin);			
			// Reuses the same text bitmap for the page texture.
			page.setTexture(textBitmap, CurlPage.SIDE_BOTH);
		}

		@Override
		public int getPageCount() {
			// The curl view has exactly one page, and that page carries the same texture on both
			// sides.
			return 1;
		}
	}
	
	private class SizeChangedObserver implements CurlView.SizeChangedObserver {
		@Override
		public void onSizeChanged(int w, int h) {

            // The view mode and margins are reapplied on every size change.
            curlView.setViewMode(2);

            // Margins around the curl view
			curlView.setMargins(CURL_VIEW_MARGIN_LEFT_RIGHT, 0.60f, CURL_VIEW_MARGIN_LEFT_RIGHT, 0.26f);
		}
		
	}

	/**
	 * Returns null until onCreateView has run.
	 */
	public CurlView getCurlView() {
		return curlView;
	}

	/**
	 * Returns null until onCreateView has created the CouponCallback.
	 */
	public CouponListener getCouponListener() {
		return couponListener;
	}

}
