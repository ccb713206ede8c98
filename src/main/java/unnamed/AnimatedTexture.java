package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.GL11;

public class AnimatedTexture {

	private int frameIndex;
	byte[] data;
	private int x;
	private int y;
	private int width;
	private ByteBuffer buffer;
	private Position3[] frames;
	private static String[] decodedStrings;
	private int glTexture;
	net.minecraft.ar.p location;
	private String resourcePath = null;
	private int height;
	private static final String[] keys;
	private String name;

	static {

		AnimatedTexture.initStrings();

		String[] chunks = new String[8];

		int keysIndex = 0;

		String string = AnimatedTexture.decodedStrings[0];

		int i = '\u000f';

		int length = string.length();

		int ic = -1;

		// the first blob is unmasked with 6, the second one with 85
		int mask = 6;

		boolean lastPart = false;

		// each blob holds length-prefixed chunks, every chunk is unmasked on its own
		while (true) {

			char[] substringCharArr = string.substring(++ic, ic + i)
					.toCharArray();

			int sliceIndex = 0;
			do {
				substringCharArr[sliceIndex] = (char) (substringCharArr[sliceIndex]
						^ (mask ^ ((sliceIndex % 7) == 0 ? 8
								: (sliceIndex % 7) == 1 ? 84
										: (sliceIndex % 7) == 2 ? 31
												: (sliceIndex % 7) == 3 ? 15
														: (sliceIndex % 7) == 4 ? 76
																: (sliceIndex % 7) == 5 ? 2
																		: 98)));
				++sliceIndex;
			} while (sliceIndex < substringCharArr.length);

			chunks[keysIndex++] = new String(substringCharArr).intern();

			ic += i;

			if (ic < length) {

				i = string.charAt(ic);

				continue;
			}

			if (lastPart)
				break;

			string = AnimatedTexture.decodedStrings[1];

			i = 9;

			length = string.length();

			ic = -1;

			mask = 85;

			lastPart = true;
		}

		keys = chunks;
	}

	public AnimatedTexture(final String source, byte[] data, String name,
			net.minecraft.ar.p mcResourceLocation, int x, int y, int width,
			int height, Properties propertiesProvider, int globalFrameTime) {

		int skip = Flags.skipFlag();

		this.name = null;

		this.location = null;

		this.glTexture = -1;

		this.x = 0;
		this.y = 0;
		this.width = 0;
		this.height = 0;

		this.frames = null;
		this.frameIndex = 0;

		this.data = null;
		this.buffer = null;

		this.resourcePath = source;

		this.name = name;
		this.location = mcResourceLocation;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		int pixelSize = width * height * 4;

		int count = data.length % pixelSize;

		if (skip == 0) {

			// a size that is not a whole number of frames is only reported
			if (count != 0)
				try {

					Logger2.log(AnimatedTexture.keys[7] + data.length
							+ AnimatedTexture.keys[3] + width
							+ AnimatedTexture.keys[0] + height);

				} catch (StateException ex) {
					throw rethrow(ex);
				}

			this.data = data;
			count = data.length / pixelSize;
		}

		int frames = count;
		int index = 0;
		Object prop;
		try {

			prop = propertiesProvider.get(AnimatedTexture.keys[5]);

			if (skip == 0) {

				if (prop != null) {

					// count the consecutive numbered frame entries
					int tile = 0;
					while (propertiesProvider.get(AnimatedTexture.keys[4]
							+ tile) != null) {
						frames = tile + 1;
						tile++;
					}
				}
				prop = propertiesProvider.get(AnimatedTexture.keys[2]);
			}
		} catch (StateException ex) {
			throw rethrow(ex);
		}

		int defaultDuration = Logger2.parseInt((String) prop,
				globalFrameTime);
		this.frames = new Position3[frames];
		while (index < this.frames.length) {

			this.frames[index] = new Position3(
					Logger2.parseInt(
							(String) propertiesProvider.get(
									AnimatedTexture.keys[1] + index),
							index),
					Logger2.parseInt(
							(String) propertiesProvider.get(
									AnimatedTexture.keys[6] + index),
							defaultDuration));
			index++;
			if (skip != 0)
				break;
		}
	}

	private static void initStrings() {

		int stringArrIndex = 0;

		String[] decodedStrings = new String[2];

		String encodedString = "";

		String key = "";

		decodedStrings[stringArrIndex++] = AnimatedTexture
				.decodeXor(encodedString, key);

		encodedString = "";

		key = "";

		decodedStrings[stringArrIndex++] = AnimatedTexture
				.decryptString(encodedString, key);

		AnimatedTexture.decodedStrings = decodedStrings;
	}

	private static StateException rethrow(StateException exception) {
		return exception;
	}

	private static String decodeXor(String data, String key) {

		data = new String(
				Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);

		StringBuilder stringBuilder = new StringBuilder();

		char[] keyCharArr;
		int dataCharArrLength;
		char[] dataCharArr;
		int charIndex;
		int keyIndex = 0;
		keyCharArr = key.toCharArray();
		charIndex = 0;
		dataCharArr = data.toCharArray();
		dataCharArrLength = dataCharArr.length;

		int i = 0;

		while (i < dataCharArrLength) {

			charIndex = dataCharArr[i];

			stringBuilder.append(
					(char) (charIndex ^ keyCharArr[keyIndex % keyCharArr.length]));

			keyIndex++;

			++i;
		}

		return stringBuilder.toString();
	}

	private static String decryptString(String in, String key) {

		try {

			MessageDigest messageDigest = MessageDigest.getInstance("");

			byte[] digestBytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));

			SecretKeySpec secretKey = new SecretKeySpec(digestBytes, "");

			Cipher cipher = Cipher.getInstance("");

			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] decodedBytes = Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8));

			String decryptedString = new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);

			return decryptedString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public int getFrameCount() {
		return this.frames.length;
	}

	public String getName() {
		return this.name;
	}

	public boolean uploadFrame() {

		if (this.glTexture < 0) {

			net.minecraft.client.j.t texture;
			if ((texture = TextureUtils
					.loadTexture(this.location)) == null)
				return false;

			this.glTexture = texture.b();
		}

		if (this.buffer == null) {

			this.buffer = net.minecraft.client.a.aN
					.c(this.data.length);
			this.buffer.put(this.data);
			this.data = null;
		}

		if (this.nextFrame()) {

			int frameSize = this.width * this.height * 4;

			int frameStart = frameSize * this.getCurrentFrameValue();

			if (frameStart + frameSize > this.buffer.capacity())
				return false;

			this.buffer.position(frameStart);

			net.minecraft.client.a.t
					.y(this.glTexture);
			GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, this.x, this.y, this.width,
					this.height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, this.buffer);

			return true;
		}
		return false;
	}

	public boolean nextFrame() {

		if (this.frames.length > 0) {

			boolean status = false;

			if (this.frameIndex >= this.frames.length) {

				this.frameIndex = 0;
			}

			Position3 frame;
			(frame = this.frames[this.frameIndex]).depth++;
			if (frame.depth >= frame.width) {

				frame.depth = 0;
				this.frameIndex++;
				status = true;
				if (this.frameIndex >= this.frames.length)
					this.frameIndex = 0;
			}
			return status;
		}
		return false;
	}

	public int getCurrentFrameValue() {

		if (this.frames.length > 0) {
			if (this.frameIndex >= this.frames.length)
				this.frameIndex = 0;
			return this.frames[this.frameIndex].height;
		}
		return 0;
	}

	public net.minecraft.ar.p getLocation() {
		return this.location;
	}

	public String getResourcePath() {
		return this.resourcePath;
	}
}
