/*
 * Loads custom entity models and renderers from JSON resources and installs them into the client's
 * live model and renderer maps, keyed by entity class. reloadModels takes both live maps, restores
 * them from snapshots made the first time each map was read, and then, if custom models are
 * enabled, runs every resource found by listModelFiles through loadResource, loadModel, buildModel
 * and the per-part rules. The dirty flag, read through isActive, records whether the last reload
 * installed anything. The static initializer must finish first, because every log and error
 * message draws its text from the strings table it fills.
 */
package net;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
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

import unnamed.Logger2;

public class ModelLoader {

	/**
	 * Copy of the live renderer map, taken by getRendererMap the first time that map is non-null;
	 * reloadModels restores the map from it before adding custom entries.
	 */
	private static Map<Class, net.minecraft.client.F.e> rendererCache;

	/**
	 * Copy of the live model map, taken by getModelMap on its first non-null read and used the
	 * same way as rendererCache.
	 */
	private static Map<Class, net.minecraft.client.r.m> modelCache;

	/**
	 * Cleared at the start of every reload and set when at least one loaded render state with a
	 * non-null entity class has been handled.
	 */
	private static boolean dirty = false;

	/**
	 * Fourteen message fragments filled once by the static initializer and read by index in the
	 * log and exception messages below.
	 */
	private static final String[] strings;
	/**
	 * Four entries from initDecodedStrings: entries 0 and 1 are used directly as error prefixes,
	 * and entries 2 and 3 are the packed buffers that the static initializer splits into strings.
	 */
	private static String[] decodedStrings;
	static {
		// Must run first, since the loop below reads decodedStrings[2] and [3] and calls length()
		// on them.
		initDecodedStrings();
		// Splits the two decoded buffers into length-prefixed entries and XOR-decodes each one
        String[] dstrings = new String[14];
        int dstrings_index = 0;
        // Starting at -1 makes the first increment land on 0; after each chunk the index is left
        // on the length character, and the next increment steps past it.
        int dstrings_char_idx = -1;
        String dstrings_buf = decodedStrings[(byte)(2)];
        int dstrings_buf_len = dstrings_buf.length();
        // The first chunk of each buffer has a fixed length (32 here, 19 for the second buffer);
        // every later chunk's length is the character just after the previous chunk, so a
        // 32-character chunk at 0..31 is followed by a length at 32 and the next chunk starts at
        // 33.
        char dstrings_char_count = 32;
        // A value of -1 routes chunks through the default branch (first buffer); 0 routes them
        // through case 0 (second buffer).
        int dstrings_string_idx = -1;
        int dstrings_key = 40;
        while (true) {
            dstrings_char_idx++;
            int dstrings_start_idx = dstrings_char_idx;
            int dstrings_end_idx = dstrings_char_idx + dstrings_char_count;
            String string = dstrings_buf.substring(dstrings_start_idx, dstrings_end_idx);
            char[] string_decoding_array = string.toCharArray();
            int string_length = string_decoding_array.length;
            int string_char_idx = 0;
            do {
				// Cycles through seven fixed values by position, so characters 0, 7, 14 and so on
				// share the same value.
				int dec_array_start_idx = string_char_idx % 7;
				int dec_array_value;
				switch (dec_array_start_idx) {
				case 0: {
					dec_array_value = (byte)(122);
					break;
				}
				case 1: {
					dec_array_value = (byte)(46);
					break;
				}
				case 2: {
					dec_array_value = (byte)(32);
					break;
				}
				case 3: {
					dec_array_value = (byte)(90);
					break;
				}
				case 4: {
					dec_array_value = (byte)(23);
					break;
				}
				case 5: {
					dec_array_value = (byte)(109);
					break;
				}
				default: {
					dec_array_value = (byte)(42);
					break;
				}
				}
				// Each character is XORed with the cycle value and the buffer key (40 or 95).
				string_decoding_array[string_char_idx] ^= dec_array_value ^ dstrings_key;
				string_char_idx++;
			} while (string_char_idx < string_length);
            String s = (new String(string_decoding_array)).intern();
            // Both branches store the chunk and move on; they differ only in what happens when the
            // current buffer is used up.
            switch (dstrings_string_idx) {
                default:
                    dstrings[dstrings_index++] = s;
                    dstrings_char_idx += dstrings_char_count;
                    if (dstrings_char_idx < dstrings_buf_len) {
                        dstrings_char_count = dstrings_buf.charAt(dstrings_char_idx);
                        continue;
                    } else {
                        // Switches to the second buffer with its own first length and key, and
                        // sets the selector so its chunks go through case 0.
                        dstrings_buf = decodedStrings[(byte)(3)];
                        dstrings_buf_len = dstrings_buf.length();
                        dstrings_char_idx = -1;
                        dstrings_char_count = 19;
                        dstrings_string_idx = 0;
                        dstrings_key = 95;
                        continue;
                    }
                case 0:
                    dstrings[dstrings_index++] = s;
                    dstrings_char_idx += dstrings_char_count;
                    if (dstrings_char_idx < dstrings_buf_len) {
                        dstrings_char_count = dstrings_buf.charAt(dstrings_char_idx);
                        continue;
                    } else {
						// The chunk count across both buffers must be exactly fourteen: more
						// overflows dstrings, and fewer leaves null entries.
						strings = dstrings;
						dirty = false;
						modelCache = null;
						rendererCache = null;
						break;
                    }
            }
            // The break inside the switch only leaves the switch, so this one ends the outer loop.
            break;
        }
	}

