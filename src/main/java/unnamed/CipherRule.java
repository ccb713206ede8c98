/*
 * Builds a ten-entry string table once at class load by slicing two source strings into segments
 * and unmasking each char, then passes four entries as aliases and four as tags to CyclingOption.
 * The index predicates and selectByValue all branch on whether OptionSetting.getGuardArray()
 * returns null.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.k.k;

public class CipherRule extends CyclingOption {
	private static final String[] strings;
	private static String[] encodedStrings;
	public static final String[] aliases;
	public static final String[] tags;

	static {
		initEncodedStrings();
		String[] ss = new String[10];
		int count = 0;
		String s;
		int len = (s = encodedStrings[0]).length();
		// Only the first segment of each source has a fixed length (5 here, 3 for the second
		// source); each later length is the char just after the previous segment.
		int step = 5;
		int seed = 83;
		int pos = -1;
		int mode = -1;
		// each segment is preceded by its length; its chars are xored with a seed and a mask chosen by position
		while (true) {
			// ++pos runs before pos + step is evaluated, so from pos = -1 and step 5 this takes
			// indices 0 to 4; pos += step then lands on 5, whose char sets the next length, and
			// the next segment starts at 6.
			String chunk = s.substring(++pos, pos + step);
			char[] buf = chunk.toCharArray();
			int rem = 0;
			do {
				char cur = buf[rem];
				int mask;
				// Example: rem 8 gives 8 % 7 = 1, so mask 125, and with seed 83 the char is xored
				// with 83 ^ 125 = 46; rem 6 takes the default mask 98.
				switch (rem % 7) {
				default:
					mask = 98;
					break;
				case 0:
					mask = 15;
					break;
				case 1:
					mask = 125;
					break;
				case 2:
					mask = 87;
					break;
				case 3:
					mask = 4;
					break;
				case 4:
					mask = 24;
					break;
				case 5:
					mask = 68;
					break;
				}
				buf[rem] = (char) (cur ^ (seed ^ mask));
				++rem;
			} while (rem < buf.length);
			final String s2 = new String(buf).intern();
			// ss has ten slots and index 9 is read below, so the two sources together must yield
			// exactly ten segments.
			ss[count++] = s2;
			if ((pos += step) < len) {
				step = s.charAt(pos);
				continue;
			}
			if (mode == 0) {
				break;
			}
			len = (s = encodedStrings[1]).length();
			step = 3;
			seed = 56;
			pos = -1;
			mode = 0;
		}
		strings = ss;
		aliases = new String[] { strings[2], strings[9], strings[0], strings[8] };
		tags = new String[] { strings[3], strings[5], strings[4], strings[6] };
	}

	/**
	 * With a guard array this is true only for index 0; with none it is the low bit of getIndex(),
	 * so index 3 also gives true. The next three predicates repeat this pattern for indices 1, 2
	 * and 3.
	 */
	public boolean isDisabled() {
		k[] guard = OptionSetting.getGuardArray();
		try {
			int result = getIndex();
			if (guard != null) {
				result = (result == 0 ? 1 : 0);
			}
			return ((result & 1) != 0);
		} catch (StateException ex) {
			throw unwrap(ex);
		}
	}

	public boolean isPending() {
		k[] guard = OptionSetting.getGuardArray();
		try {
			int result = getIndex();
			if (guard != null) {
				result = (result == 1 ? 1 : 0);
			}
			return ((result & 1) != 0);
		} catch (StateException ex) {
			try {
				throw unwrap(ex);
			} catch (StateException ex1) {
				throw unwrap(ex1);
			}
		}
	}

	public boolean isBlocked() {
		k[] guard = OptionSetting.getGuardArray();
		try {
			int result = getIndex();
			if (guard != null) {
				result = (result == 2 ? 1 : 0);
			}
			return ((result & 1) != 0);
		} catch (StateException ex) {
			try {
				throw unwrap(ex);
			} catch (StateException ex1) {
				throw unwrap(ex1);
			}
		}
	}

	public boolean isLimited() {
		k[] guard = OptionSetting.getGuardArray();
		try {
			int result = getIndex();
			if (guard != null) {
				result = (result == 3 ? 1 : 0);
			}
			return ((result & 1) != 0);
		} catch (StateException ex) {
			try {
				throw unwrap(ex);
			} catch (StateException ex1) {
				throw unwrap(ex1);
			}
		}
	}

	@Override
	public boolean selectByValue(String value) {
		k[] guard = OptionSetting.getGuardArray();
		try {
			// With no guard array this only reports whether value equals strings[7] and selects
			// nothing; with one, strings[7] is swapped for strings[1] before super.selectByValue
			// runs.
			boolean matches = Logger2.objectsEqual(value, strings[7]);
			if (guard == null) {
				return matches;
			}
			if (matches) {
				value = strings[1];
			}
		} catch (StateException ex) {
			throw unwrap(ex);
		}
		return super.selectByValue(value);
	}

	private static void initEncodedStrings() {
		encodedStrings = new String[2];
		encodedStrings[0] = desDecrypt2("", "");
		encodedStrings[1] = xorDecodeKey("", "");
	}

	public CipherRule(String label, String key, int index) {
		super(label, aliases, key, tags, index);
	}

	/**
	 * Hashes key, keeps the digest's first 8 bytes as a DES key, Base64-decodes the input and
	 * decrypts it to UTF-8 text; on any exception it prints the trace and returns null.
	 */
	private static String desDecrypt2(String encrypted, String key) {
		try {
			byte[] keyBytes = MessageDigest.getInstance("")
			        .digest(key.getBytes(StandardCharsets.UTF_8));
			keyBytes = Arrays.copyOf(keyBytes, 8);
			SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

			byte[] encryptedBytes = Base64.getDecoder()
			        .decode(encrypted.getBytes(StandardCharsets.UTF_8));

			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			return new String(decryptedBytes, StandardCharsets.UTF_8);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static StateException unwrap(StateException ex) {
		return ex;
	}

	/**
	 * Base64-decodes the input as UTF-8, then xors each char with the key, cycling through the
	 * key.
	 */
	private static String xorDecodeKey(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
		        StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] cs = encoded.toCharArray();
		int len = cs.length;
		for (int i = 0; i < len; ++i) {
			char c = cs[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		return sb.toString();
	}
}
