package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ag.D;

public class NightVisionModule extends Module
{
    private static final String moduleName;
    private static String[] decodedStrings;
    
    private static void initStrings() {
        NightVisionModule.decodedStrings = new String[1];
        NightVisionModule.decodedStrings[0] = decryptBlowfish("LtRSyT5KSCUElcFpmcCMnQ==", "jykjk");
    }
    
    private static String decryptBlowfish(final String data, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public NightVisionModule() {
        super(NightVisionModule.moduleName, Category.Visuals);
    }
    
    @Priority
    public void onTick(final DefaultHolder event) {
        final boolean throwing = D.y_5() != null;
        if (!this.isEnabled()) {
            return;
        }
        if (!throwing) {
            if (NightVisionModule.mc.a7.b(net.minecraft.u.f.u)) {
                NightVisionModule.mc.a7.d(net.minecraft.u.f.u);
            }
            if (!NightVisionModule.mc.a7.b(net.minecraft.u.f.e_2)) {
                return;
            }
        }
        NightVisionModule.mc.a7.d(net.minecraft.u.f.e_2);
    }
    
    static {
        initStrings();
        // XORs every char with 7 and a mask that repeats every 7 chars
        final char[] chars = NightVisionModule.decodedStrings[0].toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0: {
                    mask = 104;
                    break;
                }
                case 1: {
                    mask = 113;
                    break;
                }
                case 2: {
                    mask = 120;
                    break;
                }
                case 3: {
                    mask = 58;
                    break;
                }
                case 4: {
                    mask = 81;
                    break;
                }
                case 5: {
                    mask = 72;
                    break;
                }
                default: {
                    mask = 56;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ (7 ^ mask));
        }
        moduleName = new String(chars).intern();
    }
}
