package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class MultiTextureRenderProvider extends ProfileBase {
    private static final String[] names;
    private static String[] strings;

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.x();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j livingEntityModel, float size) {
        final net.minecraft.client.r.g dispatcher = net.minecraft.client.N.j().K();
        final net.minecraft.client.r.r renderer = new net.minecraft.client.r.r(dispatcher);
        if (FieldAccess.rendererModelField.isPresent()) {
            FieldAccess.setValue(renderer, FieldAccess.rendererModelField, livingEntityModel);
            renderer.e_2 = size;

            return renderer;
        } else {
            Logger2.log(names[1]);
        }

        return null;
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j livingEntityModel, String layer) {
        if (livingEntityModel instanceof net.minecraft.client.w.x) {
            final net.minecraft.client.w.x model = (net.minecraft.client.w.x) livingEntityModel;
            if (layer.equals(names[2]))
                return model.l[0];
            if (layer.equals(names[5]))
                return model.l[1];
            if (layer.equals(names[3]))
                return model.l[2];
            if (layer.equals(names[0]))
                return model.l[3];
            if (layer.equals(names[7]))
                return model.l[4];
            if (layer.equals(names[6]))
                return model.i[0];
            if (layer.equals(names[9]))
                return model.i[1];
            if (layer.equals(names[8]))
                return model.k;
        } else return null;

        return null;
    }

    private static void initStrings() {
        strings = new String[2];
        strings[0] = decryptDes(""
                , "");
        strings[1] = decodeXor("", "");
    }

    private static String decodeXor(String encoded, String key) {
        encoded =  new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int length = key.length(), idx = 0;
        char[] keyChars = key.toCharArray();

        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[idx++ % length]));
        }

        return result.toString();
    }

    public MultiTextureRenderProvider() {
        super(net.minecraft.J.n.class, names[4], 0.5f);
    }

    static {
        initStrings();
        String strs[] = new String[10];
        String z = strings[0];
        int length = z.length(), count = 0, key = 33;
        boolean second = false;
        // segments follow each other, each preceded by a char holding its length; the first is 5 long
        char k = 5;
        int p = -1;
        while (true) {
            p++;
            char[] array = z.substring(p, p + k).toCharArray();
            int index = array.length;
            // the first character is decoded before the length is checked
            for (int i = 0; i == 0 || i < index; i++) {
                char c = array[i];
                char keyword;
                switch (i % 7) {
                    case 0:
                        keyword = (char) (c ^ (126 ^ key));
                        break;
                    case 1:
                        keyword = (char) (c ^ (88 ^ key));
                        break;
                    case 2:
                        keyword = (char) (c ^ (60 ^ key));
                        break;
                    case 3:
                        keyword = (char) (c ^ (68 ^ key));
                        break;
                    case 4:
                        keyword = (char) (c ^ (118 ^ key));
                        break;
                    case 5:
                        keyword = (char) (c ^ (42 ^ key));
                        break;
                    default:
                        keyword = (char) (c ^ (44 ^ key));
                        break;
                }
                array[i] = keyword;
            }
            String buffer = new String(array).intern();
            strs[count++] = buffer;
            if ((p += k) < length) {
                k = z.charAt(p);
                continue;
            }
            if (second) {
                break;
            }
            // the second source starts with a 15-character segment and uses another key
            second = true;
            z = strings[1];
            length = z.length();
            k = '\u000f';
            key = 65;
            p = -1;
        }
        names = strs;
    }
    private static String decryptDes(String cipher, String key) {
        try {
            SecretKeySpec dkey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher descipher = Cipher.getInstance("");
            descipher.init(Cipher.DECRYPT_MODE, dkey);

            byte[] raw = descipher.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8)));
            return new String(raw, StandardCharsets.UTF_8);
        } catch (Exception e) {// Catch exception if any
            e.printStackTrace();
        }
        return null;
    }
}
