/*
 * Adapts the class D to ProfileBase with a zero offset, producing an a7 model sized 0, 0, 64, 32
 * and a renderer taken from a shared registry. Three names come from one DES-decrypted table that
 * the static initializer splits and unmasks: names[0] is the registration name, names[1] the log
 * message and names[2] the one part name createLayer answers. When ProfileBase.getFlags() is
 * non-null, both methods skip their type checks, and createAnimation returns the renderer without
 * writing the model into it.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.N.D;
import net.minecraft.client.F.c;
import net.minecraft.client.F.e;
import net.minecraft.client.F.r;
import net.minecraft.client.w.a7;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;

public class EntityModelBase extends ProfileBase
{
    private static String[] decodedStrings;
    private static final String[] names;

    public EntityModelBase()
    {
        super(D.class, names[0], 0.0f);
    }

    @Override
    public j createModel()
    {
        return new a7(0, 0, 64, 32);
    }

    private static String decryptDes(String base64, String key) {
        try {
            // DES needs an 8-byte key, so the digest of the key string is cut to its first 8
            // bytes. Failures print a stack trace and return null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void decodeStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptDes("", "");
    }

    @Override
    public f createLayer(j model, String name)
    {
        int[] flags = ProfileBase.getFlags();
        // The a7 check applies only when the flags are null. Otherwise the cast below needs the
        // caller to pass an a7 whenever the name matches.
        if (flags == null && !(model instanceof a7))
            return null;
        return name.equals(names[2]) ? ((a7)model).i : null;
    }

    @Override
    public EntityRenderState createAnimation(j model, float radius)
    {
    	final c registry = net.minecraft.client.F.c.c;
    	int[] flags = ProfileBase.getFlags();
    	e renderer = registry.a(D.class);
    	if (flags == null && !(renderer instanceof r))
    		return null;
    	// A renderer whose a() returns null is replaced by a new r, which receives the registry
    	// through a(registry).
    	if ((renderer.a()) == null) {
    		renderer = new r();
    		renderer.a(registry);
    	}
    	boolean modelFieldExists = FieldAccess.b8.isPresent();
    	if (flags != null)
    		return renderer;
    	// Without the b8 field the model cannot be attached, so the method logs names[1] and
    	// returns no renderer.
    	if (!modelFieldExists) {
    		Logger2.log(names[1]);
    		return null;
    	}
    	FieldAccess.setValue(renderer, FieldAccess.b8, model);
    	return renderer;
    }
    
    static {
    	decodeStrings();
    	String[] stringArray = new String[3];
    	int count = 0;
        String table = decodedStrings[0];
        int tableLength = table.length();
        int entryLength = 13;
        int position = -1;
        // Entries after the first are prefixed by their length; each one is unmasked with a seven-value key
        while (true)
        {
            // position starts at -1 so the first increment lands on 0; for later entries the
            // increment steps over the length character. Example: the first entry spans 0 to 12,
            // the character at 13 gives the next length, and the next entry starts at 14. The
            // array holds three entries.
            ++position;
            char[] chars = table.substring(position, position + entryLength).toCharArray();
            int index = 0;
            do
            {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 12;
                        break;
                    case 1:
                        mask = 98;
                        break;
                    case 2:
                        mask = 127;
                        break;
                    case 3:
                        mask = 28;
                        break;
                    case 4:
                        mask = 49;
                        break;
                    case 5:
                        mask = 117;
                        break;
                    default:
                        mask = 69;
                        break;
                }
                // The applied mask is 119 XOR the cycle value, e.g. 119 ^ 12 = 123 when index % 7
                // == 0.
                chars[index] = (char)(chars[index] ^ (119 ^ mask));
                index++;
            } while (index < chars.length);
            stringArray[count++] = new String(chars).intern();
            if ((position += entryLength) >= tableLength) break;
            entryLength = table.charAt(position);
        }
        names = stringArray;
    }
}
