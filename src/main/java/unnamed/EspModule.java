package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ag.D;

public class EspModule extends Module
{
    public static Setting2 playersEnabled;
    private final Setting2 villagersEnabled;
    public static Setting2 playerColor;
    public static Setting2 itemColor;
    public static Setting2 rainbowMode;
    private static final String[] obfuscatedStrings;
    public static Setting2 highlightEnabled;
    public static Setting2 animalsEnabled;
    public static Setting2 animalColor;
    public static Setting2 villagerColor;
    private final Setting2 mobsEnabled;
    private static String[] findLookupStrings;
    private final Setting2 itemsEnabled;
    public static Setting2 mobColor;
    
    public EspModule() {
        super(obfuscatedStrings[2], Category.Visuals);
        Client.instance.settingsManager.addSetting(EspModule.playersEnabled = new Setting2(obfuscatedStrings[9], this, true));
        Client.instance.settingsManager.addSetting(EspModule.animalsEnabled = new Setting2(obfuscatedStrings[7], this, false));
        Client.instance.settingsManager.addSetting(this.itemsEnabled = new Setting2(obfuscatedStrings[11], this, false));
        final boolean throwing = D.y_5() != null;
        Client.instance.settingsManager.addSetting(this.villagersEnabled = new Setting2(obfuscatedStrings[6], this, false));
        Client.instance.settingsManager.addSetting(this.mobsEnabled = new Setting2(obfuscatedStrings[8], this, true));
        Client.instance.settingsManager.addSetting(EspModule.playerColor = new Setting2(obfuscatedStrings[12], this, new Color(16777215).getRGB(), true));
        Client.instance.settingsManager.addSetting(EspModule.animalColor = new Setting2(obfuscatedStrings[0], this, new Color(16777215).getRGB(), true));
        Client.instance.settingsManager.addSetting(EspModule.villagerColor = new Setting2(obfuscatedStrings[3], this, new Color(16777215).getRGB(), true));
        Client.instance.settingsManager.addSetting(EspModule.itemColor = new Setting2(obfuscatedStrings[10], this, new Color(16777215).getRGB(), true));
        Client.instance.settingsManager.addSetting(EspModule.mobColor = new Setting2(obfuscatedStrings[5], this, new Color(16777215).getRGB(), true));
        Client.instance.settingsManager.addSetting(EspModule.highlightEnabled = new Setting2(obfuscatedStrings[1], this, false));
        Client.instance.settingsManager.addSetting(EspModule.rainbowMode = new Setting2(obfuscatedStrings[4], this, false));
        if (throwing) {
            net.minecraft.k.k.b(new int[2]);
        }
    }
    
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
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
    
