/*
 * send builds an OkHttp request from the method and parameters and enqueues it on the app's shared
 * client. OkHttp's background callback reduces the answer to either a parsed object or an error
 * text and code. deliver then posts that result to the main looper, where the Callback's methods
 * run.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydevo.alldealership.AppController;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one request for a JSON file and hands the answer to its Callback on the main thread:
 * onSuccess with the parsed object, or onError with the HTTP code (0 when no answer came), then
 * onFinish. A GET carries the parameters in its query, a POST as a form.
 */
public class JsonRequestSender {

    public interface Callback {
        void onSuccess(Context context, JSONObject jsonObject);

        void onError(Context context, int code, String errorMessage);

        void onFinish(Context context);
    }

    private final Callback callback;

    public JsonRequestSender(Callback callback) {
        this.callback = callback;
    }

    public void send(final Context context, HashMap<String, String> params, String url, String method) {
        Request.Builder request = new Request.Builder();
        // Any method other than POST, in any letter case, is sent as a GET.
        if ("POST".equalsIgnoreCase(method)) {
            FormBody.Builder form = new FormBody.Builder();
            // Fields follow the HashMap's iteration order, which is unspecified.
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            request.url(url).post(form.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException on a malformed url. That happens here,
            // on the caller's thread, before anything is enqueued.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build());
        }

        // OkHttp calls back off the main thread, so this handler carries the result back to it.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        AppController.getInstance().getHttpClient().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String error;
                JSONObject json = null;
                try {
                    String body = response.body().string();
                    // The body is read in full even for a failed status, and finally closes the
                    // response. For example, a 200 whose body isn't JSON ends in the catch, so
                    // onError gets code 200 and the parse error's message.
                    if (response.isSuccessful()) {
                        json = new JSONObject(body);
                    }
                    error = "HTTP " + code + " " + response.message();
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                } finally {
                    response.close();
                }
                deliver(mainThread, context, json, code, error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // No answer arrived, so the code is 0 and the text is the IOException's message,
                // or "null" if it has none.
                deliver(mainThread, context, null, 0, String.valueOf(e.getMessage()));
            }
        });
    }

    private void deliver(Handler mainThread, final Context context, final JSONObject json, final int code, final String error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (json != null) {
                    callback.onSuccess(context, json);
                } else {
                    callback.onError(context, code, error);
                }
                // onFinish runs after either branch, in the same posted task.
                callback.onFinish(context);
            }
        });
    }
}
