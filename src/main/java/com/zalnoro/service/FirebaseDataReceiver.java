/*
 * Receives push-message broadcasts, drops messages whose stored numeric id is not newer than the
 * last one seen, and acts on each payload according to its "menuClick", "click_action" and "title"
 * fields. Depending on those fields it refreshes screens registered in Delegate, handles logout
 * and SOS, changes a society's stored base URL, or posts a system notification that opens the
 * matching screen. Data flows from onReceive to nextStep, optionally through getBitmapFromUrl on a
 * worker thread, into checkConditions, which picks sendNotification, sendNotificationFireChat or
 * sendNotificationSOS; these then sound through playNotificationSound. The fields bitmap,
 * bitmapSmall and sound are set by the earlier steps and read by the builders, so any image
 * download finishes before checkConditions runs.
 */
package com.zalnoro.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.internal.view.SupportMenu;

import com.zalnoro.AppLevel;
import com.zalnoro.R;
import com.zalnoro.activity.CustomNotificationActivity;
import com.zalnoro.activity.DashBoardActivity;
import com.zalnoro.activity.SOSAlertActivity;
import com.zalnoro.activity.SplashScreen;
import com.zalnoro.birthdaywishes.ViewBirthDayWishesActivity;
import com.zalnoro.chat.ChatViewActivity;
import com.zalnoro.chat.ChatViewGroupActivity;
import com.zalnoro.fireChat.ChatRecentMainActivity;
import com.zalnoro.fireChat.FireChatGroupViewActivity;
import com.zalnoro.fireChat.FireChatViewActivity;
import com.zalnoro.fireChat.model.MembersData;
import com.zalnoro.fireChat.model.RecentChat;
import com.zalnoro.housie.HosieInfoPageActivity;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.restaurant.order.OrderHistoryActivity;
import com.zalnoro.timeline.SingleFeedActivity;
import com.zalnoro.utils.Delegate;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.Tools;
import com.zalnoro.utils.VariableBag;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Broadcast receiver whose fields carry state from one step of handling a message to the next;
 * onReceive fills notificationManager, preferenceManager and vibe before any other method reads
 * them.
 */
public class FirebaseDataReceiver extends BroadcastReceiver {
	/**
	 * Set on every onReceive; each notify and createNotificationChannel call checks it for null
	 * first.
	 */
	public NotificationManager notificationManager;
	/**
	 * Picture shown with BigPictureStyle when non-null. It is filled by getBitmapFromUrl when
	 * isLarge is true and cleared for "logo.png" images or failed downloads. sendNotificationSOS
	 * fills it from the app icon when it is null.
	 */
	public Bitmap bitmap = null;
	/**
	 * Shown as the notification's large icon when bitmap is null; filled by getBitmapFromUrl from
	 * the payload's "small_icon" URL.
	 */
	public Bitmap bitmapSmall = null;
	public Vibrator vibe;
	public String TAG = "FirebaseDataReceiver";
	/**
	 * Hour and minute format used by playNotificationSound to compare the current time with the
	 * DND start and end times; parsed values all fall on the same base day, so only the time of
	 * day is compared.
	 */
	@SuppressLint("SimpleDateFormat")
	public SimpleDateFormat sdfCustome = new SimpleDateFormat("HH:mm");
	/**
	 * Format for the SOS "time" field and the current clock, both parsed to the same base day so
	 * their difference is a time-of-day difference.
	 */
	@SuppressLint("SimpleDateFormat")
	public SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
	/**
	 * Copied from the payload's "sound" entry on every data message, so it is null when the key is
	 * absent. The builders only test whether it is non-empty before playing a sound; its text
	 * never picks which sound is played.
	 */
	public String sound;
	private PreferenceManager preferenceManager;


	/**
	 * Entry point for each broadcast: captures system services, records the foreground state, then
	 * decides from "msg_id" whether the message is new before handing it to nextStep.
	 */
	@Override
	public void onReceive(Context context1, Intent intent) {

		String action = intent.getAction();
		Context context = context1;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		preferenceManager = new PreferenceManager(context);
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		System.gc();
		try {
			// execute(...).get() blocks this thread until the worker has answered. The value
			// stored in VariableBag.isBackground is the foreground result, true when the app's
			// process is in the foreground. On either exception the previous value stays.
			ForegroundCheckTask foregroundCheckTask = new ForegroundCheckTask();
			VariableBag.isBackground = foregroundCheckTask.execute(context).get();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Only the messaging receive action is handled; any other action stops after the setup
		// above.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			Bundle data = intent.getExtras();
			// Missing extras become an empty bundle so a RemoteMessage can still be built; it then
			// has no data entries.
			if (data == null) {
				data = new Bundle();
			}
			// Drops the wake-lock bookkeeping extra before the bundle is wrapped as the message
			// payload.
			data.remove("android.support.content.wakelockid");
			RemoteMessage remoteMessage = new RemoteMessage(data);

			// Duplicate filter: with a stored id of 41, an incoming "42" is saved and dispatched,
			// while "42" again or "40" is dropped silently. If either value fails to parse, the
			// catch dispatches anyway without updating the stored id. Messages without "msg_id"
			// are always dispatched.
			if(remoteMessage!=null && remoteMessage.getData().containsKey("msg_id") && remoteMessage.getData()!=null && remoteMessage.getData().get("msg_id")!=null) {

				try {
					long msgId = Long.parseLong(Objects.requireNonNull(remoteMessage.getData().get("msg_id")));
					long saveMsgId = Long.parseLong(preferenceManager.getKeyValueStringWithZero(VariableBag.LAST_NOTIFICATION_ID));
					if(saveMsgId<msgId) {
						// The new id is saved before dispatch, so a copy of this message arriving
						// while it is still being handled is already rejected.
						preferenceManager.setKeyValueString(VariableBag.LAST_NOTIFICATION_ID,remoteMessage.getData().get("msg_id"));
						nextStep(context1,remoteMessage);
					}
				}catch (Exception ex) {
					ex.printStackTrace();
					ex.getLocalizedMessage();
					nextStep(context1,remoteMessage);
				}

			}else {
				nextStep(context1,remoteMessage);
			}

		}
	}

