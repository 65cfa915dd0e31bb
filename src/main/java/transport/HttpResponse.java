/*
 * Result returned by HttpTransport.send. A redirect or a wait is handed back as a value without
 * being acted on, so the caller must handle both.
 */
package transport;

import java.net.URL;

/**
 * The outcome of an upload: the status code, where to resend on a redirect (else null), and how
 * long the server asks to wait before the next request (0 when it gave none).
 */
public final class HttpResponse {
    public final int code;
    public final URL redirect;
    public final long waitMillis;

    public HttpResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
