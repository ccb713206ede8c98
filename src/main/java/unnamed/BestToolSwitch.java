package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BestToolSwitch extends Module {

    private static final String moduleName;

    private static String[] decryptedStrings;

    static {
        initEncryptedStrings();

        final char[] toCharArray = BestToolSwitch.decryptedStrings[0].toCharArray();
        final int length = toCharArray.length;
        int index = 0;

        // XOR each character with 120 and a key that cycles every 7 characters
        do {
            toCharArray[index] = (char) (toCharArray[index] ^ (120 ^ ((index % 7 == 0) ? '@' : ((index % 7 == 1) ? '3' : ((index % 7 == 2) ? '*' : ((index % 7 == 3) ? ':' : ((index % 7 == 4) ? '\u0017' : ((index % 7 == 5) ? '\u000b' : '3'))))))));
            ++index;
        } while (index < length);
        moduleName = String.valueOf(new String(toCharArray)).intern();
    }

    public BestToolSwitch() {
        super(moduleName, Category.Player);
    }

    @Priority
    public void selectBestHotbarSlot(final PlayerPosition playerPosition) {
        float bestEfficiency = 1.0f;
        int currentItem = -1;
        final int flag = net.minecraft.k.q.c();
        // the setting and null checks only run while the flag is non-zero
        if (flag != 0 && !BestToolSwitch.mc.aH.L_2.a) {
            return;
        }
        if (flag != 0 && BestToolSwitch.mc.a2 == null) {
            return;
        }
        final net.minecraft.k.l targetPos = BestToolSwitch.mc.a2.a();
        final net.minecraft.W.a5 targetBlock = BestToolSwitch.mc.e_2.c(targetPos).a_3();
        int i = 0;
        while (i < 9) {
            final net.minecraft.w.ao stack = BestToolSwitch.mc.a7.b2.f.get(i);
            final net.minecraft.w.ao heldStack = BestToolSwitch.mc.a7.b2.a();
            if (flag == 0) {
                return;
            }
            // pick a slot only while the held item is not already stronger than the best found
            if (stack != null && stack.a(targetBlock.g()) > bestEfficiency
                    && (heldStack == null || !(heldStack.a(targetBlock.g()) > bestEfficiency))) {
                bestEfficiency = stack.a(targetBlock.g());
                currentItem = i;
            }
            i = (byte) (i + 1);
        }
        if (currentItem != -1) {
            BestToolSwitch.mc.a7.b2.e = currentItem;
        }
    }

    private static void initEncryptedStrings() {
        (BestToolSwitch.decryptedStrings = new String[1])[0] = decryptString("iYL+0Qew+aqwO4OJHoA0bQ==", "CRBpZ");
    }

    private static String decryptString(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(2, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
