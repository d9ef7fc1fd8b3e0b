/*
 * Runs the launch sequence. It binds the splash views and refreshes downloaded content when the
 * refresh window has passed or a manual update was asked for. It then loads the dealer list from
 * the server or from local JSON, and opens the screen that fits the configuration, the saved
 * dealer choice or an incoming deep link. Control moves through chained callbacks rather than one
 * call: checkAppVersion schedules checkForUpdate or fetchPreferredDealers after a delay, and the
 * update answer drives either a file-by-file JSON download or a download service that reports
 * through a local broadcast. Dealer data lives in static AppConfig fields and in finalLocations,
 * which the routing methods read, so routing relies on a load step having run first.
 */
package com.cydevo.alldealership.activities.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.customviews.progressbar.CircleProgressBar;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.CheckUpdateResponse;
import com.cydevo.alldealership.modelapi.DownloadUpdateResponse;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.preston.R;

import config.AppConfig;

import locale.LocaleWrapper;

import app.net.JsonRequestSender;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.MyCarStorage;
import app.util.StorageUtils;
import app.util.JsonAssetLoader;

import listeners.ApiResponseListener;

import network.ApiRequest;
import network.NetworkUtils;

import prefs.PreferenceStore;

import startup.AppInitializer;

import updates.UpdateChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import okhttp3.HttpUrl;

import retrofit2.Response;

import errors.ApiError;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Serves as the listener for both ApiRequest calls (onApiResponse) and JsonRequestSender downloads
 * (onSuccess, onError, onFinish), so every network result comes back to this one activity.
 */
public class SplashActivity extends AppCompatActivity implements ApiResponseListener, JsonRequestSender.Callback {

	/**
	 * Set to this activity in onCreate; the helper calls below all use it.
	 */
	private Context context;

	/**
	 * Copied from preferences when an update answer arrives; downloadNextFile builds each file URL
	 * from it, so it only holds a value after CHECK_FOR_UPDATES has been handled.
	 */
	private String packageName;
	/**
	 * Content version bundled with the app, read from AppConfig.config in checkAppVersion and
	 * compared as an integer with LAST_VERSION_NO.
	 */
	private String versionNumber;
	/**
	 * Version number the update answer reports for its first item.
	 */
	private String zipVersionNumber;

	@BindView(R.id.loading_bar)
	CircleProgressBar loadingBar;

	@BindView(R.id.tv_progress)
	TextView tvProgress;

	@BindView(R.id.iv_background)
	AppCompatImageView ivBackground;

	@BindView(R.id.iv_logo)
	AppCompatImageView ivLogo;

	@BindView(R.id.iv_transparent_layer)
	View ivTransparentLayer;

	/**
	 * Value of the UPDATE intent extra; when present, checkAppVersion ignores the saved
	 * last-update time and checks for updates at once.
	 */
	private String updateExtra;
	/**
	 * URL handed to DownloadUpdateService; it is set just before startDownloadService when the
	 * update lists no separate files.
	 */
	private String updateUrl;

	LocalBroadcastManager localBroadcastManager;

	/**
	 * Tells saveJsonFile which caller it serves. True marks the saved dealer answer, which must
	 * not advance the file queue; false marks a file from fileList, after which the next file is
	 * fetched. saveJsonFile resets it to false after one use.
	 */
	private boolean isFromServer = false;

	/**
	 * fileList, fileIndex and currentFileName form a sequential download queue: fileIndex points
	 * at the next file to request and currentFileName names the one in flight, which onSuccess
	 * uses as the save name.
	 */
	ArrayList<String> fileList = new ArrayList<>();
	int fileIndex = 0;
	private String currentFileName;
	/**
	 * Dealers shown as selectable locations: those whose alternatelocation is null or "0". Routing
	 * decides by its size (one location is chosen automatically, more go to a picker), so it is
	 * rebuilt before each routing.
	 */
	ArrayList<ItemData> finalLocations = new ArrayList<>();

