/*
 * Builds model trees and slot widgets from Gson JSON objects. Every JSON key and every message is
 * looked up by index in stringTable, which the static initializer builds once by XOR-decoding
 * length-prefixed chunks. The second batch of chunks comes from decodedStrings, which
 * initStringTable fills first. parseSlot is the outer entry: it checks the slot, merges references
 * between element objects, and hands each element to parseElement, which reads its type and facing
 * and then calls parseModelElement. parseModelElement reads scale, texture, size, axis inversion,
 * position, rotation, faces and polygons onto an f, then recurses into a child object and a child
 * array, passing down the effective size and source path.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Dimension;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ar.p;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;

public class JsonModelLoader {

	private static final JsonParser jsonParser = new JsonParser();
	/**
	 * Lookup table of 84 entries, filled once in the static initializer; every JSON key,
	 * alternative key and log or error message in this class is read from it by a fixed index.
	 */
	private static final String[] stringTable;
	/**
	 * Eight strings produced by initStringTable; entry 7 feeds the second decoding pass, and
	 * entries 0 to 6 serve parseModelElement as defaults and as substrings to search for.
	 */
	private static String[] decodedStrings;

	/**
	 * Public copies of table entries, assigned at the end of the static initializer. Some share an
	 * index, such as 64 for keyValue and keyValueAlias and 56 for keyElements and keyX, so each of
	 * those pairs holds the same string. The parsing methods read stringTable directly rather than
	 * these constants.
	 */
	public static final String keyType;
	public static final String keyHidden;
	public static final String keyAnimation;
	public static final String keySizeAlias;
	public static final String keyElements;
	public static final String keyPosition;
	public static final String keyUv;
	public static final String keyRotation;
	public static final String keySize;
	public static final String keyBone;
	public static final String keyValue;
	public static final String keyValueAlias;
	public static final String keyTexture;
	public static final String keyFaces;
	public static final String keyLoop;
	public static final String keyIndex;
	public static final String keyItem;
	public static final String keyZ;
	public static final String keyPivot;
	public static final String keyX;
	public static final String keyFrame;
	public static final String keyTo;
	public static final String keyMaterial;
	public static final String keyDimension;
	public static final String keyEnabled;
	public static final String keyBlend;
	public static final String keyRegion;
	public static final String keyHeight;
	public static final String keyOffset;
	public static final String keyUvAlias;
	public static final String keyOrigin;
	public static final String keyWidth;
	public static final String keyPolygonRotation;
	public static final String keyNormal;

	static {
		// Must run first, because the loop below switches to decodedStrings[7] once the first data
		// is used up.
		initStringTable();
		// 解码字符串表：数据按长度前缀分段，每段逐字符异或；第一段数据用完后继续解码decodedStrings[7]
		String[] tmp = new String[84];
		int partIdx = 0;
		String data = "";
		int len = data.length();
		// The first chunk length is fixed at 8; every later length is read from the character that
		// precedes its chunk.
		int chunkLen = 8;
		// Starts at -1 because each pass increments pos before reading, and after a length prefix
		// is read that increment steps over it. Example: the first chunk covers positions 0 to 7,
		// pos then becomes 8, the char at 8 gives the next length n, and the next chunk covers 9
		// to 8+n.
		int pos = -1;
		int key = 49;
		boolean secondPart = false;

		while (true) {
			pos++;
			char[] chr = data.substring(pos, pos + chunkLen).toCharArray();
			int index = 0;
			do {
				int salt;
				// The salt depends on the character's index within its chunk modulo 7; for
				// example, index 9 gives 9 % 7 = 2 and salt 49, and cases 2 and 6 share that salt.
				// Each char is XORed with key ^ salt, so the same salt gives a different mask once
				// key changes for the second pass.
				switch (index % 7) {
					case 0:
						salt = 91;
						break;
					case 1:
						salt = 4;
						break;
					case 2:
						salt = 49;
						break;
					case 3:
						salt = 108;
						break;
					case 4:
						salt = 67;
						break;
					case 5:
						salt = 40;
						break;
					default:
						salt = 49;
						break;
				}
				chr[index] = (char) (chr[index] ^ (key ^ salt));
				index++;
			} while (index < chr.length);

			// Strings fill consecutive slots, so the two passes together must yield no more than
			// 84 entries.
			tmp[partIdx++] = new String(chr).intern();
			pos += chunkLen;
			if (pos < len) {
				chunkLen = data.charAt(pos);
				continue;
			}
			if (secondPart) {
				break;
			}
			// Reset for the second pass with chunk length 7 and key 120; pos again starts at -1
			// for the increment.
			data = decodedStrings[7];
			len = data.length();
			chunkLen = 7;
			pos = -1;
			key = 120;
			secondPart = true;
		}

		stringTable = tmp;
		keyZ = stringTable[23];
		keyBlend = stringTable[31];
		keyLoop = stringTable[20];
		keyBone = stringTable[79];
		keyAnimation = stringTable[47];
		keyPivot = stringTable[19];
		keyOffset = stringTable[58];
		keyHidden = stringTable[45];
		keyFrame = stringTable[18];
		keyElements = stringTable[56];
		keyUv = stringTable[27];
		keyNormal = stringTable[73];
		keySize = stringTable[53];
		keyDimension = stringTable[41];
		keyEnabled = stringTable[6];
		keyRegion = stringTable[71];
		keyOrigin = stringTable[16];
		keyType = stringTable[74];
		keyIndex = stringTable[59];
		keyPosition = stringTable[8];
		keyItem = stringTable[46];
		keyMaterial = stringTable[82];
		keyUvAlias = stringTable[28];
		keyRotation = stringTable[13];
		keyWidth = stringTable[70];
		keyPolygonRotation = stringTable[44];
		keyValue = stringTable[64];
		keyValueAlias = stringTable[64];
		keyX = stringTable[56];
		keyTo = stringTable[29];
		keyHeight = stringTable[50];
		keyFaces = stringTable[39];
		keyTexture = stringTable[52];
		keySizeAlias = stringTable[2];
	}

	// 初始化字符串表
	private static void initStringTable() {
		decodedStrings = new String[8];
		decodedStrings[0] = xorDecode("", "");
		decodedStrings[1] = decryptBlob("", "");
		decodedStrings[2] = decryptDes("", "");
		decodedStrings[3] = xorDecode("", "");
		decodedStrings[4] = xorDecode("", "");
		decodedStrings[5] = decryptDes("", "");
		decodedStrings[6] = xorDecode("", "");
		decodedStrings[7] = decryptDes("", "");
	}

	// 解析单个元素；类型不匹配时记录日志并返回null
	public static RenderSlot parseElement(JsonObject expressionObj, Dimension textureSize) {
		// Only objects whose type value equals stringTable[0] become slots; any other value is
		// logged and yields null, which parseSlot drops.
		String type = JsonHelper.getString(expressionObj, stringTable[64]);
		if (Logger2.objectsEqual(type, stringTable[0])) {
			String facing = JsonHelper.getString(expressionObj, stringTable[54]);
			int facingIndex = parseFacing(facing);

			// Each element gets a fresh base model that carries the slot's texture width and
			// height. No size array and no source path are passed, so sizes come only from the
			// JSON and texture paths resolve against a null source.
			j base = new DefaultDisabledOption();
			base.c_2 = textureSize.width;
			base.h_2 = textureSize.height;
			f modelElement = parseModelElement(expressionObj, base, null, null);
			return new RenderSlot(facingIndex, modelElement);
		} else {
			Logger2.log(stringTable[67] + type);
			return null;
		}
	}

	/**
	 * Base64-decodes the input, reads the bytes as UTF-8 text, then XORs each char with the key
	 * chars in a repeating cycle; with a 3-char key, the char at index 4 uses keyChars[4 % 3] =
	 * keyChars[1].
	 */
	private static String xorDecode(String base64Input, String key) {
		base64Input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : base64Input.toCharArray()) {
			char decoded = (char) (c ^ keyChars[keyIndex % keyChars.length]);
			result.append(decoded);
			keyIndex++;
		}
		return result.toString();
	}

	/**
	 * Hashes the key with MessageDigest, keeps the first 8 digest bytes as a DES key, decrypts the
	 * Base64-decoded input and reads the result as UTF-8. Any failure, from algorithm lookup to
	 * bad padding, prints the stack trace and returns null instead of throwing.
	 */
	private static String decryptDes(String base64Input, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] desKey = Arrays.copyOf(digest, 8);
			SecretKeySpec secretKey = new SecretKeySpec(desKey, "DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] encryptedBytes = Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8));
			byte[] plainBytes = cipher.doFinal(encryptedBytes);

			return new String(plainBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same flow as decryptDes, but the whole digest becomes the key, and the algorithm names are
	 * the literals passed to getInstance and SecretKeySpec; errors likewise print and return null.
	 */
	private static String decryptBlob(String base64Input, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] encryptedBytes = Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8));
			byte[] plainBytes = cipher.doFinal(encryptedBytes);
			return new String(plainBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds one f on the shared model j and returns it with all parsed children attached. size is
	 * the inherited texture size, used when the object has none, and sourcePath is used only to
	 * resolve the texture. Missing face or polygon data throws JsonParseException, so one bad
	 * entry aborts the whole tree.
	 */
	public static f parseModelElement(JsonObject jsonObject, j model, int[] size, String sourcePath) {
		f element = new f(model);
		String id = JsonHelper.getString(jsonObject, stringTable[13]);
		element.c(id);

		// 设置模型尺寸（缩放）
		float scale = JsonHelper.getFloat(jsonObject,  stringTable[26], 1.0F);
		// The single scale value, which defaults to 1.0 when absent, is written to three fields at
		// once.
		element.e = element.B = element.l = scale;

		// 相对于sourcePath解析的资源路径
		String texture = JsonHelper.getString(jsonObject,  stringTable[38]);
		if (texture != null) {
			// Resolved against sourcePath, with stringTable[66] as the third argument, before
			// being passed to element.a.
			String normalizedSource = net.ModelParser.resolvePath(sourcePath, texture, stringTable[66]);
			element.a(normalizedSource);
		}

		// 设置模型大小（未指定时沿用上级传入的值，并传给子元素）
		int[] textureSize = JsonHelper.getIntArray(jsonObject.get(stringTable[56]), 2);
		if (textureSize == null) {
			textureSize = size;
		}
		if (textureSize != null) {
			element.a(textureSize[0], textureSize[1]);
		}

	    // The axis flags are substring checks on the lower-cased value, so one string can turn on
	    // several axes; when the key is absent, decodedStrings[0] is the default.
	    String invertAxis = JsonHelper.getString(jsonObject, stringTable[61], decodedStrings[0]).toLowerCase();

		boolean invertX = invertAxis.contains(decodedStrings[1]);
		boolean invertY = invertAxis.contains(decodedStrings[2]);
		boolean invertZ = invertAxis.contains(decodedStrings[3]);
		// A missing position or rotation yields three zeros from the supplied default array.
		float position[] = JsonHelper.getFloatArray(jsonObject.get(stringTable[22]), 3, new float[3]);
		if (invertX) {position[0] = -position[0];}
		if (invertY) {position[1] = -position[1];}
		if (invertZ) {position[2] = -position[2];}

		// 设置旋转（角度转弧度）
		float rotation[] = JsonHelper.getFloatArray(jsonObject.get(stringTable[76]), 3, new float[3]);
		for (int i = 0; i < rotation.length; i++) {
			// Example: 90 becomes 90 / 180 * 3.1415927 ≈ 1.5708. Inversion is applied after the
			// conversion, so an inverted X of 90 ends as -1.5708.
			rotation[i] = rotation[i] / 180.0F * 3.1415927F;
		}
		if (invertX) {rotation[0] = -rotation[0];}
		if (invertY) {rotation[1] = -rotation[1];}
		if (invertZ) {rotation[2] = -rotation[2];}

		// 设置模型位置、旋转
		element.a(position[0], position[1], position[2]);
		element.F = rotation[0];
	    element.a = rotation[1];
		element.x = rotation[2];


		// Two more substring flags read the same way; each one only sets its field to true and
		// never clears it.
		String lol = JsonHelper.getString(jsonObject, stringTable[83], decodedStrings[4]).toLowerCase();
		boolean vbnkb2 = lol.contains(decodedStrings[5]);
		boolean rrwrn = lol.contains(decodedStrings[6]);
		if (vbnkb2) {element.c = true;}
		if (rrwrn) {element.h = true;}

		// 处理面板（面片）
		JsonArray faces = jsonObject.getAsJsonArray(stringTable[33]);
		if (faces != null) {
			for (int i = 0; i < faces.size(); i++) {
				JsonObject face = faces.get(i).getAsJsonObject();
				int[] facepolygonSize = JsonHelper.getIntArray(face.get(stringTable[68]), 2);
				int[][] faceUVs = parseFaceUvs(face);
				// A face needs either a two-int size or at least one UV rectangle; with neither,
				// parsing fails.
				if (facepolygonSize == null && faceUVs == null) {throw new JsonParseException(stringTable[51]);}
				float[] facePos = JsonHelper.getFloatArray(face.get(stringTable[77]), 6);
				if (facePos == null) {throw new JsonParseException(stringTable[69]);}
				// Mirroring moves a box's start to minus (start + extent), so the box keeps its
				// extent on the other side of zero: start 2 with width 4 spans 2..6 and becomes
				// -6, spanning -6..-2.
				if (invertX)  {facePos[0] = -facePos[0] - facePos[3];}
				if (invertY)  {facePos[1] = -facePos[1] - facePos[4];}
				if (invertZ)  {facePos[2] = -facePos[2] - facePos[5];}

				float facerotation = JsonHelper.getFloat(face, stringTable[34], 0.0F);

				// UVs take precedence. When they are present the size is ignored and the extents
				// stay float; otherwise the size is applied first and the extents are truncated to
				// int, so 2.7 becomes 2.
				if (faceUVs != null) {
					element.a(faceUVs, facePos[0], facePos[1], facePos[2], facePos[3], facePos[4], facePos[5], facerotation);
				} else {
					element.b(facepolygonSize[0], facepolygonSize[1]);
					element.b(facePos[0], facePos[1], facePos[2], (int)facePos[3], (int)facePos[4], (int)facePos[5], facerotation);
				}



				}
			}

		JsonArray polygons = jsonObject.getAsJsonArray(stringTable[11]);

		if (polygons != null) {
			for (int i = 0; i < polygons.size(); i++) {
				JsonObject polygon = polygons.get(i).getAsJsonObject();
				int[] polygonSize = JsonHelper.getIntArray(polygon.get(stringTable[53]), 2);
				// Polygons have no UV alternative, so both the two-int size and the six-float
				// position are required.
				if (polygonSize == null) {throw new JsonParseException(stringTable[7]);}

				float[] polygonPos = JsonHelper.getFloatArray(polygon.get(stringTable[18]), 6);
				if (polygonPos == null) {throw new JsonParseException(stringTable[78]);}

				// Same mirroring as for faces, keeping each extent unchanged.
				if (invertX)  {polygonPos[0] = -polygonPos[0] - polygonPos[3];}
				if (invertY)  {polygonPos[1] = -polygonPos[1] - polygonPos[4];}
				if (invertZ)  {polygonPos[2] = -polygonPos[2] - polygonPos[5];}

				float polygonrotation = JsonHelper.getFloat(polygon, stringTable[44], 0.0F);
				element.b(polygonSize[0], polygonSize[1]);
				element.a(polygonPos[0], polygonPos[1], polygonPos[2], (int)polygonPos[3], (int)polygonPos[4], (int)polygonPos[5], polygonrotation);
			}
		}
			JsonObject childModel = (JsonObject) jsonObject.get( stringTable[81]);
			// The nested object is parsed with this element's effective size, so an unset size is
			// inherited down the tree. The cast throws ClassCastException if the value is not a
			// JSON object.
			if (childModel != null) {element.a(parseModelElement(childModel, model, textureSize, sourcePath));}
			JsonArray children = (JsonArray) jsonObject.get( stringTable[42]);
			if  (children != null) {
				for (int i = 0; i < children.size(); i++) {
					f childElement = parseModelElement((JsonObject) children.get(i), model, textureSize, sourcePath);
					// 子元素总是添加到当前元素；查找结果非空时只记录日志
					if (childElement.b() != null) {
						f existing = element.b(childElement.b());
						if (existing != null) {
							Logger2.log(stringTable[4] + childElement.b());
						}
					}
					element.a(childElement);
				}

			}
		return element;
		}

	// 读取六个面的UV，全部缺失时返回null
	private static int[][] parseFaceUvs(JsonObject face) {
		// Each of the six slots takes a four-int array, and slots 2 to 5 fall back to an
		// alternative key when the primary one is absent. If any slot is filled, the array is
		// returned with the remaining nulls left in place; if all six are absent, the result is
		// null.
		int[][] faceUvs = new int[6][];
		faceUvs[0] = JsonHelper.getIntArray(face.get(stringTable[49]), 4);
		faceUvs[1] = JsonHelper.getIntArray(face.get(stringTable[62]), 4);
		faceUvs[2] = JsonHelper.getIntArray(face.get(stringTable[75]), 4);
		faceUvs[3] = JsonHelper.getIntArray(face.get(stringTable[15]), 4);
		faceUvs[4] = JsonHelper.getIntArray(face.get(stringTable[5]), 4);
		faceUvs[5] = JsonHelper.getIntArray(face.get(stringTable[43]), 4);
		if (faceUvs[2] == null) {faceUvs[2] = JsonHelper.getIntArray(face.get(stringTable[35]), 4);}
		if (faceUvs[3] == null) {faceUvs[3] = JsonHelper.getIntArray(face.get(stringTable[17]), 4);}
		if (faceUvs[4] == null) {faceUvs[4] = JsonHelper.getIntArray(face.get(stringTable[72]), 4);}
		if (faceUvs[5] == null) {faceUvs[5] = JsonHelper.getIntArray(face.get(stringTable[10]), 4);}

		for (int[] faceUv : faceUvs) {
			if (faceUv != null) {
				return faceUvs;
			}
		}
		return null;
	}

	/**
	 * Maps seven recognised strings to 0 through 6 by exact, case-sensitive match. A null facing
	 * returns 0 without logging, and an unknown value is logged and also returns 0.
	 */
	private static int parseFacing(String facing) {
		if (facing == null) {return 0;}
		if (facing.equals(stringTable[55])) {
			return 0;
		} else if (facing.equals(stringTable[12])) {
			return 1;
		} else if (facing.equals(stringTable[37])) {
			return 2;
		} else if (facing.equals(stringTable[30])) {
			return 3;
		} else if (facing.equals(stringTable[48])) {
			return 4;
		} else if (facing.equals(stringTable[65])) {
			return 5;
		} else if (facing.equals(stringTable[3])) {
			return 6;
		} else {
			Logger2.log(stringTable[25] + facing);
			return 0;
		}
	}

	/**
	 * Splits at the first colon only: "a:b:c" gives ns "a" and key "b:c". Without a colon, the
	 * single-argument constructor receives the whole string.
	 */
	private static net.minecraft.ar.p parseLocation(String loc) {  // 定位
		int idx = loc.indexOf(':');
		if (idx < 0) {return new p(loc);}
		String ns = loc.substring(0, idx);
		String key = loc.substring(idx + 1);
		return new p(ns, key);
	}

	/**
	 * Checks the slot type, then requires a two-int size and an elements array; a missing one
	 * throws JsonParseException. The boolean defaults to false when absent. Elements are processed
	 * in array order, so a reference can reach only an element registered earlier.
	 */
	public static SlotWidget parseSlot(JsonObject slotObj) {
		String type = JsonHelper.getString(slotObj, stringTable[14]);
		if (!Logger2.objectsEqual(type, stringTable[21])) {
			throw new JsonParseException(stringTable[63] + type);
		}
		int[] tSize = JsonHelper.getIntArray(slotObj.get(stringTable[36]), 2);
		requireNonNull(tSize, stringTable[24]);
		Dimension size = new Dimension(tSize[0], tSize[1]);
		boolean disabledOffset = JsonHelper.getBoolean(slotObj, stringTable[80], false);
		JsonArray elementsArray = (JsonArray) slotObj.get(stringTable[1]);
		requireNonNull(elementsArray, stringTable[32]);

		Map<String, JsonObject> elementsAliases = new HashMap<>();
		List<RenderSlot> elements = new ArrayList<>();
		List<RenderSlot> elementsOverlay = new ArrayList<>();

		for (int i = 0; i < elementsArray.size(); i++) {
			JsonObject elementObj = (JsonObject) elementsArray.get(i);
			String type2 = JsonHelper.getString(elementObj, stringTable[60]);
			// For a reference, keys missing from this element are copied from the earlier
			// registered object, and the element's own keys win; the JSON object is modified in
			// place. Example: registered {a:1,b:2} plus referencing {b:5} gives {b:5,a:1}. An
			// unknown reference is logged and the element is skipped, so it is neither registered
			// nor parsed.
			if (type2 != null) {
				JsonObject prev = elementsAliases.get(type2);
				if (prev != null) {
					for (Map.Entry<String, JsonElement> entry : prev.entrySet()) {
						if (!elementObj.has(entry.getKey())) {
							elementObj.add(entry.getKey(), entry.getValue());
						}
					}
				} else {
					Logger2.log(stringTable[9] + type2);
					continue;
				}
			}
			type2 = JsonHelper.getString(elementObj, stringTable[40]);
			// Registration happens after merging, so a later element that references this one also
			// inherits what this one inherited. A duplicate name keeps the first registration and
			// is only logged.
			if (type2 != null) {
				if (!elementsAliases.containsKey(type2)) {
					elementsAliases.put(type2, elementObj);
				} else {Logger2.log(stringTable[57] + type2);}
			}
			// The slot's texture size goes to every element; null results from unmatched types are
			// dropped.
			RenderSlot slot = parseElement(elementObj, size);
			if (slot != null) {elements.add(slot);}
		}
		// Copies the collected slots, in order, into an array for SlotWidget.
		RenderSlot[] elementsArr = new RenderSlot[elements.size()];
		elementsArr = elements.toArray(elementsArr);
		return new SlotWidget(size, disabledOffset, elementsArr);
	}

	/**
	 * Throws JsonParseException with the given message when obj is null, and otherwise does
	 * nothing.
	 */
	private static void requireNonNull(Object obj, String errorMsg) {
		if (obj == null) {throw new JsonParseException(errorMsg);}
	}
}
