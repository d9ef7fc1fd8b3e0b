/*
 * Opens a social or web link chosen by linkType, preferring the installed Facebook, Twitter or
 * YouTube app and otherwise handing the URL to any app that can view it. openSocialLink dispatches
 * on the exact, case-sensitive type name. Unknown types fall through to a plain ACTION_VIEW of
 * externalAppId.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class SocialLinkOpener {

    public static void openSocialLink(Context context, String linkType, String externalAppId) {

        if (linkType == null || externalAppId == null) {
            Toast.makeText(context, "ExternalAppId or Url is missing.", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (linkType) {
            case "GooglePlus":
                Intent gPlusIntent = new Intent(Intent.ACTION_VIEW);
                gPlusIntent.setData(Uri.parse(externalAppId));
                context.startActivity(gPlusIntent);
                break;
            case "Facebook":
                String facebookUrl = externalAppId;
                if (!externalAppId.contains("http")) {
                    facebookUrl = "https://" + externalAppId;
                }
                openFacebookPage(context, facebookUrl);
                break;
            case "Twitter":
                // The same string is passed as both the fallback URL and the user_id handle.
                openTwitterProfile(context, externalAppId, externalAppId);
                break;
            case "DealerRater":
                Intent dealerRater = new Intent(Intent.ACTION_VIEW);
                dealerRater.setData(Uri.parse(externalAppId));
                context.startActivity(dealerRater);
                break;
            case "YouTube":
                openYouTubeSearch(context, externalAppId);
                break;
            default:
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(externalAppId));
                context.startActivity(webIntent);
                break;
        }
    }

    public static void openFacebookPage(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        String finalUrl;
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                finalUrl = "fb://facewebmodal/f?href=" + url;
            } else { //older versions of fb app
                finalUrl = "fb://page/" + url;
            }
        } catch (PackageManager.NameNotFoundException e) {
            finalUrl = "" + url;
            Log.d("FaceBookURL", "URL: " + url);
            Log.d("FaceBookURL", "finalUrl: " + finalUrl);
        }
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
        context.startActivity(facebookIntent);
    }

    public static void openTwitterProfile(Context context, String url, String handle) {
        Intent twitterIntent;
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            // FLAG_ACTIVITY_NEW_TASK is added only in the app branch, which lets that intent start
            // from a non-activity context. The browser fallback carries no such flag.
            twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + handle));
            twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        context.startActivity(twitterIntent);
    }

    /**
     * externalAppId is appended unencoded as the search query. The intent is first pinned to the
     * YouTube app's activity. If nothing resolves, the component is cleared so any handler of the
     * https URL can open it.
     */
    public static void openYouTubeSearch(Context context, String externalAppId) {
        String queryUrl = "https://www.youtube.com/results?search_query=" + externalAppId;
        Intent youtubeSearch = new Intent(Intent.ACTION_VIEW, Uri.parse(queryUrl));
        youtubeSearch.setComponent(new ComponentName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity"));
        if (context.getPackageManager().queryIntentActivities(youtubeSearch, 0).size() > 0) {
            //Activities exists and can be called.
            context.startActivity(youtubeSearch);
        } else {
            //The app is not installed.
            youtubeSearch.setComponent(null);
            context.startActivity(youtubeSearch);
        }
    }
}
