/*
 * Builds and caches copies of a Z in which the pair of floats at ints 4 and 5 of each vertex block
 * moves among the four vertices, in forward or reverse order. The constructor compares its string
 * with values that the static initializer decrypts and unpacks, and from that match it sets mode
 * and mirrored. getRotated maps an index and mirror flag to a slot map in caches, keyed by Z
 * identity. On a miss it calls getFinalSprite, which checks isInsideSprite before calling
 * rotateVertices. Every cache read and write goes through the synchronized getRotated.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.x.Z;

public class QuadRotationCache {

    public boolean mirrored;
    public int mode;
    /**
     * Indexed by the slot from getRotated: the rotation index sits in the low bits and 4 is added
     * when mirrored. Slot 0 is never filled, because that slot returns the input unchanged.
     */
    private final Map[] caches;

    /**
     * Returns true only when, in each of the four vertex blocks of o(), the float at offset 4 lies
     * within halfU of minU or maxU and the float at offset 5 lies within halfV of minV or maxV. A
     * vertex that matches neither limit on either axis ends the check with false.
     */
    private boolean isInsideSprite(Z sprite) {
        net.minecraft.client.j.q contents = sprite.i();
        float minU = contents.h();
        float maxU = contents.b();
        float halfU = (maxU - minU) / 256f;

        float minV = contents.f();
        float maxV = contents.m();
        float halfV = (maxV - minV) / 256f;

        int[] frameData = sprite.o();
        // Treats o() as four equal blocks, one per vertex; a 32-int array gives a stride of 8.
        int stride = frameData.length / 4;

        for (int i = 0; i < 4; i++) {
            int offset = i * stride;
            float u = Float.intBitsToFloat(frameData[offset + 4]);
            float v = Float.intBitsToFloat(frameData[offset + 4 + 1]);
            if (angleWithin(u, minU, halfU)) {
            } else {
                if (!angleWithin(u, maxU, halfU)) {
                    return false;
                }
            }
            if (!angleWithin(v, minV, halfV)) {
                if (!angleWithin(v, maxV, halfV)) {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean angleWithin(float u, float d, float f){
        return net.minecraft.k.t.a(u - d) < f;
    }

    private int[] rotateVertices(int[] arr, int times, boolean mirrored) {
        int[] result = arr.clone();
        int offset = 4;
        // The target for vertex 0 is 4 - times, plus 3 when mirrored, modulo 4: times 1 gives 3
        // unmirrored, and 3 + 3 = 6, 6 % 4 = 2 when mirrored.
        times = offset - times;

        if (mirrored) {
            times += offset - 1;
        }
        times = times % offset;

        int length = result.length / offset;

        // Walks the source vertices 0 to 3 and steps the target up, or down when mirrored,
        // wrapping at the ends; with times 1 the targets are 3,0,1,2 unmirrored and 2,1,0,3
        // mirrored. Only ints 4 and 5 of each block move, and the clone keeps every other int.
        for (int d = 0; d < offset; ++d) {
            int posFrom = d * length;
            int posTo = times * length;

            result[posTo + 4] = arr[posFrom + 4];
            result[posTo + 4 + 1] = arr[posFrom + 4 + 1];

            if (mirrored) {
                times--;
                if (times < 0) {
                    times = offset - 1;
                }
            } else {
                times++;
                if (times > offset - 1) {
                    times = 0;
                }
            }
        }

        return result;
    }

    /**
     * Five of the decoded strings each select a fixed mode and mirrored pair. Any other value
     * keeps the defaults and is logged with decodedNames[1] in front.
     */
    public QuadRotationCache(String value) {
        mode = 1;
        mirrored = false;
        this.caches = new Map[8];
        if (value.equals(decodedKeys[0])) {
            mode = 4;
        } else if (value.equals(decodedKeys[1])) {
            mode = 2;
        } else if (value.equals(decodedKeys[2])) {
            mirrored = true;
        } else if (value.equals(decodedNames[0])) {
            mode = 4;
            mirrored = true;
        } else if (value.equals(decodedNames[2])) {
            mode = 2;
            mirrored = true;
        } else {
            value = decodedNames[1] + value;
            Logger2.log(value);
        }
    }

    private static final String[] decodedNames;
    private static String[] decodedKeys;

    private static void initKeys() {
        decodedKeys = new String[4];
        decodedKeys[0] = decryptBlowfish("HDg+7PgWZJ4=", "ihMbJ");
        decodedKeys[1] = decryptDes("RN7iJKf+dPQ=", "BQJWb");
        decodedKeys[2] = decryptBlowfish("Obbu6jszDKM=", "JMSPe");
        decodedKeys[3] = decryptDes("pCoKeG2j/BrJKSrw/mnHkzPBiIJ5UKWjRjxKi1eeUE+vUhcZNZmpIQ==", "SckuY");
    }

    /**
     * The key is the first 8 bytes of the MD5 digest of the key string, and the Base64-decoded
     * text is decrypted with the provider's default DES transformation. On any failure it prints
     * the stack trace and returns null, and a null entry never equals the constructor argument.
     */
    private static String decryptDes(String encryptedText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));

            byte[] desKey = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decoded = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);

            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, but the full 16-byte MD5 digest serves as the Blowfish key.
     */
    private static String decryptBlowfish(String encryptedText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] keyBytes = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // Must run first, because the loop below reads decodedKeys[3].
        initKeys();
        String[] names = new String[3];
        int k = 0;
        int j = 2;
        int i = -1;

        // The packed string holds length-prefixed chunks, each XOR-masked
        String par = decodedKeys[3];
        int l = par.length();
        while (true) {
            i++;
            // The first chunk starts at index 0 with a fixed length of 2; after each chunk, the
            // char at the next index gives the following chunk's length, and i++ steps past it.
            char[] ac = par.substring(i, i + j).toCharArray();
            int i1 = ac.length;
            int j1 = 0;
            do {
                int k1 = 99;
                // The mask for char j1 is 1 XOR a value that cycles with period 7, and position 6
                // keeps 99.
                k1 = switch (j1 % 7) {
                    case 0 -> 119;
                    case 1 -> 20;
                    case 2 -> 85;
                    case 3 -> 39;
                    case 4 -> 35;
                    case 5 -> 23;
                    default -> k1;
                };
                ac[j1] = (char) (ac[j1] ^ (1 ^ k1));
                j1++;
            } while (j1 < i1);

            String s = new String(ac).intern();
            names[k++] = s;
            i += j;
            // Stops once the next length position reaches the end; names holds three chunks.
            if (i < l) {
                j = par.charAt(i);
                continue;
            }
            break;
        }

        decodedNames = names;
    }

    /**
     * Tint and the results of j() and i() carry over unchanged, so only the vertex ints differ.
     */
    private Z getFinalSprite(Z sprite, int rotation, boolean mirrored) {
        int[] vertexData = sprite.o();
        int tint = sprite.p();
        net.minecraft.ar.L facing = sprite.j();
        net.minecraft.client.j.q contents = sprite.i();

        // UVs that do not sit on the sprite's corners keep their rotation
        if (!isInsideSprite(sprite)) {
            rotation = 0;
        }

        int[] rotatedVertices = rotateVertices(vertexData, rotation, mirrored);
        return new Z(rotatedVertices, tint, facing, contents);
    }

    public boolean isEnabled() {
        // For the values the constructor sets, this is false only for mode 1 without mirroring.
        return mode == 2 || mode == 4 || mirrored;
    }

    public synchronized Z getRotated(Z sprite, int index, boolean mirrored) {
        int slot = index;
        if (mirrored) {
            // Index 1 mirrored uses slot 5, and index 0 mirrored uses slot 4; a slot outside 1..7,
            // including unmirrored 0, returns sprite itself uncached.
            slot = index | 4;
        }

        if (slot > 0 && slot < this.caches.length) {
            Map map = this.caches[slot];
            if (map == null) {
                // Keys by object identity, so an equal but distinct Z gets its own entry.
                map = new IdentityHashMap(1);
                this.caches[slot] = map;
            }

            Z v = (Z) map.get(sprite);
            if (v == null) {
                v = this.getFinalSprite(sprite, index, mirrored);
                map.put(sprite, v);
            }

            return v;
        } else {
            return sprite;
        }
    }
}