	/**
	 * Returns the live map, or null when the client has none, and copies it into modelCache only
	 * on the first non-null read, so later reloads keep restoring that first state.
	 */
	private static Map<Class, net.minecraft.client.r.m> getModelMap() {
		Map<Class, net.minecraft.client.r.m> map = net.minecraft.client.N.j().K().e();
		if (map == null) {
			return null;
		}
		if (modelCache == null) {
			modelCache = new HashMap<>(map);
		}
		return map;
	}

	/**
	 * Parsing and lookup failures raise JsonParseException, which loadResource catches; a null
	 * from buildModel passes through as null.
	 */
	private static EntityRenderState loadModel(JsonObject json, String fileName) {
		StyleDefinition styleDef = ModelParser.parseDefinition(json, fileName);
		String screenName = styleDef.getDisplayName();
		ProfileBase profileBase = ModelTypes.getType(screenName);
		checkNotNull(profileBase, strings[(byte)(3)] + screenName);
		Class entityClass = profileBase.getEntityClass();
		checkNotNull(entityClass, strings[(byte)(1)] + screenName);
		EntityRenderState renderState = buildModel(profileBase, styleDef);
		if (renderState == null) {
			return null;
		}
		renderState.setEntityClass(entityClass);
		return renderState;
	}

	/**
	 * Turns a missing lookup result into a JsonParseException, so loadResource logs it like any
	 * other JSON error.
	 */
	private static void checkNotNull(Object object, String errorMessage) {
		if (object == null) {
			throw new JsonParseException(errorMessage);
		}
	}

	public static boolean isActive() {
		return dirty;
	}

