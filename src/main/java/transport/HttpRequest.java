/*
 * Describes one upload for the transport: the target URL, an API key that may be absent, and the
 * batch to encode as the body.
 */
package transport;

import java.net.URL;

import logs.LogBatch;

/**
 * One upload: where to post, the optional API key, and the batch to send.
 */
public final class HttpRequest {
    public final URL url;
    public final String apiKey;
    public final LogBatch body;

    public HttpRequest(URL url, String apiKey, LogBatch body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
