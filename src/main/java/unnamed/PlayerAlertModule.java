package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.U.D;

public class PlayerAlertModule extends Module {
    public static ArrayList<D> friends;
    public static List<D> targets;
    private static final String[] strings;
    private static String[] decodedStrings;
    static {
        decodeStrings();
        String[] string = new String[9];
        int count = 0;
        String source = decodedStrings[0];
        int sourceLength = source.length();
        int segmentLength = 12;
        int key = 22;
        boolean lastSource = false;
        int position = -1;
        // Each segment is XOR-decoded; the character after a segment holds the next segment's length
        while (true) {
            position++;
            final char[] charArray = source.substring(position, position + segmentLength).toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 104;
                        break;
                    }
                    case 1: {
                        mask = 15;
                        break;
                    }
                    case 2: {
                        mask = 107;
                        break;
                    }
                    case 3: {
                        mask = 84;
                        break;
                    }
                    case 4: {
                        mask = 12;
                        break;
                    }
                    case 5: {
                        mask = 104;
                        break;
                    }
                    default: {
                        mask = 74;
                        break;
                    }
                }
                charArray[i] = (char)(charArray[i] ^ (key ^ mask));
            }
            string[count++] = new String(charArray).intern();
            if ((position += segmentLength) < sourceLength) {
                segmentLength = source.charAt(position);
                continue;
            }
            if (lastSource) {
                break;
            }
            lastSource = true;
            source = decodedStrings[1];
            sourceLength = source.length();
            segmentLength = 6;
            key = 126;
            position = -1;
        }
        strings = string;
        PlayerAlertModule.targets = new ArrayList<D>();
        PlayerAlertModule.friends = new ArrayList<D>();
    }
    
    private static void decodeStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decryptDes("VLtuYxoLkNjdUAyYD5YaJfLNCTLuT9muLZTVGfchaEdcCPYpbOxYu5mxuQ+rT773o1jGv6ZZ5Jcln2XyOPPGt2EjhRMcPQtKJTw0uMRiba+m1wK/eTOQIQ==", "KpYkX");
        decodedStrings[1] = decryptBlowfish("y0jCYjCytqtNJm+c/YsFID2Jpx3iTUrpTxsFj9lEUQ3Z7EkPKlhAkA==", "WOSKm");
    }
    
    public PlayerAlertModule() {
        super(PlayerAlertModule.strings[1], Category.Combat);
        final ArrayList<String> list = new ArrayList<String>();
        list.add(PlayerAlertModule.strings[7]);
        list.add(PlayerAlertModule.strings[4]);
        Client.instance.settingsManager.addSetting(new Setting2(PlayerAlertModule.strings[5], this, PlayerAlertModule.strings[2], list));
    }
    
    @Override
    public void onDisable() {
        PlayerAlertModule.targets.clear();
        super.onDisable();
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(2, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptBlowfish(final String s, final String s2) {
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
    
    @Priority
    public void onTick(final FlaggedEntry flaggedEntry) {
        final net.minecraft.k.k[] e = net.minecraft.ac.b.e();
        if (this.isEnabled()) {
            if (Client.instance.settingsManager.getSetting(PlayerAlertModule.strings[0]).getMode().equalsIgnoreCase(PlayerAlertModule.strings[3])) {
                final net.minecraft.i.h entity = (net.minecraft.i.h)mc.a2.c_2;
                if (entity == null) {
                    return;
                }
                final String name = entity.f_3();
                boolean listed = Client.instance.friendManager.isFriend(entity.f_3());
                if (e != null) {
                    if (listed) {
                        return;
                    }
                    listed = PlayerAlertModule.friends.contains(entity);
                }
                if (listed) {
                    ChatNotifier.sendMessage(ChatFormatting.RED + name + ChatFormatting.WHITE + PlayerAlertModule.strings[6]);
                    if (e != null) {
                        return;
                    }
                }
                ChatNotifier.sendMessage(ChatFormatting.RED + name + ChatFormatting.WHITE + PlayerAlertModule.strings[8]);
            }
        }
    }
    
    private boolean isBetween(final double value, final double min, final double max) {
        final net.minecraft.k.k[] e = net.minecraft.ac.b.e();
        int compare = value < max ? -1 : (value == max ? 0 : 1);
        if (e == null) {
            return (compare & 1) != 0;
        }
        if (compare > 0) {
            return false;
        }
        compare = value > min ? 1 : (value == min ? 0 : -1);
        return compare >= 0;
    }
    
    @Priority
    public void scanEntities(final DefaultHolder gameEvent) {
        final net.minecraft.k.k[] e = net.minecraft.ac.b.e();
        final String mode = Client.instance.settingsManager.getSetting(PlayerAlertModule.strings[0]).getMode();
        final net.minecraft.k.k[] array = e;
        if (mode.equalsIgnoreCase(PlayerAlertModule.strings[2])) {
            for (D entity : mc.e_2.P) {
                int compare = entity.ar;
                if (array != null) {
                    if (compare >= 10) {
                        continue;
                    }
                    compare = (entity instanceof net.minecraft.client.q.b) ? 1 : 0;
                }
                if (array != null) {
                    if (compare == 0) {
                        continue;
                    }
                    final float health = ((net.minecraft.client.q.b)entity).aF_2();
                    compare = health > 20.0F ? 1 : (health == 20.0F ? 0 : -1);
                }
                if (array != null) {
                    if (compare >= 0) {
                        continue;
                    }
                    compare = entity.E_2 ? 1 : 0;
                }
                if (array != null) {
                    if (compare != 0) {
                        continue;
                    }
                    compare = ((net.minecraft.client.q.b)entity).br;
                }
                if (array != null) {
                    if (compare <= 0) {
                        continue;
                    }
                    compare = this.isBetween(entity.v_2, mc.a7.v_2 - 3.0, mc.a7.v_2 + 3.0) ? 1 : 0;
                }
                if (array != null) {
                    if (compare == 0) {
                        continue;
                    }
                    compare = ((net.minecraft.client.q.b)entity).F();
                }
                if (array != null) {
                    if (compare != 0) {
                        continue;
                    }
                    final float distanceTo = mc.a7.r(entity);
                    compare = distanceTo < 25.0F ? -1 : (distanceTo == 25.0F ? 0 : 1);
                }
                if (array != null) {
                    if (compare > 0) {
                        continue;
                    }
                    compare = mc.a7.c9.a(entity.E()).i();
                }
                if (array != null) {
                    if (compare == 0) {
                        continue;
                    }
                    compare = mc.a7.c9.a(entity.E()).i();
                }
                if (compare > 40) {
                    continue;
                }
                if (((net.minecraft.client.q.b)entity).a_4() != null && array != null) {
                    continue;
                }
                PlayerAlertModule.targets.add(entity);
                if (array == null) {
                    return;
                }
            }
        }
    }
}