	/**
	 * Both getters run before either null check, so a snapshot of each available map is taken even
	 * when the reload then stops.
	 */
	public static void reloadModels() {
		Map<Class, net.minecraft.client.r.m> models = getModelMap();
		Map<Class, net.minecraft.client.F.e> renderers = getRendererMap();
		if (models == null) {
			Logger2.warn(strings[(byte)(6)]);
			return;
		}
		if (renderers == null) {
			Logger2.warn(strings[(byte)(13)]);
			return;
		}
		// Clearing and refilling from the snapshots removes entries installed by the previous
		// reload before new ones are added.
		dirty = false;
		models.clear();
		renderers.clear();
		models.putAll(modelCache);
		renderers.putAll(rendererCache);
		if (Logger2.isCustomModelsEnabled()) {
			net.minecraft.ar.p[] fileList = listModelFiles();
			for (int i = 0; i < fileList.length; i++) {
				net.minecraft.ar.p fileRes = fileList[i];
				Logger2.debug(strings[(byte)(12)] + fileRes.d());
				EntityRenderState renderState = loadResource(fileRes);
				if (renderState != null) {
					Class entityClass = renderState.getEntityClass();
					if (entityClass != null) {
						// The render state goes to whichever map its type matches; dirty is still
						// set when neither matches and only a warning is logged.
						if (renderState instanceof net.minecraft.client.r.m) {
							models.put(entityClass, (net.minecraft.client.r.m) renderState);
						} else if (renderState instanceof net.minecraft.client.F.e) {
							renderers.put(entityClass, (net.minecraft.client.F.e) renderState);
						} else {
							Logger2.warn(strings[(byte)(11)] + renderState.getClass().getName());
						}
						dirty = true;
					}
				}
			}
		}
	}

