package network;

import android.os.Handler;
import android.os.Looper;

import app.util.AppHelper;
import errors.ApiError;
import listeners.ApiResponseListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one Retrofit call and hands its answer to the listener on the main thread: status 1 with
 * the response for a 2xx answer, the HTTP code with the response and an ApiError for any other
 * answer, and 0 with an ApiError when no answer came.
 */
public class ApiRequest {

    // params: every caller passes null; nothing is sent with it.
    public <T> void execute(Call<T> call, Object params, final AppHelper.RequestType requestType,
                            final ApiResponseListener listener) {
        // Posting to the main looper lets listeners update views, whatever thread the callback
        // runs on.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // A Call can be enqueued only once; passing one already sent makes Retrofit throw.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // isSuccessful is true only for codes 200 to 299.
                        if (response.isSuccessful()) {
                            listener.onApiResponse(1, response, requestType, null);
                        } else {
                            // The response is passed with the error so the listener can still read
                            // its error body.
                            listener.onApiResponse(response.code(), response, requestType,
                                    new ApiError("HTTP " + response.code() + " " + response.message()));
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null message into the text "null". A cancelled
                        // call also ends here, with status 0.
                        listener.onApiResponse(0, null, requestType, new ApiError(String.valueOf(t.getMessage())));
                    }
                });
            }
        });
    }
}
