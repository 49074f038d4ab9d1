/*
 * Runs a login tab, a streams tab and a meeting tab on one activity, and joins streams as meetings
 * through the Zoom SDK. A login posts credentials and device details through Retrofit. A
 * successful reply starts SDK initialization and stores the tokens, announcements, remaining time
 * and stream list in TokenStore's static fields, which SetControlsFromStore, BindRecyclerView and
 * showAnnouncementPanel then render. After the SDK reports success, a Timer re-fetches the same
 * data and posts each refresh back to the main thread. Tapping a stream splits its link into a
 * meeting number and password and joins with fixed UI options.
 */
package us.zoom.sdkexample2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import org.apache.http.conn.util.InetAddressUtils;

import retrofit2.Call;
import retrofit2.Callback;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.VideoAspectRatioType;
import us.zoom.sdk.ZoomError;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdkexample2.models.Message;
import us.zoom.sdkexample2.models.PhoneUpdate;
import us.zoom.sdkexample2.models.Refresh;
import us.zoom.sdkexample2.models.Request;
import us.zoom.sdkexample2.models.Response;
import us.zoom.sdkexample2.models.StreamsList;
import us.zoom.sdkexample2.models.TokenStore;

/**
 * Receives the SDK initialization result and meeting status callbacks, and is handed to
 * MyListAdapter as the target of SteamItemClicked.
 */
