package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FriendCommand2 extends NamedOption {
    private static String[] encodedStrings;
    private static final String[] messages;

    static {
        initStrings();
        String[] values = new String[26];
        int count = 0;
        String s;
        int length = (s = encodedStrings[1]).length();
        char partLength = '\u000b';
        int pos = -1;
        int key = 82;
        boolean secondPart = false;
        // Each part is prefixed by its length and masked with the key and a seven-step table
        while (true) {
            pos++;
            char[] chars = s.substring(pos, pos + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 70;
                        break;
                    case 1:
                        mask = 99;
                        break;
                    case 2:
                        mask = 75;
                        break;
                    case 3:
                        mask = 7;
                        break;
                    case 4:
                        mask = 75;
                        break;
                    case 5:
                        mask = 86;
                        break;
                    default:
                        mask = 117;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            values[count++] = new String(chars).intern();
            if ((pos += partLength) < length) {
                partLength = s.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            length = (s = encodedStrings[2]).length();
            partLength = '\u001a';
            pos = -1;
            key = 125;
            secondPart = true;
        }
        messages = values;
    }

    private static void initStrings() {
        encodedStrings = new String[3];
        encodedStrings[0] = decryptDes("", "");
        encodedStrings[1] = decryptDes("", "");
        encodedStrings[2] = decryptDes("", "");
    }

    public FriendCommand2() {
        super(messages[15], messages[12], messages[22] + ChatFormatting.LIGHT_PURPLE + messages[24], messages[0] + ChatFormatting.LIGHT_PURPLE + messages[1], messages[12]);
    }

    @Override
    public void handle(String... args) {
        String flag = StateFlag.current();
        try {
            if (flag == null) {
                // Without the state flag only the clearing branch is reached
                if (args.length != 0) {
                    ChatNotifier.sendMessage(ChatFormatting.RED + messages[8]);
                    NotificationManager.show(messages[5], messages[3], 4, NotificationType.ERROR);
                    return;
                }
                EntityHolder.trackedNames.clear();
                ChatNotifier.sendMessage(ChatFormatting.GREEN + messages[11] + ChatFormatting.WHITE + messages[9]);
                NotificationManager.show(messages[5], ChatFormatting.GREEN + messages[16] + ChatFormatting.WHITE + messages[7], 4, NotificationType.SUCCESS);
                ChatNotifier.sendMessage(getUsage());
                return;
            }
            if (args.length <= 1) {
                ChatNotifier.sendMessage(getUsage());
                return;
            }
            if (!args[0].equals(messages[12])) {
                return;
            }
            if (args[1].equals(messages[4])) {
                EntityHolder.trackedNames.add(args[2]);
                ChatNotifier.sendMessage(ChatFormatting.GREEN + messages[17] + ChatFormatting.RED + args[2] + ChatFormatting.WHITE + messages[19]);
                NotificationManager.show(messages[23], ChatFormatting.GREEN + messages[14] + ChatFormatting.RED + args[2] + ChatFormatting.WHITE + messages[6], 4, NotificationType.SUCCESS);
            }
            if (args[1].equals(messages[10])) {
                net.minecraft.i.h player = net.minecraft.client.N.j().e_2.a(args[2]);
                if (player == null) {
                    ChatNotifier.sendMessage(messages[18]);
                    return;
                }
                if (EntityHolder.matchesTarget(player)) {
                    EntityHolder.releaseEntity(player);
                    ChatNotifier.sendMessage(ChatFormatting.GREEN + messages[21] + ChatFormatting.RED + player.f_3() + encodedStrings[0] + ChatFormatting.WHITE + messages[2]);
                    NotificationManager.show(messages[5], ChatFormatting.GREEN + messages[25] + ChatFormatting.WHITE + messages[20], 4, NotificationType.SUCCESS);
                }
            }
            if (!args[1].equals(messages[13])) {
                return;
            }
            if (EntityHolder.trackedNames.isEmpty()) {
                ChatNotifier.sendMessage(ChatFormatting.RED + messages[8]);
                NotificationManager.show(messages[5], messages[3], 4, NotificationType.ERROR);
                return;
            }
            EntityHolder.trackedNames.clear();
            ChatNotifier.sendMessage(ChatFormatting.GREEN + messages[11] + ChatFormatting.WHITE + messages[9]);
            NotificationManager.show(messages[5], ChatFormatting.GREEN + messages[16] + ChatFormatting.WHITE + messages[7], 4, NotificationType.SUCCESS);
        } catch (Exception e) {
        }
    }

    private static String decryptDes(String s, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
