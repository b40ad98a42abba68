/*
 * Starts a member session: a background request goes to the session-start endpoint with the access
 * token, login time and language, while an analytics event is recorded at once. When the JSON
 * reply arrives on the main thread, a fixed chain of handlers reads it in turn: in-app messages,
 * certificate API version, card settings and card hash, reactivation, alerts, country switch,
 * pending email and SMS changes, the force update or re-login dialog, and the member message
 * dialog. Handlers pass results to SessionStartDelegate, write to PreferencesHandler or broadcast
 * a card refresh. Handlers that catch JSONException themselves let the chain go on; those that
 * throw it end the chain.
 */
package se.elderel.android.classes.service.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.ReactivateService;
import se.elderel.android.classes.alert.AlertProperties;
import se.elderel.android.classes.service.SessionStartDelegate;
import se.elderel.android.classes.service.SessionStartService;
import se.elderel.android.country.SmartCountrySwitchProperties;
import se.elderel.android.domain.messages.InAppMessage;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.domain.pendingchange.PendingChangeType;
import se.elderel.android.helper.DateUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.LogOutManager;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.view.UniqueMessageDialog;
import se.elderel.android.view.UserMessageDialog;

/**
 * Has no fields, so each sessionStart call builds its own task that holds all the state for one
 * request.
 */
public class SessionStartServiceImpl implements SessionStartService {

	private static final String TAG = SessionStartServiceImpl.class.getSimpleName();

	@Override
	public void sessionStart(Activity activity,
							 String accessToken, SessionStartDelegate sessionStartDelegate,
							 PreferencesHandler preferencesHandler,
							 ReactivateService reactivateService) {

		// execute() returns at once, so the analytics event below is tracked before any response
		// exists.
		new SessionStartAsyncTask(accessToken, activity,
				sessionStartDelegate, preferencesHandler, reactivateService).execute();

		// The card count is read through ElderelApplication's preferences handler, not through the
		// preferencesHandler parameter.
		int cardCount = ElderelApplication.getPreferencesHandler().getCards().size();


		GoogleAnalyticsHelper.trackEvent(activity,"start_session",
				ImmutableMap.of(
						"language", ElderelApplication.localeService.getCurrentLanguage(),
						"card_count", cardCount
				));
	}

	/**
	 * doInBackground runs on a worker thread and only fetches; onPostExecute runs on the main
	 * thread and does all parsing, preference writes, delegate callbacks and dialogs.
	 */
	private class SessionStartAsyncTask extends AsyncTask<Void, Void, JSONObject> {

		private final String accessToken;
		private final Activity activity;
		private final SessionStartDelegate sessionStartDelegate;
		private final PreferencesHandler preferencesHandler;
		private final ReactivateService reactivateService;

		public SessionStartAsyncTask(final String accessToken, final Activity activity,
									 final SessionStartDelegate sessionStartDelegate,
									 final PreferencesHandler preferencesHandler,
									 ReactivateService reactivateService) {

			this.accessToken = accessToken;
			this.activity = activity;
			this.sessionStartDelegate = sessionStartDelegate;
			this.preferencesHandler = preferencesHandler;
			this.reactivateService = reactivateService;
		}