public class MainActivity extends Activity implements Constants
, ZoomSDKInitializeListener, MeetingServiceListener, VideoStreamDelegate {


	String pinKey;
	/**
	 * Built in onCreate from the baseTVUrl string resource. Login, refresh and phone update
	 * requests all go through it, so it must exist before any button is tapped.
	 */
	private WebApiInterface apiInterface;
	/**
	 * Id of the channel that showChannelNotification creates on Android O and later, where it
	 * replaces the builder's default channel.
	 */
	public static final String NOTIFICATION_CHANNEL_ID = "x0002";
	/**
	 * Channel id passed to the notification builder, and the only one it uses below Android O.
	 */
	private static final String default_notification_channel_id = "default" ;
	/**
	 * Preferences file holding the saved username and password, the phone number and its "saved"
	 * flag, and the last notified message.
	 */
	final String PREFS_NAME = "MyPrefsFile2";
	private String user_details = "";
	private SharedPreferences prefsettings;
	private NetworkConnectivity networkConnectivity;
	private  android.widget.Button btnLogin;
	/**
	 * Read in onCreate from Settings.Secure.ANDROID_ID and sent with every login request.
	 */
	private String android_id;
	private String os_model;
	/**
	 * Filled in setupTabs with the first non-loopback IPv4 address, or "" if none is found, and
	 * sent in the login request.
	 */
	String ipAddress;
	/**
	 * Text of the schedule balloon, rebuilt by prepareMatchesSchedule each time the stream list is
	 * bound.
	 */
	String scheduleMessage = "Next matches list empty.";

	private static final String TAG = "Cric Sports";

	// --------------------------------------------------------
	private View viewTabWelcome, viewTabMeeting, viewTabPage2;
	private Button btnTabWelcome, btnTabMeeting, btnTabPage2;
	/**
	 * Ids accepted by selectTab; onNewIntent also reads one from EXTRA_TAB_ID.
	 */
	public static final int TAB_WELCOME = 1,TAB_MEETING = 2,TAB_PAGE_2 = 3;

	/**
	 * Intent Extra标识符，用于确定要切换到哪个Tab
	 */
	public static final String EXTRA_TAB_ID = "tabId";
	/**
	 * 12-hour pattern with an AM/PM marker, so a 14:05 start prints as "02:05 PM".
	 */
	public static final String DATE_FORMAT_1 = "hh:mm a";
	// --------------------------------------------------------
	/**
	 * 从会议返回时的action
	 */
	public static final String ACTION_RETURN_FROM_MEETING = "us.zoom.sdkexample2.action.ReturnFromMeeting";

	//定时器
	Timer timer;
	/**
	 * Rebuilt on every startTimer because java.util.Timer rejects a task that has already been
	 * scheduled or cancelled.
	 */
	TimerTask timerTask;
	/**
	 * Created during construction on the main thread, so posted runnables run on the UI thread
	 * where RefreshStreams may touch views.
	 */
	final Handler handler = new Handler();

	/*
	 * 初始化任务
	 * */
	public void initializeTimerTask() {
		timerTask = new TimerTask() {
			@Override
			public void run() {
				//通过处理程序在主线程上刷新
				handler.post(new Runnable() {
					@Override
					public void run() {
						RefreshStreams(); //调用此方法
					}
				});
			}
		};
	}

	/*
	 * 开始计时器
	 * */
	public void startTimer() {
		// A fresh Timer is needed because a cancelled Timer accepts no new tasks.
		timer = new Timer();
		initializeTimerTask();
		//30秒后运行，每100秒重复定时器
		timer.schedule(timerTask, 30000, 100000);
	}

	/*
	 * 隐藏系统栏
	 * */
	private void hideSystemBars() {
		WindowInsetsControllerCompat windowInsetsController =
				ViewCompat.getWindowInsetsController(getWindow().getDecorView());
		// The decor view may have no controller yet; in that case the bars simply stay visible.
		if (windowInsetsController == null) {
			return;
		}
		windowInsetsController.setSystemBarsBehavior(2);
		windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
	}
	/*
	 * 检查手机是否联网
	 * */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected; false when there
		// is no network at all.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/*
	 * 方法:加载登录UI
	 * */
	private void setLoginUI() {
		// Both values default to "" when nothing is saved. A successful login removes the
		// password, so afterwards only the username comes back.
		String username = prefsettings.getString("client-username", "").trim();
		String password = prefsettings.getString("client-password", "").trim();
		((EditText) (findViewById(R.id.txtUsername))).setText(username);
		((EditText) (findViewById(R.id.txtPassword))).setText(password);
	}
	/*
	 * 方法:设置文本编辑器
	 * 参数:null
	 * 返回:null
	 * */
	private void setTextWatchers() {
		final EditText username = (EditText) findViewById(R.id.txtUsername);
		final EditText password = (EditText) findViewById(R.id.txtPassword);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		// Each field gets its own watcher instance, and both are built over the same username,
		// password and button.
		username.addTextChangedListener(new LoginTextWatcher(username, password, btnLogin).textWatcher);
		password.addTextChangedListener(new LoginTextWatcher(username, password, btnLogin).textWatcher);

		final EditText phoneNumber = (EditText) findViewById(R.id.txtUserPh);
		final Button btnSavePhone = (Button) findViewById(R.id.btnSavePh);
		// The phone field's watcher is tied to the save button.
		phoneNumber.addTextChangedListener(new PhoneTextWatcher(phoneNumber,btnSavePhone).textWatcher);
	}

	/*
	 * 方法:初始化Tab
	 * 参数:null
	 * 返回:null
	 * */
	private void setupTabs() {
		viewTabWelcome = findViewById(R.id.viewTabWelcome);
		viewTabMeeting = findViewById(R.id.viewTabMeeting);
		viewTabPage2 = findViewById(R.id.viewTabPage2);
		btnTabWelcome = (Button)findViewById(R.id.btnTabWelcome);
		btnTabMeeting = (Button)findViewById(R.id.btnTabMeeting);
		btnTabPage2 = (Button)findViewById(R.id.btnTabPage2);

		// Looked up here as well because onCreate calls setupTabs before setTextWatchers, and the
		// click listener below needs the button.
		btnLogin = (Button)findViewById(R.id.btnLogin);
		Button btnCloseAppLogin = (Button)findViewById(R.id.btnCloseApp_Login);
		Button btnCloseApp = (Button)findViewById(R.id.btnCloseApp);
		Button btnSchedule = (Button)findViewById(R.id.btnSchedule2);
		Button btnRefresh = (Button)findViewById(R.id.btnRefresh);
		Button btnSavePhone = (Button)findViewById(R.id.btnSavePh);
		final Button btnCallMe = (Button)findViewById(R.id.lblPhone);

		// The activity opens on the login tab with any saved credentials prefilled.
		selectTab(TAB_WELCOME);
		setLoginUI();

		//登录
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText userid = (EditText) (findViewById(R.id.txtUsername));
				String uid = userid.getText().toString().trim();
				// An empty or whitespace-only id shows a balloon under the field and sends no
				// request.
				if (uid.length() == 0) {
					showMessageBallon(getString(R.string.userid_missing), -1, userid, 3000);
					return;
				}
				EditText userPassword = (EditText) (findViewById(R.id.txtPassword));
				String pwd = userPassword.getText().toString().trim();
				if (pwd.length() == 0) {
					// The password warning is anchored under the username field, as in the case
					// above.
					showMessageBallon(getString(R.string.password_missing), -1, userid, 3000);
					return;
				}
				// The check answers through a callback. The return only leaves the lambda, so
				// authenticateUser runs only when the result is connected.
				networkConnectivity.checkInternetConnection(connected -> {
					if (!connected) {
						showMessageBallon(getString(R.string.internet_conn_error), -256, userid, 3000);
						return;
					}
				//authenticate user
				authenticateUser();
				});

			}
		});

		//Schedule
		btnSchedule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The balloon reads scheduleMessage at click time, so it shows the schedule from
				// the last bind, or the "empty" default before any list arrives.
				String message = scheduleMessage;
				final Balloon balloon = new Balloon.Builder(MainActivity.this)
						.setArrowSize(10)
						.setArrowOrientation(ArrowOrientation.TOP)
						.setIsVisibleArrow(true)
						.setWidthRatio(1.0f)
						.setTextSize(15f)
						.setArrowPosition(0.62f)
						.setCornerRadius(4f)
						.setAlpha(0.9f)
						.setBackgroundColorResource(R.color.zm_black)
						.setText(scheduleMessage)
						.setPadding(20)
						.setTextTypeface(1)
						.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.zm_text_color_white_selector))
						.setBalloonAnimation(BalloonAnimation.FADE)
						.setDismissWhenClicked(true)
						.build();
				balloon.showAlignBottom(btnSchedule);
			}
		});
		//Close App Login Page
		btnCloseAppLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseApp();
			}
		});

		//Close App Main Page
		btnCloseApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseApp();
			}
		});

		//Refresh Button Click
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling first leaves only one repeating refresh running. The list then
				// refreshes at once and the schedule restarts with a fresh 30-second delay.
				if (timer != null) {
					timer.cancel();
				}
				RefreshStreams();
				startTimer();
			}
		});

		//Call Me
		ipAddress = getIPAddress(true);

		btnCallMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed by a tap or automatically after 10 seconds.
				Balloon balloon = new Balloon.Builder(MainActivity.this)
					.setWidthRatio(1.0f)
					.setTextSize(11f)
					.setBackgroundColorResource(R.color.zm_black)
					.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.zm_text_color_white_selector))
					.setText(getText(R.string.callme_message))
					.setBalloonAnimation(BalloonAnimation.FADE)
					.setIsVisibleArrow(false)
					.setDismissWhenClicked(true)
					.setAutoDismissDuration(10000)
					.build();
				balloon.showAlignBottom(btnCallMe);
			}
		});


		//Show or Hide save Phone Number Panel
		View btnEditPhoneNumber = findViewById(R.id.btnEditPhoneNumber);
		View ph_panel = findViewById(R.id.phoneNumberPanel);

		btnEditPhoneNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only reveals the panel; a successful save hides it again.
				ph_panel.setVisibility(View.VISIBLE);
			}
		});
		// The flag is stored as the string "true". When set, the saved number is prefilled, the
		// edit button shown and the save button relabelled; otherwise the panel is open and the
		// edit button hidden.
		if(prefsettings.getString("phone-number-saved","").equals("true")){
			btnEditPhoneNumber.setVisibility(View.VISIBLE);
			EditText txtPhoneNumber = (EditText)findViewById(R.id.txtUserPh);
			txtPhoneNumber.setText(prefsettings.getString("phone-number",""));
			btnSavePhone.setText("Update");
		}else {
			ph_panel.setVisibility(View.VISIBLE);
			btnEditPhoneNumber.setVisibility(View.GONE);
		}

		btnSavePhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText etPhoneNumber = (EditText) findViewById(R.id.txtUserPh);
				// Sends the current TokenStore.StreamsJwt, so the update only carries a token
				// after a login or refresh has stored one.
				apiInterface.UpdatePhone(new PhoneUpdate(TokenStore.StreamsJwt,etPhoneNumber.getText().toString())).enqueue(new Callback<String>() {
					@Override
					public void onResponse(Call<String> call, retrofit2.Response<String> response) {
						String updateResponse = response.body();
						// Retrofit gives a null body for unsuccessful HTTP replies; those end here
						// with no message.
						if (updateResponse == null) {
							return;
						}
						// Only this exact reply counts as success. Any other text is just shown as
						// a toast, and nothing is saved.
						if(updateResponse.equals("Phone number updated.")) {
							Toast.makeText(MainActivity.this, updateResponse, Toast.LENGTH_LONG).show();
							// commit writes synchronously, so the number and flag are on disk
							// before the panel closes.
							prefsettings.edit().putString("phone-number", etPhoneNumber.getText().toString()).commit();
							prefsettings.edit().putString("phone-number-saved","true").commit();
							View phoneNumberPanel = findViewById(R.id.phoneNumberPanel);
							phoneNumberPanel.setVisibility(View.GONE);
							hideKeyboard(MainActivity.this,phoneNumberPanel);
						}else {
							Toast.makeText(MainActivity.this, updateResponse, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<String> call, Throwable t) {
						// A network failure cancels the call and shows nothing.
						call.cancel();
					}
				});
			}
		});

	}

	/*
	* Hide Keyboard
	* */
	public void hideKeyboard(Context context, View view) {
		// Uses the view's window token, so the view must be attached to a window.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/*
	* Get IP Address
	* */
	public static String getIPAddress(boolean useIPv4) {
		try {
			// Walks every interface and address in enumeration order and returns the first
			// non-loopback address of the requested family.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String sAddr = addr.getHostAddress().toUpperCase();
						boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);

						if (useIPv4) {
							if (isIPv4) {
								return sAddr;
							}
						} else {
							if (!isIPv4) {
								// An IPv6 scope suffix is cut off, so "FE80::1%WLAN0" becomes
								// "FE80::1".
								int delim = sAddr.indexOf('%');

								return delim < 0 ? sAddr : sAddr.substring(0, delim);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any exception, like finding no matching address, ends in the empty-string result.
			ex.printStackTrace();
		}

		return "";
	}
	/*
	 * This function is called when User wants to close the app. It shows a confirm dialog
	 * to the user with options to Yes and No.
	 * */
	private void CloseApp(){
		AlertDialog.Builder diaBox = new AlertDialog.Builder(this);
		diaBox.setTitle("Confirm !");
		diaBox.setMessage("Do you want to close app?");
		diaBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// System.exit after finish ends the whole process, which also stops the refresh
				// Timer's thread.
				dialog.dismiss();
				//手动关闭活动
				finish();
				System.exit(0);
			}
		});
		diaBox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		diaBox.create().show();
	}
	/**
	 * Shows a fading, arrowless balloon under the anchor, with messageColor passed straight to
	 * setTextColor as a color int.
	 */
	private void showMessageBallon(String message, int messageColor,
								   View anchor,long duration) {
		// Durations below 3000 ms are raised to it, so a request for 1000 ms still shows for 3
		// seconds.
		if(duration < 3000){duration = 3000;}
		float size = (float)12;
		// Only a message equal to the account_expiring_soon string is drawn at 18 sp; everything
		// else uses 12 sp.
		if(getString(R.string.account_expiring_soon).equals(message)){
			size = (float)18;
		}
		new Balloon.Builder(MainActivity.this)
				.setWidthRatio(1.0f)
				.setAlpha(0.9f)
				.setBackgroundColorResource(R.color.zm_notification_background_blue)
				.setText(message)
				.setTextColor(messageColor)
				.setBalloonAnimation(BalloonAnimation.FADE)
				.setIsVisibleArrow(false)
				.setTextSize(size)
				.setDismissWhenClicked(true)
				.setAutoDismissDuration(duration)
				.build()
				.showAlignBottom(anchor);
	}
	/**
	 * Renders TokenStore.StreamsList. It resolves team icons, rebuilds the schedule text, and
	 * lists only streams starting no later than the end of today.
	 */
	private void BindRecyclerView(){
		try {
			RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycleView);
			recycleView.removeAllViewsInLayout();
			Button recycleMessage = (Button) findViewById(R.id.lblTab2Message);
			TextView notificationMessage = (TextView)findViewById(R.id.lbl_noData);
			List<StreamsList> streams = TokenStore.StreamsList;
			if(streams.size() > 0){
				Context context = getApplicationContext();
				try {
					//Get icons for each team for rendering streams list
					for(int i=0; i<streams.size(); i++){
						StreamsList stream = streams.get(i);

						// The icon is the drawable named by the team code without ".png", so
						// "abc.png" resolves to drawable "abc". getIdentifier returns 0 when no
						// such drawable exists.
						stream.setTeamOneImg(context.getResources().getIdentifier(
								stream.getTeamOneCode().trim().replace(".png",""),
								"drawable",
								context.getPackageName())
						);
						stream.setTeamTwoImg(context.getResources().getIdentifier(
								stream.getTeamTwoCode().trim().replace(".png",""),
								"drawable",
								context.getPackageName())
						);
					}

					// The schedule is built from the full list, before later matches are filtered
					// out below.
					prepareMatchesSchedule(streams);

					//Only streams up to the end of today are listed
					List<StreamsList> todayMatches = TokenStore.StreamsList;
					List<StreamsList> tomorrowMatches = new ArrayList<>();
					for(StreamsList stream: todayMatches){
						// A stream starting tomorrow at 10:00 is after today's 23:59:59 and is
						// moved out of the list shown.
						if(stream.getMatchStartDate().getTime() >
								getEndOfDay(Calendar.getInstance().getTime()).getTime()){
							tomorrowMatches.add(stream);
						}
					}
					todayMatches.removeAll(tomorrowMatches);

					// The adapter gets the filtered streams as an array, plus this activity for
					// item clicks.
					MyListAdapter myListAdapter = new MyListAdapter(
							todayMatches.toArray(new StreamsList[0]),this);
					recycleView.setHasFixedSize(true);
					recycleView.setLayoutManager(new LinearLayoutManager(this));
					recycleView.setAdapter(myListAdapter);
				}catch (Exception err){
					showMessageBallon(err.getMessage(), -1, btnLogin, 3000);
				}
				// Hides the no-data label and restores the app name on the header button.
				notificationMessage.setVisibility(View.GONE);
				recycleMessage.setText(R.string.this_app_name);
			}
			else{
				// With no streams, the adapter is cleared and the schedule still rebuilt, so it
				// reads "No matches today." and "No matches tomorrow."
				recycleView.setAdapter(null);
				prepareMatchesSchedule(streams);
				notificationMessage.setVisibility(View.VISIBLE);
				recycleMessage.setText(R.string.lbl_no_data);
			}
		} catch (Exception e) {
			// Reached when a lookup fails or the stream list is null; the exception is only
			// logged.
			e.printStackTrace();
		}
	}
	/**
	 * The date argument is not read. The day comes from a fresh Calendar at the current time, set
	 * to 23:59:59 with the current millisecond kept.
	 */
	private Date getEndOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),23,59,59);
		return calendar.getTime();
	}

	/**
	 * Same construction as getEndOfDay, but at 00:00:00 of the current day.
	 */
	private Date getStartOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
		return calendar.getTime();
	}
	/*
	 * Prepare schedule of all streams
	 * */
	private void prepareMatchesSchedule(List<StreamsList> streams){

		// Each section starts with only its header. The trimmed text equals the bare header until
		// a match is appended.
		StringBuilder todaysScheduleBuilder = new StringBuilder("TODAY" + "\n\n");
		StringBuilder tomorrowScheduleBuilder = new StringBuilder("\n\n" + "TOMORROW" + "\n\n");
		for (int i=0;i<streams.size();i++){
			StreamsList stream = streams.get(i);
			// Only matches strictly after now and before today's end count as today. At 18:00, a
			// 20:00 match is listed, while a 15:00 match appears in neither section.
			if (stream.getMatchStartDate().getTime() > Calendar.getInstance().getTime().getTime() &&
				stream.getMatchStartDate().getTime() < getEndOfDay(Calendar.getInstance().getTime()).getTime()){
				todaysScheduleBuilder.append(stream.getDescription());
				todaysScheduleBuilder.append("\n");
				todaysScheduleBuilder.append(stream.getTeamOneName());
				todaysScheduleBuilder.append(" vs ");
				todaysScheduleBuilder.append(stream.getTeamTwoName());
				todaysScheduleBuilder.append(" - at :");
				todaysScheduleBuilder.append(getTimePortion(stream.getMatchStartDate()));
				todaysScheduleBuilder.append("\n");
			}
			// Any start at or after today's 23:59:59 goes under TOMORROW, including starts on days
			// further ahead.
			if(stream.getMatchStartDate().getTime() >= getEndOfDay(Calendar.getInstance().getTime()).getTime()){
				tomorrowScheduleBuilder.append(stream.getDescription());
				tomorrowScheduleBuilder.append("\n");
				tomorrowScheduleBuilder.append(stream.getTeamOneName());
				tomorrowScheduleBuilder.append(" vs ");
				tomorrowScheduleBuilder.append(stream.getTeamTwoName());
				tomorrowScheduleBuilder.append(" - at :");
				tomorrowScheduleBuilder.append(getTimePortion(stream.getMatchStartDate()));
				tomorrowScheduleBuilder.append("\n");
			}
		}
		// Nothing was appended, so a placeholder line is added in place of match entries.
		if(todaysScheduleBuilder.toString().trim().equals("TODAY")){
			todaysScheduleBuilder.append("No matches today.\n");
		}
		if(tomorrowScheduleBuilder.toString().trim().equals("TOMORROW")){
			tomorrowScheduleBuilder.append("No matches tomorrow.\n");
		}
		// The final text is today's section followed by the later section.
		scheduleMessage = todaysScheduleBuilder.append(tomorrowScheduleBuilder)
				.toString();
	}
	/*
	 * Format Date to time string with AM/PM marker
	 * */
	public static String getTimePortion(Date inputDate){
		// A new formatter per call, in the default locale and time zone, so no instance is shared
		// between calls.
		SimpleDateFormat outputFormat = new SimpleDateFormat(DATE_FORMAT_1);
		return outputFormat.format(inputDate);
	}

	/**
	 * Reads the fields untrimmed, although the click handler checked trimmed values. Replies are
	 * handled in the Retrofit callback below.
	 */
	private void authenticateUser(){
		EditText etUserName = (EditText) findViewById(R.id.txtUsername);
		EditText etPassword = (EditText) findViewById(R.id.txtPassword);

		String username = etUserName.getText().toString();
		String password = etPassword.getText().toString();
		// Carries the device id, model string, IP address, fixed version and app labels, and the
		// current sendChangeDeviceRequest flag.
		Request auth = new Request(
				username, password, android_id , os_model +" ",
				ipAddress, "54.0", "Mobile", "CricSports", sendChangeDeviceRequest);
		apiInterface.Auth(auth).enqueue(new Callback<Response>() {
			@Override
			public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
				// A null body, from an unsuccessful reply or an unreadable one, shows a generic
				// error and stops.
				Response resp = response.body();
				Button lblTab2Message = (Button) findViewById(R.id.lblTab2Message);
				Button lblMessage = (Button) findViewById(R.id.lblMessage);
				// Clears the header labels that onCreate filled with the app name and version.
				lblMessage.setText("");
				lblTab2Message.setText("");
				if (resp == null) {
					showMessageBallon("Invalid response from server.", -1, btnLogin, 3000);
					return;
				}

				// HandleLoginErrors returns false only for an expired account; other errors are
				// shown, and processing continues.
				if (!HandleLoginErrors(resp))
					return;

				// The dialog does not stop this callback, so the status check below still runs on
				// the same response. Choosing Yes sets the flag and sends a second request that
				// carries it.
				if(HandleDeviceChange(resp)){
					//show dialog to continue login from this device
					android.app.AlertDialog.Builder diaBox= new android.app.AlertDialog.Builder(MainActivity.this);
					diaBox.setTitle("Confirm");
					diaBox.setMessage("You logged in from different device. Do you want to use it here?");
					diaBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							sendChangeDeviceRequest = true;
							dialog.dismiss();
							authenticateUser();
						}
					});
					diaBox.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
					diaBox.create().show();
				}

				// Status 1 is the success path. Any other status shows the text of the first
				// message in the reply.
				if (resp.getStatusCode() == 1) {
					if(!resp.getZoomJwtToken().isEmpty()){
						// Both tokens are needed. When either is empty, the stored SDK key and
						// token are cleared and the login stops.
						if(resp.getStreamsJwtToken().isEmpty()){//error on server
							TokenStore.SDKKey = null;
							TokenStore.ZoomJwt = null;
							showMessageBallon("Invalid response from server.S",-1,btnLogin,3000);
							return;
						}
						//start Zoom SDK Process
						InitZoom(resp.getZoomJwtToken(), resp.getSdkKey(), resp.getSdkSecret());
						// Only the username is kept; any stored password is removed.
						prefsettings.edit().putString("client-username", username).commit();
						prefsettings.edit().remove("client-password").commit();

						//Update TokenStore.StreamsJwtToken
						TokenStore.StreamsJwt = resp.getStreamsJwtToken();
						// Messages of type 1 are announcements; type 0 messages are handled as
						// errors in HandleLoginErrors.
						TokenStore.Announcements = resp.getMessages().stream().filter(m->m.messageType == 1).collect(Collectors.toList());
						// The "999-" prefix is stripped, and a null value becomes "", which
						// getTimeLeftString turns into an empty label.
						TokenStore.RemainingTime = resp.getRemainingDays() != null
								?resp.getRemainingDays().replace("999-",""):"" ;
						TokenStore.StreamsList = resp.getStreamsList();
						// StreamsJwt was stored just above. Selecting this tab calls
						// RefreshStreams, which sends that token.
						selectTab(TAB_PAGE_2);
						TextView lblTimeLeft = (TextView) findViewById(R.id.lblTimeLeft);
						lblTimeLeft.setText(getTimeLeftString(TokenStore.RemainingTime));

						//Show announcement panel
						MainActivity.this.showAnnouncementPanel();
						// Bound after the list is stored, because BindRecyclerView reads
						// TokenStore.StreamsList.
						BindRecyclerView();
					}
					else{
						TokenStore.SDKKey = null;
						TokenStore.ZoomJwt = null;
						showMessageBallon("Invalid response from server.Z",-1,btnLogin,3000);
						return;
					}
				}
				else {
					showMessageBallon(resp.getMessages().get(0).messageText, -1, btnLogin,3000);
				}
			}

			@Override
			public void onFailure(Call<Response> call, Throwable throwable) {
				// A network failure shows the exception message under the login button and logs
				// it.
				call.cancel();
				showMessageBallon(throwable.getMessage(),-1,btnLogin,3000);
				Log.d("ERROR", throwable.getMessage());
			}
		});
	}
	/**
	 * Posts a notification only for a non-empty message that differs from the last one saved.
	 * Sending "X" twice in a row notifies once.
	 */
	private void AlertIfImportantAnnouncement(String message){
		String prevAlert = prefsettings.getString("last-notif-msg","");
		// An empty message equal to an empty stored value also returns here.
		if(message.equals(prevAlert)){
			return;
		}
		if(message.length() > 0){
			prefsettings.edit().putString("last-notif-msg",message)
						.apply();
			showChannelNotification("New Message", message);
		}
	}

	/**
	 * Posts a high-priority notification that reopens this activity when tapped and removes itself
	 * after 60 seconds.
	 */
	private void showChannelNotification(String title, String message){
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Intent intent = new Intent(this, MainActivity.class);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		// SINGLE_TOP with CLEAR_TOP brings a running instance forward through onNewIntent. The
		// MAIN action does not match ACTION_RETURN_FROM_MEETING, so the current tab stays.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = null;
		int currentapiVersion = Build.VERSION.SDK_INT;
		// From API 23 the PendingIntent is marked immutable; API 31 and later require a mutability
		// flag.
		if (currentapiVersion >= Build.VERSION_CODES.M){
			pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		} else{
			pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		}

		// Create a notification and set the notification channel.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, default_notification_channel_id)
				.setSmallIcon(R.drawable.ic_launcher)
				.setSound(soundUri)
				.setOnlyAlertOnce(true)
				.setContentIntent(pendingIntent)
				.setBadgeIconType(NotificationManager.IMPORTANCE_LOW)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setTimeoutAfter(60000)
				.setContentTitle(title)
				.setContentText(message)
				.setSubText(getString(R.string.notif_sub_text));

		Notification notification = null;
		NotificationManager notificationManager =
				(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Channels exist from Android O. Creating one that already exists keeps the importance,
		// sound and vibration it was first given.
		if (currentapiVersion >= Build.VERSION_CODES.O) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_ALARM)
					.build();
			NotificationChannel notificationChannel = new NotificationChannel(
					NOTIFICATION_CHANNEL_ID,
					"NOTIFICATION_CHANNEL_NAME",
					NotificationManager.IMPORTANCE_HIGH
			);
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.RED);
			notificationChannel.enableVibration(true);
			notificationChannel.setVibrationPattern(new long[]{
					100, 200, 300, 400, 500, 400, 300, 200, 400});

			notificationChannel.setSound(soundUri,audioAttributes);

			builder.setChannelId(NOTIFICATION_CHANNEL_ID);
			notificationManager.createNotificationChannel(notificationChannel);
		}
		notification = builder.build();
		// The id is the current millisecond time cast to int, so each call adds a separate
		// notification rather than replacing the last one.
		notificationManager.notify((int)System.currentTimeMillis(), notification);
	}
	/**
	 * Applies only to values starting with "999". "999-40" gives 40 hours, about 1.67 days, and
	 * returns true; "999-72" gives 3 days and returns false.
	 */
	private boolean showRechargeNotification(String remTime){
		Log.d("txtRemaining", remTime);
		if(!remTime.trim().startsWith("999")){
			return false;
		}
		String hrsRemainingStr = remTime.replace("999-","");
		if(hrsRemainingStr.trim().length() == 0){
			return false;
		}
		// Throws NumberFormatException if the remainder is not a plain integer.
		int hrsRemaining = Integer.parseInt(hrsRemainingStr);

		float daysRemaining = hrsRemaining/24.0f;
		if(daysRemaining <= 2){
			return true;
		}
		return false;
	}
	
	/**
	 * Redraws the time-left label, announcements and list from TokenStore. Does nothing until a
	 * stream list has been stored.
	 */
	public void SetControlsFromStore(){
		if(TokenStore.StreamsList == null){
			return;
		}
		((TextView) (findViewById(R.id.lblTimeLeft)))
				.setText(getTimeLeftString(TokenStore.RemainingTime));
		showAnnouncementPanel();
		BindRecyclerView();
	}
	/**
	 * Wraps text in a font tag for Html.fromHtml, so ("Hi", "#FF0000") becomes <font
	 * color=#FF0000>Hi</font>.
	 */
	private String getColoredSpanned(String text, String color) {
		return "<font color=" + color + ">" + text + "</font>";
	}

	/**
	 * Treats the value as hours. "36" gives 1.5 days and returns "1.50 D Left"; "5" stays under a
	 * day and returns "5 H Left"; "" returns "". An empty result means no label.
	 */
	private String getTimeLeftString(String remTime){
		Log.d("txtRemaining", remTime);
		if(remTime.trim().length() == 0){
			return "";
		}
		String hrsRemainingStr = remTime.replace("999-","");
		if(hrsRemainingStr.trim().length() == 0){
			return "";
		}

		int hrsRemaining = Integer.parseInt(hrsRemainingStr);
		float daysRemaining = hrsRemaining/24.0f;
		Log.d("hrsRemaining", Integer.toString(hrsRemaining));
		// One day or more is shown in days with two decimals and grouping, so 26400 hours reads
		// "1,100.00 D Left".
		if(daysRemaining >= 1) {
			return String.format("%,.2f D Left", daysRemaining);
		}
		else{
			return String.format("%d H Left", hrsRemaining);
		}
	}
		
	@SuppressLint("SourceLockedOrientationActivity")
	private void selectTab(int tabId) {
		// Welcome and page 2 only swap visibility and selection; page 2 also starts a refresh. An
		// unknown id changes nothing.
		switch (tabId) {
			case TAB_WELCOME:
				viewTabWelcome.setVisibility(View.VISIBLE);
				viewTabMeeting.setVisibility(View.GONE);
				viewTabPage2.setVisibility(View.GONE);
				btnTabWelcome.setSelected(true);
				btnTabMeeting.setSelected(false);
				btnTabPage2.setSelected(false);
				break;
			case TAB_PAGE_2:
				viewTabWelcome.setVisibility(View.GONE);
				viewTabMeeting.setVisibility(View.GONE);
				viewTabPage2.setVisibility(View.VISIBLE);
				btnTabWelcome.setSelected(false);
				btnTabMeeting.setSelected(false);
				btnTabPage2.setSelected(true);
				//Refresh
				RefreshStreams();
				break;
			case TAB_MEETING:
				// The meeting tab opens only after the SDK is initialized. If a meeting is already
				// running, the user is sent back to it instead.
				ZoomSDK zoomSDK = ZoomSDK.getInstance();
				if (!zoomSDK.isInitialized()) {
					showMessageBallon(getString(R.string.zoom_not_initialized), -256, btnLogin, 3000);
					return;
				}
				MeetingService meetingService = zoomSDK.getMeetingService();
				if(meetingService == null)
					return;

				if (meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
					viewTabWelcome.setVisibility(View.GONE);
					viewTabPage2.setVisibility(View.GONE);
					viewTabMeeting.setVisibility(View.VISIBLE);
					btnTabWelcome.setSelected(false);
					btnTabPage2.setSelected(false);
					btnTabMeeting.setSelected(true);

				} else {
					meetingService.returnToMeeting(this);
				}
				// Turns off the transition animation for either branch.
				overridePendingTransition(0, 0);
				break;
		}
	}

	/**
	 * Paired with the removeListener call in onDestroy.
	 */
	private void registerMeetingServiceListener() {
		ZoomSDK zoomSDK = ZoomSDK.getInstance();
		MeetingService meetingService = zoomSDK.getMeetingService();
		if (null != meetingService) {
			meetingService.addListener(this);
		}
	}

	/*
	 * Shows error messages of the response; returns false when the account has expired
	 * */
	private boolean HandleLoginErrors(Response response){
		// Every type-0 message is an error except the device-change notice, which
		// HandleDeviceChange handles.
		List<Message> errors = response.getMessages().stream()
				.filter(m -> m.messageType == 0 && !m.messageText.equals("Request came from different device."))
				.collect(Collectors.toList());
		boolean result = true;
		// With errors present, a balloon is always shown, and the result is false only when one
		// mentions expiry.
		if(errors.stream().count() > 0){
			List<Message> expired = errors.stream()
					.filter(m -> m.messageText.contains("has already expired on"))
					.collect(Collectors.toList());
			String messageText;
			int messageColor;
			// For an expired account, the refresh timer is stopped and only the first expiry
			// message is shown.
			if(expired.stream().count() > 0){
				if(timer != null){
					timer.cancel();
				}
				result = false;
				messageText = expired.get(0).messageText;
				messageColor = -1;
			}else{
				// Other errors are joined without separators, so "A" and "B" show as "AB", and the
				// result stays true.
				messageText = "";
				for(Message message : errors){
					messageText = messageText.concat(message.messageText);
				}
				messageColor = -65536;
			}
			showMessageBallon(messageText, messageColor, findViewById(R.id.txtUsername), 3000);
			return result;
		}
		return true;
	}
	/**
	 * True when any message text exactly equals the device-change notice.
	 */
	private boolean HandleDeviceChange(Response response){
		List<Message> deviceChanges = response.getMessages().stream()
				.filter(m -> m.messageText.equals("Request came from different device."))
				.collect(Collectors.toList());
		return deviceChanges != null && deviceChanges.stream().count() > 0;
	}
	/**
	 * Starts false and is set true only by the Yes button of the device-change dialog, before the
	 * login is re-sent.
	 */
	private boolean sendChangeDeviceRequest = false;
	/**
	 * Starts SDK initialization only if the SDK is not yet initialized; otherwise the new tokens
	 * are not stored.
	 */
	private void InitZoom(String zoomJwt, String sdkKey, String sdkSecret){
		ZoomSDK zoomSDK = ZoomSDK.getInstance();

		if (!zoomSDK.isInitialized()) {
			ZoomSDK sdk = ZoomSDK.getInstance();
			ZoomSDKInitParams initParams = new ZoomSDKInitParams();
			initParams.jwtToken = zoomJwt;
			initParams.domain = "zoom.us";
			initParams.enableLog = false;
			sdk.initialize(this, this, initParams);
//---------------------------------------------------------------
			TokenStore.ZoomJwt = zoomJwt;
			// Stored right after initialize is called, before the result arrives.
			TokenStore.SDKKey = sdkKey;
			TokenStore.SDKSecret = sdkSecret;

		}
	}

	/**
	 * Joins a meeting under this app's name, with most SDK screens, dialogs and controls turned
	 * off, audio on, video off and the microphone muted.
	 */
	public  void startMeeting(String meetingNo, String password) {
		ZoomSDK zoomSDK = ZoomSDK.getInstance();
		//注意在进行下一步操作的时候一定要确保zoomSDK已经初始化成功
		if (!zoomSDK.isInitialized()) {
			showMessageBallon(getString(R.string.zoom_init_error2),
					-1, btnLogin, 3000);
			return;
		}
		MeetingService meetingService = zoomSDK.getMeetingService();
		//加入会议

		JoinMeetingOptions opts = new JoinMeetingOptions();
		// Uses the SDK's own meeting UI rather than a custom one.
		zoomSDK.getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(false);

		opts.meeting_views_options = 511;

		opts.invite_options = 0;

		opts.no_driving_mode = true;
		opts.no_invite = true;
		opts.no_meeting_end_message = true;
		opts.no_titlebar = true;
		opts.no_bottom_toolbar = true;
		opts.no_dial_in_via_phone = true;
		opts.no_dial_out_to_phone = true;
		opts.no_disconnect_audio = false;
		opts.no_share = true;
		opts.no_audio = false;
		opts.no_video = true;
		opts.no_webinar_register_dialog = true;
		opts.no_unmute_confirm_dialog = true;
		opts.no_meeting_error_message = true;
		opts.custom_meeting_id = "Cric Sports";

		// With no saved username the display name becomes "cs_null_PHONE"; for "user1" it is
		// "cs_user1_PHONE".
		String username = prefsettings.getString("client-username",null);
		JoinMeetingParams params = new JoinMeetingParams();
		params.meetingNo = meetingNo;
		params.password = password;
		params.displayName = "cs_"+username+"_PHONE";

		zoomSDK.getMeetingSettingsHelper().setSwitchVideoLayoutAccordingToUserCountEnabled(true);
		zoomSDK.getMeetingSettingsHelper().setGalleryViewCapacity(12);
		zoomSDK.getMeetingSettingsHelper().setNoUserJoinOrLeaveTipEnabled(true);
		zoomSDK.getMeetingSettingsHelper().setHideNoVideoUsersEnabled(true);
		zoomSDK.getMeetingSettingsHelper().setTurnOffMyVideoWhenJoinMeeting(true);
		zoomSDK.getMeetingSettingsHelper().setAutoConnectVoIPWhenJoinMeeting(true);
		zoomSDK.getMeetingSettingsHelper().setGalleryVideoViewDisabled(false);
		zoomSDK.getMeetingSettingsHelper().setSwitchVideoLayoutUserCountThreshold(1);
		zoomSDK.getMeetingSettingsHelper().enable720p(true);
		zoomSDK.getMeetingSettingsHelper().setVideoAspectRatio(VideoAspectRatioType.Original);
		zoomSDK.getMeetingSettingsHelper().disableShowMeetingNotification(true);
		zoomSDK.getMeetingSettingsHelper().hideAnnotationInScreenShareToolbar(true);
		zoomSDK.getMeetingSettingsHelper().setMuteMyMicrophoneWhenJoinMeeting(true);

		// The join result code is only logged; outcomes arrive through onMeetingStatusChanged.
		int ret = meetingService.joinMeetingWithParams(this, params, opts);
		Log.i(TAG, "onClickBtnStartMeeting, ret=" + ret);
	}

	/**
	 * Registered on successful SDK init. A tap on the in-meeting notification reopens
	 * MyMeetingActivity, and returning true tells the SDK the tap was handled.
	 */
	InMeetingNotificationHandle handle = new InMeetingNotificationHandle() {
		/**
		 * 处理返回到会议
		 * @return - true if returning to the meeting is handled
		 */
		@Override
		public boolean handleReturnToConfNotify(Context context, Intent intent) {
			Intent launch = new Intent(context, MyMeetingActivity.class);
			launch.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			// A context that is not an Activity cannot start an activity without
			// FLAG_ACTIVITY_NEW_TASK.
			if (!(context instanceof Activity)) {
				launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			launch.setAction("action.RETURN_TO_CONF");
			context.startActivity(launch);
			return true;
		}


	};
	/**
	 * Called by the timer, the refresh button and tab selection. It sends the current StreamsJwt
	 * and redraws from the reply.
	 */
	private void RefreshStreams(){//触发刷新事件的
		try {
			final Button lblTab2Message = (Button) findViewById(R.id.lblTab2Message);
			// Shows a loading label until a status-1 reply redraws it; other replies leave it
			// showing.
			lblTab2Message.setText(R.string.lbl_loading);
			apiInterface.Refresh(new Refresh(TokenStore.StreamsJwt)).enqueue(new Callback<Response>() {
				@Override
				public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
					Response resp = response.body();
					// Status 1 checks expiry first, then device change, then updates the store.
					if (resp.getStatusCode() == 1) {

						// An expired account closes every activity in the task and ends the
						// process.
						if (!HandleLoginErrors(resp)) {
							MainActivity.this.finishAffinity();
							System.exit(0);
							return;
						}

						// A login from another device also ends the process.
						if(HandleDeviceChange(resp)){
							finish();
							System.exit(0);
							return;
						}

						//Get All Announcements
						TokenStore.Announcements = resp.getMessages().stream().filter(m->m.messageType == 1).collect(Collectors.toList());
						//Update Time Left
						if(resp.getRemainingDays() != null ) {
							// Keeps the previous remaining time when the reply has none.
							TokenStore.RemainingTime = resp.getRemainingDays().replace("999-","");
						}

						//Update Streams List
						TokenStore.StreamsList = resp.getStreamsList();
						//Update Streams JWT
						if(resp.getStreamsJwtToken() != null) {
							// A null token in the reply keeps the old one for the next refresh.
							TokenStore.StreamsJwt = resp.getStreamsJwtToken();
						}

						// Redraws the label, announcements and list from the fields just stored.
						SetControlsFromStore();
					}
				}
				@Override
				public void onFailure(Call<Response> call, Throwable t) {
					// A failed refresh is dropped quietly; the timer tries again on its next run.
					call.cancel();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the panel when there are no announcements. Otherwise it lists them as HTML lines and
	 * sizes the panel by their count.
	 */
	public void showAnnouncementPanel(){
		List<Message> announcements = TokenStore.Announcements;
		View announcementPanel = findViewById(R.id.announcementPanel);
		TextView announcementLabel = (TextView)findViewById(R.id.lbl_announcement);
		announcementLabel.setText("");
		// A null list and an empty list are treated alike.
		if(announcements == null || announcements.stream().count() == 0) {
			announcementPanel.setVisibility(View.GONE);
			announcementLabel.setVisibility(View.GONE);
		}
		else{
			announcementPanel.setVisibility(View.VISIBLE);
			announcementLabel.setVisibility(View.VISIBLE);

			announcementLabel.setText("");
			int length = 0;
			for (Message announcement : announcements) {
				// Expiry announcements are drawn red, and a notification is posted each time the
				// panel is redrawn.
				if(announcement.messageText.startsWith("Your account will expire in")){
					showChannelNotification("Notification",announcement.messageText);
					announcementLabel.append(Html.fromHtml(getColoredSpanned(announcement.messageText,"#FF0000") + " <br/>", Html.FROM_HTML_MODE_LEGACY));
				}else {
					announcementLabel.append(Html.fromHtml(getColoredSpanned(announcement.messageText,"#000000") + " <br/>", Html.FROM_HTML_MODE_LEGACY));
				}
				length ++;
			}
			// Weight grows 0.12 per announcement with zero height, so three messages give the
			// panel weight 0.36 within its parent.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					0,
					0.12f*length);

			announcementPanel.setLayoutParams(params);
		}
	}

	/*
	 * This function is called when item click event is fired on any stream in Stream page
	 * */
	@Override
	public void SteamItemClicked(String steamUrl, String steamName) {
		// Requires a link containing "zoom.us", exactly one "/j/" and exactly one "pwd=". Any
		// other link shows the invalid-meeting message.
		if(steamUrl == null || steamUrl.isEmpty() || !steamUrl.contains("zoom.us")){
			showMessageBallon(getString(R.string.invalid_meeting_dtl), -1, btnLogin, 3000);
			return;
		}
		// Everything after "/j/" holds the meeting number and the password query.
		String[] parts = steamUrl.split("/j/");
		if(parts.length != 2){
			showMessageBallon(getString(R.string.invalid_meeting_dtl), -1, btnLogin, 3000);
			return;
		}
		// For "j/123456?pwd=abc", the parts are "123456?" and "abc".
		String[] parts_no_pwd = parts[1].split("pwd=");
		if(parts_no_pwd.length != 2){
			showMessageBallon(getString(R.string.invalid_meeting_dtl), -1, btnLogin, 3000);
			return;
		}
		// Removing "?" leaves "123456" as the meeting number and "abc" as the password.
		startMeeting(parts_no_pwd[0].replace("?",""), parts_no_pwd[1]);
	}

	/*
	 * 初始化
	 * */
	@Override
	public  void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {

		// On failure, only a toast appears and no timer starts, so the list refreshes only by
		// hand.
		if(errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
			Log.i(TAG, "Failed to initialize Zoom SDK. Error: \" + errorCode + \", internalErrorCode=\" + internalErrorCode");
			Toast.makeText(this, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode, Toast.LENGTH_LONG).show();
		} else {
			Log.i(TAG, "Initialize Zoom SDK successfully.");
			Toast.makeText(this, "Connected to Server successfully.", Toast.LENGTH_LONG).show();
			//自定义返回会议的通知
			ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedNotificationData(new CustomizedNotificationData(R.string.this_app_name, R.string.cs_meeting_in_progress,R.drawable.cs_n_icon, R.drawable.cs_n_icon, R.color.zm_white, R.drawable.cs_n_icon), handle);
			//注册会议回调监听者
			registerMeetingServiceListener();
			// Starts periodic refreshing once the SDK is ready.
			startTimer();
		}
	}
	public void setTestMode(View v){
	}
	@Override
	public void onMeetingParameterNotification(MeetingParameter param) {
	}

	@Override
	public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
		// Shows a version warning for a failed join with error code 4.
		if(meetingStatus == MeetingStatus.MEETING_STATUS_FAILED
				&& errorCode == 4) {
			showMessageBallon("Version of ZoomSDK is too low!", -256, btnLogin, 3000);
		}

		// After leaving or failing a meeting, the streams tab is shown, which also triggers a
		// refresh.
		if(meetingStatus == MeetingStatus.MEETING_STATUS_IDLE || meetingStatus == MeetingStatus.MEETING_STATUS_FAILED) {
			selectTab(TAB_PAGE_2);
		}

		// Once in a meeting, the SDK UI moves to its next page.
		if(meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
			ZoomSDK.getInstance().getZoomUIService().switchToNextPage();
		}
	}

	@Override
	public void onZoomAuthIdentityExpired() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// prefsettings and apiInterface must be set before setupTabs, which reads the preferences
		// and wires the request buttons.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Used by the login button to check connectivity before authenticating.
		networkConnectivity = new NetworkConnectivity(AppExecutors.getInstance(),this);
		prefsettings = this.getSharedPreferences(PREFS_NAME, 0);

		Button lblTab2Message = (Button) findViewById(R.id.lblTab2Message);
		Button lblMessage = (Button) findViewById(R.id.lblMessage);
		// Both header labels show the app name with version 54.0, matching the version sent at
		// login.
		String name = getResources().getString(R.string.cric_sports) + "   v 54.0";
		lblMessage.setText(name);
		lblTab2Message.setText(name);
		View iv = findViewById(R.id.imageView);
		iv.setClipToOutline(true);
		// Each screen request goes through this Retrofit service built on the base URL resource.
		apiInterface = APIClient.getClient(getString(R.string.baseTVUrl)).create(WebApiInterface.class);

		@SuppressLint("HardwareIds")
		String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		this.android_id = android_id;
		// Adds the name of the Build.VERSION_CODES field found at position SDK_INT in getFields()
		// to the maker, model and release.
		this.os_model = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE
				+ " " + Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName();

		// Tabs first, then watchers; hiding the system bars comes last, once the content view is
		// set.
		setupTabs();
		setTextWatchers();

		hideSystemBars();
	}


	/*
 	* 注册和删除监听器一定要配对
 	* */
	@Override
	protected void onDestroy() {
		// The listener is removed only if the SDK was initialized, matching when it was added.
		ZoomSDK zoomSDK = ZoomSDK.getInstance();
		if (zoomSDK.isInitialized()) {
			MeetingService meetingService = zoomSDK.getMeetingService();
			meetingService.removeListener(this);
		}
		// Cancelling stops later runs from posting refreshes to a destroyed activity.
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	/*
	 * 从会议返回时切换到指定的Tab
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		overridePendingTransition(0, 0);
		// Only the return-from-meeting action switches tabs, and the default is the streams tab.
		if (ACTION_RETURN_FROM_MEETING.equals(intent.getAction())) {
			selectTab(intent.getIntExtra(EXTRA_TAB_ID, TAB_PAGE_2));
		}
	}
	
}
