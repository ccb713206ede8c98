/*
 * Uses matching item slots through packets while the middle mouse button is held. The static block
 * decodes the module name once at class load. For each stack in slots 0 to 8 whose h() equals
 * net.minecraft.u.d.ag, onUpdate sends net.minecraft.d.c for that slot, net.minecraft.d.y for the
 * main hand, then net.minecraft.d.c for mc.a7.b2.e. onDisable sends that last packet once more.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Mouse;

public class MiddleClickPearlModule extends Module {
    private static final String moduleName;
    private static String[] encodedNames;

    static {
        initEncodedNames();
        // initEncodedNames must have run. Each char's key is 111 ^ salt, with salt picked by index
        // % 7; for example, index 8 gives 1, so salt is 47.
        char[] chars = encodedNames[0].toCharArray();
        int length = chars.length;
        int index = 0;

        // xors each character with a key that depends on its position
        do {
            int salt;
            switch (index % 7) {
                case 0:
                    salt = 42;
                    break;
                case 1:
                    salt = 47;
                    break;
                case 2:
                    salt = 69;
                    break;
                case 3:
                    salt = 102;
                    break;
                case 4:
                    salt = 121;
                    break;
                case 5:
                    salt = 110;
                    break;
                default:
                    salt = 102;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (111 ^ salt));
            index++;
        } while (index < length);

        moduleName = (new String(chars)).intern();
    }

    @Override
    public void onDisable()
    {
        // Sends the same packet onUpdate sends after each use before the superclass disables.
        mc.a7.c9.a(new net.minecraft.d.c(mc.a7.b2.e));

        super.onDisable();
    }

    public MiddleClickPearlModule() {
        super(moduleName, Category.Player);
    }

    @Priority
    public void onUpdate(PlayerPosition event) {
        int state = net.minecraft.k.q.c();
        // LWJGL button 2 is the middle button. With a non-zero state, the scan needs the button
        // and starts at slot 0. With state 0, the loop breaks on its first pass and nothing is
        // sent.
        int slot = Mouse.isButtonDown(2) ? 1 : 0;
        if (state != 0) {
            if (slot == 0) {
                return;
            }
            slot = 0;
        }

        while (slot < 9) {
            net.minecraft.w.ao stack = mc.a7.b2.c(slot);
            if (state == 0) {
                break;
            }

            // Every matching slot from 0 to 8 gets its own three packets, so two matching stacks
            // mean two uses in one update.
            if (stack.h() == net.minecraft.u.d.ag) {
                // switch to the pearl slot, use it, then switch back to the held slot
                mc.a7.c9.a(new net.minecraft.d.c(slot));
                mc.a7.c9.a(new net.minecraft.d.y(net.minecraft.ar.ab.MAIN_HAND));
                mc.a7.c9.a(new net.minecraft.d.c(mc.a7.b2.e));
            }
            slot++;
        }
    }

    private static String desDecrypt(String input, String password) {
        try {
            // DES takes an 8-byte key, so the digest is cut to 8 bytes; mode 2 decrypts, and
            // failure prints the trace and returns null.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initEncodedNames() {
        encodedNames = new String[1];

        encodedNames[0] = desDecrypt("", "");
    }

    private static StateException passThrough(StateException exception) {
        return exception;
    }
}
