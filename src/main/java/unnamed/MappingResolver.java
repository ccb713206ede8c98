/*
 * Maps names of type p to other resources: remapClass checks the client and its current entity,
 * keeps only names that start with tag, and applies a RuleSet2 taken from a cache keyed by the
 * name's d() string. On a cache miss, createMapping either loads a properties file found through
 * resolveFallback or builds a rule set from the numbered variants that collectCandidates finds.
 * remapClass calls loadMappings when nothing is loaded yet; loadMappings stores the client in game
 * and fills the cache from a fixed path list. Most branches depend on the state that FieldHandle
 * reports, and every string constant comes from one table built in the static initializer.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import net.minecraft.U.D;
import net.minecraft.U.I;
import net.minecraft.ah.x;
import net.minecraft.ar.p;
import net.minecraft.client.a.at;

public class MappingResolver {
	/**
	 * Re-entry flag: it is set while remapClass runs and reset in its finally block, so a nested
	 * call returns the name unchanged.
	 */
	private static boolean remapping;
	private static boolean loaded;
	/**
	 * Maps the d() string of a name to its RuleSet2; clearCache empties it and lookupMapping fills
	 * it.
	 */
	private static final Map cache;
	private static final String[] strings;
	public static final String ext;
	private static String[] decodedStrings;
	/**
	 * Client stored by loadMappings; remapClass reads its t_2 entity to find the player.
	 */
	private static at game;
	public static final String tag;
	public static final String extra;
	public static final String other;
	private static final String[] knownSuffixes;
	private static final Random rng;

	static {
		initDecodedStrings();
		// The decrypted table is filled in order, so the index that decryptPool returns for the
		// first pool is where the second pool begins.
		String[] decrypted = new String[69];
		int count = decryptPool("", 13, decrypted, 0);
		decryptPool(decodedStrings[0], 22, decrypted, count);
		strings = decrypted;
		ext = strings[15];
		other = strings[46];
		tag = strings[29];
		extra = strings[66];
		cache = new HashMap();
		game = null;
		loaded = false;
		rng = new Random();
		remapping = false;
		// Order matters: stripKnownSuffix removes only the first entry in this list that matches.
		knownSuffixes = new String[] {
			strings[51], strings[22], strings[58], strings[3], strings[17],
			strings[10], strings[14], strings[41], strings[4], strings[52]
		};
	}

	// Splits the pool into parts, each prefixed by its length, and decrypts them into target
	private static int decryptPool(String pool, int firstLength, String[] target, int count) {
		// Each later part's length is stored as one char just before it, so pos skips that char at
		// the top of the loop before the substring is taken.
		int length = pool.length();
		int partLength = firstLength;
		int pos = -1;
		while (true) {
			pos++;
			target[count++] = decryptPart(pool.substring(pos, pos + partLength));
			pos += partLength;
			if (pos >= length) {
				return count;
			}

			partLength = pool.charAt(pos);
		}
	}

	private static String decryptPart(String part) {
		char[] chars = part.toCharArray();
		int i = 0;
		do {
			int key;
			// The key cycles with a period of 7 positions, and the mask used is 84 XOR key; for
			// example, position 0 uses 84^4 = 80 and position 8 uses 84^22 = 66.
			switch (i % 7) {
				case 0:
					key = 4;
					break;
				case 1:
					key = 22;
					break;
				case 2:
					key = 20;
					break;
				case 3:
					key = 43;
					break;
				case 4:
					key = 42;
					break;
				case 5:
					key = 100;
					break;
				default:
					key = 123;
					break;
			}

			chars[i] = (char) (chars[i] ^ (84 ^ key));
			i++;
		} while (i < chars.length);

		// The result is interned, so equal decoded strings share one instance.
		return new String(chars).intern();
	}

	private static String xor(String encoded, String key) {
		// The input is Base64-decoded first, and the key then repeats over the decoded chars; with
		// key "ab", chars 0, 1 and 2 are XORed with 'a', 'b' and 'a'.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int index = 0;
		for (char c : encoded.toCharArray()) {
			out.append((char) (c ^ keyChars[index % keyChars.length]));
			index++;
		}

		return out.toString();
	}

	private static RuleSet2 lookupMapping(p name) throws Exception {
		String key = name.d();
		int state = FieldHandle.getState();
		RuleSet2 cached = (RuleSet2) cache.get(key);
		// In this state only an existing entry is returned, which may be null, and nothing is
		// created or cached.
		if (state != 0) {
			return cached;
		}

		if (cached == null) {
			cached = createMapping(name);
			cache.put(key, cached);
		}

		return cached;
	}

	public static void clearCache() throws Exception {
		cache.clear();
		// Reloading right after clearing fills the cache again from the path list in loadMappings.
		if (Logger2.isEnabled()) {
			loadMappings();
		}
	}

	public static p remapClass(p name) throws Exception {
		int state = FieldHandle.verifyState();
		boolean ready;
		if (state != 0) {
			// guards against re-entering while a lookup is running
			if (remapping) {
				return name;
			}

			remapping = true;
			// A loaded client makes ready true, which skips loadMappings.
			ready = loaded;
		} else {
			ready = remapping;
		}

		try {
			if (!ready) {
				loadMappings();
			}

			if (state != 0 && game == null) {
				return name;
			}

			D entity = game.t_2;
			if (state != 0 && !(entity instanceof I)) {
				return name;
			}

			I player = (I) entity;
			if (!name.d().startsWith(tag)) {
				return name;
			}

			RuleSet2 mapping = lookupMapping(name);
			if (state != 0 && mapping == null) {
				return name;
			}

			// Reached only after the prefix check, so rule sets are never applied to names outside
			// the tag prefix.
			return mapping.apply(name, player);
		} finally {
			remapping = false;
		}
	}

	public static p renamePrefixed(p name) throws Exception {
		int state = FieldHandle.verifyState();
		String fqn = name.d();
		if (state != 0) {
			if (!fqn.startsWith(strings[29])) {
				return null;
			}

			// Swaps the tag prefix for another prefix and keeps the rest; the c() value is passed
			// on unchanged to the new p.
			fqn = strings[61] + fqn.substring(strings[29].length());
		}

		return new p(name.c(), fqn);
	}

	private static p resolveFallback(p name) throws Exception {
		int state = FieldHandle.verifyState();
		p prefixed = renamePrefixed(name);
		if (state != 0 && prefixed == null) {
			return null;
		}

		String pkg = prefixed.c();
		String fqn = prefixed.d();
		String trimmed = fqn;
		String classVal;
		if (state == 0) {
			classVal = fqn;
		} else {
			// Cuts ext from the end if present and appends strings[63]; this candidate is returned
			// only if Logger2 reports that the resource exists.
			if (fqn.endsWith(ext)) {
				trimmed = fqn.substring(0, fqn.length() - ext.length());
			}

			classVal = trimmed + strings[63];
		}

		p mapped = new p(pkg, classVal);
		if (state == 0 || Logger2.hasResource(mapped)) {
			return mapped;
		}

		// Second try: take a known suffix off the trimmed name and append other; a name with no
		// known suffix gives null.
		String base = stripKnownSuffix(trimmed);
		if (base == null) {
			return null;
		}

		mapped = new p(pkg, base + other);
		return state != 0
			? (Logger2.hasResource(mapped) ? mapped : null)
			: mapped;
	}

	public static p withNumberSuffix(p name, int number) throws Exception {
		int state = FieldHandle.verifyState();
		if (state != 0 && name == null) {
			return null;
		}

		String fqn = name.d();
		// 46 is the char code of '.', so the number goes before the last dot: "x/y.ext" with 2
		// becomes "x/y2.ext". A name with no dot gives null.
		int lastDot = fqn.lastIndexOf(46);
		if (lastDot < 0) {
			return null;
		}

		String base = fqn.substring(0, lastDot);
		String extn = fqn.substring(lastDot);
		return new p(name.c(), base + number + extn);
	}

	private static void loadMappings() throws Exception {
		int state = FieldHandle.verifyState();
		game = Logger2.getClient();
		if (state != 0) {
			if (game == null) {
				return;
			}

			loaded = true;
		}

		// These paths are wrapped in strings[54] and strings[49] below, and each is looked up at
		// once to fill the cache ahead of use.
		List paths = new ArrayList();
		paths.add(strings[20]);
		paths.add(strings[64]);
		paths.add(strings[26]);
		paths.add(strings[44]);
		paths.add(strings[37]);
		paths.add(strings[62]);
		paths.add(strings[68]);
		paths.add(strings[32]);
		paths.add(strings[59]);
		paths.add(strings[56]);
		paths.add(strings[6]);
		paths.add(strings[27]);
		paths.add(strings[12]);
		paths.add(strings[11]);
		paths.add(strings[7]);
		paths.add(strings[28]);
		paths.add(strings[36]);
		paths.add(strings[33]);
		paths.add(strings[57]);
		paths.add(strings[19]);
		paths.add(strings[8]);
		paths.add(strings[34]);
		paths.add(strings[50]);
		paths.add(strings[43]);
		paths.add(strings[39]);
		paths.add(strings[0]);
		paths.add(strings[65]);
		paths.add(strings[16]);
		paths.add(strings[45]);
		paths.add(strings[35]);
		paths.add(strings[9]);
		paths.add(strings[13]);
		paths.add(strings[30]);
		paths.add(strings[38]);
		paths.add(strings[53]);
		paths.add(strings[21]);
		paths.add(strings[31]);
		paths.add(strings[18]);
		paths.add(strings[47]);
		paths.add(strings[25]);
		paths.add(strings[60]);
		paths.add(strings[48]);
		paths.add(strings[40]);
		paths.add(strings[67]);

		int i = 0;
		while (i < paths.size()) {
			String json = (String) paths.get(i);
			p jsonPath = new p(strings[54] + json + strings[49]);
			if (state != 0 && !Logger2.hasResource(jsonPath)) {
				// A missing resource is only logged; lookupMapping still runs and caches whatever
				// rule set it builds for it.
				Logger2.warn(strings[55] + jsonPath);
			}

			lookupMapping(jsonPath);
			i++;
			if (state == 0) {
				break;
			}
		}
	}

	private static p[] collectCandidates(p name) throws Exception {
		int state = FieldHandle.verifyState();
		List candidates = new ArrayList();
		candidates.add(name);
		p prefixed = renamePrefixed(name);
		if (prefixed == null) {
			return null;
		}

		// keeps probing numbered variants while they exist
		int i = 1;
		// The bound grows with every variant found, so the search goes 10 numbers past the latest
		// hit; with no hits it probes numbers 2 to 11, and if 2 and 3 exist it goes on up to 13.
		while (i < candidates.size() + 10) {
			p numbered = withNumberSuffix(prefixed, i + 1);
			if (state == 0) {
				break;
			}

			if (Logger2.hasResource(numbered)) {
				candidates.add(numbered);
			}

			i++;
		}

		// Only the original name was found, so there is no variant to choose from and null is
		// returned.
		if (state != 0 && candidates.size() <= 1) {
			return null;
		}

		p[] result = (p[]) candidates.toArray(new p[candidates.size()]);
		Logger2.log(strings[42] + name.d() + strings[1] + result.length);
		return result;
	}

	private static String stripKnownSuffix(String className) throws Exception {
		int state = FieldHandle.getState();
		for (int i = 0; i < knownSuffixes.length; i++) {
			String suffix = knownSuffixes[i];
			if (state != 0) {
				break;
			}

			if (className.endsWith(suffix)) {
				return className.substring(0, className.length() - suffix.length());
			}
		}

		return null;
	}

	private static void initDecodedStrings() {
		decodedStrings = new String[1];
		decodedStrings[0] = xor("", "");
	}

	public static void applyMappings(D entity, x world) throws Exception {
		if (!(entity instanceof I) || world == null) {
			return;
		}

		I player = (I) entity;
		// Sets b7 from h(), then b9 from the world lookup of b7, so b7 must be assigned first.
		player.b7 = player.h();
		player.b9 = world.b(player.b7);
		// The mask keeps the low 31 bits, so the result is never negative; for example, -1L gives
		// 2147483647.
		player.b0 = (int) (player.E().getLeastSignificantBits() & 0x7fffffffL);
	}

	public static void applyRecursive(x previous, x world) throws Exception {
		int state = FieldHandle.getState();
		if (state == 0 && world == null) {
			return;
		}

		// In the non-zero state the loop stops after the first child.
		List children = world.q();
		int i = 0;
		while (i < children.size()) {
			applyMappings((D) children.get(i), world);
			i++;
			if (state != 0) {
				break;
			}
		}
	}

	private static RuleSet2 createMapping(p name) throws Exception {
		String key = name.d();
		int state = FieldHandle.getState();
		p resolved = resolveFallback(name);
		p target = resolved;
		// A properties file found through resolveFallback wins; otherwise the rule set is built
		// from the numbered variants of the original name.
		if (state == 0) {
			if (resolved != null) {
				RuleSet2 mapping = loadMappingFile(resolved, name);
				if (mapping != null) {
					return mapping;
				}
			}

			target = name;
		}

		return new RuleSet2(key, collectCandidates(target));
	}

	private static RuleSet2 loadMappingFile(p name, p original) throws Exception {
		int state = FieldHandle.verifyState();
		try {
			String path = name.d();
			// The original name and the resolved path are both logged, so the log shows which file
			// was used for which name.
			Logger2.log(strings[5] + original.d() + strings[23] + path);
			InputStream stream = Logger2.getResourceStream(name);
			if (state == 0) {
				return null;
			}

			if (stream == null) {
				Logger2.warn(strings[2] + path);
				return null;
			}

			Properties props = new Properties();
			props.load(stream);
			// The stream is closed only after the load succeeds; an IOException raised by load
			// skips the close.
			stream.close();
			RuleSet2 data = new RuleSet2(props, path, original);
			// A file whose rule set fails isValid gives null, just like a missing file.
			return !data.isValid(path) ? null : data;
		} catch (FileNotFoundException e) {
			Logger2.warn(strings[24] + original.d());
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