	/**
	 * Listens for progress broadcasts from DownloadUpdateService. A progress of 100 means done and
	 * -1 means failed; any other value only moves the bar.
	 */
	private BroadcastReceiver progressReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("message_progress")) {

				DownloadUpdateResponse downloadUpdateResponse = intent.getParcelableExtra("download");
				loadingBar.setProgress(downloadUpdateResponse.getProgress());

				// On completion the receiver is removed so no later broadcast reaches it, and
				// hideProgressViews restarts the version check from the top.
				if (downloadUpdateResponse.getProgress() == 100) {

					Log.d("afterdownload", "inside if condition in splash activity");
					unregisterProgressReceiver();

					loadingBar.setVisibility(View.INVISIBLE);
					tvProgress.setVisibility(View.GONE);
					AppHelper.setLastUpdate(context, savedPath);
					hideProgressViews();

				} else if(downloadUpdateResponse.getProgress() == -1) {
					// A failed download leaves the message on screen, stops listening and goes on
					// to the dealer load, so the app still opens with the content it already has.
					Log.d("afterdownload", "inside else condition in splash activity");
					loadingBar.setShowProgressText(false);
					tvProgress.setText("Download failed");
					unregisterProgressReceiver();
					fetchPreferredDealers();
				}
			}
		}
	};

	private String savedPath;

	/**
	 * Fallback dealer source, used when there is no network, when the server returns nothing
	 * usable or when its call fails. It loads dealers and popup items from
	 * MenuPreferredDealer.json into AppConfig, rebuilds finalLocations, restores the saved dealer
	 * when one applies and routes. If no location survives the filter, preferredDealer is cleared
	 * and only a toast is shown, so the splash stays open.
	 */
	private void loadLocalPreferredDealers() {

		AppConfig.preferredDealers = JsonAssetLoader.loadItemsFromJson(context, "MenuPreferredDealer.json");
		AppConfig.popupItems = JsonAssetLoader.loadPopupItems(context, "MenuPreferredDealer.json");
		ArrayList<ItemData> dealers = new ArrayList<>();
		dealers.addAll(AppConfig.preferredDealers);

		finalLocations.clear();

		// Filter example: dealers with alternatelocation "0", "1" and null give a finalLocations
		// holding the first and the third; any non-null value other than "0" hides a dealer.
		for (int i = 0; i < dealers.size(); i++) {
			if(dealers.get(i).getAlternatelocation() != null) {
				if(dealers.get(i).getAlternatelocation().equals("0")) {
					finalLocations.add(dealers.get(i));
				}
			} else {
				finalLocations.add(dealers.get(i));
			}
		}

		Log.d("MenuPreferredDealer: ", String.valueOf(AppConfig.preferredDealers));
		Log.d("finalLocations: ", String.valueOf(finalLocations));

		if (ListUtils.isNotEmpty(finalLocations)) {

			Log.d("ok", "Valid List " + AppConfig.preferredDealers.size());

			// Every branch ends in applyLanguageAndRoute; they differ only in whether the saved
			// dealer is restored first. With several locations and no dealership chosen yet,
			// nothing is restored, and openDashboard later sends the user to the location picker.
			if(!AppHelper.isPreferredDealershipSet(context)) {

				if(finalLocations.size() > 1) {

					applyLanguageAndRoute();

				} else {

					// A negative saved position means none was stored, so preferredDealer is left
					// as it is. The position indexes the full preferredDealers list, not
					// finalLocations.
					if (AppHelper.getSelectedMenuPreferredDealerPosition(context) >= 0) {
						AppConfig.preferredDealer = AppConfig.preferredDealers.get(AppHelper.getSelectedMenuPreferredDealerPosition(context));
					}

					applyLanguageAndRoute();
				}

			} else {

				if (AppHelper.getSelectedMenuPreferredDealerPosition(context) >= 0) {
					AppConfig.preferredDealer = AppConfig.preferredDealers.get(AppHelper.getSelectedMenuPreferredDealerPosition(context));
				}

				applyLanguageAndRoute();
			}

		} else {

			AppConfig.preferredDealer = null;
			Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Registered in onCreate, before any path can start the download service, so no progress
	 * broadcast is missed. It is removed on completion, on failure and in onDestroy.
	 */
	private void registerProgressReceiver() {

		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("message_progress");
		localBroadcastManager.registerReceiver(progressReceiver, filter);
	}

	/**
	 * Sets the default locale and pushes it into this activity's resources, so later getString
	 * calls use that language.
	 */
	private void applyLocale(String language, String country) {

		Locale locale = new Locale(language, country);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}

	/**
	 * Clears the overlay and starts the update-and-load chain; onCreate calls it at launch, and
	 * the progress receiver calls it again after a finished download.
	 */
	private void hideProgressViews() {

		loadingBar.setVisibility(View.GONE);
		ivTransparentLayer.setVisibility(View.GONE);
		tvProgress.setVisibility(View.GONE);

		checkAppVersion();
	}

	private void loadBackground() {

		ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
	}

	private void loadLogo() {

		ImageHelper.loadShlImage(context, ivLogo, "logoXHD.png");
	}

	/**
	 * Guarded so it can be called from the receiver and again from onDestroy.
	 */
	private void unregisterProgressReceiver() {

		if (localBroadcastManager != null && progressReceiver != null) {
			localBroadcastManager.unregisterReceiver(progressReceiver);
		}
	}

	/**
	 * Writes content as a file in the app's Json folder and creates the folder when it is missing.
	 * A write failure is only logged; either way control continues, so one bad file does not stop
	 * the download chain. Afterwards it either just clears isFromServer, for the dealer answer, or
	 * asks for the next queued file.
	 */
	private void saveJsonFile(String content, String fileName) {

		File folder = new File(StorageUtils.getOrCreateExternalDir(context, "Json") + "/");

		if (!folder.exists()) {
			folder.mkdirs();
		}

		File file = new File(folder, fileName);

		try {

			file.createNewFile();

			FileOutputStream fOut = new FileOutputStream(file);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(content);

			myOutWriter.close();

			fOut.flush();
			fOut.close();

			Log.e("WriteSuccess", "File write Success");

		} catch (IOException e) {

			Log.e("Exception", "File write failed: " + e.toString());

		}

		if (isFromServer) {

			isFromServer = false;

		} else {

			downloadNextFile();
		}
	}

	/**
	 * Starts the dealer load. With network it asks the server for the preferred-dealer list, and
	 * the answer comes back to onApiResponse as GET_PREFERRED_MENU; without network it goes
	 * straight to loadLocalPreferredDealers. BaseActivity.replaceServerId fills the SERVERID
	 * placeholder.
	 */
	private void fetchPreferredDealers() {

		String url = BaseActivity.replaceServerId("https://api.dealerhub.example/app/v2/GetPreferredDealer.aspx?a=SERVERID", context);

		if (NetworkUtils.getInstance().isNetworkAvailable(context)) {

			Log.d("ok", "URL " + url);
			new ApiRequest().execute(AppController.getInstance().getApiService().getMenuPreferredDealers(url), null, AppHelper.RequestType.GET_PREFERRED_MENU, this);

		} else {

			loadLocalPreferredDealers();
		}
	}

	/**
	 * Takes the next file from the queue and requests it; the index advances at once, before the
	 * asynchronous answer, so the following call picks the next file. Example with two files:
	 * index 0 requests the first and becomes 1, its onSuccess saves it and requests the second,
	 * and the index becomes 2. The next call finds 2 equal to the size and moves on to
	 * fetchPreferredDealers.
	 */
	private void downloadNextFile() {

		if (fileIndex < fileList.size()) {

			currentFileName = fileList.get(fileIndex);

			String url = "https://files.releasehost.example/release/dynamic/" + packageName + "/" + currentFileName;
			downloadFile(url);

			fileIndex = fileIndex + 1;

		} else {

			fetchPreferredDealers();
		}
	}

	/**
	 * Stamps the current time as LAST_DATE before checking, so the refresh window counts from this
	 * attempt even when the device is offline. The check needs both network and a loaded
	 * configuration; otherwise it goes straight to loading dealers.
	 */
	private void checkForUpdate() {

		Date c = Calendar.getInstance().getTime();
		Log.d("Current_Time:", "Setting Time" + c);

		// checkAppVersion parses LAST_DATE with the same pattern, so the string stored here reads
		// back there.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		String currentDateString = df.format(c);

		PreferenceStore.put(context, "LAST_DATE", currentDateString, PreferenceStore.PrefType.STRING);
		Log.d("Current_Time", "Setting Time(After converting to string): " + currentDateString);

		if (NetworkUtils.getInstance().isNetworkAvailable(context) && AppConfig.config != null) {

			loadingBar.setVisibility(View.VISIBLE);
			loadingBar.setShowProgressText(false);
			tvProgress.setVisibility(View.GONE);

			Log.d("Current_Time:", "Checking for update");

			String packageNameShared = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);
			// This activity is passed as the listener; onApiResponse handles the answer under
			// CHECK_FOR_UPDATES.
			new UpdateChecker().checkForUpdates(this, packageNameShared);

		} else {

			fetchPreferredDealers();
		}
	}

	/**
	 * Wraps the base context through LocaleWrapper before the activity uses it, so resources
	 * resolve with the wrapped context's configuration.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	/**
	 * Handles both server calls made here. Each failure moves on to the next step instead of
	 * stopping: a failed update check loads dealers, and a failed dealer load uses the local file.
	 */
	@Override
	public void onApiResponse(int status, Response response, AppHelper.RequestType requestType, ApiError error) {

		switch (requestType) {

			case CHECK_FOR_UPDATES:

				Log.d("alltime", "Checking for update");

				if (status == 1) {

					Log.d("alltime", "response success");

					try {

						CheckUpdateResponse object = (CheckUpdateResponse) (response.body());

						Log.d("alltime", "Inside try block");

						if (ListUtils.isNotEmpty(object.getItemList()) && ListUtils.isNotEmpty(object.getItemList().get(0).getVersionNumber())) {

							String packageNameShared = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);

							packageName = packageNameShared;
							zipVersionNumber = object.getItemList().get(0).getVersionNumber();
							String versionNumberShared = (String) PreferenceStore.get(context, "LAST_VERSION_NO", null, PreferenceStore.PrefType.STRING);

							Log.d("checkversionNo", "Getting Saved Version No: " + versionNumberShared);
							Log.d("checkversionNo", "Getting Zip Version No: " + zipVersionNumber);

							// Content is fetched only when the server version is strictly higher.
							// Example: server 14 with saved 12 stores 14 and downloads; server 12
							// with saved 12 goes to the dealer load. A saved or server version
							// that is missing or not a number throws here, and the catch below
							// also goes on to the dealer load.
							if (Integer.parseInt(zipVersionNumber) > Integer.parseInt(versionNumberShared)) {

								// The new version is saved before the download starts, so the
								// later comparison in checkAppVersion sees the server version.
								PreferenceStore.put(context, "LAST_VERSION_NO", zipVersionNumber, PreferenceStore.PrefType.STRING);
								Log.d("checkversionNo", "Setting Zip Version No: " + zipVersionNumber);

								fileList = object.getFileList();

								// An update either lists separate JSON files, fetched one by one
								// through downloadNextFile, or lists none, in which case the
								// download service fetches this package's update.zip.
								if (ListUtils.isNotEmpty(fileList)) {

									downloadNextFile();

								} else {

									updateUrl = "https://files.releasehost.example/release/dynamic/PACKAGENAME/update.zip".replaceAll("PACKAGENAME", packageName);
									startDownloadService();
								}

							} else {

								fetchPreferredDealers();
							}

						} else {

							fetchPreferredDealers();
						}

					} catch (Exception e) {

						e.printStackTrace();
						fetchPreferredDealers();
						Log.d("alltime", "response unsuccess");
					}

				} else {

					fetchPreferredDealers();
				}

				break;

			case GET_PREFERRED_MENU:

				// Runs on every outcome, before the success and failure branches below.
				AppHelper.dismissProgress();

				if (status == 1) {

					try {

						InboxResponse object = (InboxResponse) (response.body());

						// An empty server list counts as a failure and falls back to the local
						// file.
						if (ListUtils.isNotEmpty(object.getInboxList())) {

							Log.d("centerItemList", "object.getInboxList() api: "+object.getInboxList());

							// Fresh lists replace the static ones instead of adding to them, so
							// dealers from an earlier load do not remain.
							AppConfig.preferredDealers = new ArrayList<>();
							AppConfig.preferredDealers.addAll(object.getInboxList());

							AppConfig.popupItems = new ArrayList<>();
							if (object.getPopupItemList() != null)
								AppConfig.popupItems.addAll(object.getPopupItemList());

							ArrayList<ItemData> dealers = new ArrayList<>();
							dealers.addAll(AppConfig.preferredDealers);

							finalLocations.clear();

							for (int i = 0; i < dealers.size(); i++) {

								if(dealers.get(i).getAlternatelocation() != null) {

									if(dealers.get(i).getAlternatelocation().equals("0")) {

										finalLocations.add(dealers.get(i));
									}

								} else {

									finalLocations.add(dealers.get(i));
								}
							}

							Log.d("centerItemList", "menuPreferredDealerList api: "+AppConfig.preferredDealers);
							Log.d("centerItemList", "finalLocations api: "+finalLocations);

							// Saves the server answer under the same file name that
							// loadLocalPreferredDealers reads, with isFromServer set so
							// saveJsonFile does not advance the file queue. Passing the body
							// through Gson and then JSONObject turns it into a JSON string.
							isFromServer = true;
							saveJsonFile((new JSONObject(new Gson().toJson(response.body()))).toString(), "MenuPreferredDealer.json");

							// Routing follows the save, which runs synchronously within
							// saveJsonFile.
							onDealersLoaded();

						} else {

							loadLocalPreferredDealers();
						}

					} catch (Exception e) {

						e.printStackTrace();
						loadLocalPreferredDealers();
					}

				} else {

					loadLocalPreferredDealers();
				}

				break;

			default:
				break;
		}
	}

	/**
	 * A queued file has arrived; it is saved under currentFileName, and saveJsonFile then requests
	 * the next one.
	 */
	@Override
	public void onSuccess(Context context, JSONObject jsonObject) {

		saveJsonFile(jsonObject.toString(), currentFileName);
	}

	/**
	 * The order matters: the layout is set before ButterKnife binds its views, and the receiver is
	 * registered before the chain that may start a download.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_activity);
		context = SplashActivity.this;

		ButterKnife.bind(this);

		AppInitializer.initialize(context);

		registerProgressReceiver();

		loadBackground();

		loadLogo();

		// The UPDATE extra marks a manual update request; only whether it is present is used.
		if (getIntent() != null
				&& getIntent().getExtras() != null) {
			updateExtra = getIntent().getExtras().getString("UPDATE");
			Log.d("Current_Time:", "Update string from BaseActivity: " + updateExtra);
		}

		// Starts the launch chain; its delayed steps run later on the main thread, after the rest
		// of onCreate.
		hideProgressViews();

		// Only failures of the dynamic-link lookup are acted on, and only by logging; routing uses
		// the intent data read below.
		FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
				.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
					@Override
					public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
						// Get deep link from result (may be null if no link is found)

						if(pendingDynamicLinkData != null){
							Uri deepLink = pendingDynamicLinkData.getLink();
						}

					}
				})
				.addOnFailureListener(this, new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						Log.w("DeepLinking", "getDynamicLink:onFailure", e);
					}
				});

		// Read here, before the delayed work posted from hideProgressViews runs, so
		// applyLanguageAndRoute can see it.
		deepLinkUri = getIntent().getData();

	}

	Uri deepLinkUri;
	/**
	 * Refreshes the stored package name and the topic subscription, loads the bundled
	 * configuration and decides whether the cached downloads are stale. After a 1.5 second delay
	 * it chooses between checking for updates and loading dealers directly.
	 */
	private void checkAppVersion() {

		String packageName = getApplicationContext().getPackageName();

		Log.d("checkversion", "Package Name: " + packageName);

		PreferenceStore.put(context, "PACKAGE_NAME", packageName, PreferenceStore.PrefType.STRING);
		String packageNameShared = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);
		Log.d("checkversion", "Package Name Shared: " + packageNameShared);

		// The topic is the part of the package name after "cydevo.": for com.cydevo.preston the
		// parts are "com." and "preston", so the device subscribes to "preston".
		String packageNameArray[] = packageNameShared.split("cydevo.");

		if (packageNameArray.length > 0) {
			String packageNameSub = packageNameArray[1];

			Log.i("TAG", "packageNameSub : " + packageNameSub);

			FirebaseMessaging.getInstance().subscribeToTopic(packageNameSub).addOnCompleteListener(new OnCompleteListener<Void>() {
				@Override
				public void onComplete(Task<Void> task) {
					Log.d("TAG", task.toString());
				}
			});
		}

		AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
		versionNumber = AppConfig.config.getVersionnumber();

		String versionNumberShared = (String) PreferenceStore.get(context, "LAST_VERSION_NO", "0", PreferenceStore.PrefType.STRING);
		Log.d("checkversionNo", "Getting Saved Version No: " + versionNumberShared);

		// When the bundled version is at least the saved one, the bundled content counts as
		// current: every file in the Json folder is deleted and the chosen dealer is cleared.
		// Example: bundled 12 with saved 10 or 12 clears the cache and stores 12; after a download
		// has saved 14, bundled 12 keeps the cached files.
		if (Integer.parseInt(versionNumber) >= Integer.parseInt(versionNumberShared)) {

			PreferenceStore.put(context, "LAST_VERSION_NO", versionNumber, PreferenceStore.PrefType.STRING);
			Log.d("checkversionNo", "Setting Local Version No in shared pref: " + versionNumber);

			File folder = new File(context.getExternalFilesDir(null), "Json");

			if (folder.isDirectory()) {

				String[] children = folder.list();

				for (int i = 0; i < children.length; i++) {

					new File(folder, children[i]).delete();
				}

				AppConfig.preferredDealer = null;
			}
		}

		String lastUpdateTimeString = (String) PreferenceStore.get(context, "LAST_DATE", null, PreferenceStore.PrefType.STRING);
		Log.d("Current_Time:", "Time saved in SharedPreference: " + lastUpdateTimeString);

		// A manual update request drops the saved time, which sends control to the branch that
		// checks for updates without comparing times.
		if (updateExtra != null) {

			lastUpdateTimeString = null;
			Log.d("Current_Time:", "Manual update button is pressed, Updating app without checking time");
		}

		if (lastUpdateTimeString != null) {
			Date lastUpdateDate = null;

			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
				lastUpdateDate = sdf.parse(lastUpdateTimeString);

				long millisecond = lastUpdateDate.getTime();
				// Milliseconds since the last stamp written by checkForUpdate.
				long elapsed = Calendar.getInstance().getTime().getTime() - millisecond;

				Log.d("Current_Time:", "Time saved in SharedPreference(After converting back to DATE): " + lastUpdateDate);
				Log.d("Current_Time:", "Difference of time: " + elapsed);

				Log.d("ok", "Read Done ");

				Runnable runnable = new Runnable() {
					@Override
					public void run() {

						AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
						// Converts refreshHours to milliseconds. Example: 24 hours gives 24 ×
						// 3,600,000 = 86,400,000; an elapsed 3,600,000 (one hour) loads dealers,
						// while 90,000,000 checks for updates.
						long refreshHoursInMilli = AppConfig.config.refreshHours() * 1000L * 60L * 60L;

						if (AppConfig.config == null) {

							Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();

						} else {

							if (elapsed >= refreshHoursInMilli) {

								Log.d("Current_Time:", "Difference is more than Refresh_Hours, Updating.");
								checkForUpdate();

							} else {

								Log.d("Current_Time:", "Difference is less than Refresh_Hours, Launching without updating.");
								fetchPreferredDealers();
							}
						}
					}
				};

				// The 1.5 second delay keeps the splash on screen before moving on; the
				// configuration is reloaded inside the runnable.
				new Handler().postDelayed(runnable, 1500);

			} catch (ParseException e) {
				e.printStackTrace();
				// A date that cannot be read counts as no date: the content is checked again
				new Handler().postDelayed(this::checkForUpdate, 1500);
			}

		} else {

			Log.d("ok", "Read Done ");

			// Reached with no saved time or a manual request: after the same delay, updates are
			// checked whenever the configuration loads.
			Runnable runnable = new Runnable() {
				@Override
				public void run() {

					AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);

					if (AppConfig.config == null) {

						Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();

					} else {

						checkForUpdate();
					}
				}
			};

			new Handler().postDelayed(runnable, 1500);
		}
	}

	/**
	 * Removes the progress receiver so the broadcast manager holds no reference to this finished
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterProgressReceiver();
	}

	/**
	 * Continues a successful server load with the same branching as loadLocalPreferredDealers,
	 * except that an empty filtered list falls back to the local file.
	 */
	private void onDealersLoaded() {

		if (ListUtils.isNotEmpty(finalLocations)) {

			if(!AppHelper.isPreferredDealershipSet(context)) {

				if(finalLocations.size() > 1) {

					applyLanguageAndRoute();

				} else {

					if (AppHelper.getSelectedMenuPreferredDealerPosition(context) >= 0) {
						AppConfig.preferredDealer = AppConfig.preferredDealers.get(AppHelper.getSelectedMenuPreferredDealerPosition(context));
					}

					applyLanguageAndRoute();
				}

			} else {

				if (AppHelper.getSelectedMenuPreferredDealerPosition(context) >= 0) {
					AppConfig.preferredDealer = AppConfig.preferredDealers.get(AppHelper.getSelectedMenuPreferredDealerPosition(context));
				}

				applyLanguageAndRoute();
			}

		} else {

			loadLocalPreferredDealers();
		}
	}

	/**
	 * With language support on, the device language is stored as DEFAULT_LANGUAGE and applied;
	 * otherwise an empty value is stored and applied. A hierarchical deep link is then handled by
	 * handleDeepLink, while an opaque URI or no link takes the normal route.
	 */
	private void applyLanguageAndRoute() {

		if (AppConfig.config.isLanguageSupport()) {

			String currentLanguage = Locale.getDefault().getLanguage();
			Log.d("language", "Local language: " + currentLanguage);
			PreferenceStore.put(context, "DEFAULT_LANGUAGE", currentLanguage, PreferenceStore.PrefType.STRING);
			applyLocale(currentLanguage, "");

		} else {

			PreferenceStore.put(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
			applyLocale("", "");
		}

		if(deepLinkUri != null) {

			if(deepLinkUri.isHierarchical()){

				handleDeepLink();

			}else{

				routeToNextScreen();

			}
		} else {

			routeToNextScreen();

		}
	}

	/**
	 * Callers reach this only after finalLocations was found non-empty, so get(0) has an element.
	 * With several locations the app is marked as a group version. With one, that location is
	 * found in the full dealer list by DlfId and saved as the chosen dealer, with its position and
	 * title.
	 */
	private void routeToNextScreen() {

		if(finalLocations.size() > 1) {

			PreferenceStore.put(SplashActivity.this, "GROUP_VERSION", true, PreferenceStore.PrefType.BOOLEAN);

		} else {

			ArrayList<ItemData> dealers = new ArrayList<>();
			dealers.addAll(AppConfig.preferredDealers);

			ArrayList<ItemData> onlyLocation = new ArrayList<>();
			onlyLocation.add(finalLocations.get(0));

			int selectedPosition = 0;
			// Example: preferredDealers [A with alternatelocation "1", B with "0"] gives
			// finalLocations [B]; B's DlfId matches at i = 1, so position 1 is saved. If nothing
			// matches, position 0 is used.
			for (int i = 0; i < dealers.size(); i++) {
				if (dealers.get(i).getDlfId().equals(onlyLocation.get(0).getDlfId())) {
					selectedPosition = i;
					break;
				}
			}

			AppConfig.preferredDealer = AppConfig.preferredDealers.get(selectedPosition);
			AppHelper.setSelectedMenuPreferredDealerPosition(SplashActivity.this, selectedPosition);
			AppHelper.setPreferredDealershipStatus(SplashActivity.this, true);
			AppConfig.selectedLocationIndex = selectedPosition;
			String locationTitle = AppConfig.preferredDealers.get(selectedPosition).getTitle(SplashActivity.this);
			PreferenceStore.put(SplashActivity.this, "SELECTED_LOCATION", locationTitle, PreferenceStore.PrefType.STRING);
			AppHelper.setSelectedDflid(SplashActivity.this, AppConfig.preferredDealers.get(selectedPosition).getDlfId());
			PreferenceStore.put(SplashActivity.this, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);
		}

		// Display version "v4" skips the tutorial check. For other versions a pending tutorial
		// comes first; then "v3ag" needs saved cars, a customer id or a guest login to reach the
		// dashboard, and otherwise opens sign-in.
		if (AppConfig.config.getAppDisplayVersion()!= null && AppConfig.config.getAppDisplayVersion().equals("v4")) {

			openDashboard();

		} else if (AppHelper.shouldShowTutorial(context)) {

			startActivity(new Intent(context, TutorialActivity.class));
			finish();

		} else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {

			String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
			String guestId = (String) PreferenceStore.get(context, "GUEST_LOGIN", null, PreferenceStore.PrefType.STRING);

			if (!ListUtils.isNotEmpty(MyCarStorage.getCarList(context)) && (customerId == null || customerId.equals("")) && (guestId == null || guestId.equals(""))) {

				Log.d("car_list", "is my car list not valid");
				Intent intent = new Intent(context, SignInV3Activity.class);
				intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
				startActivity(intent);
				finish();

			} else {

				Log.d("car_list", "is my car list valid");
				openDashboard();
			}

		} else {

			openDashboard();
		}
	}

	/**
	 * Opens a page through BaseActivity.resolveUrl and closes the splash; type is passed unchanged
	 * as the "tag" extra.
	 */
	private void openWebView(String url, String title, int type) {

		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("URL", BaseActivity.resolveUrl(url, context));
		intent.putExtra("title", title);
		intent.putExtra("tag", type);
		startActivity(intent);
		finish();
	}

	/**
	 * Without a chosen dealership and with several locations, the user goes to the location picker
	 * first. Otherwise the dashboard is chosen in this order: app-specific id 328, display version
	 * "v3" or "v3ag", "v4", card dashboard "1", then the default. The first match wins, so id 328
	 * overrides the display version.
	 */
	private void openDashboard() {

		Intent intent;
		if(!AppHelper.isPreferredDealershipSet(context)) {

			if(finalLocations.size() > 1) {

				intent = new Intent(context, MoreLocationActivity.class);
				intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");

			} else {

				if(AppConfig.config.getAppSpecificId() == 328) {

					intent = new Intent(context, GolfDashboardActivity.class);

				} else if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {

					intent = new Intent(context, DashboardV3Activity.class);

				} else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {

					intent = new Intent(context, DashboardV4Activity.class);

				} else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {

					intent = new Intent(context, TabletDashboardActivity.class);

				} else {

					intent = new Intent(context, DashboardActivity.class);
				}
			}

		} else {

			if(AppConfig.config.getAppSpecificId() == 328) {

				intent = new Intent(context, GolfDashboardActivity.class);

			} else if(AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {

				intent = new Intent(context, DashboardV3Activity.class);

			} else if(AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {

				intent = new Intent(context, DashboardV4Activity.class);

			} else if(AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {

				intent = new Intent(context, TabletDashboardActivity.class);

			} else {

				intent = new Intent(context, DashboardActivity.class);
			}
		}

		startActivity(intent);
		finish();
	}

	/**
	 * Shows the overlay with percentage text and starts the download service; progressReceiver
	 * picks up its progress and ends the wait at 100 or -1.
	 */
	private void startDownloadService() {

		String packageNameShared = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);

		loadingBar.setVisibility(View.VISIBLE);
		ivTransparentLayer.setVisibility(View.VISIBLE);
		tvProgress.setVisibility(View.VISIBLE);
		loadingBar.setShowProgressText(true);

		Intent intent = new Intent(this, DownloadUpdateService.class);
		intent.putExtra("URL", updateUrl);
		intent.putExtra("PACKAGE", packageNameShared);
		startService(intent);
	}

	/**
	 * The link text is checked against keywords in a fixed order and the first match wins, so a
	 * link containing both "payment" and "points" counts as a payment. Links that match nothing,
	 * and payment or webpage links that fail their checks, fall back to routeToNextScreen.
	 */
	private void handleDeepLink() {

		String deepURL = getIntent().getDataString();
		Log.i("MyApp", "Deep link clicked " + deepURL);

		if(deepURL.contains("payment")) {

			String roID = "";

			// Example: a link ending in payment/1234 splits into two parts and gives roID 1234;
			// with nothing after payment/ the id stays empty and the payment screen is not opened.
			String payment[] = deepURL.split("payment/");

			if(payment.length > 1) {
				roID = payment[1];
				Log.i("TAG", "deepURL roID : " + roID);
			}

			String isPaymentEnabled = AppConfig.config.getPaymentAllowed();
			if(isPaymentEnabled != null && isPaymentEnabled.equals("1") && !roID.equals("")) {

				Intent intent = new Intent(context, MakePaymentInvoiceActivity.class);
				intent.putExtra("roID", roID);
				startActivity(intent);
				finish();

			} else {

				routeToNextScreen();
			}

		} else if(deepURL.contains("specials")) {

			String url = "https://api.dealerhub.example/app/v1/GetLink.aspx?type=specials&a=SERVERID";
			openWebView(url, "Specials", 48);
		}
		else if(deepURL.contains("programinfo")) {

			String url = "https://api.dealerhub.example/app/v1/GetLink.aspx?type=PI&a=SERVERID";
			openWebView(url, "Loyalty Rewards", 48);
		}
		else if(deepURL.contains("points")) {

			// Saved cars or a stored customer id both count as signed in and open the points view;
			// otherwise sign-in opens.
			if (ListUtils.isNotEmpty(MyCarStorage.getCarList(context))) {

				Intent intent = new Intent(context, ViewAllPointsV3Activity.class);
				startActivity(intent);
				finish();

			} else {

				String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

				if(customerId != null && !customerId.equals("")) {

					Intent intent = new Intent(context, ViewAllPointsV3Activity.class);
					startActivity(intent);
					finish();

				} else {

					Intent intent = new Intent(context, SignInV3Activity.class);
					startActivity(intent);
					finish();
				}
			}
		}
		else if(deepURL.contains("webpage")) {

			// Everything after webpage/ is taken as the target URL, and it is opened only if
			// isDealerPage accepts its host.
			String deepURLArray[] = deepURL.split("webpage/");

			if(deepURLArray.length > 1 && isDealerPage(deepURLArray[1])) {
				String webURL = deepURLArray[1];
				Log.i("TAG", "deepURL webUrl : " + webURL);

				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("URL", BaseActivity.resolveUrl(webURL, context));
				startActivity(intent);
				finish();

			} else {
				routeToNextScreen();
			}
		}
		else {
			routeToNextScreen();
		}
	}

	/**
	 * A deep link opens a page in the app, with the customer's details that resolveUrl adds, only
	 * on the dealer's own website: the app's DEALER_WEBSITE or the chosen dealer's.
	 */
	private boolean isDealerPage(String webURL) {
		HttpUrl page = HttpUrl.parse(webURL);
		// Hosts are compared exactly, so a subdomain such as www counts as a different host. A
		// website that is missing or cannot be parsed gives a null host, which never equals the
		// page host. A target that is not an http or https URL makes HttpUrl.parse return null and
		// is rejected.
		return page != null && (page.host().equals(hostOf(AppConfig.config.getDealerWebsite()))
				|| AppConfig.preferredDealer != null && page.host().equals(hostOf(AppConfig.preferredDealer.getWebsite())));
	}

	/**
	 * Returns the host of a website string, or null for null or unparseable input.
	 */
	private static String hostOf(String website) {
		HttpUrl url = website == null ? null : HttpUrl.parse(website);
		return url == null ? null : url.host();
	}

	/**
	 * A failed file download abandons the rest of the queue and goes on to the dealer load.
	 */
	@Override
	public void onError(Context context, int code, String errorMessage) { fetchPreferredDealers(); }

	@Override
	public void onFinish(Context context) {}

	/**
	 * Requests the URL with GET and no parameters; the result comes back to onSuccess or onError
	 * on this activity.
	 */
	private void downloadFile(String url) {

		HashMap<String, String> postAttributeMap = new HashMap<String, String>();
		String method = "GET";
		new JsonRequestSender(this).send(context, postAttributeMap, url, method);
	}

	/**
	 * For request code 2, a granted permission starts the download service, while a denial or an
	 * empty result skips the update and loads dealers. Other codes are ignored.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		switch (requestCode) {

			case 2:

				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					startDownloadService();

				} else {
					fetchPreferredDealers();
				}
				break;

			default:

				break;
		}
	}
}
