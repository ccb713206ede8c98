/*
 * Posts a byte payload with headers to a URL on its own thread, then reports to the
 * DownloadCallback with null on success or with the caught exception on failure.
 */
package unnamed;

import java.util.Map;

public class CallbackThread extends Thread
{
    private final String url;
    private final Map headers;
    private final byte[] data;
    private final DownloadCallback callback;

    @Override
    public void run() {
        try {
            HttpHelper.postRequest(this.url, this.headers, this.data);
            // If onFinished throws here, the catch below calls it a second time with that
            // exception.
            this.callback.onFinished(this.url, this.data, null);
        }
        catch (Exception ex) {
            this.callback.onFinished(this.url, this.data, ex);
        }
    }

    public String getUrl() {
        return this.url;
    }

    public byte[] getData() {
        return this.data;
    }

    public CallbackThread(final String url, final Map headers, final byte[] data, final DownloadCallback callback) {
        this.url = url;
        this.headers = headers;
        this.data = data;
        this.callback = callback;
    }

    public DownloadCallback getCallback() {
        return this.callback;
    }
}