    @Priority
    public void onRender(final FloatValue floatValue) {
        final boolean throwing = D.y_5() != null;
        Color chosenPlayerColor;
        if (EspModule.rainbowMode.isEnabled()) {
            chosenPlayerColor = Client.getRainbowColor();
        }
        else {
            chosenPlayerColor = new Color(EspModule.playerColor.getColor());
        }
        final Color playerOutlineColor = chosenPlayerColor;
        Color chosenAnimalColor;
        if (EspModule.rainbowMode.isEnabled()) {
            chosenAnimalColor = Client.getRainbowColor();
        }
        else {
            chosenAnimalColor = new Color(EspModule.animalColor.getColor());
        }
        final Color animalOutlineColor = chosenAnimalColor;
        Color chosenVillagerColor;
        if (EspModule.rainbowMode.isEnabled()) {
            chosenVillagerColor = Client.getRainbowColor();
        }
        else {
            chosenVillagerColor = new Color(EspModule.villagerColor.getColor());
        }
        final Color villagerOutlineColor = chosenVillagerColor;
        Color chosenMobColor;
        if (EspModule.rainbowMode.isEnabled()) {
            chosenMobColor = Client.getRainbowColor();
        }
        else {
            chosenMobColor = new Color(EspModule.mobColor.getColor());
        }
        final Color mobOutlineColor = chosenMobColor;
        Color chosenItemColor;
        if (EspModule.rainbowMode.isEnabled()) {
            chosenItemColor = Client.getRainbowColor();
        }
        else {
            chosenItemColor = new Color(EspModule.itemColor.getColor());
        }
        final Color itemOutlineColor = chosenItemColor;
        if (throwing || EspModule.mc.a7 != null && EspModule.mc.e_2 != null) {
            for (final net.minecraft.N.e entity : EspModule.mc.e_2.L_2) {
                final net.minecraft.k.l box = entity.r();
                if (throwing) {
                    if (entity instanceof net.minecraft.N.u) {
                        RenderUtils.drawBlockOutline(box, new Color(itemOutlineColor.getRGB()), 1.0, 1.0);
                    }
                    break;
                }
                if (entity instanceof net.minecraft.N.u && EspModule.playersEnabled.isEnabled()) {
                    RenderUtils.drawBlockOutline(box, new Color(playerOutlineColor.getRGB()), 1.0, 1.0);
                }
                else if (entity instanceof net.minecraft.N.n && EspModule.animalsEnabled.isEnabled()) {
                    RenderUtils.drawBlockOutline(box, new Color(animalOutlineColor.getRGB()), 1.0, 1.0);
                }
                else if (entity instanceof net.minecraft.N.g && this.mobsEnabled.isEnabled()) {
                    RenderUtils.drawBlockOutline(box, new Color(mobOutlineColor.getRGB()), 1.0, 1.0);
                }
                else if (entity instanceof net.minecraft.N.y && this.villagersEnabled.isEnabled()) {
                    RenderUtils.drawBlockOutline(box, new Color(villagerOutlineColor.getRGB()), 1.0, 1.0);
                }
                else if (entity instanceof net.minecraft.N.z && this.itemsEnabled.isEnabled()) {
                    RenderUtils.drawBlockOutline(box, new Color(itemOutlineColor.getRGB()), 1.0, 1.0);
                }
            }
        }
    }
    
    private static void initLookupStrings() {
        (EspModule.findLookupStrings = new String[2])[0] = decryptBlowfish("F2v4E6cM5GpoZ8z/2X5aN/IAv09Kg4YtcqCi/xiBeIgBdt/j2R/Sm4zp1nbIA9sMqIqBN2JPr6rXwKMcy36Y+1xcCVuk3qwDeMpphzXKC+6GdzkHR7l5AWBDMQ9FuwC0p0sUmBBTvtUaPm6YeBoSMtOuhbEH9Yfy", "wAtZr");
        EspModule.findLookupStrings[1] = decryptDes("PSbsjvDAi+Y28WkJbEjHkHZuOWIBMiaB", "WaCvx");
    }
    
    // XORs every char with the key and a mask that repeats every 7 chars
    private static String decodeChunk(final String chunk, final int key) {
        final char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0: {
                    mask = 41;
                    break;
                }
                case 1: {
                    mask = 30;
                    break;
                }
                case 2: {
                    mask = 90;
                    break;
                }
                case 3: {
                    mask = 109;
                    break;
                }
                case 4: {
                    mask = 46;
                    break;
                }
                case 5: {
                    mask = 1;
                    break;
                }
                default: {
                    mask = 112;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }
    
    static {
        initLookupStrings();
        final String[] decoded = new String[13];
        int count = 0;
        // Each part is a run of chunks; the first chunk has a fixed length, every later one is prefixed by its length char
        String data = findLookupStrings[0];
        int chunkLength = 16;
        int key = 89;
        boolean secondPart = false;
        int pos = -1;
        while (true) {
            ++pos;
            decoded[count++] = decodeChunk(data.substring(pos, pos + chunkLength), key);
            pos += chunkLength;
            if (pos < data.length()) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            data = findLookupStrings[1];
            chunkLength = 7;
            key = 121;
            pos = -1;
        }
        obfuscatedStrings = decoded;
    }
}
