package unnamed;

/**
 * Told when a download or upload of a URL ends: its data, or the failure.
 */
public interface DownloadCallback {
    void onFinished(String url, byte[] data, Throwable failure);
}
