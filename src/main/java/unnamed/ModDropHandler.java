/*
 * Replaces the list passed to getDrops for a block's side faces with one produced by a prebuilt
 * model. The model is chosen by block class, a block-state property, neighbouring blocks, fancy
 * mode and per-kind on/off flags. load clears the ready state, and loadSettings reads flags and
 * texture names from a properties resource, falling back to built-in names. updateHandles then
 * builds six models from those sprites and sets loaded; until it has run, getDrops returns its
 * input unchanged. All text used comes from stringKeys, which the static initializer fills when
 * the class is initialized.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ModDropHandler {

	/**
	 * Each default name is assigned in the static block from the same stringKeys entry that
	 * loadSettings passes as the fallback to loadResource; for example defaultGravelName is
	 * stringKeys[12], the gravel fallback.
	 */
	private static final String defaultGravelName;
	private static final String defaultLeafName;
	private static final String defaultCropName;
	private static final String defaultGrassName;
	private static final String defaultSandName;
	private static final String defaultStemName;
	/**
	 * loadSettings resets these seven flags to true before reading the options resource. Their
	 * gating does not follow their names: gravelDropsOn gates the covered case in getPodzolDrops,
	 * leafDropsOn the covered tree case, sandDropsOn the covered case in getFallbackDrops, and
	 * seedDropsOn gates leafDropper.
	 */
	private static boolean seedDropsOn = true;
	private static boolean cropDropsOn = true;
	private static boolean stemDropsOn = true;
	private static boolean grassDropsOn = true;
	private static boolean sandDropsOn = true;
	private static boolean leafDropsOn = true;
	private static boolean gravelDropsOn = true;
	/**
	 * Only set when an options resource is read, so otherwise it keeps its previous value; when
	 * true, updateHandles prepends a stemPath model to leafDropper.
	 */
	private static boolean fortuneOn = false;
	/**
	 * Sprites fetched by loadSettings. grassPath builds leafDropper, leafPath builds cropDropper
	 * and seedDropper, cropPath builds stemDropper, sandPath builds grassDropper and gravelPath
	 * builds sandDropper.
	 */
	private static net.minecraft.client.j.q grassPath = null;
	private static net.minecraft.client.j.q stemPath = null;
	private static net.minecraft.client.j.q leafPath = null;
	private static net.minecraft.client.j.q cropPath = null;
	private static net.minecraft.client.j.q sandPath = null;
	private static net.minecraft.client.j.q gravelPath = null;
	/**
	 * Set once loadSettings has fetched new sprites; loaded, by contrast, gates getDrops and is
	 * set only by updateHandles.
	 */
	private static boolean reloadPending = false;
	private static net.minecraft.client.x.e leafDropper = null;
	private static net.minecraft.client.x.e seedDropper = null;
	private static net.minecraft.client.x.e cropDropper = null;
	private static net.minecraft.client.x.e stemDropper = null;
	private static net.minecraft.client.x.e grassDropper = null;
	private static net.minecraft.client.x.e sandDropper = null;
	private static boolean loaded = false;

	/**
	 * Returns at once unless loadSettings has run. reloadPending is not cleared here, so every
	 * call after a load rebuilds all six models; it must follow load because the models read the
	 * path fields.
	 */
	public static void updateHandles() throws Exception {
		if(!reloadPending) return;
		leafDropper = ResourceOps.makeCubeModel(grassPath, 0);
		if(fortuneOn) {
			leafDropper = ResourceOps.joinModels(ResourceOps.makeCubeModel(stemPath, -1), leafDropper);
		}
		// seedDropper alone is built with makeModel, from an atlas sprite and a name taken from
		// stringKeys, with leafPath as its last argument.
		net.minecraft.client.j.q sprite = Logger2.getTextureAtlas().a(new net.minecraft.ar.p(stringKeys[21]));
		seedDropper = ResourceOps.makeModel(stringKeys[5], sprite, leafPath);
		cropDropper = ResourceOps.makeCubeModel(leafPath, -1);
		stemDropper = ResourceOps.makeCubeModel(cropPath, -1);
		grassDropper = ResourceOps.makeCubeModel(sandPath, 0);
		sandDropper = ResourceOps.makeCubeModel(gravelPath, -1);
		loaded = true;
	}

	/**
	 * UP and DOWN faces always pass through unchanged, as does every call before updateHandles
	 * completes after a load. Otherwise the first block class that matches, tested in this order,
	 * picks the handler; an unmatched block returns original.
	 */
	public static List getDrops(net.minecraft.ah.M world, net.minecraft.Z.f blockState, net.minecraft.k.l pos, net.minecraft.ar.L facing, List original) throws Exception {
		if(facing == net.minecraft.ar.L.UP) return original;
		if(facing == net.minecraft.ar.L.DOWN) return original;
		if(!loaded) return original;
		net.minecraft.W.a5 block = blockState.a_3();
		if(block instanceof net.minecraft.W.c6)
			return getTreeDrops(world, blockState, pos, facing, original);
		if(block instanceof net.minecraft.W.cY)
			return getSidedDrops(world, blockState, pos, facing, original);
		if(block instanceof net.minecraft.W.cK) {
			return getPodzolDrops(world, blockState, pos, facing, original);
		}
		if(block instanceof net.minecraft.W.cT) {
			return getFallbackDrops(world, blockState, pos, facing, original);
		}
		return original;
	}

	/**
	 * Returns the block of the state one step in facing from position.
	 */
	private static net.minecraft.W.a5 resolveState(net.minecraft.k.l position, net.minecraft.ar.L facing, net.minecraft.ah.M world) {
		return world.c(position.a(facing)).a_3();
	}

	// Uses the configured name only when its texture exists, else the fallback name
	private static net.minecraft.client.j.q loadResource(Properties props, String key, String fallback, net.minecraft.client.j.k loader) throws Exception {
		String name = props.getProperty(key);
		if(name == null) {
			name = fallback;
		}
		// The existence check uses stringKeys[24] + name + stringKeys[28], but the sprite is
		// looked up by the bare name. When the property is absent the fallback itself is checked;
		// when a configured name fails, the fallback is used without a second check.
		net.minecraft.ar.p id = new net.minecraft.ar.p(stringKeys[24] + name + stringKeys[28]);
		if(!Logger2.hasResource(id)) {
			Logger2.warn(stringKeys[13] + id);
			name = fallback;
		}
		return loader.a(new net.minecraft.ar.p(name));
	}

	/**
	 * Two branches depend on the cK.A property. Without PODZOL, cropDropper is returned only when
	 * cropDropsOn is set and both the block above and the neighbour in facing are cc; with PODZOL,
	 * the block above decides.
	 */
	private static List getPodzolDrops(net.minecraft.ah.M world, net.minecraft.Z.f blockState, net.minecraft.k.l pos, net.minecraft.ar.L facing, List original) throws Exception {
		net.minecraft.W.a5 state = resolveState(pos, net.minecraft.ar.L.UP, world);
		if(blockState.b(net.minecraft.W.cK.A) != net.minecraft.W.M.PODZOL) {
			if(state != net.minecraft.u.c.cc) {
				return original;
			} else if(!cropDropsOn) {
				return original;
			} else if(resolveState(pos, facing, world) != net.minecraft.u.c.cc) {
				return original;
			} else {
				return cropDropper.a(blockState, facing, 0L);
			}
		}
		// covered is true when the block above is ay or cP.
		boolean covered = false;
		if(state == net.minecraft.u.c.ay) {
			covered = true;
		} else if(state == net.minecraft.u.c.cP) {
			covered = true;
		}

		// In fancy mode each replacement also needs a matching neighbour; outside fancy mode the
		// flags alone decide.
		if(Logger2.isFancyMode()) {
			if(covered) {
				if(!gravelDropsOn) {
					return original;
				}
				if(resolveState(pos, facing, world) != net.minecraft.u.c.cP) {
					return original;
				}
				return sandDropper.a(blockState, facing, 0L);
			}
			if(grassDropsOn) {
				// Looks one step in facing from pos.e(); that block must be r and also carry
				// PODZOL in its cK.A property.
				net.minecraft.Z.f neighbour = world.c(pos.e().a(facing));
				if(neighbour.a_3() == net.minecraft.u.c.r && neighbour.b(net.minecraft.W.cK.A) == net.minecraft.W.M.PODZOL) {
					return grassDropper.a(blockState, facing, 0L);
				}
			}
			return original;
		}

		if(covered) {
			if(!gravelDropsOn) {
				return original;
			}
			return sandDropper.a(blockState, facing, 0L);
		}
		return grassDropsOn ? grassDropper.a(blockState, facing, 0L) : original;
	}

	/**
	 * Same shape as the PODZOL branch of getPodzolDrops, but reads the block at pos.k() and uses
	 * leafDropsOn and stemDropsOn; the uncovered fancy case needs f one step in facing from
	 * pos.e().
	 */
	private static List getTreeDrops(net.minecraft.ah.M world, net.minecraft.Z.f blockState, net.minecraft.k.l pos, net.minecraft.ar.L facing, List original) throws Exception {
		net.minecraft.W.a5 state = world.c(pos.k()).a_3();
		boolean covered = false;
		if(state == net.minecraft.u.c.ay) {
			covered = true;
		} else if(state == net.minecraft.u.c.cP) {
			covered = true;
		}

		if(Logger2.isFancyMode()) {
			if(covered) {
				if(!leafDropsOn) {
					return original;
				}
				if(resolveState(pos, facing, world) != net.minecraft.u.c.cP) {
					return original;
				}
				return sandDropper.a(blockState, facing, 0L);
			}
			if(!stemDropsOn || resolveState(pos.e(), facing, world) != net.minecraft.u.c.f) {
				return original;
			}
			return stemDropper.a(blockState, facing, 0L);
		}

		if(covered) {
			if(!leafDropsOn) {
				return original;
			}
			return sandDropper.a(blockState, facing, 0L);
		}
		return stemDropsOn ? stemDropper.a(blockState, facing, 0L) : original;
	}

	/**
	 * cropDropsOn gates seedDropper here, and fancy mode also needs cc one step in facing from
	 * pos.e(); there is no covered check.
	 */
	private static List getSidedDrops(net.minecraft.ah.M world, net.minecraft.Z.f blockState, net.minecraft.k.l pos, net.minecraft.ar.L facing, List original) throws Exception {
		if(!cropDropsOn) {
			return original;
		}
		if(Logger2.isFancyMode()) {
			if(resolveState(pos.e(), facing, world) != net.minecraft.u.c.cc) {
				return original;
			}
		}
		return seedDropper.a(blockState, facing, 0L);
	}

	/**
	 * Clearing both flags makes getDrops return its input until updateHandles runs again after
	 * these settings load.
	 */
	public static void load(net.minecraft.client.j.k loader) throws Exception {
		reloadPending = false;
		loaded = false;
		loadSettings(loader);
	}

	/**
	 * Defaults come first: flags true and sprites from fixed stringKeys names, so an absent or
	 * unreadable options resource leaves them in place. reloadPending is set before the resource
	 * is read, so updateHandles rebuilds even if reading fails.
	 */
	private static void loadSettings(net.minecraft.client.j.k loader) throws Exception {
		seedDropsOn = true;
		cropDropsOn = true;
		stemDropsOn = true;
		grassDropsOn = true;
		sandDropsOn = true;
		leafDropsOn = true;
		gravelDropsOn = true;
		grassPath = loader.a(new net.minecraft.ar.p(stringKeys[4]));
		stemPath = loader.a(new net.minecraft.ar.p(stringKeys[34]));
		leafPath = loader.a(new net.minecraft.ar.p(stringKeys[9]));
		cropPath = loader.a(new net.minecraft.ar.p(stringKeys[0]));
		sandPath = loader.a(new net.minecraft.ar.p(stringKeys[23]));
		gravelPath = loader.a(new net.minecraft.ar.p(stringKeys[16]));
		reloadPending = true;
		String optionsPath = stringKeys[31];
		net.minecraft.ar.p optionsId = new net.minecraft.ar.p(optionsPath);
		try {
			net.minecraft.ar.p fileId = optionsId;
			// Settings are read only from an existing resource with a non-null stream; the default
			// and non-default cases differ only in the log message.
			if(Logger2.hasResource(optionsId)) {
				InputStream is = Logger2.getResourceStream(fileId);
				if(is != null) {
					boolean defaultResource = Logger2.isDefaultResource(optionsId);
					if(defaultResource) {
						Logger2.log(stringKeys[17] + optionsPath);
					} else {
						Logger2.log(stringKeys[6] + optionsPath);
					}
					Properties props = new Properties();
					props.load(is);
					seedDropsOn = getBoolean(props, stringKeys[2], true);
					cropDropsOn = getBoolean(props, stringKeys[35], true);
					stemDropsOn = getBoolean(props, stringKeys[7], true);
					grassDropsOn = getBoolean(props, stringKeys[10], true);
					sandDropsOn = getBoolean(props, stringKeys[22], true);
					leafDropsOn = getBoolean(props, stringKeys[27], true);
					gravelDropsOn = getBoolean(props, stringKeys[3], true);
					fortuneOn = getBoolean(props, stringKeys[36], false);
					grassPath = loadResource(props, stringKeys[25], stringKeys[14], loader);
					stemPath = loadResource(props, stringKeys[30], stringKeys[29], loader);
					leafPath = loadResource(props, stringKeys[11], stringKeys[1], loader);
					cropPath = loadResource(props, stringKeys[33], stringKeys[19], loader);
					sandPath = loadResource(props, stringKeys[18], stringKeys[20], loader);
					gravelPath = loadResource(props, stringKeys[26], stringKeys[12], loader);
				}
			}
		} catch(IOException e) {
			Logger2.warn(stringKeys[32] + optionsPath + stringKeys[8] + e.getClass().getName() + stringKeys[15] + e.getMessage());
		}
	}

	/**
	 * A missing key yields fallback; a present value goes through Boolean.parseBoolean, so only
	 * "true" in any case gives true, and "yes" or "1" gives false even when fallback is true.
	 */
	private static boolean getBoolean(Properties props, String key, boolean fallback) throws Exception {
		String value = props.getProperty(key);
		if(value == null) {
			return fallback;
		} else {
			return Boolean.parseBoolean(value);
		}
	}

	/**
	 * Holds the second packed source that the static block decodes; filled by initStringTable.
	 */
	private static String[] cipherStrings;

	/**
	 * Same shape as getTreeDrops: sandDropsOn gates the covered case, seedDropsOn gates
	 * leafDropper, and fancy mode needs bI one step in facing from pos.e().
	 */
	private static List getFallbackDrops(net.minecraft.ah.M world, net.minecraft.Z.f blockState, net.minecraft.k.l pos, net.minecraft.ar.L facing, List original) throws Exception {
		net.minecraft.W.a5 state = world.c(pos.k()).a_3();
		boolean covered = false;
		if(state == net.minecraft.u.c.ay) {
			covered = true;
		} else if(state == net.minecraft.u.c.cP) {
			covered = true;
		}

		if(Logger2.isFancyMode()) {
			if(covered) {
				if(!sandDropsOn) {
					return original;
				}
				if(resolveState(pos, facing, world) != net.minecraft.u.c.cP) {
					return original;
				}
				return sandDropper.a(blockState, facing, 0L);
			}
			if(!seedDropsOn || resolveState(pos.e(), facing, world) != net.minecraft.u.c.bI) {
				return original;
			}
			return leafDropper.a(blockState, facing, 0L);
		}

		if(covered) {
			if(!sandDropsOn) {
				return original;
			}
			return sandDropper.a(blockState, facing, 0L);
		}
		return seedDropsOn ? leafDropper.a(blockState, facing, 0L) : original;
	}

	/**
	 * Builds a DES key from the first 8 bytes of the passphrase digest, Base64-decodes the input
	 * and decrypts it (mode 2 is Cipher.DECRYPT_MODE). Any failure prints the stack trace and
	 * returns null.
	 */
	private static String decryptString(String encrypted, String passphrase) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] beforeEncrypt = digest.digest(passphrase.getBytes(StandardCharsets.UTF_8));
			beforeEncrypt = Arrays.copyOf(beforeEncrypt, 8);
			SecretKeySpec key = new SecretKeySpec(beforeEncrypt, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Must run before the decoding loop, which switches to cipherStrings[0] once the first source
	 * is used up.
	 */
	private static void initStringTable() {
		cipherStrings = new String[1];
		cipherStrings[0] = decryptString("", "");
	}

	private static final String[] stringKeys;

	// Decodes the packed string table: parts of the first source use key 48, parts of cipherStrings[0] use key 47
	static {
		initStringTable();
		// 37 slots, enough for the highest index read, stringKeys[36].
		String[] decoded = new String[37];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		// Parts are length-prefixed: the first part of each source has a fixed length and each
		// later length is the char just after the previous part.
		int partLength = 19;
		int position = -1;
		int key = 48;
		boolean lastSource = false;

		while(true) {
			// Trace: position -1 gives substring(0, 19); position then becomes 19, charAt(19)
			// supplies the next length, and the next part starts at 20.
			String part = packed.substring(++position, position + partLength);
			char[] chars = part.toCharArray();
			int index = 0;
			do {
				int mask;
				switch(index % 7) {
				case 0:
					mask = 93;
					break;
				case 1:
					mask = 105;
					break;
				case 2:
					mask = 125;
					break;
				case 3:
					mask = 66;
					break;
				case 4:
					mask = 25;
					break;
				case 5:
					mask = 63;
					break;
				default:
					mask = 35;
				}
				// Each char is XORed with key XOR a mask that cycles through seven values by
				// index, so the active key, 48 or 47, changes every result.
				chars[index] = (char)(chars[index] ^ (key ^ mask));
				++index;
			} while(index < chars.length);
			// Interning makes equal decoded strings share one instance.
			decoded[count++] = (new String(chars)).intern();

			position += partLength;
			if(position < packedLength) {
				partLength = packed.charAt(position);
				continue;
			}
			// After the second source is used up the loop ends; otherwise it restarts on
			// cipherStrings[0] with first part length 10 and key 47.
			if(lastSource) {
				break;
			}
			packed = cipherStrings[0];
			packedLength = packed.length();
			partLength = 10;
			position = -1;
			key = 47;
			lastSource = true;
		}

		// stringKeys must be assigned before the default names, which read from it.
		stringKeys = decoded;
		defaultGravelName = stringKeys[12];
		defaultLeafName = stringKeys[1];
		defaultCropName = stringKeys[19];
		defaultGrassName = stringKeys[14];
		defaultSandName = stringKeys[20];
		defaultStemName = stringKeys[29];
	}
}
