package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ModuleWarden extends Module {
    public boolean enabled = false;
    private static final String[] strings;
    private static String[] packedStrings;

    @Priority
    public void onUpdate(TargetToggle event) {
        // A non-null key selects the short path that only handles the last module
        String flowKey = net.minecraft.u.d.b();
        if (flowKey != null) {
            if (isEnabled() && Client.instance.moduleManager.getModule(SafeWalkModule.class).isEnabled()) {
                sendWarning(strings[9]);
                Client.instance.moduleManager.getModule(SafeWalkModule.class).toggle();
            }
            return;
        }

        if (!isEnabled() || !(event.getTarget() instanceof net.minecraft.Q.aK)) {
            return;
        }

        // Only the first matching module is switched off per event
        if (Client.instance.moduleManager.getModule(FlightModule.class).isEnabled()) {
            sendWarning(strings[10]);
            Client.instance.moduleManager.getModule(FlightModule.class).toggle();
            return;
        }

        if (Client.instance.moduleManager.getModule(SpeedModule.class).isEnabled()) {
            sendWarning(strings[7]);
            Client.instance.moduleManager.getModule(SpeedModule.class).toggle();
            return;
        }

        if (Client.instance.moduleManager.getModule(AimAssist.class).isEnabled() && TargetModule.target != null) {
            sendWarning(strings[4]);
            Client.instance.moduleManager.getModule(AimAssist.class).toggle();
            return;
        }

        if (Client.instance.moduleManager.getModule(TimerReset.class).isEnabled() && mc.a7.flag) {
            sendWarning(strings[0]);
            Client.instance.moduleManager.getModule(TimerReset.class).toggle();
            return;
        }

        if (Client.instance.moduleManager.getModule(ModuleStep.class).isEnabled() && mc.a7.check()) {
            sendWarning(strings[8]);
            Client.instance.moduleManager.getModule(ModuleStep.class).toggle();
            return;
        }

        if (Client.instance.moduleManager.getModule(TimerSpeedModule.class).isEnabled()) {
            sendWarning(strings[3]);
            Client.instance.moduleManager.getModule(TimerSpeedModule.class).toggle();
            return;
        }

        if (Client.instance.moduleManager.getModule(SafeWalkModule.class).isEnabled()) {
            sendWarning(strings[9]);
            Client.instance.moduleManager.getModule(SafeWalkModule.class).toggle();
        }
    }

    public void sendWarning(String warningMessage) {
        NotificationManager.show(strings[1], strings[5] + warningMessage + strings[6], 2, NotificationType.WARNING);
    }

    private static void initStrings() {
        packedStrings = new String[2];
        String encoded = "";
        String key = "";
        packedStrings[0] = decodeBase64Xor(encoded, key);
        encoded = "";
        key = "";
        packedStrings[1] = decryptDes(encoded, key);
    }

    public ModuleWarden() {
        super(strings[2], Category.World);
    }

    private static String decryptDes(String encryptedText, String password) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeBase64Xor(String encodedText, String key) {
        String decoded = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : decoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return result.toString();
    }

    // Splits both packed tables into length-prefixed chunks and unmasks each chunk
    static {
        initStrings();
        String[] decodedStrings = new String[11];
        int index = 0;
        String string = packedStrings[0];
        int stringLength = string.length();
        int chunkLength = 5;
        int position = -1;
        int xorBase = 80;
        boolean secondTable = false;

        while (true) {
            position++;
            String substring = string.substring(position, position + chunkLength);
            char[] chars = substring.toCharArray();
            int i = 0;

            do {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 81;
                        break;
                    case 1:
                        key = 50;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 79;
                        break;
                    case 4:
                        key = 85;
                        break;
                    case 5:
                        key = 122;
                        break;
                    default:
                        key = 56;
                        break;
                }

                chars[i] = (char) (chars[i] ^ (xorBase ^ key));
                i++;
            } while (i < chars.length);

            decodedStrings[index++] = new String(chars).intern();

            if ((position += chunkLength) < stringLength) {
                chunkLength = string.charAt(position);
                continue;
            }

            if (secondTable) {
                break;
            }

            string = packedStrings[1];
            stringLength = string.length();
            chunkLength = 10;
            position = -1;
            xorBase = 103;
            secondTable = true;
        }

        strings = decodedStrings;
    }
}