	/**
	 * Every failure is logged or printed and turned into null, so one bad resource doesn't stop
	 * the loop in reloadModels.
	 */
	private static EntityRenderState loadResource(net.minecraft.ar.p fileRes) {
		try {
			JsonObject json = ModelParser.loadJson(fileRes);
			return loadModel(json, fileRes.d());
		} catch (IOException e) {
			Logger2.error(decodedStrings[(byte)(0)] + e.getClass().getName() + strings[(byte)(10)] + e.getMessage());
		} catch (JsonParseException jsonError) {
			Logger2.error(decodedStrings[(byte)(1)] + jsonError.getClass().getName() + strings[(byte)(8)] + jsonError.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds one candidate path per registered type name as prefix + name + suffix and keeps only
	 * those for which Logger2.hasResource is true, in type-name order.
	 */
	private static net.minecraft.ar.p[] listModelFiles() {
		String prefix = strings[(byte)(5)];
		String suffix = strings[(byte)(9)];
		List<net.minecraft.ar.p> resources = new ArrayList<>();
		String[] typeNames = ModelTypes.getTypeNames();
		for (int i = 0; i < typeNames.length; i++) {
			String typeName = typeNames[i];
			String modelFileName = prefix + typeName + suffix;
			net.minecraft.ar.p modelFileRes = new net.minecraft.ar.p(modelFileName);
			if (Logger2.hasResource(modelFileRes)) {
				resources.add(modelFileRes);
			}
		}
		return resources.toArray(new net.minecraft.ar.p[resources.size()]);
	}

	private static EntityRenderState buildModel(ProfileBase profileBase, StyleDefinition styleDef) {
		net.minecraft.ar.p modelMap = styleDef.getModel();
		ConfigEntry[] partDefinitions = styleDef.getParts();
		float sizeMultiplier = styleDef.getSize();
		// A negative size in the definition means the profile's scale is used; for example, -1
		// becomes getScale().
		if (sizeMultiplier < 0.0f) {
			sizeMultiplier = profileBase.getScale();
		}
		EntityRenderState renderState = null;
		net.minecraft.client.w.j model = profileBase.createModel();
		if (model == null) {
			return null;
		}
		ModelContext context = new ModelContext(profileBase, model, partDefinitions);
		// A single failing part abandons the whole model and returns null without an exception.
		boolean ok = applyElements(profileBase, model, partDefinitions, context);
		if (!ok) {
			return null;
		}
		renderState = profileBase.createAnimation(model, sizeMultiplier);
		if (renderState == null) {
			// A missing animation is treated as a parse error, unlike a missing model, which just
			// yields null.
			throw new JsonParseException(strings[(byte)(0)] + profileBase.getName() + strings[(byte)(7)] + profileBase.getClass().getName());
		}
		if (modelMap != null) {
			renderState.setModel(modelMap);
		}
		return renderState;
	}

	private static boolean applyElements(ProfileBase profileBase, net.minecraft.client.w.j model, ConfigEntry[] itemDefinitions, ModelContext context) {
		for (int i = 0; i < itemDefinitions.length; i++) {
			ConfigEntry itemDefinition = itemDefinitions[i];
			boolean ok = tryApplyElement(profileBase, model, itemDefinition, context);
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false when the named layer can't be created or its rules don't all match; a disabled
	 * entry has its three layer lists cleared but still gets its icon and rule check.
	 */
	private static boolean tryApplyElement(ProfileBase profileBase, net.minecraft.client.w.j model, ConfigEntry itemDef, ModelContext context) {
		String groupName = itemDef.getName();
		net.minecraft.client.w.f layer = profileBase.createLayer(model, groupName);
		if (layer == null) {
			Logger2.warn(strings[(byte)(2)] + groupName + strings[(byte)(4)] + model);
			return false;
		}
		if (!itemDef.isEnabled()) {
			if (layer.D != null) {
				layer.D.clear();
			}
			if (layer.r != null) {
				layer.r.clear();
			}
			if (layer.q != null) {
				layer.q.clear();
			}
		}
		layer.a(itemDef.getIcon());
		RuleGroup conditions = itemDef.getOptions();
		if (conditions == null) {
			return true;
		}
		// The context must point at this entry's part and layer before matchesAll reads it.
		context.setPart(itemDef.getIcon());
		context.setParent(layer);
		boolean enabled = conditions.matchesAll(context);
		if (!enabled) {
			return false;
		}
		// Rules are attached to the part only after matchesAll has accepted them.
		itemDef.getIcon().a(conditions);
		return true;
	}

	/**
	 * Same snapshot pattern as getModelMap, applied to the renderer map.
	 */
	private static Map<Class, net.minecraft.client.F.e> getRendererMap() {
		Map<Class, net.minecraft.client.F.e> map = net.minecraft.client.F.c.c.e_2;
		if (map == null) {
			return null;
		}
		if (rendererCache == null) {
			rendererCache = new HashMap<>(map);
		}
		return map;
	}

	/**
	 * The key is the 16-byte MD5 digest of the UTF-8 key text; mode 2 is Cipher.DECRYPT_MODE,
	 * applied to Base64-decoded input; any failure prints the stack trace and returns null.
	 */
	private static String decryptBlowfish(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(2, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * DES needs an 8-byte key, so only the first 8 bytes of the MD5 digest are used; failures
	 * return null in the same way.
	 */
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Entries 2 and 3 must decrypt to non-null values, because the static initializer reads their
	 * lengths directly.
	 */
	private static void initDecodedStrings() {
		decodedStrings = new String[4];
		
		decodedStrings[0] = decryptBlowfish("JFJmrFMIrKE=", "rUxKk");
		decodedStrings[1] = decryptBlowfish("4ZBij9oIgss=", "biwlI");
		decodedStrings[2] = decryptDes("oKFqpEDBhedp49dyahQwNIXQUdO9qyUfQPZCGeTcONEm1ZS7j4yHi8VL7KEokgTlWUSjgXtmGQ5/to6kzQCVKQLhSbCFJyj/7PxMVXK9guHevzIE9Ap0dHSApDBek0Dv7GlWPr6kai4BmcN9G2zAet/wSPCSx77je1XXhyje62XYjCqcNs6jJq6rCrrYFwPeht/vWUBVyUGDwMxgwufgHwSLVfc5rLRXdHEg0CUh82t25cCtFkX8XcFxDFDxzlvOj5bWh/fYoDaCqeVTWtLnIQN+8sA6Y3CUsDAsT8nShm4EgFrcQEZyAFmPM5LJ2YcJ", "hKGlq");
		decodedStrings[3] = decryptDes("66/FkMmKnMKGomDyOqrrq7QdfJCkOWP3Medx0lnfmyzp1bNn1cVKY5vibiVDuQV8MErS6GyOYc300DALJmBQ5fsfjVebqu2udt77FhbfzVniAC3z/+uCqLZ0vEbjqNCB", "indgf");
	}
}
