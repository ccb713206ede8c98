/*
 * Supplies a render state for one entity class, which is passed to the superclass with a decoded
 * label and 0.7. createAnimation fetches the renderer registered for that class from the client's
 * render manager and substitutes a freshly built aA when its a() returns null. It then removes
 * layers of type l and attaches a new l holding the given model. createModel returns the Z that
 * createAnimation casts its argument to. When ProfileBase.getFlags() returns non-null, the type
 * check, the substitution and the full layer scan are skipped.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Logger2;
import unnamed.StateException;

public class MobRenderer extends AbstractPartEntityType {

    public MobRenderer() {
        // The static block fills labels before any instance is built, so labels[1] is already set
        // here.
        super(net.minecraft.ag.R.class, labels[1], 0.7f);
    }

    private static void initStringTable() {
        stringTable = new String[1];
        stringTable[0] = decryptDes5("1eki1pb40DtNiWezGNQGqiZbifwDUThhstQwE7v+Z8M=", "RNXTi");
    }

    /**
     * The 16-byte MD5 digest is cut to 8 bytes because DES takes an 8-byte key. Any failure prints
     * its stack trace and returns null.
     */
    private static String decryptDes5(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float size) {
        int[] state = ProfileBase.getFlags();
        net.minecraft.client.r.g manager = net.minecraft.client.N.j().K();
        net.minecraft.client.r.m render = (net.minecraft.client.r.m) manager.e().get(net.minecraft.ag.R.class);
        int[] state1 = state;
        if(state1 == null) {
            // This check stops the later cast to aA from throwing ClassCastException. The renderer
            // is logged and null is returned instead.
            if(render instanceof net.minecraft.client.r.aA == false) {
                Logger2.log(labels[0] + render);
                return null;
            }
        }
        net.minecraft.client.r.m render1 = render;
        if(state1 == null) {
            if(render1.a() == null) {
                // The registered renderer is left as it is, and a new aA is filled with a fresh a9
                // and 0.7, the same figure given to the superclass.
                net.minecraft.client.r.aA defaultRenderer = new net.minecraft.client.r.aA(manager);
                defaultRenderer.i = new net.minecraft.client.w.a9();
                defaultRenderer.e_2 = 0.7f;
                render = defaultRenderer;
            }
        }
        render1 = render;
        net.minecraft.client.r.aA rend2 = (net.minecraft.client.r.aA) render1;
        // Replace any existing layer of this kind with a fresh one for the given model
        Iterator<net.minecraft.client.C.p> iter = rend2.f().iterator();
        while (iter.hasNext()) {
            net.minecraft.client.C.p next = iter.next();
            if (next instanceof net.minecraft.client.C.l) {
                iter.remove();
            }

            // With a non-null state, the loop stops after the first element, so only that element
            // is checked and possibly removed.
            if(state1 != null) {
                break;
            }
        }
        net.minecraft.client.C.l layer = new net.minecraft.client.C.l(rend2);
        // This cast only succeeds for a Z such as createModel returns. Any other model type throws
        // ClassCastException.
        layer.b = (net.minecraft.client.w.Z) model;
        rend2.a(layer);
        return rend2;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.Z();
    }

    private final static String[] labels;
    private static String[] stringTable;

    private static StateException rethrow2(StateException exception) {
        return exception;
    }
    static {
        initStringTable();
        String encoded = stringTable[0];
        int encodedLength = encoded.length();
        // There are two slots, so a third chunk would throw ArrayIndexOutOfBoundsException.
        String[] decoded = new String[2];
        int count = 0;
        // The first chunk is 19 characters. Each later length is read from the character after the
        // chunk before it.
        char chunkLength = '\u0013';
        int offset = -1;
        // Each chunk is XOR-decoded; the character after a chunk gives the next chunk's length
        while (true) {
            ++offset;
            char[] chunk = encoded.substring(offset, offset + (((int) chunkLength))).toCharArray();
            int index = 0;
            do {
                // Each character is XORed with 106 and, by index mod 7, with 17, 101, 23, 96, 94,
                // 125, then 88.
                chunk[index] = (char) (chunk[index] ^ 106 ^ (index % 7 != 0 ? index % 7 != 1 ? index % 7 != 2 ? index % 7 != 3 ? index % 7 != 4 ? index % 7 != 5 ? 88 : 125 : 94 : 96 : 23 : 101 : 17));
                index++;
            }
            while (index < chunk.length);

            decoded[count++] = new String(chunk).intern();
            // The sum lands on the next chunk's length character. Reaching the end of the string
            // stops the loop.
            offset += chunkLength;
            if (offset >= encodedLength) {
                break;
            }
            chunkLength = encoded.charAt(offset);
        }

        labels = decoded;
    }
}
