/*
 * Supplies a model, a renderer and a part lookup by name for one entity type. createLayer turns a
 * layer name into a model part. One exact name returns the part read through
 * FieldAccess.singlePartField. Names starting with a prefix end in a 1-based number that picks an
 * element of the array read through FieldAccess.partArrayField. The prefix, the exact name and the
 * type name passed to the superclass all come from the static initializer. It decrypts one string
 * and splits it into segments, each XOR-decoded.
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

public class TextureVariantRenderProvider extends ProfileBase {
    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.w();
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j livingEntityModel, String layer) {
        // Any model of another class gives null, and so does any name that matches neither rule.
        if (livingEntityModel instanceof net.minecraft.client.w.w) {
            final net.minecraft.client.w.w model = (net.minecraft.client.w.w) livingEntityModel;
            if (layer.equals(names[1]))
                return (net.minecraft.client.w.f) FieldAccess.getFieldValue(model, FieldAccess.singlePartField);

            if (layer.startsWith(names[0])) {
                final net.minecraft.client.w.f[] layers = (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(model, FieldAccess.partArrayField);
                if (layers == null) return null;

                // The suffix is 1-based. For example, the prefix followed by "3" parses to 3 and
                // gives index 2. "0", or the fallback -1, gives a negative index and null.
                final int index = Logger2.parseInt(layer.substring(names[0].length()), -1) - 1; // index주의
                if (index < 0) return null;

                // An index past the end of the array falls through to the final null.
                if (index < layers.length) return layers[index];
            }
        } else return null;

        return null;
    }

    /**
     * Filled in segment order. names[0] is the numbered-part prefix, names[1] is the single-part
     * name and names[2] is the type name given to the constructor.
     */
    private static final String[] names;
    private static String decodedStrings[];

    private static void initStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptDes("", "");
    }

    /**
     * Builds a new renderer from the object returned by N.j().K(), then sets its field i to the
     * model and e_2 to the size, without checking the model.
     */
    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j livingEntityModel, float size) {
        final net.minecraft.client.r.g dispatcher = net.minecraft.client.N.j().K();
        final net.minecraft.client.r.R renderer = new net.minecraft.client.r.R(dispatcher);
        renderer.i = livingEntityModel;
        renderer.e_2 = size;

        return renderer;
    }

    public TextureVariantRenderProvider() {
        super(net.minecraft.T.aw.class, names[2], 0.5f);
    }

    static {
        initStrings();
        String strs[] = new String[3];
        String z = decodedStrings[0];
        int length = z.length(), count = 0;
        int key = 94;
        // segments follow each other, each preceded by a char holding its length; the first is 5 long
        char k = 5;
        int p = -1;
        // p starts at -1, so the first pass reads characters 0 to 4. p += k then lands on the next
        // length character, and the next p++ steps past it. If that character holds 3, for
        // example, the next segment spans characters 6 to 8.
        while (true) {
            p++;
            char[] array = z.substring(p, p + k).toCharArray();
            int index = array.length;
            // the first character is decoded before the length is checked
            for (int i = 0; i == 0 || i < index; i++) {
                char c = array[i];
                char keyword;
                // Each character is XORed with a per-position constant (position modulo 7)
                // combined with key 94. Position 0 thus uses 98 ^ 94.
                switch (i % 7) {
                    case 0:
                        keyword = (char) (c ^ (98 ^ key));
                        break;
                    case 1:
                        keyword = (char) (c ^ (20 ^ key));
                        break;
                    case 2:
                        keyword = (char) (c ^ (69 ^ key));
                        break;
                    case 3:
                        keyword = (char) (c ^ (121 ^ key));
                        break;
                    case 4:
                        keyword = (char) (c ^ (38 ^ key));
                        break;
                    case 5:
                        keyword = (char) (c ^ (74 ^ key));
                        break;
                    default:
                        keyword = (char) (c ^ (13 ^ key));
                        break;
                }
                array[i] = keyword;
            }
            String buffer = new String(array).intern();
            // strs holds three entries, so the decrypted text must contain at most three segments.
            // A fourth would run past the array.
            strs[count++] = buffer;
            if ((p += k) < length) {
                k = z.charAt(p);
                continue;
            }
            // Reached once p passes the end of the string, which leaves the segments found so far
            // in strs.
            break;
        }
        names = strs;
    }

    /**
     * The key is the first 8 bytes of a digest of the key text. The Base64-decoded input is
     * DES-decrypted and read as UTF-8. On any exception the trace is printed and null is returned,
     * which the static initializer then uses as its source.
     */
    private static String decryptDes(String cipher, String key) {
        try {
            // 키를 DES 규격에 맞게 8바이트로 만듦
            SecretKeySpec dkey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");

            Cipher descipher = Cipher.getInstance("DES");
            descipher.init(Cipher.DECRYPT_MODE, dkey);

            byte[] raw = descipher.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8)));
            return new String(raw, StandardCharsets.UTF_8);
        } catch (Exception e) {// Catch exception if any
            e.printStackTrace();
        }
        return null;
    }
}
