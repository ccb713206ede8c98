/*
 * Supplies a ProfileBase entry for one entity class: createModel builds its model, createLayer
 * maps a part name to a model part read through FieldAccess, and createAnimation wraps a model and
 * shadow size in a new renderer. Part names and the name passed to the superclass come from
 * strings, which the static initializer decrypts and unpacks before any instance exists.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class EntityRendererEntry extends ProfileBase {

  public EntityRendererEntry() {
    super(net.minecraft.T.ax.class, strings[1], 0.5f);
  }

  @Override
  public net.minecraft.client.w.j createModel() {
    return new net.minecraft.client.w.J();
  }

  @Override
  public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
    net.minecraft.client.w.f renderer = null;
    net.minecraft.client.w.J mother;
    if (model instanceof net.minecraft.client.w.J) {
      mother = (net.minecraft.client.w.J) model;
      if (partName.equals(strings[2])) {
        renderer = (net.minecraft.client.w.f) FieldAccess.getFieldValue(mother, FieldAccess.ENTITY_MODEL_PART);
      } else if (partName.startsWith(strings[0])) {
        int tIndex = -1;
        net.minecraft.client.w.f[] renderers = (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(mother, FieldAccess.ENTITY_MODEL_PARTS);
        if (renderers != null) {
          // The suffix is 1-based: suffix 3 gives index 2. A suffix of 0, or one that cannot be
          // parsed (fallback -1), gives a negative index and returns null. An index past the array
          // end also leaves the result null.
          tIndex = Logger2.parseInt(partName.substring(strings[0].length()), -1);
          tIndex--;
          if (tIndex < 0) {
            return null;
          } else if (tIndex < renderers.length) {
            renderer = renderers[tIndex];
          }
        }
      }
    }
    return renderer;
  }

  @Override
  public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
    net.minecraft.client.r.g dispatcher = net.minecraft.client.N.j().K();
    net.minecraft.client.r.Z renderer = new net.minecraft.client.r.Z(dispatcher);
    // The model and shadow size go straight into fields i and e_2, so any model passed in is used
    // as is.
    renderer.i = model;
    renderer.e_2 = shadowSize;
    return renderer;
  }

  private static void init() {
    lookupStrings = new String[1];
    lookupStrings[0] = decrypt("5klZwcqt++//OPRFnQsMhkjAIP70LLeM", "xsRSk");
  }

  private static String[] lookupStrings;

  private static final String[] strings;

  private static String decrypt(String input, String key) {
    MessageDigest md = null;
    SecretKeySpec keySpec = null;
    Cipher ciph = null;
    String s = null;
    try {
      md = MessageDigest.getInstance("MD5");
      // The Blowfish key is the 16-byte MD5 digest of the key text; any failure prints the stack
      // trace and yields null.
      keySpec = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      ciph = Cipher.getInstance("Blowfish");
      ciph.init(Cipher.DECRYPT_MODE, keySpec);
      s = new String(ciph.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return s;
  }

  // Unpacks the string table: length-prefixed segments, each character XOR-masked.
  static {
    init();
    String[] result = new String[3];
    int count = 0;
    String enc = lookupStrings[0];
    int size = 8;
    int pos = -1;
    while (true) {
      pos++;
      // The first segment has 8 characters; each later one follows a single character whose code
      // is its length, which pos++ steps over.
      char[] buf = enc.substring(pos, pos + size).toCharArray();
      int i = 0;
      do {
        // XOR restores each character. i restarts for each segment, so the 7-step mask pattern
        // restarts too. result holds three entries.
        buf[i] = (char) (buf[i] ^ (111 ^ mask(i % 7)));
        i++;
      } while (i < buf.length);
      result[count++] = new String(buf).intern();
      if ((pos += size) >= enc.length()) {
        break;
      }
      size = enc.charAt(pos);
    }
    strings = result;
  }

  private static int mask(int index) {
    switch (index) {
      case 0:
        return 13;
      case 1:
        return 21;
      case 2:
        return 85;
      case 3:
        return 18;
      case 4:
        return 114;
      case 5:
        return 8;
      default:
        return 54;
    }
  }

}
