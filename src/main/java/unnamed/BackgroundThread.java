/*
 * A thread subclass whose run method does nothing, so it ends at once.
 */
package unnamed;

public class BackgroundThread extends Thread {
	@Override
	public void run()
	{
	}
}
