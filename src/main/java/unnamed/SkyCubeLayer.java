/*
 * Holds one layer of a textured six-face cube built from a Properties set. The constructor parses
 * times, blending, a colour vector, a day schedule and mode keys. isActiveNow then validates them
 * and fills in a missing fade-out start. shouldApply and render decide each frame whether, and how
 * strongly, the layer is drawn. All times are ticks of a 24000-tick day, compared through
 * isBetween and wrapTicks so that ranges may cross the wrap point. Property names and log texts
 * come from keyTable and strTable, which the static initializer builds before any instance exists.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ah.x;
import net.minecraft.client.a.a9;
import net.minecraft.client.a.aX;
import net.minecraft.client.a.t;
import net.minecraft.client.y.g;

public class SkyCubeLayer {

	/**
	 * Starts as the property value or the caller's default, and isActiveNow rewrites it relative
	 * to the parent of the resource path.
	 */
	public String worldName = null;

	private static String[] strTable;

	/**
	 * These three keyTable entries are the only mode keys filterKnownKeys keeps.
	 */
	private static final String firstAllowedKey;
	private static final String secondAllowedKey;
	private static final String thirdAllowedKey;
	/**
	 * Holds 36 strings unpacked by the static block, indexed directly as property names and log
	 * prefixes.
	 */
	private static final String[] keyTable;
	/**
	 * parseVector returns this shared array as its fallback, so colorRgb may point at it.
	 */
	public static final float[] defaultColor =new float[] { 1.0f, 0.0f, 0.0f };

	static {
		// Must come first, because the unpacking below reads strTable entries 7 and 8.
		initStrings();
		// 两段打包的字符串表：每块前一个字符是块长度，按位置异或解码
		String[] table = new String[36];
		// Runs across both passes, so the second pass's strings follow the first's in keyTable.
		int count = 0;
		for (int pass = 0; pass < 2; pass++) {
			String packed = pass == 0 ? strTable[7] : strTable[8];
			int packedLength = packed.length();
			// Only the first chunk of each pass has a fixed length; each later length is the raw
			// character just before that chunk.
			int chunkLength = pass == 0 ? 10 : 67;
			int xorKey = pass == 0 ? 46 : 56;
			int pos = 0;
			while (true) {
				char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
				int idx = 0;
				do {
					int mask;
					switch (idx % 7) {
					case 0:
						mask = 106;
						break;
					case 1:
						mask = 121;
						break;
					case 2:
						mask = 84;
						break;
					case 3:
						mask = 85;
						break;
					case 4:
						mask = 19;
						break;
					case 5:
						mask = 75;
						break;
					default:
						mask = 47;
						break;
					}
					// The mask cycles through seven constants by position within the chunk and is
					// combined with the pass key, so the same character decodes differently at
					// different offsets.
					chars[idx] = (char) (chars[idx] ^ (xorKey ^ mask));
					idx++;
				} while (idx < chars.length);
				table[count++] = new String(chars).intern();
				pos += chunkLength;
				if (pos >= packedLength) {
					break;
				}
				chunkLength = packed.charAt(pos);
				pos++;
			}
		}
		keyTable = table;
		firstAllowedKey = keyTable[22];
		secondAllowedKey = keyTable[3];
		thirdAllowedKey = keyTable[11];
	}

	private int beginTick =-1;// 开始淡入
	private int startTick =-1;// 开始淡出
	private int endTick =-1;// 淡出结束
	private int startOffset =-1;// 淡入结束，完全显示

	/**
	 * Chosen by GlBlendHelper.modeFromName and passed back to GlBlendHelper.applyBlendMode in
	 * render.
	 */
	private int blendMode =1;
	/**
	 * When false, render skips the call that uses rotY, alpha and colorRgb.
	 */
	private boolean useAlpha =false;
	private float alpha =1.0f;
	private float[] colorRgb =defaultColor;
	/**
	 * When null, shouldApply skips the day-of-cycle check entirely.
	 */
	private RuleSet schedule =null;
	/**
	 * Number of 24000-tick days in one schedule cycle; isActiveNow rejects values of zero or less,
	 * which would break the modulo in shouldApply.
	 */
	private int cycleLength =8;

	/**
	 * Each flag adds one term to the intensity sum in render.
	 */
	private boolean flagA =true;
	private boolean flagB =false;
	private boolean flagC =false;

	public int faceMode =-1;

	/**
	 * Picks one cell of a 3-by-2 texture grid: u = (face % 3) / 3, v = (face / 3) / 2, with the
	 * cell being one third wide and one half tall.
	 */
	private void renderFace(a9 tessellator, int face) {

		aX worldRenderer=tessellator.c();
		// For example, face 4 gives u = 1/3 and v = 0.5, so the quad covers u 1/3..2/3 and v
		// 0.5..1.
		double texU =face % 3 /3.0;
		double texV =face /3 /2.0;

		worldRenderer.a(7, g.b);

		worldRenderer.b(-100.0, -100.0, -100.0).a(texU, texV).l();
		worldRenderer.b(-100.0, -100.0, 100.0).a(texU, texV +0.5).l();
		worldRenderer.b(100.0, -100.0, 100.0).a(texU +0.3333333333333333, texV +0.5).l();
		worldRenderer.b(100.0, -100.0, -100.0).a(texU +0.3333333333333333, texV).l();

		tessellator.b();

	}

	// 原样返回传入的异常
	private static StateException wrapError(StateException wrapError) {
		// Returning the argument unchanged means each catch that throws wrapError(e) rethrows the
		// same StateException.
		return wrapError;
	}

	private float parseFloatOr(String input, float fallback) {
		if (input == null) {
			return fallback;
		}
		// Float.MIN_VALUE serves as the parse-failure sentinel, and it triggers a log line and the
		// fallback.
		float value=Logger2.parseFloat(input, Float.MIN_VALUE);
		try {
			if (value ==Float.MIN_VALUE) {
				Logger2.log(keyTable[24] +input);
				return fallback;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		return value;
	}

	/**
	 * Converts an hour and minute pair into day ticks, or returns -1 after logging when the part
	 * count or any range check fails.
	 */
	private int parseTimeTicks(String input) {
		if (input == null) {
			return -1;
		}
		String[] parts=Logger2.split(input, strTable[1]);
		try {
			if (parts.length !=2) {
				Logger2.log(keyTable[4] +input);
				return -1;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		String hourText=parts[0];
		String minuteText=parts[1];
		int hours=Logger2.parseInt(hourText, -1);
		int minutes=Logger2.parseInt(minuteText, -1);
		try {
			if (hours <0) {
				Logger2.log(keyTable[29] +input);
				return -1;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		try {
			if (hours >23) {
				Logger2.log(keyTable[29] +input);
				return -1;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		try {
			if (minutes <0) {
				Logger2.log(keyTable[29] +input);
				return -1;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		try {
			if (minutes >59) {
				Logger2.log(keyTable[29] +input);
				return -1;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		int worldHour=hours -6;
		if (worldHour <0) {
			worldHour +=24;// 世界时间0对应06:00
		}
		// For example, 18 and 30 give worldHour 12 and 12000 + 500 = 12500; an hour of 3 wraps to
		// 21, giving 21000.
		return worldHour *1000 +(int)((minutes /60.0) *1000);
	}

	/**
	 * Validates a constructed layer and returns false, after logging, on any failure. It may set
	 * startTick, which later calls read.
	 */
	public boolean isActiveNow(String resourcePath) throws Exception {
		if (worldName ==null) {
			Logger2.log(keyTable[9] +resourcePath);
			return false;
		}
		worldName=TextureUtils.resolveResourcePath(worldName, TextureUtils.parentPath(resourcePath));
		try {
			if (beginTick <0 || startOffset <0 || endTick <0) {
				Logger2.log(keyTable[34]);
				return false;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		// This is the fade-in length. When no fade-out start was given, the fade-out is placed so
		// it lasts just as long.
		int dayLength=wrapTicks(startOffset -beginTick);
		if (startTick <0) {
			startTick=wrapTicks(endTick -dayLength);
			// If that default start falls inside the fade-in, it is moved to startOffset instead.
			if (isBetween(startTick, beginTick, startOffset)) {
				startTick=startOffset;
			}
		}
		int nightLength=wrapTicks(startTick -startOffset);
		int duskLength=wrapTicks(endTick -startTick);
		int trans=wrapTicks(beginTick -endTick);
		// The four spans only add to 24000 when the times are in cyclic order. For example, begin
		// 0, full 1000, fade-out 4000 and end 5000 give 1000 + 3000 + 1000 + 19000.
		int sum=dayLength +nightLength +duskLength +trans;

		try {
			if (sum !=24000) {
				Logger2.log(keyTable[7] +sum);
				return false;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		try {
			if (alpha <0f) {
				Logger2.log(keyTable[32] +alpha);
				return false;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		try {
			if (cycleLength <=0) {
				Logger2.log(keyTable[17] +cycleLength);
				return false;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		return true;
	}

	public boolean shouldApply(x world, int tick) {
		// The layer is off from endTick through beginTick inclusive, a span that may cross the
		// wrap.
		if (isBetween(tick, endTick, beginTick)) {
			return false;
		}
		if (schedule !=null) {
			long offset=world.z()- beginTick;
			// Adding whole cycles keeps the day index unchanged while making the offset
			// non-negative.
			while (offset <0) {
				offset +=24000 *cycleLength;
			}
			// For example, z() = 50000, beginTick 1000 and cycleLength 8 give offset 49000, so the
			// day index is 2.
			int dayIndex=(int)(offset /24000L) %cycleLength;
			return schedule.matchesAny(dayIndex);
		}
		return true;
	}

	/**
	 * Splits the input on strTable[0], keeps only the three allowed keys and logs every other
	 * token. Duplicates are kept in their input order.
	 */
	private List<String> filterKnownKeys(String input) {
		List<String> allow=Arrays.asList(firstAllowedKey, secondAllowedKey, thirdAllowedKey);
		List<String> kept=new ArrayList<>();
		for (String key :Logger2.split(input, strTable[0])) {
			boolean known=allow.contains(key);
			if (known ) {
				kept.add(key);
				continue;
			}
			try {
				Logger2.log(keyTable[6] +key);
			} catch (StateException wrapError) {
				throw wrapError(wrapError);
			}
		}
		return kept;
	}

	/**
	 * Matching is case-insensitive. Unrecognised text is logged and falls back.
	 */
	private boolean parseBoolOr(String input, boolean fallback) {
		if (input == null) {
			return fallback;
		}
		if (input.equalsIgnoreCase(keyTable[16])) {
			return true;
		}
		if (input.equalsIgnoreCase(keyTable[12])) {
			return false;
		}
		Logger2.log(keyTable[33] +input);
		return fallback;
	}

	/**
	 * Hashes the key, uses the digest as the cipher key, and decrypts the Base64-decoded input as
	 * UTF-8. Any failure prints the stack trace and yields null.
	 */
	private static String decodeWithDigestKey(String encoded, String key) {
		try {
			byte[] keyBytes=MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec spec=new SecretKeySpec(keyBytes, "");
			Cipher c=Cipher.getInstance("");
			c.init(Cipher.DECRYPT_MODE, spec);
			byte[] raw=Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
			byte[] plain=c.doFinal(raw);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each time field becomes -1 when its property is absent or invalid, and isActiveNow later
	 * rejects that for the begin, full and end times.
	 */
	public SkyCubeLayer(Properties props, String worldNameDefault) {

		PropertyReader reader= new PropertyReader(keyTable[26]);

		worldName=props.getProperty(keyTable[14], worldNameDefault);
		beginTick=parseTimeTicks(props.getProperty(keyTable[27]));
		startOffset=parseTimeTicks(props.getProperty(keyTable[21]));
		startTick=parseTimeTicks(props.getProperty(keyTable[1]));
		endTick=parseTimeTicks(props.getProperty(keyTable[0]));
		blendMode=GlBlendHelper.modeFromName(props.getProperty(keyTable[15]));
		useAlpha=parseBoolOr(props.getProperty(keyTable[35]), true);
		alpha=parseFloatOr(props.getProperty(keyTable[20]), 1.0f);
		colorRgb=parseVector(props.getProperty(keyTable[23]), defaultColor);
		schedule= reader.parseRangeList(props.getProperty(keyTable[30]));
		cycleLength= reader.parseInt(props.getProperty(keyTable[25]), 8);
		// When the mode property is absent, keyTable[18] is used as the default key list.
		List<String> mode=filterKnownKeys(props.getProperty(keyTable[28], keyTable[18]));
		flagA=mode.contains(firstAllowedKey);
		flagB=mode.contains(keyTable[10]);
		flagC=mode.contains(keyTable[31]);

	}

	@Override
	public String toString() {
		return strTable[3] +worldName +keyTable[19] +beginTick +strTable[4]
				 +startOffset +strTable[5] +startTick +strTable[6]
				 +endTick;
	}

	/**
	 * Ramps from 0 to 1 across the fade-in, holds 1 until startTick, then falls back to 0 by
	 * endTick. With times 0, 1000, 4000 and 5000, tick 500 gives 0.5 and tick 4500 gives 1 -
	 * 500/1000 = 0.5.
	 */
	private float getBlendProgress(int tick) {

		if (isBetween(tick, beginTick, startOffset)) {
			int fadeInLength=wrapTicks(startOffset -beginTick);
			return (float)wrapTicks(tick -beginTick) /fadeInLength;
		} else {
			if (isBetween(tick, startOffset, startTick)) {
				return 1.0f;
			} else {
				if (isBetween(tick, startTick, endTick)) {
					return 1.0f -(wrapTicks(tick -startTick) /(float)(wrapTicks(endTick -startTick)));
				}
			}
		}
		return 0.0f;
	}

	/**
	 * Fills all nine strTable slots, which both the static block and the parse helpers index.
	 */
	private static void initStrings() {
		strTable =new String[9];
		strTable[0] = decodeDes("", "");
		strTable[1] = decodeWithDigestKey("", "");
		strTable[2] = decodeWithDigestKey("", "");
		strTable[3] = decodeXor("", "");
		strTable[4] = decodeDes("", "");
		strTable[5] = decodeXor("", "");
		strTable[6] = decodeXor("", "");
		strTable[7] = decodeXor("", "");
		strTable[8] = decodeXor("", "");
	}

	/**
	 * Needs exactly three parts, each within -1..1 and not all near zero. Otherwise it logs the
	 * problem and returns the fallback.
	 */
	private float[] parseVector(String input, float[] fallback) {

		if (input == null) {
			return fallback;
		}
		String[] parts=Logger2.split(input, strTable[2]);
		try {
			if (parts.length !=3) {
				Logger2.log(keyTable[2] +input);
				return fallback;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		float[] v=new float[3];
		for (int i=0 ;i <parts.length ;i++) {
			v[i]=Logger2.parseFloat(parts[i], Float.MIN_VALUE);
			try {
				if (v[i] ==Float.MIN_VALUE) {
					Logger2.log(keyTable[5] +input);
					return fallback;
				}
			} catch (StateException wrapError) {
				throw wrapError(wrapError);
			}
			try {
				if (v[i] <-1.0f) {
					Logger2.log(keyTable[8] +input);
					return fallback;
				}
			} catch (StateException wrapError) {
				throw wrapError(wrapError);
			}
			try {
				if (v[i] >1.0f) {
					Logger2.log(keyTable[8] +input);
					return fallback;
				}
			} catch (StateException wrapError) {
				throw wrapError(wrapError);
			}
		}
		float x=v[0];
		float y=v[1];
		float z=v[2];
		try {
			// The squared length must reach 1e-5, so (0.001, 0.001, 0.001), with a squared length
			// of 3e-6, is rejected.
			if (x *x +y *y +z *z <1e-5f) {
				Logger2.log(keyTable[13] +input);
				return fallback;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		// The components are reordered, so (0.5, 0, 0) becomes (0, 0, -0.5).
		return new float[] { z, y, -x };

	}

	private static String decodeDes(String encrypted, String key) {
		try {
			byte[] keyBytes=MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			// DES takes an 8-byte key, so only the first 8 digest bytes are used.
			SecretKeySpec spec=new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");
			Cipher cipher=Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, spec);
			byte[] decoded=Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted=cipher.doFinal(decoded);
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * XORs each character of the Base64-decoded text with the key characters, cycling through the
	 * key.
	 */
	private static String decodeXor(String encrypted, String key) {
		encrypted=new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder b=new StringBuilder();
		char[] keyChars=key.toCharArray();
		int kpos=0;
		for (char c : encrypted.toCharArray()) {
			b.append((char)(c ^keyChars[kpos %keyChars.length]));
			kpos++;
		}
		return b.toString();
	}

	/**
	 * Intensity sums the terms for the enabled flags, is clamped to 0..1, then is scaled by the
	 * fade progress for this tick.
	 */
	public void render(int tick, float rotY, float dayFactor, float duskFactor) {
		float inverseDay=1.0f -dayFactor;
		float dayMinusDusk=dayFactor -duskFactor;
		float intensity=0.0f;
		if (flagA) {
			intensity +=inverseDay;
		}
		if (flagB ) {
			intensity +=dayMinusDusk;
		}
		if (flagC ) {
			intensity +=duskFactor;
		}
		intensity=Logger2.clamp(intensity, 0.0f, 1.0f);
		intensity *=getBlendProgress(tick);
		float finalBlend=Logger2.clamp(intensity, 0.0f, 1.0f);
		try {
			// Nearly transparent layers return before any state calls or drawing happen.
			if (finalBlend < 0.0001f) {
				return;
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}
		t.y(faceMode);
		GlBlendHelper.applyBlendMode(blendMode, finalBlend);
		t.r();
		try {
			if (useAlpha) {
				// Passes rotY scaled by 360 and alpha, followed by the three colorRgb components.
				t.a(rotY *360f *alpha, colorRgb[0], colorRgb[1], colorRgb[2]);
			}
		} catch (StateException wrapError) {
			throw wrapError(wrapError);
		}

		a9 tessellator=a9.a();

		t.a(90.0f, 1.0f, 0.0f, 0.0f);
		t.a(-90.0f, 0.0f, 0.0f, 1.0f);
		// The six faces are drawn in the order 4, 1, 0, 5, 2, 3, each following the calls on t
		// that come before it.
		renderFace(tessellator, 4);
		t.r();
		t.a(90.0f, 1.0f, 0.0f, 0.0f);
		renderFace(tessellator, 1);
		t.d();
		t.r();
		t.a(-90.0f, 1.0f, 0.0f, 0.0f);
		renderFace(tessellator, 0);
		t.d();
		t.a(90.0f, 0.0f, 0.0f, 1.0f);
		renderFace(tessellator, 5);
		t.a(90.0f, 0.0f, 0.0f, 1.0f);
		renderFace(tessellator, 2);
		t.a(90.0f, 0.0f, 0.0f, 1.0f);
		renderFace(tessellator, 3);
		t.d();
	}

	// 区间可跨越午夜（rangeStart > rangeEnd 时回绕）
	private boolean isBetween(int tick, int rangeStart, int rangeEnd) {
		// Both ends count as inside. For example, the range 22000..2000 contains 23000 and 1000
		// but not 12000.
		if (rangeStart <=rangeEnd) {
			return tick >=rangeStart && tick <=rangeEnd;
		}
		return tick >=rangeStart || tick <=rangeEnd;
	}

	/**
	 * Brings any int into 0..23999 by whole days, so -5000 becomes 19000 and 30000 becomes 6000.
	 */
	private int wrapTicks(int ticks) {
		while (ticks >=24000) {
			ticks -= 24000;
		}
		while (ticks <0) {
			ticks += 24000;
		}
		return ticks;
	}
}
