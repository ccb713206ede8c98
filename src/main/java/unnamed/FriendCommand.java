/*
 * Handles a chat command that adds a named player to the client's friend list or removes them,
 * replies in chat, then saves the friends file. The static initializer decrypts three Base64
 * strings and splits two of them into a 13-entry message table, so the table and encodedStrings
 * are filled before the constructor passes entries to NamedOption. The handle method uses the
 * table for every reply.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.N;
import net.minecraft.i.h;

public class FriendCommand extends NamedOption
{
    
    private static final String[] messages;
    private static String[] encodedStrings;
    
    static {
        initEncodedStrings();
        // Decodes the message table from the length-prefixed chunks of encodedStrings[1] (key 97), then of encodedStrings[2] (key 113)
        final String[] messages2 = new String[13];
        int n = 0;
        String s = FriendCommand.encodedStrings[1];
        int length = s.length();
        int n2 = 15;
        int n3 = -1;
        int n5 = 97;
        boolean lastPart = false;
        while (true) {
            // Only the first chunk of each string has a fixed length (15, then 17); each later
            // length is the char just after the chunk. For example, n3 starts at -1, so the first
            // chunk is substring(0, 15), and the char at index 15 gives the length of the chunk
            // that starts at 16.
            final char[] charArray = s.substring(++n3, n3 + n2).toCharArray();
            int index = 0;
            do {
                // Each char is XORed with n5 XOR one of seven constants picked by index % 7, so
                // indexes 0 and 7 share a mask. With n5 = 97, index 0 uses 97 ^ 16 = 113.
                charArray[index] = (char)(charArray[index] ^ (n5 ^ ((index % 7 == 0) ? 16 : ((index % 7 == 1) ? 64 : ((index % 7 == 2) ? 22 : ((index % 7 == 3) ? 101 : ((index % 7 == 4) ? 18 : ((index % 7 == 5) ? 4 : 90))))))));
                ++index;
            } while (index < charArray.length);
            messages2[n++] = new String(charArray).intern();
            n3 += n2;
            if (n3 < length) {
                n2 = s.charAt(n3);
                continue;
            }
            if (lastPart) {
                break;
            }
            s = FriendCommand.encodedStrings[2];
            length = s.length();
            n2 = 17;
            n3 = -1;
            n5 = 113;
            lastPart = true;
        }
        messages = messages2;
    }
    
    private static void initEncodedStrings() {
        (FriendCommand.encodedStrings = new String[3])[0] = decryptDes("uPearOCo+K8=", "RxZVX");
        FriendCommand.encodedStrings[1] = decryptBlowfish5("ybWoFRENu7VgsfZQzck7J2pnjeV67dcWm6DxUMSDn5p3+y1MYtfWAHg1NYSc4S8khijnEilJhFW02YvyclhfczWFCmEsc9HVFPe1oXeuBQUlHbyp4QOvqRVA0fzj5Z+vSbqBslC5Fvzo0zY8MsxFY7L1u0Qn0PcfUAUsmErAMvI26fklaKn8LPAzSBk40qwIByGvyDQJThhc/PRXy20tqJNcJog1Zp5MEAn5Zor4S9eGVTdL4GsaOfY2IGKV1g/ROKkDSPI3Djh1Iz8I2SAkKfbFkRvcB3keOmrKytkWjluY2TEFScMwuhnjhTTqnPryJeEtaTFgRo39uOO7RwjURg==", "HppwU");
        FriendCommand.encodedStrings[2] = decryptDes("K+gmx1k3zLiEj8/txbBGhXpTqfTpYFLvfyV5NMGthe4=", "KWIvy");
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            // The DES key is the first 8 bytes of the MD5 digest of s2. The mode value 2 is
            // Cipher.DECRYPT_MODE, and any failure prints the trace and returns null.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(2, key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptBlowfish5(final String str2, final String str3) {
        try {
            // Unlike decryptDes, this uses the full 16-byte MD5 digest as the Blowfish key.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(str3.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(2, key);
            return new String(instance.doFinal(Base64.getDecoder().decode(str2.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public void handle(final String... array) {
        // When this is null the argument, target and friend checks are skipped
        final String key = KeyBindCommand.getKey2();
        try {
            // A one-element array carries no player name. When key is null, the read of array[1]
            // throws instead, and the catch replies with the usage text.
            if (key != null && array.length == 1) {
                ChatNotifier.sendMessage(FriendCommand.messages[8]);
                return;
            }
            final String s = array[1];
            final h a = N.j().e_2.a(s);
            // When key is null, a null a passes this check, and the later a.f_3() call throws into
            // the catch.
            if (key != null && a == null) {
                ChatNotifier.sendMessage(FriendCommand.messages[10]);
                return;
            }
            if (a == N.j().a7) {
                ChatNotifier.sendMessage(FriendCommand.messages[7]);
                return;
            }
            final FriendManager m = Client.instance.friendManager;
            // This toggles membership: an existing friend is removed, and anyone else is added.
            // When key is null the isFriend check is skipped, so the branch always adds.
            if (key != null && m.isFriend(a.f_3())) {
                Client.instance.friendManager.removeFriend(a.f_3());
                ChatNotifier.sendMessage(FriendCommand.messages[11] + "" + ChatFormatting.RED + s + "" + ChatFormatting.WHITE + FriendCommand.messages[1]);
            }
            else {
                m.addFriend(new Friend(a.f_3()));
                ChatNotifier.sendMessage(FriendCommand.messages[0] + "" + ChatFormatting.RED + s + "" + ChatFormatting.WHITE + FriendCommand.messages[5]);
            }
        }
        catch (Exception ex) {
            // Every exception, including a missing argument, ends up here as messages[2] followed
            // by the usage text.
            ChatNotifier.sendMessage(FriendCommand.messages[2] + getUsage());
        }
        // The early returns skip this save, but it still runs after the catch above.
        try {
            Client.getFileManager().get(FriendsFile.class).write();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
    }
    
    public FriendCommand() {
        // encodedStrings[0] is passed already decrypted, without the XOR split.
        super(FriendCommand.messages[9], FriendCommand.encodedStrings[0], FriendCommand.messages[6], FriendCommand.messages[4], FriendCommand.messages[3], FriendCommand.messages[12]);
    }
}