		@Override
		protected JSONObject doInBackground(Void... params) {

			HttpHelper httpHelper = new HttpHelper();
			long timeLastLogin = preferencesHandler.getLastTimeLogin();

			String activeLanguage = LocaleService.getCurrentLanguageApiCode();

			// Zero means no login time is stored yet; the current time in seconds is sent instead
			// and saved through setFirstTimeLogin.
			if (timeLastLogin == 0) {
				timeLastLogin = DateUtil.getTimeInSeconds();

				preferencesHandler.setFirstTimeLogin(timeLastLogin);
			}

			// The version and platform are fixed literals, and the login time and language code
			// are appended without URL encoding.
			String url = APIEndPoints.getNodeApiUrl("/member/session-start")
					+ "?app_version=8.0.1"
					+ "&platform=Android"
					+ "&latestLogin=" + timeLastLogin
					+ "&language=" + activeLanguage;
			// IO and JSON errors are logged and turn into a null result, which makes onPostExecute
			// skip all handling.
			try {
				return httpHelper.getData(url, accessToken);
			} catch (IOException e) {
				Log.e(TAG, "io error", e);
			} catch (JSONException e) {
				Log.e(TAG, "error parsing json", e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			super.onPostExecute(jsonObject);

			// A failed request leaves the delegate without any callback.
			if(null == jsonObject) return;

			Log.e(TAG, jsonObject.toString());

			// Order matters. handleCards, handleReactivate, handlePendingChanges,
			// handleDefaultDialog and handleUniqueMemberMessageDialog let JSONException out, and
			// then every later handler is skipped. For example, a "cards" value that is not an
			// object stops reactivation, alerts, country switching, pending changes and both
			// dialogs.
			try {

				handleInAppMessages(jsonObject);

				handleApply(jsonObject);

				handleCards(jsonObject);

				handleReactivate(jsonObject);
				
				handleAlert(jsonObject);

				handleCountrySelect(jsonObject);

				handlePendingChanges(jsonObject);

				handleDefaultDialog(jsonObject);

				handleUniqueMemberMessageDialog(jsonObject);

			} catch (Exception je) {

				Log.e(TAG, "error parsing json", je);
			}
		}

        /**
         * AlertProperties.of may return null; the alert is shown only when both it and the
         * delegate are non-null. Parse errors are logged here, so the chain goes on.
         */
        private void handleAlert(JSONObject jsonObject) {

			try {
				AlertProperties alertProperties = AlertProperties.of(jsonObject);

				if (null != alertProperties && null != sessionStartDelegate) {

                    sessionStartDelegate.showAppAlert(alertProperties);
				}

			} catch (JSONException e) {
                Log.e(TAG, "Error parsing session start alert");
			}

        }

        private void handleCountrySelect(JSONObject jsonObject) {
			try {

				// Unlike the alert, the parsed properties go to the delegate with no null check;
				// only the delegate itself is checked.
				SmartCountrySwitchProperties properties = SmartCountrySwitchProperties.of(jsonObject);

				if (null != sessionStartDelegate) {

					sessionStartDelegate.handleSmartCountrySwitch(properties);
				}



			} catch (JSONException e) {
				Log.e(TAG, "Error parsing session start country properties");
			}
		}

		private void handleInAppMessages(JSONObject jsonObject) {

			try {

				// Without the "in_app_messages" array no callback is made, so the delegate is not
				// told about an empty list.
				if (JsonHelper.hasJSONArray(jsonObject, "in_app_messages")) {

					JSONArray inAppMessages = jsonObject.getJSONArray("in_app_messages");

					List<InAppMessage> messages = JsonParserHelper.parseInAppMessages(inAppMessages);

					if (null != sessionStartDelegate) {

						sessionStartDelegate.onReceiveInAppMessages(messages);
					}
				}

			} catch (JSONException e) {
				Log.e(TAG, "Error parsing in app messages", e);
			}

		}

        private void handleApply(JSONObject jsonObject) {

            // The certificate API version is stored under the preference key "cert_api" and is
            // left as it was when the key is absent or null.
            if (JsonHelper.hasNotNullValue(jsonObject, "certificate_api")) {

                try {

                    int certApiVersion = jsonObject.getInt("certificate_api");

                    preferencesHandler.setIntPreference("cert_api", certApiVersion);

                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing apply api");
                }

            }

        }

        private void handleCards(JSONObject jsonObject) throws JSONException{

			// Captured before any preference write below, so it can be compared with the value
			// read again at the end.
			int oldApiVersion = APIEndPoints.getCardApi();

			if (JsonHelper.hasNotNullValue(jsonObject, "cards")) {

				JSONObject cardObject = jsonObject.getJSONObject("cards");

				if (JsonHelper.hasNotNullValue(cardObject, "app_card_api")) {

					int cardApiVersion = cardObject.getInt("app_card_api");

					// The server's card API version is stored under "card_api".
					preferencesHandler.setIntPreference("card_api", cardApiVersion);
				}

				if (JsonHelper.hasNotNullValue(cardObject, "card_hash")) {

					String cardHash = cardObject.getString("card_hash");

					// Hash handling runs only for a non-empty hash while APIEndPoints reports card
					// API v2.
					if (!TextUtils.isEmpty(cardHash) && APIEndPoints.isCardApiV2()) {

						if (JsonHelper.hasNotNullValue(cardObject, "refresh_on_hash_diff")
								&& cardObject.getBoolean("refresh_on_hash_diff")) {

							String old_card_hash = preferencesHandler.getLatestCardHash();

							// A refresh needs both hashes non-empty and different. A stored ""
							// with a new "abc" does nothing, while a stored "abc" with a new "def"
							// sets the new-cards notification flag and broadcasts the refresh.
							if (!cardHash.equals(old_card_hash) && !TextUtils.isEmpty(cardHash) && !TextUtils.isEmpty(old_card_hash)) {
								// Hash diff - download new cards.
								Log.e(TAG, "Card hash diff, download new cards!");
								preferencesHandler.setShowNotificationForNewCards(true);

								LocalBroadcastManager.getInstance(activity)
										.sendBroadcast(new Intent("refresh_cards_intent_filter"));
							}

						}

						// Saving comes after the comparison, so the comparison above still sees
						// the previous hash; reversing the order would make the hashes always
						// equal.
						if (JsonHelper.hasNotNullValue(cardObject, "save_card_hash")
								&& cardObject.getBoolean("save_card_hash")) {

							preferencesHandler.setLatestCardHash(cardHash);
						}


					}

				}

				int newApiVersion = APIEndPoints.getCardApi();

				// Only a switch from NEW to OLD forces a refresh here, and only when the response
				// carries "cards"; every other transition sends nothing.
				if (oldApiVersion == APIEndPoints.Card.CardApi.NEW && newApiVersion == APIEndPoints.Card.CardApi.OLD) {
					// Force new cards data.

					LocalBroadcastManager.getInstance(activity)
							.sendBroadcast(new Intent("refresh_cards_intent_filter"));
				}
			}

        }

        private void handleReactivate(JSONObject jsonObject) throws JSONException{

            // JSON errors from the reactivate service propagate and end the handler chain.
            reactivateService.handleReactivate(jsonObject, sessionStartDelegate);
        }

        /**
         * Email and SMS changes are built the same way, each only when its key holds a non-null
         * value. The type is set only on an exact "email" or "sms" match. A status that cannot be
         * read as an int becomes -1.
         */
        private void handlePendingChanges(JSONObject jsonObject) throws JSONException{

            PendingChange pendingEmailChange = null;
            PendingChange pendingSmsChange = null;

            if (JsonHelper.hasNotNullValue(jsonObject, "email_pending_changes")) {

                pendingEmailChange = new PendingChange();

                JSONObject emailPendingChanges = jsonObject.getJSONObject("email_pending_changes");

                if (JsonHelper.hasNotNullValue(emailPendingChanges, "status")) {

                    pendingEmailChange.setStatus(emailPendingChanges.optInt("status", -1));
                }

                if (JsonHelper.hasNotNullValue(emailPendingChanges, "type")) {

                    String type = emailPendingChanges.optString("type", "");

                    if (type.equals("email")) {

                        pendingEmailChange.setPendingChangeType(PendingChangeType.EMAIL);
                    }
                }

                if (JsonHelper.hasNotNullValue(emailPendingChanges, "value")) {

                    pendingEmailChange.setValue(emailPendingChanges.optString("value",""));
                }
            }

            if (JsonHelper.hasNotNullValue(jsonObject, "sms_pending_changes")) {

                pendingSmsChange = new PendingChange();

                JSONObject smsPendingChanges = jsonObject.getJSONObject("sms_pending_changes");

                if (JsonHelper.hasNotNullValue(smsPendingChanges, "status")) {

                    pendingSmsChange.setStatus(smsPendingChanges.optInt("status", -1));
                }

                if (JsonHelper.hasNotNullValue(smsPendingChanges, "type")) {

                    String type = smsPendingChanges.optString("type", "");

                    if (type.equals("sms")) {

                        pendingSmsChange.setPendingChangeType(PendingChangeType.SMS);
                    }
                }

                if (JsonHelper.hasNotNullValue(smsPendingChanges, "value")) {

                    pendingSmsChange.setValue(smsPendingChanges.optString("value", ""));
                }

            }

            List<PendingChange> pendingChanges = new ArrayList<>();

            // Only changes whose statusIsPending() is true are forwarded, at most one email and
            // one SMS.
            if (pendingEmailChange != null) {
                if (pendingEmailChange.statusIsPending()) {

                    pendingChanges.add(pendingEmailChange);
                }

            }

            if (pendingSmsChange != null) {
                if (pendingSmsChange.statusIsPending()) {

                    pendingChanges.add(pendingSmsChange);
                }
            }

            // The delegate is called only when at least one change is pending.
            if (!pendingChanges.isEmpty()) {

                sessionStartDelegate.onSessionStartReceivedPendingChange(pendingChanges);
            }

        }

        private void handleDefaultDialog(JSONObject jsonObject) throws JSONException{

            // Defaults mean "show nothing": both flags false, no title and no message.
            boolean forceUpdate = false;
            boolean forceRelogin = false;
            String title = null;
            String message = "";
            boolean showMessage = false;


            if(JsonHelper.hasNotNullValue(jsonObject, "force_update")) {

                forceUpdate = jsonObject.getBoolean("force_update");
            }

            if (JsonHelper.hasNotNullValue(jsonObject, "force_re_login")) {

                forceRelogin = jsonObject.getBoolean("force_re_login");
            }

            if (JsonHelper.hasNotNullValue(jsonObject, "display_message")) {

                showMessage = jsonObject.getBoolean("display_message");

                // The message text is read only when display_message is true; otherwise it stays
                // "".
                if (showMessage && JsonHelper.hasNotNullValue(jsonObject, "message")) {

                    message = jsonObject.getString("message");
                }
            }

            if(JsonHelper.hasNotNullValue(jsonObject, "title")) {

                title = jsonObject.getString("title");
            }

            // Called even when every flag is false; handleMessage then builds a dialog but never
            // shows it.
            handleMessage(forceUpdate, forceRelogin, title, showMessage, message);

        }

        private void handleUniqueMemberMessageDialog(JSONObject jsonObject) throws JSONException {

			if (JsonHelper.hasNotNullValue(jsonObject, "member_message")) {

				JSONObject memberMessageJson = jsonObject.getJSONObject("member_message");

				// Needs a non-empty object whose "active" is true; an absent or false "active"
				// skips the dialog.
				if (memberMessageJson.length() != 0 && JsonHelper.hasNotNullValue(memberMessageJson, "active") && memberMessageJson.getBoolean("active")) {

					String title = activity.getString(R.string.message);
					String message = JsonHelper.hasNotNullValue(memberMessageJson, "message") ? memberMessageJson.getString("message") : "";
					// "actions" picks the layout and defaults to "buttonClick". The button text
					// falls back to "ok" unless the type is buttonClick and button_text exists.
					// The checkbox text is used only for "checkboxCheck".
					String type = JsonHelper.hasNotNullValue(memberMessageJson, "actions") ? memberMessageJson.getString("actions") : "buttonClick";
					String buttonText = type.equals("buttonClick") && JsonHelper.hasNotNullValue(memberMessageJson, "button_text") ? memberMessageJson.getString("button_text") : "ok";
					String checkboxText = type.equals("checkboxCheck") && JsonHelper.hasNotNullValue(memberMessageJson, "checkbox_text") ? memberMessageJson.getString("checkbox_text") : "";

					// An empty or missing title keeps the localized R.string.message default.
					if (JsonHelper.hasNotNullValue(memberMessageJson, "title") && !TextUtils.isEmpty(memberMessageJson.getString("title"))){
						title = memberMessageJson.getString("title");
					}


					final UniqueMessageDialog dialog = new UniqueMessageDialog(activity);

					dialog.setBlurredBackgroundToDialog(activity);

					dialog.setButtonText(buttonText);

					dialog.setTitleText(title);
					if (type.equals("checkboxCheck")) {
						dialog.setCheckBoxText(checkboxText);

					}

					dialog.setMessageText(message);

					dialog.show();
				}
			}
		}

		/**
		 * Only one branch runs, in priority order: update and re-login, update only, re-login
		 * only, then a plain message; with no flag set nothing is shown.
		 */
		private void handleMessage(boolean forceUpdate, boolean forceReLogin,
								   String title, boolean showMessage, String showMessageString) {

			final UserMessageDialog dialog = new UserMessageDialog(activity);

			dialog.displayImageView(true);

			// The delegate is told to show login and the user is logged out before the dialog
			// appears. The button opens the Play Store listing and finishes the activity.
			if (forceUpdate && forceReLogin) {
				LogOutManager logoutManager = new LogOutManager(activity, preferencesHandler);
				sessionStartDelegate.onSessionStartShowLogin();
				logoutManager.logout();

				String dialogTitle = getMessage(title, activity.getString(R.string.dialog_title_force_update_relogin));
				String dialogMsg = getMessage(showMessage, showMessageString, R.string.dialog_msg_default_force_update_and_relogin);

				dialog.setPositiveButton(activity.getString(R.string.fetch_latest_version), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();

						IntentHelper.openAppInPlayStore(activity);

						activity.finish();
					}
				});

				// With a server title "Update" and showMessage false, the dialog shows "Update"
				// over the default force-update-and-relogin message.
				showDialog(dialog, dialogTitle, dialogMsg, R.drawable.ic_upgrade);

			} else if(forceUpdate) {
				String dialogTitle = getMessage(title, activity.getString(R.string.dialog_title_force_update));
				String dialogMsg = getMessage(showMessage, showMessageString, R.string.dialog_msg_default_force_update);

				dialog.setPositiveButton(activity.getString(R.string.fetch_latest_version), new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();

						IntentHelper.openAppInPlayStore(activity);

						activity.finish();
					}
				});

