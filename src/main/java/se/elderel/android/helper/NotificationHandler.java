/*
 * Turns incoming Firebase data messages into a single system notification, and later acts on the
 * tap that reopens SlidingContentActivity. showNotification reads the message fields,
 * createSlidingActivityPendingIntent packs the destination, read URL and push id into the activity
 * intent, and displayNotification posts it under one fixed id. When the activity gets that intent,
 * handlePush checks the destination against the caller's payload types, confirms the read, records
 * the open for Omnia and analytics, and navigates through the TabFragmentHost. It then removes the
 * destination extra. Destinations have the form "type" or "type/id", for example "coupon/12".
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.DownloadContentService;
import se.elderel.android.fragments.ArticleListFragment;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.CouponListFragment;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.PartnersInSectionFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.OnTaskFailedListener;
import se.elderel.android.listener.TabFragmentHost;
import se.elderel.android.push.ConfirmPushReadAsyncTask;
import se.elderel.android.push.RegisterPushTokenIntentService;
import se.elderel.android.view.ViewPagerAdapter;

public class NotificationHandler {
	private static final String TAG = "NotificationHandler";

	/**
	 * Destination types: a destination starts with one of these, optionally followed by "/" and a
	 * numeric id or "all".
	 */
	public static final String NOTIFICATION_COUPON = "coupon";
	public static final String NOTIFICATION_PARTNER = "partner";
    public static final String NOTIFICATION_ORGANIZATION = "organization";
    public static final String NOTIFICATION_ORGANIZATION_DETAILS = "organization-details";
	public static final String NOTIFICATION_EVENT = "event";
	public static final String NOTIFICATION_JOB = "job";
	public static final String NOTIFICATION_STUDENT_JOB = "studentjob";
	public static final String NOTIFICATION_NEW_CARD = "newcard";
    public static final String NOTIFICATION_ARTICLE = "article";
    public static final String NOTIFICATION_REACTIVATE = "reactivate";
    public static final String NOTIFICATION_CATEGORY = "category";
    public static final String NOTIFICATION_SECTION = "section";

	/**
	 * The same key is used in the Firebase data map and as the activity intent extra, so the value
	 * passes unchanged from message to tap.
	 */
	public static final String MESSAGE_DESTINATION = "destination";

	/**
	 * Extra holding the day the notification was built, formatted yyyy-MM-dd.
	 */
	public static final String BUNDLE_ARG_RECEIVIED_DATE = "bundle_args.received date";

	public static final String PUSH_READ_URL = "pushreadurl";
	public static final String PUSH_ID = "pushId";
	private static final String MUTABLE_CONTENT = "mutable-content";
	private static final String MESSAGE_SOUND = "sound";
	private static final String SOUND_DEFAULT_VIBRATE = "default";
	/**
	 * Channel id given to the builder on API 26 and later; displayNotification creates the channel
	 * itself.
	 */
	public static final String NOTIFICATION_CHANNEL_ID = "1";
	private static final String MESSAGE_ALERT = "alert";
	private static final String INFO = "info";
    /**
     * Serves as both the notification id and the PendingIntent request code, so each new
     * notification replaces the one shown before and cancels its pending intent.
     */
    private static final int MESSAGE_ID = 1;

	/**
	 * Used for resources, the notification service and the activity intent; set once in the
	 * constructor.
	 */
	private Context context;

	public NotificationHandler(@NonNull final Context context) {
		this.context = context;
	}

	/**
	 * Missing alert, destination, read URL and push id come through as null, while missing sound
	 * and info become empty strings.
	 */
	public void showNotification(RemoteMessage message) {
        Map<String, String> data = message.getData();

        String notificationAlert = data.get(MESSAGE_ALERT);
        String notificationDestination = data.get(MESSAGE_DESTINATION);
        String notificationPushReadUrl = data.get(PUSH_READ_URL);
        String notificationPushId = data.get(PUSH_ID);
        String notificationSound = data.containsKey(MESSAGE_SOUND) ? data.get(MESSAGE_SOUND) : "";
        String notificationInfo = data.containsKey(INFO) ? data.get(INFO) : "";

		final NotificationCompat.Builder builder = createDefaultNotification(notificationAlert, notificationDestination, notificationPushReadUrl, notificationPushId, notificationSound, notificationInfo);
		displayDefaultNotification(builder);
	}

	/**
	 * Lowercases before matching, so "Partner/ALL" and "partner/all" both return true; returns
	 * false when the intent has no destination.
	 */
	public boolean pushContainsAll(@NonNull final Intent intent) {
		if(hasPush(intent)) {
			String destination = intent.getStringExtra(MESSAGE_DESTINATION);
			destination = destination.toLowerCase();
			return destination.contains("/all");
		}

		return false;
	}

	/**
	 * A destination extra that is present but null counts as no push.
	 */
	public boolean hasPush(@NonNull final Intent intent) {
		return intent.hasExtra(MESSAGE_DESTINATION) && intent.getStringExtra(MESSAGE_DESTINATION) != null;
	}

	public boolean hasReactivatePush(@NonNull final Intent intent) {
		return hasPushPayload(intent, NOTIFICATION_REACTIVATE);
	}

	/**
	 * Tries each payload in order and handles the first one found as a substring of the
	 * destination, returning true without checking the rest. The chosen payload only gates
	 * handling; routing re-reads the type from the destination itself. Returns false when there is
	 * no destination or nothing matches.
	 */
	public boolean handlePush(@NonNull final Intent intent, @NonNull final String locale,  @NonNull final Activity activity,
										 @NonNull final TabFragmentHost tabFragmentHost, @NonNull final PreferencesHandler preferencesHandler, @NonNull final String... payloads) {
		if(hasPush(intent)) {
			for(final String payload : payloads) {
				if(hasPushPayload(intent, payload)) {
					handlePushNotification(intent, locale, activity, tabFragmentHost, preferencesHandler, payload);
					return true;
				}
			}
		}
		return false;
	}

	private void handlePushNotification(@NonNull final Intent intent, @NonNull final String locale,  @NonNull final Activity activity,
										@NonNull final TabFragmentHost tabFragmentHost, @NonNull final PreferencesHandler preferencesHandler, @NonNull final String payload) {
		if(intent.hasExtra(MESSAGE_DESTINATION) && intent.getStringExtra(MESSAGE_DESTINATION) != null && intent.getStringExtra(MESSAGE_DESTINATION).contains(payload)) {
			// The read is confirmed only when the read-URL extra is non-empty, and this happens
			// before tracking and navigation.
			if (intent.hasExtra(PUSH_READ_URL)) {
				final String pushUrl = intent.getStringExtra(PUSH_READ_URL);
				if (!TextUtils.isEmpty(pushUrl)) {
					new ConfirmPushReadAsyncTask().execute(pushUrl);
				}
			}

			final String pushPayload = intent.getStringExtra(MESSAGE_DESTINATION);
			Log.e(TAG, "Handle push payload: " + pushPayload);
			// The Intent overload sends the open to Omnia; the string overload records analytics.
			trackPushOpen(intent, activity);
			trackPushOpen(pushPayload, activity);
			handlePush(pushPayload, locale, activity, tabFragmentHost, preferencesHandler);
			// Removing the destination makes hasPush false for this intent, so the same push is
			// not handled again if the intent is checked later.
			intent.removeExtra(MESSAGE_DESTINATION);
		}
	}

	/**
	 * Same test as hasPush: true when the destination extra exists and is not null.
	 */
	public boolean hasPushPayload(@NonNull final Intent intent) {
		return intent.hasExtra(MESSAGE_DESTINATION) && intent.getStringExtra(MESSAGE_DESTINATION) != null;
	}

	/**
	 * Substring match, not prefix, so "job" is also found in "studentjob/5".
	 */
	public boolean hasPushPayload(@NonNull final Intent intent, @NonNull final String payload) {
		return hasPushPayload(intent) && intent.getStringExtra(MESSAGE_DESTINATION).contains(payload);
	}

	/**
	 * Returns the text before the first slash, or the whole string when there is none: "event/7"
	 * gives "event", and "newcard" gives "newcard".
	 */
	private String getPushPayloadType(final String pushPayload) {
		return pushPayload.contains("/") ? pushPayload.substring(0, pushPayload.indexOf("/")) : pushPayload;
	}

    /**
     * Splits the destination into type and id, with the id left at -1 when there is no slash, then
     * routes by type. The type is not lowercased here, so matching against the constants is
     * case-sensitive. An unknown type does nothing.
     */
    private void handlePush(final String pushPayload, final String locale, final Context context,
							final TabFragmentHost tabFragmentHost, final PreferencesHandler pref) {

        int payloadId = -1;
        String payload = pushPayload;
        if (pushPayload.contains("/")) {
	        payloadId = getPayloadId(pushPayload);
	        payload = pushPayload.substring(0, pushPayload.indexOf("/"));
        }

        switch (payload) {
	        // An id of 0 or more opens that partner's detail. A negative id (no id, "all" or
	        // unparsable) only selects the discount tab. Both paths flag content for update.
	        case NOTIFICATION_PARTNER:
	        	if (payloadId < 0) {
			        pref.setContentUpdateNeeded(true);
			        tabFragmentHost.selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
		        } else {
		        	tabFragmentHost.selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
					tabFragmentHost.switchContent(DiscountPartnerFragment.newInstance(payloadId, "", false), true, false);
			        pref.setContentUpdateNeeded(true);
		        }
		        break;
	        // The whole destination, not just the id, is handed to the article list to resolve.
	        case NOTIFICATION_ARTICLE:
		        final ArticleListFragment articleListFragment = ArticleListFragment.newInstance();
		        tabFragmentHost.switchContent(articleListFragment, true, false);
		        articleListFragment.navigate(pushPayload);
		        pref.setContentUpdateNeeded(true);
		        break;
	        case NOTIFICATION_NEW_CARD:
		        tabFragmentHost.selectTabAt(ViewPagerAdapter.SHOW_CARD_TAB_INDEX);
		        tabFragmentHost.switchContent(new ShowCardFragment(), false, false);
		        pref.setContentUpdateNeeded(true);
		        break;
	        // These three types select tab 1 and forward the full destination to the events
	        // screen, but only when that tab's stub already holds an EventsFragment; otherwise
	        // only the tab changes.
	        case NOTIFICATION_EVENT:
	        case NOTIFICATION_ORGANIZATION:
	        case NOTIFICATION_ORGANIZATION_DETAILS:
		        tabFragmentHost.selectTabAt(1);
		        final StubFragment eventStubFragment = tabFragmentHost.getStubFragmentAt(1);
		        if (eventStubFragment != null && eventStubFragment.getFragment() != null && eventStubFragment.getFragment() instanceof EventsFragment) {
                    final EventsFragment eventsFragment = (EventsFragment) eventStubFragment.getFragment();
                    eventsFragment.navigate(pushPayload);
                }
		        break;
	        // "job" passes the full destination to the list, while "studentjob" opens the list
	        // without it.
	        case NOTIFICATION_JOB:
		        final StudentJobListFragment jobListFragment = new StudentJobListFragment();
		        jobListFragment.setPayload(pushPayload);
		        tabFragmentHost.showDialogFragment(jobListFragment);
		        pref.setContentUpdateNeeded(true);
		        break;
	        case NOTIFICATION_STUDENT_JOB:
		        tabFragmentHost.showDialogFragment((new StudentJobListFragment()));
		        pref.setContentUpdateNeeded(true);
		        break;
	        // With an id, the coupon tab's list navigates to it only if the stub holds a
	        // CouponListFragment; "coupon/all" or no id just selects the tab.
	        case NOTIFICATION_COUPON:
	        	pref.setContentUpdateNeeded(true);
		        if (payloadId < 0) {
			        tabFragmentHost.selectTabAt(ViewPagerAdapter.COUPON_TAB_INDEX);
		        } else {
			        tabFragmentHost.selectTabAt(ViewPagerAdapter.COUPON_TAB_INDEX);
			        final StubFragment couponStubFragment = tabFragmentHost.getStubFragmentAt(ViewPagerAdapter.COUPON_TAB_INDEX);
			        if (couponStubFragment != null && couponStubFragment.getFragment() != null && couponStubFragment.getFragment() instanceof CouponListFragment) {
				        final CouponListFragment couponListFragment = (CouponListFragment) couponStubFragment.getFragment();
                        couponListFragment.navigate(String.valueOf(payloadId));
			        }
		        }
		        break;
	        // Changes no screen; only the content-update flag is set.
	        case NOTIFICATION_REACTIVATE:
	        	pref.getStudentLoginStatus().booleanValue();
	        	pref.setContentUpdateNeeded(true);
	        	break;
	        // Requires a positive id, so "category/0" and a bare "category" change no screen but
	        // still flag an update.
	        case NOTIFICATION_CATEGORY:
	        	if (payloadId > 0) {
			        tabFragmentHost.selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);
			        tabFragmentHost.switchContent(CategoryFragment.newInstance(payloadId, -1), true, false);
		        }
	        	pref.setContentUpdateNeeded(true);
	        	break;
            // The section is fetched or refreshed first, and the partner list appears only in the
            // success callback. The update flag is set at once, before that callback runs. A
            // failed fetch only logs.
            case NOTIFICATION_SECTION:
	            if (payloadId > 0) {
		            tabFragmentHost.selectTabAt(ViewPagerAdapter.DISCOUNT_TAB_INDEX);

		            final String sectionId = String.valueOf(payloadId);
        			DownloadContentService.getInstance(context).createOrUpdateSection(sectionId, new OnTaskCompletedListener() {
			            @Override
			            public void onTaskCompleted() {
				            tabFragmentHost.switchContent(PartnersInSectionFragment.newInstance(sectionId), true, false);
			            }
		            }, new OnTaskFailedListener() {
			            @Override
			            public void onFailedTask() {
				            Log.e(TAG, "Failed to fetch section");
			            }
		            });
	            }
	            pref.setContentUpdateNeeded(true);
	        	break;
        }
    }

    /**
     * Parses the text after the first slash: "coupon/12" gives 12. "partner/all" returns -1 at
     * once, and "article/news" or "coupon/" fail parsing and give -1. The "/all" check is
     * case-sensitive. Without a slash, the whole string is parsed.
     */
    public int getPayloadId(final String pushPayload) {
		int payloadId = -1;
		if (pushPayload.contains("/all")) {
			return payloadId;
		}

		try {
			final String substring = pushPayload.substring(pushPayload.indexOf("/") +1);
			payloadId = Integer.valueOf(substring);
		} catch (NumberFormatException e) {
			Log.e(TAG, "Could not convert payloadId to integer");
		}

		return payloadId;
	}

	/**
	 * Sends the intent's push id to Omnia, together with the device token held in the
	 * application's preferences.
	 */
	public void trackPushOpen(@NonNull final Intent intent, @NonNull final Context context) {
		Omnia.trackPushOpen(context, intent.getStringExtra(PUSH_ID), ElderelApplication.getPreferencesHandler().getDeviceToken());
	}

	/**
	 * Lowercases the destination first, so the types and the "/all" check match regardless of
	 * case. An id is added only when it is above 0: "coupon/12" logs push_type coupon with
	 * coupon_id 12, while "coupon/all" logs the type alone. Types without a case log nothing.
	 */
	private void trackPushOpen(final String pushPayload, @NonNull final Activity activity) {
		final String destination = pushPayload.toLowerCase();
		final String payload = getPushPayloadType(destination);
		int payloadId = -1;
		if (destination.contains("/")) {
			payloadId = getPayloadId(destination);
		}

		switch (payload) {
			case NOTIFICATION_COUPON:
				if(payloadId > 0) {
					final Map<String, Object> coupon = ImmutableMap.of("push_type", "coupon", "coupon_id", payloadId);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", coupon);
				} else {
					final Map<String, Object> noCoupon = ImmutableMap.of("push_type", "coupon");
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", noCoupon);
				}
				break;
			case NOTIFICATION_PARTNER:
				if(payloadId > 0) {
					final Map<String, Object> partner = ImmutableMap.of("push_type", "partner", "partner_id", payloadId);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", partner);
				} else {
					final Map<String, Object> noPartner = ImmutableMap.of("push_type", "partner");
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", noPartner);
				}
				break;
			// Both organization types are reported under the single push_type "organization".
			case NOTIFICATION_ORGANIZATION:
			case NOTIFICATION_ORGANIZATION_DETAILS:
				if(payloadId > 0) {
					final Map<String, Object> organization = ImmutableMap.of("push_type", "organization", "organization_id", payloadId);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", organization);
				} else {
					final Map<String, Object> noOrganization = ImmutableMap.of("push_type", "organization");
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", noOrganization);
				}
				break;
			// Event ids are reported under occurrence_id.
			case NOTIFICATION_EVENT:
				if(payloadId > 0) {
					final Map<String, Object> event = ImmutableMap.of("push_type", "event", "occurrence_id", payloadId);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", event);
				} else {
					final Map<String, Object> noEvent = ImmutableMap.of("push_type", "event");
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", noEvent);
				}
				break;
			case NOTIFICATION_JOB:
				final Map<String, Object> job = ImmutableMap.of("push_type", "job");
				GoogleAnalyticsHelper.trackEvent(activity, "push_opened", job);
				break;
			case NOTIFICATION_STUDENT_JOB:
				final Map<String, Object> studentJob = ImmutableMap.of("push_type", "studentjob");
				GoogleAnalyticsHelper.trackEvent(activity, "push_opened", studentJob);
				break;
			case NOTIFICATION_NEW_CARD:
				final Map<String, Object> card = ImmutableMap.of("push_type", "newcard");
				GoogleAnalyticsHelper.trackEvent(activity, "push_opened", card);
				break;
			// The id is whatever follows "article/". "article/42" is all digits and is sent as the
			// string article_id "42", while "article/news" is sent as article_category_name
			// "news".
			case NOTIFICATION_ARTICLE:
				final String id = destination.replace("article/", "");
				if(TextUtils.isDigitsOnly(id)) {
					final Map<String, Object> article = ImmutableMap.of("push_type", "article", "article_id", id);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", article);
				} else {
					final Map<String, Object> categoryArticle = ImmutableMap.of("push_type", "article", "article_category_name", id);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", categoryArticle);
				}
				break;
			// push_type is the lowercased type itself, "reactivate".
			case NOTIFICATION_REACTIVATE:
				final Map<String, Object> activate = ImmutableMap.of("push_type", payload);
				GoogleAnalyticsHelper.trackEvent(activity, "push_opened", activate);
				break;
			case NOTIFICATION_CATEGORY:
				if(payloadId > 0) {
					final Map<String, Object> category = ImmutableMap.of("push_type", "category", "category_id", payloadId);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", category);
				} else {
					final Map<String, Object> noCategory = ImmutableMap.of("push_type", "category");
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", noCategory);
				}
				break;
			case NOTIFICATION_SECTION:
				if(payloadId > 0) {
					final Map<String, Object> section = ImmutableMap.of("push_type", "section", "section_id", payloadId);
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", section);
				} else {
					final Map<String, Object> noSection = ImmutableMap.of("push_type", "section");
					GoogleAnalyticsHelper.trackEvent(activity, "push_opened", noSection);
				}
				break;
		}
	}

	// Obtain firebase token
	public void sendPushNotificationTokenIfNeeded(final String accessToken, final SlidingContentActivity activity) {
		// The token arrives asynchronously and a failed task is ignored. Registration starts only
		// when the token is non-empty and the activity is not in the background; both tokens are
		// passed as extras to RegisterPushTokenIntentService.
		FirebaseMessaging.getInstance().getToken()
						.addOnCompleteListener(new OnCompleteListener<String>() {
							@Override
							public void onComplete(@NonNull Task<String> task) {
								if (!task.isSuccessful()) {
									return;
								}

								final String token = task.getResult();
								Log.i(TAG, "Firebase push token received");
								if(!TextUtils.isEmpty(token) && !activity.isInBackground()) {
									final Intent intent = new Intent(activity, RegisterPushTokenIntentService.class);
									intent.putExtra("currentDeviceToken", token);
									intent.putExtra("accessToken", accessToken);
									activity.startService(intent);
								}
							}
						});
	}

	/**
	 * Below API 24 the title is always the app name. From 24 on it is the alert text, and an empty
	 * or missing alert leaves no title. The body is the info string, which is empty when absent.
	 * Only the exact sound value "default" adds vibration, and no sound default is set.
	 */
	private NotificationCompat.Builder createDefaultNotification(final String notificationAlert, final String notificationDestination,
																 final String notificationPushReadUrl, final String notificationPushId, final String notificationSound, final String notificationInfo) {
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.stuk_siluette);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon_stuk));
		// Show app name as title for older devices
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			builder.setContentTitle(context.getString(R.string.app_name));
		} else {
			if(!TextUtils.isEmpty(notificationAlert)) {
				builder.setContentTitle(notificationAlert);
			}
		}
		builder.setContentText(notificationInfo);

		// Add intent to notification
		builder.setContentIntent(createSlidingActivityPendingIntent(notificationDestination, notificationPushReadUrl, notificationPushId));

		// Tapping the notification also dismisses it.
		builder.setAutoCancel(true);
		// Default lights, plus vibration when the default sound is requested
        builder.setDefaults(!TextUtils.isEmpty(notificationSound) && notificationSound.equals(SOUND_DEFAULT_VIBRATE) ? Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS : Notification.DEFAULT_LIGHTS);

		return builder;
	}

	private void displayDefaultNotification(final NotificationCompat.Builder builder) {
		displayNotification(builder);
	}

	/**
	 * From API 26 the channel is created on every call; re-creating an existing channel id makes
	 * no second channel. The builder must get the channel id before build, because from API 26 a
	 * notification without a channel is not shown. A null notification manager silently skips
	 * posting.
	 */
	private void displayNotification(@NonNull final NotificationCompat.Builder builder) {
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// If API level 26 or higher, create the notification channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			final int importance = NotificationManager.IMPORTANCE_DEFAULT;
			final NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.localized_notification_channel_name_general), importance);

			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
			builder.setChannelId(NOTIFICATION_CHANNEL_ID);
		}

		// Show notification
        if (notificationManager != null) {
            notificationManager.notify(MESSAGE_ID, builder.build());
        }
    }

	@NonNull
	private PendingIntent createSlidingActivityPendingIntent(String destination, String pushReadUrl, String pushId) {
		final Intent intent = new Intent(context, SlidingContentActivity.class);
		// Formatted in the device's default locale and time zone, day only with no time of day.
		final String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		intent.putExtra(BUNDLE_ARG_RECEIVIED_DATE, currentDate);
        intent.putExtra(MESSAGE_DESTINATION, destination);
        intent.putExtra(PUSH_READ_URL, pushReadUrl);
        intent.putExtra(PUSH_ID, pushId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		return PendingIntent.getActivity(context, MESSAGE_ID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
