/*
 * Toggles a player's friend status when an interaction event fires, then saves the friend list. At
 * class load, initEncodedStrings runs first, then the static block splits two of its strings into
 * the ten-entry names table. The constructor takes names[1], and onInteract builds its chat and
 * notification text from names plus encodedStrings[0]. onInteract reads and changes the friend
 * list shared through Client.instance.friendManager.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FriendInteractModule extends Module {
    /**
     * Ten decoded text pieces, filled once by the static block; index 1 goes to the superclass
     * constructor and the rest form message text.
     */
    private static final String[] names;
    /**
     * Set by initEncodedStrings; entries 1 and 2 feed the static block, entry 0 is used as-is in
     * the removal chat line.
     */
    private static String[] encodedStrings;

    static {
        // Must run first, because the block below reads encodedStrings[1] and encodedStrings[2].
        initEncodedStrings();
        String[] decoded = new String[10];
        int count = 0;
        String encoded;
        char chunkLength;
        int encodedLength;
        int position;
        // The first table starts with a 3-char chunk; position -1 makes the first start index 0.
        encodedLength = (encoded = encodedStrings[1]).length();
        chunkLength = (char)3;
        position = -1;

        // splits the encoded table into length-prefixed chunks and xors each chunk
        label33:
        while(true) {
            // Steps past the length char. After the first 3-char chunk, position is 3, so the next
            // length is read from index 3 and that chunk starts at 4.
            int start = position + 1;
            position = start;
            String chunk = encoded.substring(start, start + chunkLength);
            // Mode -1 marks first-table chunks (key 49), and mode 0 marks second-table chunks (key
            // 42).
            int mode = -1;

            while(true) {
                int key;
                int currentMode;
                label28: {
                    switch(mode) {
                        case 0:
                            key = 42;
                            break;
                        default:
                            key = 49;
                    }

                    currentMode = mode;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;

                    for(int charIndex = 0; charCount > charIndex; ++charIndex) {
                        // Each char is xored with the mode key xored with a value picked by its
                        // index modulo 7.
                        chars[charIndex] = (char) (chars[charIndex] ^ (key ^ (charIndex % 7 != 0 ? (charIndex % 7 != 1 ? (charIndex % 7 != 2 ? (charIndex % 7 != 3 ? (charIndex % 7 != 4 ? (charIndex % 7 != 5 ? 106 : 23) : 31) : 30) : 82) : 29) : 32)));
                    }

                    String value = (new String(chars)).intern();
                    switch(currentMode) {
                        case 0:
                            decoded[count++] = value;
                            position += chunkLength;
                            // A 5-char chunk at 4 moves position to 9; if 9 is inside the string,
                            // its char is the next length, otherwise decoded becomes names.
                            if (position < encodedLength) {
                                chunkLength = encoded.charAt(position);
                                break label28;
                            }

                            names = decoded;
                            break label33;
                        default:
                            decoded[count++] = value;
                            position += chunkLength;
                            // When the first table ends, decoding moves to encodedStrings[2] with
                            // an 8-char first chunk, read from index 0 by the fall-through below.
                            // Both tables fill one array, so together they must fit in ten slots.
                            if (position < encodedLength) {
                                chunkLength = encoded.charAt(position);
                                continue label33;
                            }

                            encodedLength = (encoded = encodedStrings[2]).length();
                            chunkLength = (char)8;
                            position = -1;
                    }
                }

                // Reached only for the second table; every later chunk stays in mode 0.
                ++position;
                chunk = encoded.substring(position, position + chunkLength);
                mode = 0;
            }
        }
    }

    public FriendInteractModule() {
        super(names[1], Category.Player);
    }

    /**
     * Returns at once if net.minecraft.u.d.b() is non-null. For event value 2 with mc.a2.c_2 an
     * instance of net.minecraft.i.h, an existing friend with that f_3() name is removed (red chat
     * line, INFO notice). Otherwise a Friend is added (green chat line, SUCCESS notice).
     */
    @Priority
    public void onInteract(IntHolder event) throws IOException {
        String marker = net.minecraft.u.d.b();
        if (marker != null) {
            return;
        }

        if (event.getValue() == 2 && mc.a2.c_2 instanceof net.minecraft.i.h) {
            if (Client.instance.friendManager.getFriends().stream().anyMatch(friend -> friend.getName().equals(mc.a2.c_2.f_3()))) {
                Client.instance.friendManager.getFriends().remove(Client.instance.friendManager.getFriend(mc.a2.c_2.f_3()));
                ChatNotifier.sendMessage(ChatFormatting.RED + names[8] + ChatFormatting.RESET + encodedStrings[0] + mc.a2.c_2.f_3() + names[7]);
                NotificationManager.show(names[0], names[6] + mc.a2.c_2.f_3() + names[4], 4, NotificationType.INFO);
            } else {
                Client.instance.friendManager.addFriend(new Friend(mc.a2.c_2.f_3()));
                ChatNotifier.sendMessage(ChatFormatting.GREEN + names[3] + ChatFormatting.RESET + mc.a2.c_2.f_3() + names[9]);
                NotificationManager.show(names[0], names[2] + mc.a2.c_2.f_3() + names[5], 4, NotificationType.SUCCESS);
            }
        }

        try {
            // Runs on every call that did not return early, even when nothing changed; write
            // errors are printed and swallowed.
            Client.getFileManager().get(FriendsFile.class).write();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void initEncodedStrings() {
        encodedStrings = new String[3];

        encodedStrings[0] = decodeXor("", "");
        encodedStrings[1] = decodeXor("", "");
        encodedStrings[2] = decrypt("", "");
    }

    private static IOException passThrough(IOException exception) {
        return exception;
    }

    private static String decrypt(String input, String password) {
        try {
            // The key is the digest of the UTF-8 password, mode 2 is Cipher.DECRYPT_MODE, and any
            // failure prints the trace and returns null.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String input, String key) {
        // Base64-decodes, then xors each char with the key cycled by index, so a 5-char input with
        // a 2-char key uses key chars 0,1,0,1,0.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] inputChars = input.toCharArray();
        int inputLength = inputChars.length;

        for(int i = 0; inputLength > i; ++i) {
            char current = inputChars[i];
            output.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return output.toString();
    }
}