	/**
	 * Splits data messages from notification-only messages. Data messages go through three routes:
	 * a read receipt, topic subscription changes, or the general path. The general path first
	 * loads an image when one is given and then calls checkConditions.
	 */
	private void nextStep(Context context,RemoteMessage remoteMessage){
		if (remoteMessage.getData().size() > 0) {

			String title = remoteMessage.getData().get("title");
			String message = remoteMessage.getData().get("body");
			String clickAction = remoteMessage.getData().get("click_action");
			String society_id = remoteMessage.getData().get("society_id");
			String menuClick = remoteMessage.getData().get("menuClick");
			// Overwrites the field on every data message, so a sound flag from an earlier message
			// never carries over.
			try {
				sound = remoteMessage.getData().get("sound");
			}catch (Exception e){}
			Tools.log(TAG, "title!!! " + title);
			Tools.log(TAG, "message!!! " + message);
			Tools.log(TAG, "clickAction!!! " + clickAction);
			Tools.log(TAG, "menuClick!!! " + menuClick);
			Tools.log(TAG, "society_id!!! " + society_id);
			Tools.log(TAG, "sound!!! " + sound);

			// A "myMsgRead" message only marks messages read in an open chat web view; nothing is
			// posted.
			if (clickAction != null && clickAction.length() > 0 && clickAction.equalsIgnoreCase("myMsgRead")) {
				if(Delegate.chatWebView!=null && !Delegate.chatWebView.isDestroyed()){
					Delegate.chatWebView.updateReadAll();
				}
			} else if(menuClick != null && menuClick.length() > 0 && menuClick.equalsIgnoreCase(VariableBag.SUBSCRIBE)) {
				if (clickAction != null) {
					FirebaseMessaging.getInstance().subscribeToTopic(clickAction)
							.addOnSuccessListener(aVoid -> {
							});
				}

				sendNotificationFireChat(context, title, message, clickAction, society_id, null, "", remoteMessage.getData().get("jsonDataRecent"), remoteMessage.getData().get("jsonDataMyUser"));

			} else if(menuClick != null && menuClick.length() > 0 && menuClick.equalsIgnoreCase(VariableBag.UNSUBSCRIBE)) {
				if (clickAction != null) {
					FirebaseMessaging.getInstance().unsubscribeFromTopic(clickAction)
							.addOnSuccessListener(aVoid -> {
							});
				}
				sendNotificationFireChat(context, title, message, clickAction, society_id, null, "",remoteMessage.getData().get("jsonDataRecent"), remoteMessage.getData().get("jsonDataMyUser"));

			}else {
				// Image choice: an "image" value longer than five characters wins over
				// "small_icon". One containing "logo.png" skips the download; any other is fetched
				// into bitmap. Otherwise a "small_icon" longer than five characters is fetched
				// into bitmapSmall. With neither, dispatch happens at once.
				String image = remoteMessage.getData().get("image");
				String small_icon = remoteMessage.getData().get("small_icon");
				Tools.log(TAG, "image!!! " + image);
				Tools.log(TAG, "small_icon!!! " + small_icon);
				if(image!=null && image.length()>5){
					if(image.contains("logo.png")){
						// Clearing bitmap makes sendNotification fall back to bitmapSmall or the
						// bundled logo instead of a stale picture.
						bitmap = null;
						checkConditions(context, title, message, clickAction, society_id, null, menuClick, remoteMessage);
					}else {

						getBitmapFromUrl(context, title, message, clickAction, society_id, image, menuClick, remoteMessage,true);
					}
				}else {
					if(small_icon!=null && small_icon.length()>5){
						// The small-icon URL is passed on as the image argument, so
						// checkConditions and the builders see a non-null image in this case.
						getBitmapFromUrl(context, title, message, clickAction, society_id, small_icon, menuClick, remoteMessage,false);
					}else {
						checkConditions(context, title, message, clickAction, society_id, image, menuClick, remoteMessage);
					}
				}
			}
		} else if (remoteMessage.getNotification() != null) {
			String title = remoteMessage.getNotification().getTitle();
			String message = remoteMessage.getNotification().getBody();

			Tools.log(TAG, "title!!! " + title);
			Tools.log(TAG, "message!!! " + message);
			sendNotification(context, title, message, null, null, null, null);
		}
	}

