package errors;

/**
 * Why a request to the server failed: the HTTP status it answered with, or the network error.
 */
public class ApiError extends Exception {

    /**
     * Only the message is kept; no cause is attached, so the original exception's stack is lost.
     */
    public ApiError(String message) {
        super(message);
    }
}
