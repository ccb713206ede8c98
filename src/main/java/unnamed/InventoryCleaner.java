package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.w.S;

public class InventoryCleaner extends Module {
    private final Setting2 delaySetting, quickMoveEnabled, throwEnabled;

    MillisTimer delayTimer = new MillisTimer(), moveTimer = new MillisTimer();

    private static final String[] settingNames = new String[5];
    private static String[] decodedStrings = new String[3];



    static {
        initStrings();

        int arrayIndex = 0;

        // Entries are stored as a length character followed by that many encoded characters;
        // the first entry of each part uses a fixed length instead
        String strings1 = decodedStrings[1];
        int length = 10;
        int length1 = strings1.length();
        int key = 39;
        boolean lastPart = false;

        int decodeIndex = -1;
        char[] charArray;

        while (true) {

            decodeIndex += 1;
            String currentString = strings1.substring(decodeIndex, decodeIndex + length);
            charArray = currentString.toCharArray();
            int b = 0;
            // At least one character is always decoded
            do {
                int mask;
                switch (b % 7) {
                    case 0:
                        mask = 10;
                        break;
                    case 1:
                        mask = 39;
                        break;
                    case 2:
                        mask = 60;
                        break;
                    case 3:
                        mask = 91;
                        break;
                    case 4:
                        mask = 71;
                        break;
                    case 5:
                        mask = 28;
                        break;
                    default:
                        mask = 62;
                        break;
                }
                charArray[b] = (char) (charArray[b] ^ (key ^ mask));
                ++b;
            } while (charArray.length > b);

            settingNames[arrayIndex++] = new String(charArray).intern();
            if ((decodeIndex += length) < length1) {
                length = strings1.charAt(decodeIndex);
                continue;
            }
            if (lastPart) {
                break;
            }
            // Continue with the second encoded part
            strings1 = decodedStrings[2];

            length1 = strings1.length();
            length = 13;
            decodeIndex = -1;
            key = 114;
            lastPart = true;
        }
    }




    public InventoryCleaner() {
        super(settingNames[4], Category.Player);


        Client.instance.settingsManager.addSetting(delaySetting = new Setting2(settingNames[3], this, 10.0, 0.0, 100.0, 1.0));
        Client.instance.settingsManager.addSetting(quickMoveEnabled = new Setting2(settingNames[0], this,false));
        Client.instance.settingsManager.addSetting(throwEnabled = new Setting2(settingNames[2], this, false));
    }

    @Priority
    public void onTick(RenderState event) {
        if (event.isActive()) {

            setSuffix(decodedStrings[0] + Client.instance.settingsManager.getSetting(settingNames[1]).getValue());

            float timerReset = delaySetting.getValue() * 10.0F;
            if (mc.P instanceof net.minecraft.client.I.k) {
                if (throwEnabled.isEnabled() && mc.a7.W_5()) {
                    return;
                }
                net.minecraft.client.I.k chestScreen = (net.minecraft.client.I.k) mc.P;
                boolean junkFlag;
                for (int i = 0; i < chestScreen.a().h_3(); i++) {
                    net.minecraft.w.ao slot = chestScreen.a().c(i);
                    net.minecraft.B.E container = (net.minecraft.B.E) mc.a7.cB;
                    junkFlag = isJunk(slot);
                    if (junkFlag && moveTimer.hasElapsed(timerReset)) {
                        if (!quickMoveEnabled.isEnabled()) {
                            mc.Q_2.a(container.j, i, 0, net.minecraft.B.Q.QUICK_MOVE, mc.a7);
                        }
                        else {
                            mc.Q_2.a(container.j, i, 1, net.minecraft.B.Q.THROW, mc.a7);
                        }
                        moveTimer.reset();
                    }
                }
                junkFlag = containsNoJunk(chestScreen);
                if (junkFlag) {

                    if (delayTimer.hasElapsed(MathUtil2.randomInt(75, 150))) {

                        mc.a7.B_3();
                    }
                }
                else {
                    delayTimer.reset();
                }
            }
        }
        if (mc.P == null) {
            delayTimer.reset();

        }
    }


    private boolean containsNoJunk(net.minecraft.client.I.k chestScreen) {
        for (int i = 0; i < chestScreen.a().h_3(); i++) {
            net.minecraft.w.ao slot = chestScreen.a().c(i);
            if (isJunk(slot)) {
                return false;
            }
        }
        return true;
    }

    public boolean isJunk(net.minecraft.w.ao slot) {
        if (slot.h() instanceof net.minecraft.w.r) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.a9) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.aS) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.a6) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.a7) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.aR) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.x) {
            return true;
        }
        if (slot.h() instanceof net.minecraft.w.t) {
            return true;
        }

        if (slot.h() instanceof S) {
            return true;
        }
        return false;
    }
    private static void initStrings() {
        decodedStrings[0]= decryptAes("", "");
        decodedStrings[1]= decodeXor("", "");
        decodedStrings[2]= decryptDes("", "");

    }
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : encoded.toCharArray()) {
            char[] keyArray = keyChars;
            int keyLength = keyArray.length;

            builder.append((char)(c ^ keyArray[index % keyLength]));
            index++;
        }
        return builder.toString();
    }
    private static String decryptDes(String sb, String appName) {
        try {

            // Derive the DES key from the digest of the key string
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(appName.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");  // DES requires 8-byte keys

            // Create Cipher instance for DES decryption
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            // Decode the sb string
            byte[] encryptedBytes = Base64.getDecoder().decode(sb.getBytes(StandardCharsets.UTF_8));

            // Perform decryption
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Convert decrypted bytes to string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptAes(String o, String regex) {
        try {

            // Derive the key from the digest of the key string
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(regex.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");

            // Create Cipher instance for decryption
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            // Decode the o string
            byte[] encryptedBytes = Base64.getDecoder().decode(o.getBytes(StandardCharsets.UTF_8));

            // Perform decryption
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Convert decrypted bytes to string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
