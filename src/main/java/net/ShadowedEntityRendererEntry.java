/*
 * Supplies a ProfileBase entry for a second entity class, whose model exposes two single parts and
 * two numbered part arrays. createLayer picks a part by exact name or by a prefix plus a 1-based
 * number, createAnimation wraps a model and shadow size in a new renderer, and createModel builds
 * the model. The strings table behind every name is built in the static initializer from two
 * packed strings, one decrypted with DES and one with Blowfish, before the constructor can use
 * strings[0].
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class ShadowedEntityRendererEntry extends ProfileBase {

  @Override
  public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
    net.minecraft.client.r.g dispatcher = net.minecraft.client.N.j().K();
    net.minecraft.client.r.aK renderer = new net.minecraft.client.r.aK(dispatcher);
    renderer.i = model;
    renderer.e_2 = shadowSize;
    return renderer;
  }

  @Override
  public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
    net.minecraft.client.w.f[] renderers = null;
    net.minecraft.client.w.f renderer = null;
    int tIndex = -1;
    net.minecraft.client.w.K mother = null;
    if (model instanceof net.minecraft.client.w.K) {
      mother = (net.minecraft.client.w.K) model;
      // Exact names are tested before the prefixes, and the strings[4] prefix is tested before
      // strings[2], so a name matching both prefixes takes the first branch.
      if (partName.equals(strings[1])) {
        renderer = (net.minecraft.client.w.f) FieldAccess.getFieldValue(mother, FieldAccess.SHADOWED_MODEL_PART);
      } else if (partName.equals(strings[3])) {
        renderer = (net.minecraft.client.w.f) FieldAccess.getFieldValue(mother, FieldAccess.SHADOWED_MODEL_ALT_PART);
      } else if (partName.startsWith(strings[4])) {
        renderers = (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(mother, FieldAccess.SHADOWED_MODEL_PARTS);
        if (renderers != null) {
          // Suffix 2 selects index 1. A suffix of 0, or one that cannot be parsed (fallback -1),
          // returns null, and an index beyond the array also leaves renderer null.
          tIndex = Logger2.parseInt(partName.substring(strings[4].length()), -1);
          tIndex--;
          if (tIndex < 0) {
            return null;
          } else if (tIndex < renderers.length) {
            renderer = renderers[tIndex];
          }
        }
      } else if (partName.startsWith(strings[2])) {
        renderers = (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(mother, FieldAccess.SHADOWED_MODEL_ALT_PARTS);
        if (renderers != null) {
          // Same 1-based numbering as above, applied to the other part array.
          tIndex = Logger2.parseInt(partName.substring(strings[2].length()), -1);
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
  public net.minecraft.client.w.j createModel() {
    return new net.minecraft.client.w.K();
  }

  public ShadowedEntityRendererEntry() {
    super(net.minecraft.T.aN.class, strings[0], 0.5f);
  }

  private static String decrypt(String input, String key) {
    MessageDigest md = null;
    SecretKeySpec keySpec = null;
    Cipher ciph = null;
    String s = null;
    try {
      md = MessageDigest.getInstance("MD5");
      // DES needs an 8-byte key, so only the first 8 of the 16 MD5 digest bytes are kept; a
      // failure prints the stack trace and returns null.
      keySpec = new SecretKeySpec(Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
      ciph = Cipher.getInstance("DES");
      ciph.init(Cipher.DECRYPT_MODE, keySpec);
      s = new String(ciph.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return s;
  }

  // Unpacks both string tables: length-prefixed segments, each character XOR-masked.
  static {
    init();
    String[] result = new String[5];
    int count = 0;
    for (int source = 0; source < 2; source++) {
      // The field is read through the class name because its declaration comes later in the file;
      // an unqualified read here would be an illegal forward reference.
      String enc = ShadowedEntityRendererEntry.lookupStrings[source];
      // the second table starts with a 3-character segment and uses another base mask
      int size = source == 0 ? 8 : 3;
      int base = source == 0 ? 106 : 21;
      int pos = -1;
      while (true) {
        pos++;
        // Each segment after the first is preceded by one character whose code gives its length;
        // pos++ skips that character before the substring is taken.
        char[] buf = enc.substring(pos, pos + size).toCharArray();
        int i = 0;
        do {
          // The XOR key mixes the table's base value with mask(i % 7) and restarts at each
          // segment; result has five slots shared by both tables.
          buf[i] = (char) (buf[i] ^ (base ^ mask(i % 7)));
          i++;
        } while (i < buf.length);
        result[count++] = new String(buf).intern();
        if ((pos += size) >= enc.length()) {
          break;
        }
        size = enc.charAt(pos);
      }
    }
    strings = result;
  }

  private static int mask(int index) {
    switch (index) {
      case 0:
        return 13;
      case 1:
        return 78;
      case 2:
        return 74;
      case 3:
        return 72;
      case 4:
        return 100;
      case 5:
        return 97;
      default:
        return 72;
    }
  }

  private static final String[] strings;

  private static void init() {
    lookupStrings = new String[2];
    lookupStrings[0] = decrypt("C+y2HoBrJ6J9jDVdYsCnxxJCdLXcqQ41", "pFIMG");
    lookupStrings[1] = decrypt2("MBVq7OHDueiHn+FSWsdw6g==", "WIHYK");
  }

  private static String[] lookupStrings;

  private static String decrypt2(String input, String key) {
    MessageDigest md = null;
    SecretKeySpec keySpec = null;
    Cipher ciph = null;
    String s = null;
    try {
      md = MessageDigest.getInstance("MD5");
      // Same scheme as decrypt, but with Blowfish and the whole 16-byte digest as the key.
      keySpec = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      ciph = Cipher.getInstance("Blowfish");
      ciph.init(Cipher.DECRYPT_MODE, keySpec);
      s = new String(ciph.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return s;
  }

}
