package unnamed;

import java.awt.image.BufferedImage;

import net.minecraft.client.a.D;

public class TextureUpdateTask extends D {
	private net.minecraft.client.q.a target;

	private final net.minecraft.ar.p source;
	private static StateException passThrough(StateException ex) { return ex; }
	/**
	* Creates a new image update task.
	*/
	public TextureUpdateTask (net.minecraft.client.q.a target, net.minecraft.ar.p source)  {
	this.target=target;
	this.source=source;
	}
	/**
	* Runs this updater.
	*/
	@Override
	public void a() {
		// Read once, so a change to the state mid-update does not affect this run.
		int state = FieldHandle.getState();

		try {
	if (state == 0 || this.target == null)
	{
	// A target cleared through clearTarget is always skipped.
	if (this.target == null) {
	return;
	}
	}

	this.target.a(this.source);
	}
	catch (StateException ex)
	{
	// Rethrows the same StateException, unchanged, to the caller.
	throw passThrough(ex);
	}
	}

	/**
	* Pads the image to a power of two.
	*/
	@Override
	public BufferedImage a(BufferedImage image) {
		return ImageUtils.padToPowerOfTwo(image);
	}

	/**
	 * After this, a() skips the update.
	 */
	public void clearTarget()
	{
		this.target = null;
	}
}
