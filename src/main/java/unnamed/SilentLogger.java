package unnamed;

final class SilentLogger implements DownloadCallback
{
    @Override
    public void log(final String s, final byte[] array, final Throwable t) {
    }
}
