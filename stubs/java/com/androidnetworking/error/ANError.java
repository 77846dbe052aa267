// Stand-in for Fast Android Networking (not served by any registry): a failed request.
package com.androidnetworking.error;

/**
 * Holds no error code or body, unlike the library's ANError.
 */
public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
