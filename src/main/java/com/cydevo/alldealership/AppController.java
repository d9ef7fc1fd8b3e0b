/*
 * Sets up process-wide services when the app starts: one cached OkHttp client and Retrofit
 * instance that build the ApiInterface service, a cached device id, and Firebase Analytics.
 * onCreate stores the application as a static singleton and registers activity callbacks. These
 * callbacks lock each new activity to portrait and log a select_content event with screen, dealer
 * and app details. When an activity stops, the time is saved under LAST_DATE; when one starts and
 * that time exists, a delayed check shows a toast if AppConfig.config is still null.
 */
package com.cydevo.alldealership;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.network.ApiInterface;
import com.cydevo.preston.R;

import config.AppConfig;

import app.util.AppHelper;
import app.util.ListUtils;
import app.util.MyCarStorage;

import prefs.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.multidex.MultiDexApplication;
import com.google.gson.GsonBuilder;

public class AppController extends MultiDexApplication {
    /**
     * Static, so the built Retrofit and client are shared by every caller for the life of the
     * process; both are created on first use, not in onCreate.
     */
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    private static String deviceId;
    private static AppController instance;
    private FirebaseAnalytics analytics;

    /**
     * Set through the setters and read only by logSelectContent; they are never cleared, so an
     * activity created later logs whatever values were set last.
     */
    private String currentUrl;
    private String screenTitle;

    /**
     * Dealer, app id, title and URL are added only when present, so events may lack those keys;
     * analytics must already be assigned, which onCreate does before registering the callbacks
     * that call this.
     */
    private void logSelectContent(String activityName) {
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_NAME", activityName);
        bundle.putString("fcm_token", AppHelper.getFcmToken(this));
        bundle.putString("DEFAULT_VIN", MyCarStorage.getDefaultVin(this));

        ItemData itemData = AppConfig.preferredDealer;
        if (itemData != null) {
            bundle.putString("DFL_ID", itemData.getDlfId());
        }

        AppSpecificData appSpecificData = AppConfig.config;
        if (appSpecificData != null) {
            bundle.putString("APP_ID", String.valueOf(appSpecificData.getAppSpecificId()));
        }

        if (ListUtils.isNotEmpty(screenTitle)) {
            bundle.putString("SCREEN_TITLE", screenTitle);
        }

        if (ListUtils.isNotEmpty(currentUrl)) {
            bundle.putString("URL", currentUrl);
        }

        analytics.logEvent("select_content", bundle);
    }

    public static String getCachedDeviceId() {
        // A null result is not kept, so the lookup is retried on the next call.
        if (deviceId == null) {
            deviceId = AppHelper.getDeviceId(getInstance());
        }
        return deviceId;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * The one HTTP client of the app. When the system property dealer.server names a server (as
     * the tests and the start command do), every request keeps its path and query but goes to
     * that server's scheme, host and port; unset, the URLs the code builds stand.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.connectTimeout(20, TimeUnit.SECONDS);
            okHttpClient.readTimeout(20, TimeUnit.SECONDS);
            // The property is read on every request, so changing it takes effect without
            // rebuilding the client. For example, a server value with scheme http, host localhost
            // and port 8080 turns an https request for the base path plus cars?x=1 into an http
            // request to localhost port 8080 with that same path and query. A value HttpUrl cannot
            // parse makes HttpUrl.get throw IllegalArgumentException.
            okHttpClient.addInterceptor(chain -> {
                String server = System.getProperty("dealer.server");
                if (server == null) {
                    return chain.proceed(chain.request());
                }
                HttpUrl target = HttpUrl.get(server);
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
            httpClient = okHttpClient.build();
        }
        return httpClient;
    }

    /**
     * Retrofit is built once over the shared client, with lenient Gson parsing and RxJava call
     * adapters, but create runs on every call and returns a new ApiInterface proxy each time.
     */
    public ApiInterface getApiService() {
        if (retrofit == null) {
            OkHttpClient client = getHttpClient();

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.dealership.example/api/v1/DealerCM/ws/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        return retrofit.create(ApiInterface.class);
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything uses getInstance() or getCachedDeviceId(). Before onCreate both see a null
        // application.
        instance = this;

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        analytics = FirebaseAnalytics.getInstance(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every activity is held in portrait as it is created.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                logSelectContent(activity.getLocalClassName());
            }

            // After returning to the foreground, warns if the app data has not been loaded shortly after.
            public void onActivityStarted(final Activity activity) {

                // LAST_DATE is absent until an activity has stopped at least once, so the first
                // start after install makes no check.
                String lastDate = (String) PreferenceStore.get(AppController.this, "LAST_DATE", null, PreferenceStore.PrefType.STRING);

                if (lastDate != null) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date oldDate = null;
                        oldDate = format.parse(lastDate);

                        long diff = Calendar.getInstance().getTime().getTime() - oldDate.getTime();

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (AppConfig.config == null) {
                                    Toast.makeText(AppController.this, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
                                }
                            }
                        };
                        // The check runs 1500 ms later on the thread that started the activity,
                        // giving the config time to load before the toast is judged.
                        new Handler().postDelayed(runnable, 1500);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                Calendar calendar = Calendar.getInstance();
                Date currenTime = calendar.getTime();
                // The pattern must match the one parsed in onActivityStarted; the Z is literal
                // text, so the time is written in the device's local zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                String currentDateStr = format.format(currenTime);
                PreferenceStore.put(AppController.this, "LAST_DATE", currentDateStr, PreferenceStore.PrefType.STRING);
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
