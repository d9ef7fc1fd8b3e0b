package listeners;

import app.util.AppHelper;
import errors.ApiError;
import retrofit2.Response;

/**
 * Receives the answer to a request that ApiRequest sent: status 1 with the response when the
 * server answered 2xx; otherwise the failure status (the HTTP code, or 0 when no answer came)
 * with the error.
 */
public interface ApiResponseListener {

    /**
     * Called on the main thread. response is null when status is 0, and error is null only when
     * status is 1.
     */
    void onApiResponse(int status, Response<?> response, AppHelper.RequestType requestType, ApiError error);
}
