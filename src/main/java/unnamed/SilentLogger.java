/*
 * Accepts download results and ignores the data and any error.
 */
package unnamed;

final class SilentLogger implements DownloadCallback
{
    @Override
    public void onFinished(final String s, final byte[] array, final Throwable t) {
    }
}