				showDialog(dialog, dialogTitle, dialogMsg, R.drawable.ic_upgrade);

			} else if (forceReLogin) {

				// The logout runs with the application context, and here it happens before the
				// delegate callback, the reverse of the combined branch.
				LogOutManager logOutManager = new LogOutManager(activity.getApplicationContext(), preferencesHandler);
				logOutManager.logout();
				sessionStartDelegate.onSessionStartShowLogin();

				String dialogTitle = getMessage(title, activity.getString(R.string.dialog_title_force_relogin));
				String dialogMsg = getMessage(showMessage, showMessageString, R.string.dialog_msg_force_relogin);
				int resourceInt = R.drawable.ic_log_out;

				// Dismissing is all the button does, because logout already happened above.
				dialog.setPositiveButton(activity.getString(R.string.continue_text), new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				showDialog(dialog, dialogTitle, dialogMsg, resourceInt);

			} else if (showMessage) {
				//Simplest case. Display only message
				String dialogTitle = getMessage(title, activity.getString(R.string.dialog_title_default_title));
				// The message is passed as it is, not through getMessage, so display_message true
				// with no "message" key shows an empty body.
				int resourceInt = R.drawable.ic_message;

				dialog.setPositiveButton(activity.getString(R.string.localized_OK), new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				showDialog(dialog, dialogTitle, showMessageString, resourceInt);
			}

		}

		/**
		 * A null or empty server title falls back to the given default, e.g. null becomes the
		 * default title string.
		 */
		private String getMessage(String msg, String defaultMessage) {

			if (TextUtils.isEmpty(msg))
				return defaultMessage;

			return msg;
		}

		/**
		 * The server text is used only when the flag is true and the text is non-empty; hasMessage
		 * false with msg "Hi" still gives the default string resource.
		 */
		private String getMessage(boolean hasMessage, String msg, int defaultMessage) {

			if (!hasMessage || TextUtils.isEmpty(msg))
				return activity.getString(defaultMessage);

			return msg;
		}

		private void showDialog(UserMessageDialog dialog, String title, String message, int resourceId) {
			// The blurred background is applied from the activity before the content is set and
			// the dialog is shown.
			dialog.setBlurredBackgroundToDialog(activity);

			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setImageDrawable(resourceId);

			dialog.show();
		}
	}
}
