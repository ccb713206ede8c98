/*
 * Builds a six-entry string table at class load with the same segment-and-mask walk as CipherRule,
 * using its own masks and seeds, and supplies three aliases and three tags to CyclingOption. Three
 * predicates test the index for 0, 1 and 2, and getLabel picks a LanguageLoader text from them;
 * all of them branch on whether OptionSetting.getGuardArray() returns null.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.k.k;

/**
 * Cycling option with three modes.
 */
public class ModeRule extends CyclingOption {
	public static final String[] aliases;
	public static final String[] tags;

	private static String[] encodedStrings;

	static {
		initEncodedStrings();
		String[] ss = new String[6];
		int ssIndex = 0;
		String s;
		int len = (s = encodedStrings[0]).length();
		// The first source starts with a 2-char segment and seed 25; the second starts with a
		// 7-char segment and seed 9.
		int step = 2;
		int start = 25;
		int pos = -1;
		int mode = -1;
		// each segment is preceded by its length; its chars are xored with a seed and a mask chosen by position
		while (true) {
			String chunk = s.substring(++pos, pos + step);
			char[] buf = chunk.toCharArray();
			int seed = start;
			int rem = 0;
			do {
				char cur = buf[rem];
				int mask;
				// Example: rem 0 uses mask 31, so with seed 25 the char is xored with 25 ^ 31 = 6.
				switch (rem % 7) {
				default:
					mask = 119;
					break;
				case 0:
					mask = 31;
					break;
				case 1:
					mask = 22;
					break;
				case 2:
					mask = 16;
					break;
				case 3:
					mask = 110;
					break;
				case 4:
					mask = 41;
					break;
				case 5:
					mask = 10;
					break;
				}
				buf[rem] = (char) (cur ^ (seed ^ mask));
				++rem;
			} while (rem < buf.length);
			String s2 = new String(buf).intern();
			ss[ssIndex++] = s2;
			if ((pos += step) < len) {
				step = s.charAt(pos);
				continue;
			}
			if (mode == 0) {
				break;
			}
			len = (s = encodedStrings[1]).length();
			step = 7;
			start = 9;
			pos = -1;
			mode = 0;
		}
		// All six slots are read here, so the two sources must yield six segments; any more would
		// overflow ss.
		aliases = new String[] { ss[3], ss[2], ss[1] };
		tags = new String[] { ss[4], ss[0], ss[5] };
	}

	/**
	 * With a guard array this is true only for index 0; without one it is the low bit of
	 * getIndex(), so index 1 also gives true. isActive and isFailing repeat this for indices 1 and
	 * 2.
	 */
	public boolean isInactive() {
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

	private static void initEncodedStrings() {
		encodedStrings = new String[2];
		encodedStrings[0] = xorDecode2("", "");
		encodedStrings[1] = xorDecode2("", "");
	}

	private static StateException unwrap(StateException ex) {
		return ex;
	}

	public ModeRule(String label, String key, int index) {
		super(label, aliases, key, tags, index);
	}

	public boolean isActive() {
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

	@Override
	public String getLabel() {
		// When a guard array is seen, index 0 gives localizeKey2(), 1 gives onText(), 2 gives
		// offText() and anything else the superclass label; when none is seen, an odd index gives
		// offText() and an even one the superclass label.
		k[] guard = OptionSetting.getGuardArray();
		try {
			boolean state = isInactive();
			if (guard == null) {
				if (state) return LanguageLoader.offText();
				return super.getLabel();
			}
			if (state) return LanguageLoader.localizeKey2();
			if (isActive()) return LanguageLoader.onText();
			if (isFailing()) return LanguageLoader.offText();
			return super.getLabel();
		} catch (StateException ex) {
			throw unwrap(ex);
		}
	}

	public boolean isFailing() {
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

	/**
	 * Base64-decodes the input as UTF-8 and xors each char with the key, repeated cyclically.
	 */
	private static String xorDecode2(String encoded, String key) {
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