	/**
	 * Central dispatcher. It first updates the dashboard when the app is in the foreground, then
	 * tests the payload against an ordered chain where the first match wins: logout/SOS by title,
	 * then menuClick and click_action values, then remaining titles, and finally a generic
	 * notification. Any exception escaping the chain also ends in a generic notification.
	 */
	private void checkConditions(Context context, String title, String message, String clickAction, String society_id, String image, String menuClick,RemoteMessage remoteMessage) {
		try {
			// Each foreground check is a fresh blocking task because an AsyncTask instance can run
			// only once. A null menuClick is passed to the dashboard as an empty string.
			if(new ForegroundCheckTask().execute(context).get()) {
				if(!(Delegate.dashBoardActivity==null || Delegate.dashBoardActivity.isDestroyed())) {
					Delegate.dashBoardActivity.setIsNewNotification(menuClick != null ? menuClick : "");
				}
			}
		}catch (Exception e){
			Tools.log(TAG,e.getLocalizedMessage());
		}
		try {
			// Runs independently of the previous block, so a failure in setIsNewNotification does
			// not stop the dashboard's notification list from refreshing.
			if(new ForegroundCheckTask().execute(context).get()) {
				if(!(Delegate.dashBoardActivity==null || Delegate.dashBoardActivity.isDestroyed())) {
					Delegate.dashBoardActivity.refreshNotification();
				}
			}
		}catch (Exception e){
			Tools.log(TAG,e.getLocalizedMessage());
			e.printStackTrace();
		}
		try {
			if(title!=null) {

				// Only the logout test trims the title; an SOS title must be exactly "sos"
				// ignoring case.
				if(title.trim().equalsIgnoreCase("logout") || title.equalsIgnoreCase("sos") ) {
					if(title.equalsIgnoreCase("sos")) {

						if(clickAction!=null) {

							try {
								// For SOS, click_action carries a JSON object; it is kept in
								// VariableBag.mainObjectJSON before its fields are read.
								JSONObject jsonObject = new JSONObject(clickAction);
								VariableBag.mainObjectJSON = jsonObject;
								// "time" is the sender's clock as HH:mm:ss and "to" is the local
								// clock in the same format. A missing "time" throws JSONException,
								// which the outer multi-catch only prints.
								String ti = jsonObject.getString("time");
								String to = sdf.format(new Date());
								// Ten minutes by default. "minimumMin" replaces it unless it is
								// blank or "0"; a non-numeric value keeps the default.
								int sosTimeout = 10;
								try {
									if (jsonObject.has("minimumMin")) {
										String minimumMin = jsonObject.getString("minimumMin");
										if(minimumMin!=null && minimumMin.trim().length()>0 && !minimumMin.equalsIgnoreCase("0")) {
											sosTimeout = Integer.parseInt(minimumMin);
										}
									}
								}catch (NumberFormatException ex){
									ex.printStackTrace();
								}
								Tools.log(TAG,"ti: "+sosTimeout);

								String society_name = "";
								try {
									if (jsonObject.has("society_name")) {
										society_name = jsonObject.getString("society_name");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

								Date date1 = sdf.parse(ti);
								Date date2 = sdf.parse(to);

								if(date2!=null && date1!=null) {
									// Handles midnight: sent 23:58:00 and received 00:03:00 gives
									// 180,000 − 86,280,000 = −86,100,000 ms. That is below
									// −600,000, so a day is added, giving 300,000 ms (five
									// minutes), which is fresh. A small negative difference from
									// clock skew, such as −30 s, is kept and also counts as fresh.
									long diff = date2.getTime() - date1.getTime();
									if (diff < -sosTimeout * 1000L * 60) {
										diff += 24L * 60 * 60 * 1000;
									}

									// Fresh alerts go to sendNotificationSOS and return; older
									// ones fall through to be reported as missed.
									Tools.log(TAG,"elapsed: "+diff);

									// the alert is raised only while the SOS is younger than the allowed minutes
									if(diff < sosTimeout*1000*60) {
										sendNotificationSOS(context, title, message, clickAction, society_id, image);
										return;
									}
								}

								// A stale SOS is shown as missed on a live dashboard. Otherwise
								// DashBoardActivity is started with callVid "4" and the SOS
								// details. If anything in the first attempt throws, the catch
								// repeats the launch; a JSONException there reaches the outer
								// catch.
								try {
									if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
										Delegate.dashBoardActivity.missedSOS(jsonObject.getString("otime"), jsonObject.getString("sos_by"), jsonObject.getString("sos_title"));
									} else {
										Intent intent = new Intent(context, DashBoardActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

										intent.putExtra("callVid", "4");
										intent.putExtra("society_id", jsonObject.getString("society_id"));
										intent.putExtra("sos_title", jsonObject.getString("sos_title"));
										intent.putExtra("sos_for", jsonObject.getString("sos_for"));
										intent.putExtra("sos_by", jsonObject.getString("sos_by"));
										intent.putExtra("otime", jsonObject.getString("otime"));
										intent.putExtra("sos_image", jsonObject.getString("sos_image"));
										intent.putExtra("societyName", society_name);
										// Records whether the app was in the foreground at launch,
										// boxed into a Serializable extra.
										intent.putExtra("foregroud", (Serializable) new ForegroundCheckTask().execute(context).get());

										context.startActivity(intent);
									}
								} catch (Exception ex) {
									ex.printStackTrace();
									Intent intent = new Intent(context, DashBoardActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									intent.putExtra("callVid", "4");
									intent.putExtra("society_id", jsonObject.getString("society_id"));
									intent.putExtra("sos_title", jsonObject.getString("sos_title"));
									intent.putExtra("sos_for", jsonObject.getString("sos_for"));
									intent.putExtra("sos_by", jsonObject.getString("sos_by"));
									intent.putExtra("otime", jsonObject.getString("otime"));
									intent.putExtra("sos_image", jsonObject.getString("sos_image"));
									intent.putExtra("societyName", society_name);
									intent.putExtra("foregroud", (Serializable) new ForegroundCheckTask().execute(context).get());
									context.startActivity(intent);
								}
							} catch (JSONException | ParseException | ExecutionException | InterruptedException e) {
								e.printStackTrace();
							}
						}
						// Returning here keeps any SOS message, fresh or stale, out of the generic
						// notification path.
						return;
					}else {

						// logout: drop this society, keep the others logged in if there are any
						if (new ForegroundCheckTask().execute(context).get()) {
							// "societyIds" and "societyNames" are parallel lists, so the matching
							// id and the name at the same index are removed together. The first
							// remaining id becomes current, and the society's stored object is
							// blanked. With one or no society, the whole login session and
							// preferences are cleared and the splash screen opens.
							ArrayList<String> society_ids = preferenceManager.getArrayList("societyIds");
							ArrayList<String> societyNames = preferenceManager.getArrayList("societyNames");
							if (society_ids != null && society_ids.size() > 1) {
								for (int i = 0; i < society_ids.size(); i++) {
									if (society_ids.get(i).equalsIgnoreCase(society_id)) {
										society_ids.remove(society_id);
										societyNames.remove(i);
									}
								}
								preferenceManager.setArrayList("societyIds", society_ids);
								preferenceManager.setArrayList("societyNames", societyNames);
								// Removing one id from a list of more than one leaves at least
								// one, so index 0 exists here.
								preferenceManager.setCurrentSociety("currentSociety", society_ids.get(0));

								try {
									preferenceManager.setObject(society_id, "");
								}catch (Exception e){e.printStackTrace();}

								if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
									Delegate.dashBoardActivity.initCode();
								}
							} else {

								try {
									preferenceManager.setObject(society_id, "");
								}catch (Exception e){e.printStackTrace();}

								preferenceManager.deleteLoginSession();
								preferenceManager.clearPreferences();

								Intent intent = new Intent(context, SplashScreen.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}
						}else {
							ArrayList<String> society_ids = preferenceManager.getArrayList("societyIds");
							ArrayList<String> societyNames = preferenceManager.getArrayList("societyNames");
							if (society_ids != null && society_ids.size() > 1) {
								for (int i = 0; i < society_ids.size(); i++) {
									if (society_ids.get(i).equalsIgnoreCase(society_id)) {
										society_ids.remove(society_id);
										societyNames.remove(i);
									}
								}
								preferenceManager.setArrayList("societyIds", society_ids);
								preferenceManager.setArrayList("societyNames", societyNames);
								preferenceManager.setCurrentSociety("currentSociety", society_ids.get(0));

								try {
									preferenceManager.setObject(society_id, "");
								}catch (Exception e){e.printStackTrace();}
							} else {

								try {
									preferenceManager.setObject(society_id, "");
								}catch (Exception e){e.printStackTrace();}

								preferenceManager.deleteLoginSession();
								preferenceManager.clearPreferences();
							}

							Intent intent = new Intent(context, SplashScreen.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
						return;
					}
				}else if(menuClick != null && menuClick.equalsIgnoreCase("chatMsg")) {
					try {
						if(Delegate.chatWebView!=null && !Delegate.chatWebView.isDestroyed()){
							Delegate.chatWebView.refreshFcm();
						}else {
							sendNotification(context,title, message, clickAction, society_id, image, menuClick);
						}
					} catch (Exception e) {
						e.printStackTrace();
						sendNotification(context,title, message, clickAction, society_id, image, menuClick);
					}

					try {
						if(Delegate.chatMainActivity!=null && !Delegate.chatMainActivity.isDestroyed()){
							Delegate.chatMainActivity.refesh();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(menuClick != null && menuClick.equalsIgnoreCase("custom_notification")) {
					try {
						sendNotification(context,title, message, clickAction, society_id, image, menuClick);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(menuClick != null && menuClick.equalsIgnoreCase("chatMsgGroup")) {
					try {
						if(Delegate.chatWebViewgroup!=null && !Delegate.chatWebViewgroup.isDestroyed()){
							Delegate.chatWebViewgroup.refreshFcm();
						}else {
							sendNotification(context,title, message, clickAction, society_id, image, menuClick);
						}
					} catch (Exception e) {
						e.printStackTrace();
						sendNotification(context,title, message, clickAction, society_id, image, menuClick);
					}

					try {
						if(Delegate.chatMainActivity!=null && !Delegate.chatMainActivity.isDestroyed()){
							Delegate.chatMainActivity.refesh();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(menuClick != null && menuClick.equalsIgnoreCase("changeBaseURL")){
					changeBaseUrlCurrentSociety(society_id,clickAction,context);
				}else if(menuClick != null && menuClick.equalsIgnoreCase("clearCache")){
					// Resets the stored "versionCall" value to a single space; no notification is
					// posted.
					try {
						preferenceManager.setKeyValueString("versionCall"," ");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if(clickAction != null && clickAction.equalsIgnoreCase("docUpload")){
					try {
						if(Delegate.dashBoardActivity!=null && !Delegate.dashBoardActivity.isDestroyed()) {
							Delegate.dashBoardActivity.refreshDoc();
						}
					} catch (Exception e) {
						e.printStackTrace();
						e.getLocalizedMessage();
					}
				} else if(menuClick != null && menuClick.equalsIgnoreCase("accessCardFragment")){
					try {
						if(Delegate.dashBoardActivity!=null && !Delegate.dashBoardActivity.isDestroyed()) {
							Delegate.dashBoardActivity.refreshAcccessCard();
						}
					} catch (Exception e) {
						e.printStackTrace();
						e.getLocalizedMessage();
					}
					sendNotification(context, title, message, clickAction, society_id, image, menuClick);
				}else if(clickAction != null && clickAction.equalsIgnoreCase("eventClose")){
					try {
						if(Delegate.eventPaymentActivity!=null && !Delegate.eventPaymentActivity.isDestroyed()){
							Delegate.eventPaymentActivity.backRefresh();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						if(Delegate.eventDetailsActivity!=null && !Delegate.eventDetailsActivity.isDestroyed()){
							Delegate.eventDetailsActivity.getDataServer();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
					sendNotification(context, title, message, clickAction, society_id, image, menuClick);
				}else if(clickAction != null && clickAction.equalsIgnoreCase("lostfound")) {
					// The notification sits inside the try, so it is skipped if the dashboard
					// refresh throws.
					try {
						if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
							Delegate.dashBoardActivity.refreshLostFound();
						}
						sendNotification(context, title, message, clickAction, society_id, image, menuClick);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if(clickAction != null && clickAction.equalsIgnoreCase("approved")){
					try {
						if(Delegate.dashBoardActivity!=null && !Delegate.dashBoardActivity.isDestroyed()){
							Delegate.dashBoardActivity.getMyUnits(true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					sendNotification(context, title, message, clickAction, society_id, image, menuClick);
				} else if(clickAction != null && clickAction.equalsIgnoreCase("scannedQR")){
					if(!new ForegroundCheckTask().execute(context).get()){
						sendNotification(context,title, message, clickAction, society_id, image, menuClick);
					}else {
						try {
							if(Delegate.myEventPassActivity!=null && !Delegate.myEventPassActivity.isDestroyed()){
								Delegate.myEventPassActivity.initCode();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else {
					// Game results go only to the ticket screen. Past the two title checks, a null
					// menuClick throws on equalsIgnoreCase, and the outer catch then posts the
					// generic notification.
					if(title.equalsIgnoreCase("Game Over")) {
						try {
							if (Delegate.ticketViewActivity != null && !Delegate.ticketViewActivity.isDestroyed()) {
								Delegate.ticketViewActivity.gameoverScreen();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if(title.equalsIgnoreCase("Rule Claim")) {
						try {
							if (Delegate.ticketViewActivity != null && !Delegate.ticketViewActivity.isDestroyed()) {
								Delegate.ticketViewActivity.ToastClaimWinnerName(message);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT) || menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT_GROUP)) {
						if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT) && Delegate.fireChatViewActivity == null) {

							sendNotificationFireChat(context, title, message, clickAction, society_id, image, menuClick, remoteMessage.getData().get("jsonDataRecent"), remoteMessage.getData().get("jsonDataMyUser"));
							return;
						}
						if(menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT_GROUP) && Delegate.fireChatGroupViewActivity == null){
							sendNotificationFireChat(context, title, message, clickAction, society_id, image, menuClick,remoteMessage.getData().get("jsonDataRecent"), remoteMessage.getData().get("jsonDataMyUser"));
						}
					} else if (menuClick.equalsIgnoreCase("HousieJoinGame")) {
						try {
							if (Delegate.ticketViewActivity != null && !Delegate.ticketViewActivity.isDestroyed()) {
								Delegate.ticketViewActivity.ToastJoinName(title+" "+message);
							}else {
								sendNotification(context, title, message, clickAction, society_id, image, menuClick);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						sendNotification(context, title, message, clickAction, society_id, image, menuClick);
					}
				}
			}else {
				// A null title lands here, and sendNotification posts nothing for it.
				sendNotification(context, title, message, clickAction, society_id, image, menuClick);
			}
		} catch (Exception e) {
			e.printStackTrace();

			Tools.log(TAG,e.getLocalizedMessage());
			sendNotification(context, title, message, clickAction, society_id, image, menuClick);
		}
	}


	/**
	 * Posts a regular notification on "channel-1". The tap target is chosen from menuClick, the
	 * style from bitmap and bitmapSmall, and the id at random. Because the channel itself is
	 * silent, the sound is then played by hand so ringer mode and DND preferences apply.
	 */
	@SuppressLint("WrongConstant")
	private void sendNotification(Context context, String title, String message, String clickAction, String society_id, String image, String menuClick) {
		Tools.log(TAG, "I'm in!!! sendNotification");
		// Stops any sound still playing from the shared player before this notification.
		if(VariableBag.mediaPlayer!=null) {
			VariableBag.mediaPlayer.stop();
		}
		if (title != null && title.length() > 0) {
			// SOS titles never produce a regular notification; they are handled only by
			// sendNotificationSOS.
			if(title.equalsIgnoreCase("sos")) return;
			try {

				int color = context.getResources().getColor(R.color.colorPrimary);
				long[] pattern = {0, 500};

				// The importance is only used to build the channel, and the channel only exists on
				// Android O and later.
				int importance = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? NotificationManager.IMPORTANCE_HIGH : 0;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					// Re-creating an existing channel id keeps the sound and importance the device
					// already stored, so changes to those settings here only take effect where the
					// channel is new.
					NotificationChannel mChannel = new NotificationChannel("channel-1", "Channel Name", importance);
					mChannel.setShowBadge(true);
					mChannel.setSound(null,null);
					mChannel.setDescription(title);
					mChannel.setLightColor(color);
					mChannel.setVibrationPattern(pattern);
					mChannel.enableVibration(true);

					if(notificationManager!=null) {
						notificationManager.createNotificationChannel(mChannel);
					}
				}
				Intent notifyIntent;
				// Tap target table. Chat targets read their extras from click_action JSON; a
				// missing key throws JSONException, which the outer catch prints, and nothing is
				// posted.
				if(menuClick!=null) {
					if (menuClick.equalsIgnoreCase("chatMsg")) {

						notifyIntent = new Intent(context, ChatViewActivity.class);
						notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						JSONObject jsonObject = new JSONObject(clickAction);
						notifyIntent.putExtra("userType", jsonObject.getString("userType"));
						notifyIntent.putExtra("userId", jsonObject.getString("userId"));
						notifyIntent.putExtra("userProfile", jsonObject.getString("userProfile"));
						notifyIntent.putExtra("userName", jsonObject.getString("userName"));
						notifyIntent.putExtra("from", jsonObject.getString("from"));
						notifyIntent.putExtra("sentTo", jsonObject.getString("sentTo"));
						notifyIntent.putExtra("block_name", jsonObject.getString("block_name"));
						notifyIntent.putExtra("recidentMobile", jsonObject.getString("recidentMobile"));
						notifyIntent.putExtra("publicMobile", jsonObject.getString("publicMobile"));
						notifyIntent.putExtra("society_id", society_id);
						notifyIntent.putExtra("short_name", "");
					} else if (menuClick.equalsIgnoreCase("chatMsgGroup")) {

						notifyIntent = new Intent(context, ChatViewGroupActivity.class);
						notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						JSONObject jsonObject = new JSONObject(clickAction);
						notifyIntent.putExtra("group_id", jsonObject.getString("group_id"));
						notifyIntent.putExtra("userId", jsonObject.getString("userId"));
						notifyIntent.putExtra("group_name", jsonObject.getString("group_name"));
						notifyIntent.putExtra("group_icon", jsonObject.getString("group_icon"));
						notifyIntent.putExtra("member_count", jsonObject.getString("member_count"));
						notifyIntent.putExtra("unread_count", jsonObject.getString("unread_count"));
						notifyIntent.putExtra("society_id", society_id);
					} else if (menuClick.equalsIgnoreCase("custom_notification")) {
						notifyIntent = new Intent(context, CustomNotificationActivity.class);
						notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (clickAction != null && clickAction.length() > 0) {
							JSONObject jsonObject = new JSONObject(clickAction);
							notifyIntent.putExtra("img", jsonObject.getString("img_url"));
							notifyIntent.putExtra("title", jsonObject.getString("title"));
							notifyIntent.putExtra("desc", jsonObject.getString("description"));
							notifyIntent.putExtra("time", jsonObject.getString("notification_time"));
							notifyIntent.putExtra("society_id", society_id);
						}
					}
					else if (menuClick.equalsIgnoreCase("timeline")) {
						notifyIntent = new Intent(context, SingleFeedActivity.class);
						notifyIntent.putExtra("feedId", clickAction);
						notifyIntent.putExtra("isFromFCM", true);
						notifyIntent.putExtra("society_id", society_id);
					}
					else if (menuClick.equalsIgnoreCase("AnnouncementFragment")) {

						notifyIntent = new Intent(context, DashBoardActivity.class);
						notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						notifyIntent.putExtra("AnnouncementFragment", "AnnouncementFragment");
						notifyIntent.putExtra("NoticeBoardId", clickAction);

					}
					else if (menuClick.equalsIgnoreCase("birthaday_wish")) {
						notifyIntent = new Intent(context, ViewBirthDayWishesActivity.class);
						notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					else if (menuClick.equalsIgnoreCase("restaurantfragment")) {

						notifyIntent = new Intent(context, OrderHistoryActivity.class);
						notifyIntent.putExtra("title", preferenceManager.getJSONKeyStringObject("restaurant"));
						notifyIntent.putExtra("fcm_title", title);
						notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					else {
						if(menuClick.equalsIgnoreCase("HousieJoinGame")){
							notifyIntent = new Intent(context, HosieInfoPageActivity.class);
						}else {

							notifyIntent = new Intent(context, DashBoardActivity.class);
						}
						notifyIntent.putExtra("society_id", society_id);

						if (menuClick.length() > 0) {
							notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							notifyIntent.putExtra("callVid", "6");
							notifyIntent.putExtra("society_id", society_id);
							notifyIntent.putExtra("menuClick", menuClick);
							notifyIntent.putExtra("clickAction", clickAction);
						}
					}
				}else {
					notifyIntent = new Intent(context, DashBoardActivity.class);
					notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}

				PendingIntent notifyPendingIntent;
				// The request code is drawn from 1 to 9999 so that pending intents with different
				// extras do not replace each other. Android M and later get FLAG_IMMUTABLE; older
				// versions get FLAG_ONE_SHOT.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					notifyPendingIntent=PendingIntent.getActivity(context, getRandomNumber(1, 10000), notifyIntent,
							PendingIntent.FLAG_IMMUTABLE
					);
				} else {
					notifyPendingIntent=PendingIntent.getActivity(context, getRandomNumber(1, 10000), notifyIntent,
							PendingIntent.FLAG_ONE_SHOT
					);
				}
				NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();

				// bitmap takes precedence over bitmapSmall. With neither, the bundled logo becomes
				// the large icon. The expandable text style is added only for messages longer than
				// 40 characters.
				if (bitmap != null) {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-1");
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);
					mBuilder.setSound(null);
					NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();

					style.bigPicture(bitmap);
					mBuilder.setStyle(style);

					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					// Waits 0 ms, vibrates 400 ms, pauses 250 ms, then vibrates 400 ms.
					long[] pattern2 = {0, 400, 250, 400};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if(notificationManager!=null) {
						// A random id makes notifications stack; two that draw the same id replace
						// each other.
						notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
					}
				} else if (bitmapSmall != null) {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-1");
					mBuilder.setLargeIcon(bitmapSmall); // icon right indside drawer
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon); // small icon for status bar
					mBuilder.setContentTitle(title);
					mBuilder.setSound(null);
					mBuilder.setContentText(message);
					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					long[] pattern2 = {0, 400, 250, 400};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if(message!=null && message.length()>40) {
						mBuilder.setStyle(bigText);
					}
					if(notificationManager!=null) {
						notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
					}
				}else {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-1");
					mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_finca)); // icon right indside drawer
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon); // small icon for status bar
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);
					mBuilder.setSound(null);

					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					long[] pattern2 = {0, 400, 250, 400};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if(message!=null && message.length()>40) {
						mBuilder.setStyle(bigText);
					}
					if(notificationManager!=null) {
						notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
					}
				}

				AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

				// Sound runs only when notifications are enabled for the app. Vibrate mode gives a
				// 30 ms buzz. Normal mode plays only when the user's sound setting is on and the
				// payload had a non-empty "sound". It uses the chosen ringtone when its string is
				// longer than two characters, otherwise the bundled "just_saying" sound. Silent
				// mode does nothing.
				if(audioManager!=null && getNotificationPermission()) {
					switch (audioManager.getRingerMode()) {
						case AudioManager.RINGER_MODE_VIBRATE:
							vibe.vibrate(30);
							break;
						case AudioManager.RINGER_MODE_NORMAL:
							if(preferenceManager.getNotificationSoundSetting()) {
								try {
									if (sound != null && !sound.isEmpty() && sound.length() > 0) {
										if (preferenceManager.getRingtoneNotification() != null && preferenceManager.getRingtoneNotification().toString().length() > 2) {
											playNotificationSound(context, preferenceManager.getRingtoneNotification(),false,false,false);
										} else {
											playNotificationSound(context, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/just_saying"),false,false,false);
										}
									}
								}catch (Exception e){e.printStackTrace();}
							}
							break;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Same posting flow as sendNotification, but on "channel-2", whose sound is not cleared. The
	 * tap target is built from Gson-decoded chat JSON, and the ringtone preference is not
	 * consulted.
	 */
	@SuppressLint("WrongConstant")
	private void sendNotificationFireChat(Context context, String title, String message, String clickAction, String society_id, String image, String menuClick, String jsonDataRecent, String jsonDataMyUser) {

		if (title != null && title.length() > 0) {
			try {

				int color = context.getResources().getColor(R.color.colorPrimary);
				long[] pattern = {0, 500};

				int importance = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? NotificationManager.IMPORTANCE_HIGH : 0;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel mChannel = new NotificationChannel("channel-2", "Channel Name", importance);
					mChannel.setShowBadge(true);
					mChannel.setDescription(title);
					mChannel.setLightColor(color);
					mChannel.setVibrationPattern(pattern);
					mChannel.enableVibration(true);

					if (notificationManager != null) {
						notificationManager.createNotificationChannel(mChannel);
					}
				}
				Intent notifyIntent;

				// menuClick must be non-null here; callers pass an empty string for topic
				// messages, which leads to ChatRecentMainActivity.
				if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT)) {
					notifyIntent = new Intent(context, FireChatViewActivity.class);
					notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					RecentChat recentChat = new Gson().fromJson(jsonDataRecent, RecentChat.class);
					// Gson returns null for a null JSON string, so a missing "jsonDataMyUser"
					// makes getUserType throw. The outer catch prints it and nothing is posted.
					MembersData myUser = new Gson().fromJson(jsonDataMyUser, MembersData.class);

					// The user's type picks the "sentTo" channel passed to the chat screen;
					// anything other than gatekeeper or service provider is treated as a resident.
					if (myUser.getUserType().equalsIgnoreCase(VariableBag.GATEKEEPER)) {
						notifyIntent.putExtra("sentTo", VariableBag.CHAT_WITH_GATEKEEPER);
					} else if (myUser.getUserType().equalsIgnoreCase("ServiceProvider")) {
						notifyIntent.putExtra("sentTo", VariableBag.CHAT_WITH_SERVICE_PROVIDER);
					} else {
						notifyIntent.putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT);
					}

					Bundle b = new Bundle();
					b.putSerializable("UserData", myUser);
					b.putSerializable("RecentChat", recentChat);
					notifyIntent.putExtras(b);
				} else if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT_GROUP)) {
					notifyIntent = new Intent(context, FireChatGroupViewActivity.class);
					notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					RecentChat recentChat = new Gson().fromJson(jsonDataRecent, RecentChat.class);
					Bundle b = new Bundle();
					b.putSerializable("RecentChat", recentChat);
					notifyIntent.putExtras(b);
				} else {
					notifyIntent = new Intent(context, ChatRecentMainActivity.class);
				}

				PendingIntent notifyPendingIntent;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					notifyPendingIntent = PendingIntent.getActivity(context, getRandomNumber(1, 10000), notifyIntent, PendingIntent.FLAG_IMMUTABLE);
				} else {
					notifyPendingIntent = PendingIntent.getActivity(context, getRandomNumber(1, 10000), notifyIntent, PendingIntent.FLAG_ONE_SHOT);
				}
				NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();

				// The picture style needs both a non-null image and a bitmap; topic messages pass
				// a null image, so they fall to the icon branches.
				if (image != null && bitmap != null) {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-2");
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);
					NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
					style.bigPicture(bitmap);
					mBuilder.setStyle(style);
					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					long[] pattern2 = {0, 400, 250, 400};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if (notificationManager != null) {
						notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
					}
				} else if (bitmapSmall != null) {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-2");
					mBuilder.setLargeIcon(bitmapSmall); // icon right indside drawer
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon); // small icon for status bar
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);
					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					long[] pattern2 = {0, 400, 250, 400};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if (message != null && message.length() > 40) {
						mBuilder.setStyle(bigText);
					}
					if (notificationManager != null) {
						notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
					}
				} else {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-2");
					mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_finca));
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);
					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					long[] pattern2 = {0, 400, 250, 400};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if (message != null && message.length() > 40) {
						mBuilder.setStyle(bigText);
					}
					if (notificationManager != null) {
						notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
					}
				}

				AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				if (audioManager != null && getNotificationPermission()) {
					switch (audioManager.getRingerMode()) {
						case AudioManager.RINGER_MODE_VIBRATE:
							vibe.vibrate(30);
							break;
						case AudioManager.RINGER_MODE_NORMAL:
							if (preferenceManager.getNotificationSoundSetting()) {
								try {
									if (sound != null && !sound.isEmpty() && sound.length() > 0) {
										playNotificationSound(context, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/just_saying"), false, false, false);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							break;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Raises an SOS. It clears all of the app's notifications, stops the shared player and starts
	 * SosSoundService when notifications are enabled. It then opens SOSAlertActivity and posts an
	 * ongoing notification under the fixed SOS id; an alert sound that ignores DND follows only
	 * when no SOS screen is registered.
	 */
	@SuppressLint("WrongConstant")
	private void sendNotificationSOS(Context context, String title, String message, String clickAction, String society_id, String image) {
		Tools.log(TAG, "I'm in!!! sendNotificationSOS");
		if (title != null && title.length() > 0) {
			if(notificationManager!=null){
				notificationManager.cancelAll();
			}
			if(VariableBag.mediaPlayer!=null) {
				VariableBag.mediaPlayer.stop();
			}
			try {

				// Falls back to the app icon so bitmap is non-null; the branch below then depends
				// only on whether image is null.
				if(bitmap==null){
					bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_fcm_icon);
				}
				int color = context.getResources().getColor(R.color.colorPrimary);
				long[] pattern = {0, 500};
				Tools.log("###", "" + society_id);

				int importance = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? NotificationManager.IMPORTANCE_HIGH : 0;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

					NotificationChannel mChannel = new NotificationChannel("channel-05", "Channel Name", importance);

					mChannel.setShowBadge(true);
					mChannel.setSound(null,null);
					mChannel.setLightColor(color);
					mChannel.setVibrationPattern(pattern);
					mChannel.enableVibration(true);

					if (notificationManager != null) {
						notificationManager.createNotificationChannel(mChannel);
					}
				}

				Intent notifyIntent;

				try {
					if (getNotificationPermission()) {
						VariableBag.svc = new Intent(context, SosSoundService.class);
						context.startService(VariableBag.svc);
						Tools.log(TAG, "onReceive: 2");
					} else {
						Tools.log(TAG, "onReceive: 3");
					}
				}catch (Exception e){
					e.printStackTrace();
				}

				// The first launch happens only when no SOS screen is registered. If it throws,
				// the dashboard starts the screen instead. The second attempt also covers a
				// registered screen that is already destroyed, and sosStarted stops it from
				// repeating a launch that succeeded.
				boolean sosStarted = false;
				try {
					if(Delegate.sosAlertActivity== null){
						Intent intent = new Intent(context, SOSAlertActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("society_id", society_id);
						context.startActivity(intent);
						sosStarted = true;
					}
				}catch (Exception e){
					e.printStackTrace();
					if(Delegate.dashBoardActivity!=null && !Delegate.dashBoardActivity.isDestroyed()){
						Delegate.dashBoardActivity.startActivitySOS(society_id);
					}
				}

				try {
					if(!sosStarted && (Delegate.sosAlertActivity== null || Delegate.sosAlertActivity.isDestroyed())){
						Intent intent = new Intent(context, SOSAlertActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("society_id", society_id);
						context.startActivity(intent);
					}
				}catch (Exception e){
					e.printStackTrace();
				}

				notifyIntent = new Intent(context, SOSAlertActivity.class);

				notifyIntent.putExtra("society_id", society_id);
				// The tap intent clears the existing task and the activities above the SOS screen.
				notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

				PendingIntent notifyPendingIntent;
				// Unlike the other builders, the immutable flag is used only from Android S, so
				// versions from M up to R get FLAG_ONE_SHOT.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

					notifyPendingIntent=PendingIntent.getActivity(context, getRandomNumber(1, 10000), notifyIntent,
							PendingIntent.FLAG_IMMUTABLE
					);
				} else {
					notifyPendingIntent=PendingIntent.getActivity(context, getRandomNumber(1, 10000), notifyIntent,
							PendingIntent.FLAG_ONE_SHOT
					);
				}

				if (image != null && bitmap != null) {

					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-05");
					mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_finca)); // icon right inside drawer
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon); // small icon for status bar
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);

					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					// The first 2000 is a delay and the rest alternate on and off, giving two
					// 2-second pulses. The ten-value pattern below gives five.
					long[] pattern2 = {2000, 2000, 2000, 2000, 2000};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					// Ongoing prevents swiping the alert away, while auto-cancel still removes it
					// when tapped.
					mBuilder.setOngoing(true);
					mBuilder.setSound(null);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if (notificationManager != null) {
						// The fixed id makes a repeated SOS replace the previous alert. The
						// manager is stored in VariableBag.visitorNotificationNM.
						notificationManager.notify(VariableBag.SOS_NOTIFICATION_ID, mBuilder.build());
						VariableBag.visitorNotificationNM = notificationManager;
					}
				} else {
					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-05");
					mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_finca)); // icon right inside drawer
					mBuilder.setSmallIcon(R.drawable.ic_fcm_icon); // small icon for status bar
					mBuilder.setContentTitle(title);
					mBuilder.setContentText(message);

					mBuilder.setLights(SupportMenu.CATEGORY_MASK, 1000, 1000);
					long[] pattern2 = {2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000};
					mBuilder.setVibrate(pattern2);
					mBuilder.setAutoCancel(true);
					mBuilder.setOngoing(true);
					mBuilder.setSound(null);
					mBuilder.setBadgeIconType(1);
					mBuilder.setContentIntent(notifyPendingIntent);
					if (notificationManager != null) {
						notificationManager.notify(VariableBag.SOS_NOTIFICATION_ID, mBuilder.build());
						VariableBag.visitorNotificationNM = notificationManager;
					}
				}

				// The alert tone passes isAlertSound as true, so it plays regardless of DND
				// settings, but only when no SOS screen is registered.
				if(Delegate.sosAlertActivity==null) {
					if(getNotificationPermission()) {
						vibe.vibrate(120);// vibration on SOS
						try {
							playNotificationSound(context, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/beep_beep_beep"),true,false,false);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Changes the base URL only for a society in the stored "societyIds" list whose saved login
	 * has a society id other than "0". That society becomes current, is saved, and in the
	 * foreground the dashboard switches to it. A null or empty URL does nothing, the loop stops at
	 * the first matching id, and any exception, including a missing list, is only printed.
	 */
	public void changeBaseUrlCurrentSociety(String society_id, String baseURL,Context context) {
		if(baseURL!=null && baseURL.length()>0) {
			try {
				ArrayList<String> arrayListIds = preferenceManager.getArrayList("societyIds");
				if (arrayListIds.size() > 0) {
					for (int i = 0; i < arrayListIds.size(); i++) {
						if (arrayListIds.get(i).equalsIgnoreCase(society_id)) {
							LoginResponse loginResponse = preferenceManager.getObject(society_id, LoginResponse.class);
							if(loginResponse!=null && loginResponse.getSocietyId()!=null && !loginResponse.getSocietyId().equalsIgnoreCase("0")) {
								loginResponse.setBaseUrl(baseURL);
								preferenceManager.setCurrentSociety("currentSociety", loginResponse.getSocietyId());
								preferenceManager.setObject(loginResponse.getSocietyId(), loginResponse);
								if(new ForegroundCheckTask().execute(context).get()) {
									if(Delegate.dashBoardActivity!=null && !Delegate.dashBoardActivity.isDestroyed()) {
										Delegate.dashBoardActivity.changeSociety(loginResponse.getSocietyId());
									}
								}
							}
							break;
						}
					}
				}
			}catch (Exception e){e.printStackTrace();}
		}
	}

	/**
	 * Downloads the image on a new thread and decodes it into bitmap or bitmapSmall, then runs
	 * checkConditions on that same thread. BitmapFactory returns null for undecodable data, which
	 * the builders treat as no image. On any failure the target field is cleared and dispatch
	 * still happens, so the message is never lost for lack of an image.
	 */
	public void getBitmapFromUrl(Context context, String title, String message, String clickAction, String society_id, String image, String menuClick, RemoteMessage remoteMessage,boolean isLarge) {
		Thread thread = new Thread(() -> {

			try {
				URL url = new URL(image);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				try {
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();
					try {
						Bitmap myBitmap;
						if(isLarge){
							bitmap = myBitmap = BitmapFactory.decodeStream(input);
						}else {
							bitmapSmall = myBitmap = BitmapFactory.decodeStream(input);
						}
					} finally {
						// The nested finally blocks close the stream and disconnect even when
						// decoding throws.
						input.close();
					}
				} finally {
					connection.disconnect();
				}

				checkConditions(context, title, message, clickAction, society_id, image, menuClick, remoteMessage);

			} catch (Exception e) {
				try {
					e.printStackTrace();
					if(isLarge){
						bitmap = null;
					}else {
						bitmapSmall = null;
					}
					checkConditions(context, title, message, clickAction, society_id, image, menuClick, remoteMessage);
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Uses the application instance, not the receiver's context, and reports whether the app's
	 * notifications are enabled in system settings. The sound, vibration and SOS service all
	 * depend on it.
	 */
	public boolean getNotificationPermission(){
		if (NotificationManagerCompat.from(AppLevel.getInstance()).areNotificationsEnabled()) {
			Tools.log(TAG, "Have Notification access");
			return true;
		} else {
			Tools.log(TAG, "Don't Have Notification access");
			return false;
		}
	}


	/**
	 * nextInt excludes its bound, so (1, 10000) yields 1 to 9999. A max not greater than min makes
	 * nextInt throw IllegalArgumentException.
	 */
	public int getRandomNumber(int min, int max) {
		return (new Random()).nextInt(max - min) + min;
	}

	/**
	 * Foreground test run as a task; every caller blocks on get(), so the answer is used
	 * synchronously.
	 */
	@SuppressLint("StaticFieldLeak")
	public static class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
		protected Boolean doInBackground(Context... params) {
			// The application context is used so the check does not hold onto the caller's
			// context.
			final Context context = params[0].getApplicationContext();
			return isAppOnForeground(context);
		}

		/**
		 * True only when some running process is named exactly like the package and has foreground
		 * importance. A null process list counts as background.
		 */
		private boolean isAppOnForeground(Context context) {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			if (appProcesses == null) {
				return false;
			}

			final String packageName = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Plays a sound unless DND suppresses it. Alert sounds always play. With DND on, the custom
	 * mode checks weekday and time window, while the default mode waits for an end date. Visitor
	 * and child sounds can be let through by their include flags. Any exception, such as an
	 * unparsable or missing time, ends in the catch, which plays the sound anyway.
	 */
	public void playNotificationSound(Context context, Uri uri, boolean isAlertSound,boolean isVisitor,boolean isChild) {
		try {
			if(isAlertSound) {
				// Bypass dnd when it's alert sound
				RingtoneManager.getRingtone(context, uri).play();
			}else {
				if(preferenceManager.getDNDStatus()) {
					Calendar now = Calendar.getInstance();
					now.setTime(new Date());
					// Disturb ON
					if(preferenceManager.getDNDIsCustom()) {
						//Custom Date
						int mDay = now.get(Calendar.DAY_OF_WEEK)-1;
						// DAY_OF_WEEK minus one gives Sunday 0 through Saturday 6, compared as
						// text against the comma-separated "arrayWeekDays" entries; a day not
						// listed lets the sound play.
						boolean isTrue = false;
						String array_weekdays = preferenceManager.getKeyValueString("arrayWeekDays");
						String[] weekdayArray = array_weekdays.split(",");
						for (String weekday : weekdayArray) {
							if(weekday.equalsIgnoreCase(String.valueOf(mDay))){
								isTrue=true;
								break;
							}
						}
						String cureentTime = sdfCustome.format(new Date());
						Date fromDate = sdfCustome.parse(preferenceManager.getDNDStartTime());
						// The current time is formatted and reparsed so that it lies on the same
						// base day as the stored start and end times.
						Date currentDate = sdfCustome.parse(cureentTime);
						Date toDate = sdfCustome.parse(preferenceManager.getDNDEndTime());

						if(isTrue && fromDate != null && toDate != null && currentDate != null){
							// A start not after the end is a same-day window, for example
							// 09:00–17:00 is quiet from 09:00 up to 16:59. A start after the end
							// wraps past midnight: 22:00–07:00 is quiet at 23:30 and at 06:59 but
							// not at 12:00.
							boolean inQuiet = fromDate.getTime() <= toDate.getTime()
									? (fromDate.getTime() <= currentDate.getTime() && currentDate.getTime() < toDate.getTime())
									: (fromDate.getTime() <= currentDate.getTime() || currentDate.getTime() < toDate.getTime());

							if(isVisitor){
								if (inQuiet){
									if(preferenceManager.isVisitorDNDInclude()){
										RingtoneManager.getRingtone(context, uri).play();
									}
								} else {
									RingtoneManager.getRingtone(context, uri).play();
								}
							}else if(isChild){
								if (inQuiet){
									if(preferenceManager.isChildDNDInclude()){
										RingtoneManager.getRingtone(context, uri).play();
									}
								} else {
									RingtoneManager.getRingtone(context, uri).play();
								}
							}else {
								if (inQuiet){
									//noSound
								} else {
									RingtoneManager.getRingtone(context, uri).play();
								}
							}

						}else {
							RingtoneManager.getRingtone(context, uri).play();
						}
					}else {
						//Default Date
						String pattern = "EEE MMM dd HH:mm:ss z yyyy";
						// The end date is stored in the English Date.toString layout. A null parse
						// result is turned into an exception so the catch plays the sound.
						SimpleDateFormat simpleDateFormatOMS = new SimpleDateFormat(pattern, Locale.ENGLISH);
						Calendar calendar = Calendar.getInstance();
						Date endDateDate = simpleDateFormatOMS.parse(preferenceManager.getDNDEndDate());
						Objects.requireNonNull(endDateDate);
						calendar.setTime(endDateDate);
						if(isVisitor){
							if(preferenceManager.isVisitorDNDInclude()){
								RingtoneManager.getRingtone(context, uri).play();
							}else {
								//noSound
								if(calendar.before(now)){
									RingtoneManager.getRingtone(context, uri).play();
									preferenceManager.setDNDStatus(false);
									preferenceManager.setDNDIsCustom(false);
								}
							}
						}else if(isChild){
							if(preferenceManager.isChildDNDInclude()){
								RingtoneManager.getRingtone(context, uri).play();
							}else {
								//noSound
								if(calendar.before(now)){
									RingtoneManager.getRingtone(context, uri).play();
									preferenceManager.setDNDStatus(false);
									preferenceManager.setDNDIsCustom(false);
								}
							}
						}else {
							//noSound
							if(calendar.before(now)){
								RingtoneManager.getRingtone(context, uri).play();
								preferenceManager.setDNDStatus(false);
								preferenceManager.setDNDIsCustom(false);
							}
						}
					}
				}else {
					// disturb off
					RingtoneManager.getRingtone(context, uri).play();
				}
			}
		}catch (Exception ex){
			// The fallback plays even when the failure came from the DND settings, so a broken
			// setting never silences a notification.
			RingtoneManager.getRingtone(context, uri).play();
			ex.printStackTrace();
			ex.getLocalizedMessage();
		}
	}

}
