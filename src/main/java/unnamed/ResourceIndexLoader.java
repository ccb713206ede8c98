/*
 * Builds a RenderGroup from a JSON index. For each enabled entry it downloads a JSON model over
 * HTTP and turns it into a SlotWidget, and for widgets that are not visible it also downloads an
 * image and attaches it. Every URL fragment and JSON key comes from static string tables built
 * once in the static initializer: initDecodedStrings fills decodedStrings, and the loop then
 * unpacks strings from two of those entries. An instance holds only its directory, which goes into
 * default image names and into log and error messages. A failed entry or image is logged and that
 * entry is left out of the group.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ResourceIndexLoader {
	
	private String directory = null;
	
	/**
	 * Joins the directory URL, decodedStrings[1] and path, downloads the bytes, parses them as
	 * UTF-8 JSON and hands the object to JsonModelLoader.parseSlot. Any exception, including a
	 * cast failure when the top level is not an object, is logged with the path, exception class
	 * and message, and the method returns null.
	 */
	private SlotWidget loadEntry(String path) {
		String url = HttpHelper.getDirectoryUrl()
				+ ResourceIndexLoader.decodedStrings[1]
				+ path;
		try {
			byte[] data = HttpHelper.downloadBytes(url);
			String text = new String(data, StandardCharsets.UTF_8);
			JsonObject object =
					(JsonObject) new JsonParser().parse(text);
			return JsonModelLoader.parseSlot(object);
		} catch (Exception e) {
			Logger2.log(strings[10]
					+ path
					+ strings[18]
					+ e.getClass().getName()
					+ strings[18]
					+ e.getMessage());
			return null;
		}
	}
	
	/**
	 * These final constants are assigned only at the end of the static block, after strings
	 * exists, from strings[14], strings[6] and strings[2].
	 */
	public static final String entriesKey,
			fileKey,
			cacheKey;
	
	/**
	 * Hashes the password and keeps the first 8 digest bytes as the DES key, then Base64-decodes
	 * the input and decrypts it. On any failure it prints the stack trace and returns null.
	 */
	private static String decryptDes(String input, String password) {
		try {
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPassword =
					md.digest(
							password.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);
			SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder()
					.decode(
							input.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Uses the same steps as decryptDes, but the whole digest becomes the key and the algorithm is
	 * given by name. Returns null on failure.
	 */
	private static String decryptCipher(String input, String password) {
		try {
			byte[] keyBytes =
					MessageDigest.getInstance("")
							.digest(
									password.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(keyBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder()
					.decode(
							input.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes,
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * A null index throws, naming the directory. If the entries array is absent, the method
	 * returns an empty group.
	 */
	public RenderGroup parseEntries(JsonElement entries) {
		if (entries == null) {
			throw new JsonParseException(strings[13] + directory);
		}
		JsonObject index = (JsonObject) entries;
		RenderGroup renderGroup = new RenderGroup();
		JsonArray entriesArray = (JsonArray) index.get(strings[19]);
		if (entriesArray != null) {
			for (int i = 0; i < entriesArray.size(); i++) {
				JsonObject slot = (JsonObject) entriesArray.get(i);
				// An entry without this flag counts as enabled.
				boolean enabled =
						JsonHelper.getBoolean(slot, strings[8], true);
				if (enabled) {
					String fileName = JsonHelper.getString(slot, strings[11]);
					if (fileName == null) {
						Logger2.log(strings[5]
								+ directory);
						continue;
					}
					String url = JsonHelper.getString(slot, strings[9]);
					// When no URL is given, the default wraps fileName between strings[3] and
					// strings[7].
					if (url == null) {
						url = strings[3]
								+ fileName
								+ strings[7];
					}
					SlotWidget widget = loadEntry(url);
					if (widget == null) {
						continue;
					}
					// Only widgets that are not visible get an image. The default image name
					// combines fileName and the directory.
					if (!widget.isVisible()) {
						String imageFileName =
								JsonHelper.getString(slot, strings[15]);
						if (imageFileName == null) {
							imageFileName = strings[0]
									+ fileName
									+ strings[12]
									+ directory
									+ strings[16];
						}
						BufferedImage image = loadImage(imageFileName);
						// If the image fails, the whole entry is dropped, not just its image.
						if (image == null) {
							continue;
						}
						widget.setImage(image);
						widget.setTexture(
								new net.minecraft.ar.p(strings[1],
										imageFileName));
					}
					renderGroup.addChild(widget);
				}
			}
		}
		return renderGroup;
	}
	
	/**
	 * Base64-decodes the input as UTF-8, then XORs each character with the key character at i %
	 * key length. With a 3-character key, index 4 uses keyChars[1].
	 */
	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder()
				.decode(
						input.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = 0;
		for (char c : input.toCharArray()) {
			output.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return output.toString();
	}
	
	/**
	 * Only IOException is caught here. ImageIO.read itself returns null when no reader fits the
	 * data, which is why the caller also checks for null.
	 */
	private BufferedImage loadImage(String path) {
		String url = HttpHelper.getDirectoryUrl()
				+ ResourceIndexLoader.decodedStrings[0]
				+ path;
		try {
			byte[] data = HttpHelper.downloadBytes(url);
			InputStream inputStream = new ByteArrayInputStream(data);
			return ImageIO.read(inputStream);
		} catch (IOException e) {
			Logger2.log(strings[17]
					+ path
					+ strings[4]
					+ e.getClass().getName()
					+ strings[18]
					+ e.getMessage());
			return null;
		}
	}
	
	public ResourceIndexLoader(String slotDirectory) {
		this.directory = slotDirectory;
	}
	
	private static void initDecodedStrings() {
		decodedStrings = new String[4];
		decodedStrings[0] = decryptDes("", "");
		decodedStrings[1] = xorDecode("", "");
		decodedStrings[2] = decryptCipher(
				"",
				"");
		decodedStrings[3] = decryptCipher("", "");
	}
	
	private static String[] decodedStrings;
	
	private static final String[] strings;
	
	static {
		initDecodedStrings();
		// Each source holds masked parts, every part followed by a char giving the length of the next one
		String[] parts = new String[20];
		int count = 0;
		String source = ResourceIndexLoader.decodedStrings[2];
		int length = source.length();
		// The first part is 6 chars long. For example, pos goes from -1 to 0, chars 0..5 are read,
		// and pos becomes 6. The char at 6 gives the next length, and the following increment
		// starts that part at 7.
		int partLength = 6;
		int mask = 111;
		boolean lastSource = false;
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = source.substring(pos, pos + partLength).toCharArray();
			int j = 0;
			do {
				int key;
				switch (j % 7) {
					case 0:
						key = 81;
						break;
					case 1:
						key = 105;
						break;
					case 2:
						key = 127;
						break;
					case 3:
						key = 47;
						break;
					case 4:
						key = 26;
						break;
					case 5:
						key = 12;
						break;
					default:
						key = 70;
						break;
				}
				// The key is chosen by j % 7, so position 7 reuses the first key. It is combined
				// with the current source's mask.
				chars[j] = (char) (chars[j] ^ (mask ^ key));
				j++;
			} while (j < chars.length);
			// The array holds 20 parts, so both sources together must yield at most 20.
			parts[count++] = new String(chars).intern();
			pos += partLength;
			if (pos < length) {
				partLength = source.charAt(pos);
				continue;
			}
			// The first exhausted source switches to the second, and the second one ends the loop.
			if (lastSource) {
				break;
			}
			// Continue with the second source, which uses its own mask
			lastSource = true;
			source = ResourceIndexLoader.decodedStrings[3];
			length = source.length();
			partLength = 2;
			mask = 22;
			pos = -1;
		}
		strings = parts;
		entriesKey = ResourceIndexLoader.strings[14];
		fileKey = ResourceIndexLoader.strings[6];
		cacheKey = ResourceIndexLoader.strings[2];
	}
	
}
