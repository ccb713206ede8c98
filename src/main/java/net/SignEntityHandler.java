package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.T.aF;
import net.minecraft.client.N;
import net.minecraft.client.r.U;
import net.minecraft.client.r.g;
import net.minecraft.client.w.C;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;

import unnamed.StateException;

public class SignEntityHandler extends ProfileBase {
    private static final String[] keys;
    private static String[] encryptedStrings;
    
    static {
    	initEncryptedStrings();
        // Both blocks hold XOR-masked segments; every segment after the first one of a block is preceded by its length
        String[] array = new String[8];
        int n = 0;
        String data = SignEntityHandler.encryptedStrings[0];
        int dataLength = data.length();
        char segmentLength = '\u0004';
        int offset = -1;
        int xorKey = 49;
        boolean secondBlock = false;
        while (true) {
            offset++;
            final char[] chars = data.substring(offset, offset + segmentLength).toCharArray();
            int i = 0;
            do {
                final int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 49;
                        break;
                    }
                    case 1: {
                        mask = 80;
                        break;
                    }
                    case 2: {
                        mask = 31;
                        break;
                    }
                    case 3: {
                        mask = 61;
                        break;
                    }
                    case 4: {
                        mask = 31;
                        break;
                    }
                    case 5: {
                        mask = 60;
                        break;
                    }
                    default: {
                        mask = 105;
                        break;
                    }
                }
                chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
                ++i;
            } while (i < chars.length);
            array[n++] = new String(chars).intern();
            offset += segmentLength;
            if (offset < dataLength) {
                segmentLength = data.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            data = SignEntityHandler.encryptedStrings[1];
            dataLength = data.length();
            segmentLength = '\u0004';
            offset = -1;
            xorKey = 112;
        }
        keys = array;
    }
    
    private static StateException rethrow(final StateException ex) {
        return ex;
    }
    
    private static void initEncryptedStrings() {
    	encryptedStrings = new String[2];
    	encryptedStrings[0] = decryptWithKey("", "");
    	encryptedStrings[1] = decryptDes("", "");
    }
    
    public SignEntityHandler() {
        super(aF.class, keys[4], 0.5f);
    }
    
    private static String decryptDes(final String inputStr, final String keyStr) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(inputStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public EntityRenderState createAnimation(final j entityModel, final float shadowSize) {
        final g entityRenderDispatcher = N.j().K();
        final U renderer = new U(entityRenderDispatcher);
        renderer.i = entityModel;
        renderer.e_2 = shadowSize;
        return renderer;
    }
    
    @Override
    public j createModel() {
        return new C();
    }
    
    @Override
    public f createLayer(final j entityModel, final String partName) {
        if (!(entityModel instanceof C)) {
            return null;
        }
        final C model = (C) entityModel;
        if (partName.equals(SignEntityHandler.keys[6])) {
            return model.l;
        }
        if (partName.equals(SignEntityHandler.keys[7])) {
            return model.m;
        }
        if (partName.equals(SignEntityHandler.keys[0])) {
            return model.k;
        }
        if (partName.equals(SignEntityHandler.keys[2])) {
            return model.n;
        }
        if (partName.equals(SignEntityHandler.keys[3])) {
            return model.i;
        }
        if (partName.equals(SignEntityHandler.keys[1])) {
            return model.j;
        }
        return partName.equals(SignEntityHandler.keys[5]) ? model.o : null;
    }
    
    private static String decryptWithKey(final String inputStr, final String keyStr) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(inputStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
