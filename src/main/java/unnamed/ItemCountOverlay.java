package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A Visuals-category module that, on each render event, draws every entry of mc.a7.b2.h for which
 * v() is false in a row near the bottom of the screen, with a count label under each. Its static
 * initializer first decrypts four strings, then splits the fourth into XOR-masked chunks that give
 * the module and setting names. The constructor keeps a renderer and registers a boolean setting,
 * defaulting to true, that decides whether the renderer's extra per-item call runs. Rendering
 * starts only once mc.a7 and mc.e_2 are both non-null.
 */
public class ItemCountOverlay extends Module {

    private static String[] decryptedStrings;

    private static final String[] moduleNames;
    private final net.minecraft.client.a.av itemRenderer;
    private final Setting2 toggleSetting;

    public void renderItems() {
        net.minecraft.client.a.t.a();
        net.minecraft.client.b.bz resolution = new net.minecraft.client.b.bz(mc);
        int centerX = resolution.c() / 2;
        float bottomY = resolution.e() - 65;
        float offset;
        // The vertical offset is 9 pixels smaller when mc.a7.a returns false for this constant.
        if (mc.a7.a(net.minecraft.ac.b.h_2)) {
            offset = ChatState.yOffset;
        } else {
            offset = ChatState.yOffset - 9.0F;
        }
        // With a resolution.e() of 240, bottomY is 175, and a yOffset of 9 in the true branch
        // gives a baseY of 166.
        int baseY = (int) (bottomY - offset);

        int slotIndex = 0;

        for (net.minecraft.w.ao stack : mc.a7.b2.h) {
            ++slotIndex;
            if (stack.v()) {
                continue;
            }
            // Entries run right to left, 20 pixels apart: the first lands at centerX + 72 and the
            // fourth at centerX + 12; slotIndex is counted before the skip, so skipped entries
            // still leave a gap.
            int xPos = centerX - 90 + (9 - slotIndex) * 20 + 2;

            net.minecraft.client.a.t.j();
            // The renderer field b is set to 200 for this item and reset to 0 below, so drawing
            // outside this loop keeps the usual value.
            itemRenderer.b = 200.0F;
            itemRenderer.b(stack, xPos, baseY);

            if (toggleSetting.isEnabled()) {
                itemRenderer.a(mc.al, stack, xPos, baseY, decryptedStrings[0]);
            }

            itemRenderer.b = 0.0F;
            net.minecraft.client.a.t.a();
            net.minecraft.client.a.t.f();
            net.minecraft.client.a.t.D();

            String countText;

            // Counts above 1 get a suffix string, while a count of 1 or less uses a separate fixed
            // string.
            if (stack.n() > 1) {
                countText = stack.n() + decryptedStrings[1];
            } else {
                countText = decryptedStrings[2];
            }

            // Right-aligns the label by subtracting its width from xPos + 17, so a 12-pixel label
            // starts at xPos + 5, drawn 20 pixels below the item in white.
            mc.al.d(countText, xPos + 19 - 2 - mc.al.c(countText), baseY + 20, 0xFFFFFF);

        }

        net.minecraft.client.a.t.j();
        net.minecraft.client.a.t.f();
    }

    @Priority
    public void onRenderEvent(WeightedEntry event) {
        // renderItems reads mc.a7 directly, so rendering waits until both references are set.
        if (mc.a7 == null || mc.e_2 == null) {
            return;
        }
        renderItems();
    }

    public ItemCountOverlay() {
        super(moduleNames[1], Category.Visuals);
        this.itemRenderer = net.minecraft.client.N.j().s();
        Client.instance.settingsManager.addSetting(this.toggleSetting = new Setting2(moduleNames[0], this, true));
    }

    static {
        initStrings();
        // the packed string is split into xor-masked chunks; every chunk after the first is prefixed by its length
        String[] names = new String[2];
        int count = 0;
        String packed = decryptedStrings[3];
        int packedLength = packed.length();
        // Only the first chunk has a fixed length of 15; the seed 95 is the same for every chunk,
        // so index 0 flips by 95 ^ 45 = 114.
        int chunkLength = 15;
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 45;
                        break;
                    case 1:
                        mask = 74;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 65;
                        break;
                    case 4:
                        mask = 89;
                        break;
                    case 5:
                        mask = 15;
                        break;
                    default:
                        mask = 54;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (95 ^ mask));
                index++;
            } while (index < chars.length);
            names[count++] = new String(chars).intern();
            pos += chunkLength;
            // The loop ends once the position passes the end, so the packed string must hold
            // exactly as many chunks as the two-entry names array can take.
            if (pos >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(pos);
        }
        moduleNames = names;
    }

    /**
     * Entry 3 feeds the static block and entries 0 to 2 are read while rendering, so all four are
     * set before either use.
     */
    private static void initStrings() {
        decryptedStrings = new String[4];

        decryptedStrings[0] = decodeBase64Xor("", "");
        decryptedStrings[1] = desDecrypt("", "");
        decryptedStrings[2] = decodeBase64Xor("", "");
        decryptedStrings[3] = desDecrypt("", "");
    }

    /**
     * Uses the first 8 bytes of the password's digest as the DES key, then Base64-decodes and
     * decrypts; on any exception it prints the trace and returns null.
     */
    private static String desDecrypt(String encryptedText, String password) {
        try {
            byte[] key = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(key, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeBase64Xor(String encryptedText, String key) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedText = new StringBuilder();
        char[] secretKeyChars = key.toCharArray();
        int keyIndex = 0;

        for (char ch : encryptedText.toCharArray()) {
            decryptedText.append((char) (ch ^ secretKeyChars[keyIndex % secretKeyChars.length]));
            ++keyIndex;
        }

        return decryptedText.toString();
    }

}
