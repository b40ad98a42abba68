/*
 * Shows the splash screen while the app starts. It updates the security provider through Google
 * Play services, colours the status bar and measures the display on a background thread. It then
 * either asks for location permission or connects location and runs setup. Setup writes start
 * flags to preferences and requests an access token. Each token outcome (success, unauthorized
 * after logout, or failure) ends in startApplication, which starts loading start page content and,
 * after a minimum splash time, opens SlidingContentActivity and finishes this activity. The
 * permission callback enters the same setup path, so startup goes on whether or not location was
 * granted.
 */
package se.elderel.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LogOutManager;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;

public class SplashActivity extends Activity {
	
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	private static final String TAG = "SplashActivity";
	private static final int SPLASH_DURATION_MS = 1000;
	/**
	 * Singleton fetched in onCreate; it must be set before onRequestPermissionsResult calls
	 * connect on it.
	 */
	private LocationManager locationManager;
	/**
	 * Forwarded to the next activity as an extra only when it is non-empty.
	 */
	private String payload = null;
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Replaces the stored intent so switchActivity, which reads getIntent().getData(),
		// forwards the URI of the newest launch instead of the first one.
		setIntent(intent);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs first, so the provider update has been attempted before the token request in setup.
        updateAndroidSecurityProvider();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

            }
        });

        //runs in the background to init size of screen
        new Thread(new Runnable() {
			@Override
			public void run() {
				DeviceUtil.getDisplayHeight(SplashActivity.this);
				DeviceUtil.getDisplayWidth(SplashActivity.this);
			}
		}).start();

        // requestWindowFeature has to come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        
        locationManager = LocationManager.getInstance();
        
        // Before API 23 permissions are granted at install time, so the check only runs on M and
        // newer. When a request is shown, setup waits until onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !locationManager.isLocationPermissionGranted(this)) {
        	locationManager.askLocationPermission(this);
        } else {
        	locationManager.connect(this);
        	setup();
        }
    }

    private void setup(){
		PreferencesHandler preferencesHandler = new PreferencesHandler(this);

		preferencesHandler.setTimeInBackground(DATE_FORMAT);
		preferencesHandler.setFreshOpenAppStart(true);

		//sent to app to calculate time between this point and where the token is received
		final long time = System.currentTimeMillis();

		ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
			@Override
			public void onGetAccessTokenSuccess(String token) {
				Log.e(TAG, "Access token success, run application normally!");
				startApplication(token, time);
			}

			@Override
			public void onGetAccessTokenUnauthorized() {
				// Unauthorized is the only outcome that logs out and records an analytics event.
				// All three outcomes still start the app, passing null when there is no token.
				LogOutManager logOutManager = new LogOutManager(SplashActivity.this, preferencesHandler);
				logOutManager.logout();

				GoogleAnalyticsHelper.trackEvent(SplashActivity.this, "token_unauthorized_android");
				Log.e(TAG, "Access token unauthorized, logging out member...");
				startApplication(null, time);
			}

			@Override
			public void onGetAccessTokenFail(String errorMessage) {
				Log.e(TAG, "Access token failure, run without access token! Error message: " + errorMessage);
				startApplication(null, time);
			}
		});
	}

	private void startApplication(String accessToken, long time) {
		DownloadContentService downloadContentService = DownloadContentService.getInstance(this);

		// Keeps the splash visible for at least SPLASH_DURATION_MS from the token request. If the
		// token took 300 ms the delay is 700 ms; if it took 1500 ms, 1000 - 1500 is negative and
		// Math.max clamps the delay to 1 ms.
		long elapsedTime = System.currentTimeMillis() - time;
		long delay = Math.max(SPLASH_DURATION_MS - elapsedTime, 1);

		// Content loading starts before the delay, so it can run while the splash is still shown.
		downloadContentService.getStartPageContent(accessToken);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				switchActivity(SplashActivity.this, SlidingContentActivity.class);
			}
		}, delay);
	}
    
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	
        // Only request code 0 is handled. Setup runs whether the permission was granted or denied,
        // so a denial only skips connecting location.
        if(requestCode == 0) {
            if (grantResults.length > 0 
            		&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            	locationManager.connect(this);
            }

            setup();
        }
    }
    
    private void switchActivity(Activity activity, Class destinationActivity) {
		Intent intent = new Intent(activity, destinationActivity);
		
		if(!TextUtils.isEmpty(payload)){
			intent.putExtra("bundle_extra.payload", payload);
		}
		
		intent.putExtra("bundle_extra.from_splash",true);

		// Deep link data from the launching intent is passed on to the destination activity.
		Uri uri = getIntent().getData();
		if (uri != null) {
			intent.setData(uri);
		}

		startActivity(intent);
		// finish removes the splash from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}
	
	@SuppressWarnings("unused")
	private void showDebugData() {
    	int displayMetrics;
    	
    	// print android version
        Log.i(TAG,"Debug, SDK_INT: "+ Build.VERSION.SDK_INT);
        
        displayMetrics = getResources().getDisplayMetrics().densityDpi;
        
        // print display metrics
		switch (displayMetrics) {
        case DisplayMetrics.DENSITY_LOW:
            Log.i(TAG,"Debug, DisplayMetrics.densityDpi: DENSITY_LOW "+displayMetrics);
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
            Log.i(TAG,"Debug, DisplayMetrics.densityDpi: DENSITY_MEDIUM "+displayMetrics);
            break;
        case DisplayMetrics.DENSITY_HIGH:
            Log.i(TAG,"Debug, DisplayMetrics.densityDpi: DENSITY_HIGH "+displayMetrics);
            break;
        case DisplayMetrics.DENSITY_XHIGH:
            Log.i(TAG,"Debug, DisplayMetrics.densityDpi: DENSITY_XHIGH "+displayMetrics);
            break;
        case DisplayMetrics.DENSITY_XXHIGH:
            Log.i(TAG,"Debug, DisplayMetrics.densityDpi: DENSITY_XXHIGH "+displayMetrics);
            break;
        case DisplayMetrics.DENSITY_XXXHIGH:
            Log.i(TAG,"Debug, DisplayMetrics.densityDpi: DENSITY_XXXHIGH "+displayMetrics);
            break;
        default:
        	Log.i(TAG,"Debug, DisplayMetrics.densityDpi (default): "+displayMetrics);
        }
	}
	
    private void updateAndroidSecurityProvider() {
        try {
            // Failures are logged and swallowed, so the splash goes on even when Google Play
            // services is missing or out of date.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            Log.e("SecurityException", "GooglePlayServicesRepairableException");
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), this, 0);
        } catch (Exception e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }
}
