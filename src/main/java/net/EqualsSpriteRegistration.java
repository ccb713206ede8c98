/*
 * Registers a part lookup for one model type. A static initializer decodes three lookup strings.
 * The constructor passes the second of them, with the entity class and a 0.7 shadow value, to
 * ProfileBase. createLayer uses the other two strings to resolve a part name to a model part, and
 * createModel supplies the a8 model it expects. createAnimation wraps a model in a renderer built
 * from the client context.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class EqualsSpriteRegistration
        extends ProfileBase {
    private static String[] cipherTexts;
    private static final String[] lookupKeys;

    static {
        // Must run first, because the loop below reads cipherTexts[0] and only this call fills it.
        initLookupKeys();
        // Unpacks the length-prefixed, xor-masked keys held in cipherTexts[0].
        String[] tmp = new String[3];
        // Next free slot in tmp; the array is sized for three chunks, read back as lookupKeys[0]
        // to [2].
        int idx = 0;
        String txt = cipherTexts[0];
        int n = ((String) txt).length();
        // Length of the first chunk; each later chunk length is read from the character just
        // before that chunk.
        int step = 8;
        int i = -1;
        decode:
        while (true) {
            // Moves past the length character ahead of each later chunk; on the first pass it only
            // moves i from -1 to 0.
            i++;
            char[] chars = ((String) txt)
                    .substring(i, i + step).toCharArray();
            int len = chars.length;
            int j = 0;
            while (true) {
                if (len <= j) {
                    String resolved = new String(chars)
                            .intern();
                    tmp[idx++] = resolved;
                    // Worked example: with step 8 the first chunk is chars 0 to 7 and i becomes 8.
                    // Char 8 gives the next length, and the next pass starts reading at 9.
                    // Decoding ends once i reaches the text length.
                    if ((i += step) >= n) {
                        break decode;
                    }
                    step = txt.charAt(i);
                    break;
                }
                char ch = chars[j];
                char key;
                // The mask key cycles every seven positions within a chunk, restarting at j = 0
                // for each chunk.
                switch (j % 7) {
                    case 0:
                        key = '{';
                        break;
                    case 1:
                        key = '\026';
                        break;
                    case 2:
                        key = '\026';
                        break;
                    case 3:
                        key = '{';
                        break;
                    case 4:
                        key = '\037';
                        break;
                    case 5:
                        key = '\026';
                        break;
                    default:
                        key = '\027';
                }
                chars[j] = ((char) (ch ^ 0x71 ^ key));
                j++;
            }
        }
        lookupKeys = tmp;
    }

    private static void initLookupKeys() {
        cipherTexts = new String[1];
        String blob = "";
        String xk = "";
        cipherTexts[0] = decodeXorString(blob, xk);
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String partName) {
        if ((model instanceof net.minecraft.client.w.a8)) {
            net.minecraft.client.w.a8 render = (net.minecraft.client.w.a8) model;
            // An exact match returns the single part field; any other name falls through to the
            // numbered-prefix check.
            if (partName.equals(lookupKeys[2])) {
                return (net.minecraft.client.w.f) FieldAccess.getFieldValue(render, FieldAccess.namedPart);
            }

            String prefix = lookupKeys[0];
            if (partName.startsWith(prefix)) {
                net.minecraft.client.w.f[] parts =
                        (net.minecraft.client.w.f[]) FieldAccess.getFieldValue(render, FieldAccess.indexedParts);
                if (parts == null) return null;

                int index = Logger2.parseInt(
                        partName.substring(prefix.length()), -1);
                // Suffixes are one-based: a parsed 1 returns parts[0]. Any result below 1 or past
                // the array end falls through to null.
                index--;
                if ((index >= 0) && (index < parts.length)) {
                    return parts[index];
                }
            }
        }
        return null;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.a8();
    }

    public EqualsSpriteRegistration() {
        // The static block fills lookupKeys before any instance can exist, so index 1 is ready
        // here.
        super(net.minecraft.ag.aK.class, lookupKeys[1], 0.7F);
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // Builds a renderer from the current client context and stores the model and the shadow
        // size on it.
        net.minecraft.client.r.g ctx = net.minecraft.client.N.j().K();
        net.minecraft.client.r.ap render = new net.minecraft.client.r.ap(ctx);
        render.i = model;
        render.e_2 = shadowSize;
        return render;
    }

    /**
     * Base64-decodes the input as UTF-8 text. Each resulting char is then xored with the key chars
     * in rotation, so a three-char key repeats every three chars.
     */
    private static String decodeXorString(String encodedBase64, String xorKey) {
        String decodedBase64 =
                new String(Base64.getDecoder().decode(encodedBase64
                                .getBytes(StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8);


        StringBuilder plaintext = new StringBuilder();
        char[] keyChars = xorKey.toCharArray();
        int k = 0;
        for (char c : decodedBase64.toCharArray()) {
            char ecryptedByte = c;
            plaintext.append((char) (ecryptedByte ^ keyChars[(k++ % keyChars.length)]));
        }
        return plaintext.toString();
    }
}
