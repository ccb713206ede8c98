package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.N;
import net.minecraft.client.r.V;
import net.minecraft.client.r.g;
import net.minecraft.client.w.D;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import net.minecraft.h.d;

import unnamed.StateException;
import unnamed.FieldAccess;

public class ChestEntityHandler extends ProfileBase {
	private static final String[] keys;
	private static String[] encryptedStrings;

	static {
		initEncryptedStrings();
		// Both blocks hold XOR-masked segments; every segment after the first one of a block is preceded by its length
		String[] decoded = new String[13];
		int keyIndex = 0;
		String encrypted = encryptedStrings[0];
		int length = encrypted.length();
		char segmentLength = '\u0004';
		int offset = -1;
		int key = 89;
		boolean secondBlock = false;
		while (true) {
			offset++;
			char[] encryptedChars = encrypted.substring(offset, offset + segmentLength).toCharArray();
			int phase = 0;
			do {
				int handler;
				switch (phase % 7) {
				case 0:
					handler = 54;
					break;
				case 1:
					handler = 84;
					break;
				case 2:
					handler = 122;
					break;
				case 3:
					handler = 40;
					break;
				case 4:
					handler = 107;
					break;
				case 5:
					handler = 120;
					break;
				default:
					handler = 62;
				}
				encryptedChars[phase] = (char) (encryptedChars[phase] ^ (key ^ handler));
				phase++;
			} while (phase < encryptedChars.length);
			decoded[keyIndex++] = new String(encryptedChars).intern();
			offset += segmentLength;
			if (offset < length) {
				segmentLength = encrypted.charAt(offset);
				continue;
			}
			if (secondBlock) {
				break;
			}
			secondBlock = true;
			encrypted = encryptedStrings[1];
			length = encrypted.length();
			segmentLength = '\t';
			offset = -1;
			key = 59;
		}
		keys = decoded;
	}
	private static void initEncryptedStrings() {
    	encryptedStrings = new String[2];
    	encryptedStrings[0] = decryptXor("", "");
    	encryptedStrings[1] = decryptXor("", "");
    }
	
    @Override
    public EntityRenderState createAnimation(final j entityModel, final float shadowSize) {
        final g entityRenderDispatcher = N.j().K();
        final V renderer = new V(entityRenderDispatcher);
        renderer.i = entityModel;
        renderer.e_2 = shadowSize;
        return renderer;
    }
    
    @Override
    public j createModel() {
        return new D(0.0f);
    }
    
    private static StateException rethrow(final StateException ex) {
        return ex;
    }
    
    private static String decryptXor(final String inputStr, final String keyStr) {
        final String prefix = inputStr;
        final String str = new String(Base64.getDecoder().decode(prefix.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = keyStr.toCharArray();
        int n = 0;
        for (final char c : str.toCharArray()) {
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return stringBuilder.toString();
    }
    
    @Override
    public f createLayer(final j entityModel, final String partName) {
        if (!(entityModel instanceof D)) {
            return null;
        }
        final D model = (D) entityModel;
        // Model parts are read reflectively by their index in the field list
        if (partName.equals(ChestEntityHandler.keys[1])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 0);
        }
        if (partName.equals(ChestEntityHandler.keys[3])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 1);
        }
        if (partName.equals(ChestEntityHandler.keys[7])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 2);
        }
        if (partName.equals(ChestEntityHandler.keys[9])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 3);
        }
        if (partName.equals(ChestEntityHandler.keys[4])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 4);
        }
        if (partName.equals(ChestEntityHandler.keys[11])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 5);
        }
        if (partName.equals(ChestEntityHandler.keys[5])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 6);
        }
        if (partName.equals(ChestEntityHandler.keys[12])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 7);
        }
        if (partName.equals(ChestEntityHandler.keys[6])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 8);
        }
        if (partName.equals(ChestEntityHandler.keys[2])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 9);
        }
        if (partName.equals(ChestEntityHandler.keys[0])) {
            return (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 10);
        }
        return partName.equals(ChestEntityHandler.keys[10]) ? (f) FieldAccess.getFieldValue(model, FieldAccess.chestModelFields, 11) : null;
    }
    
    public ChestEntityHandler() {
        super(d.class, ChestEntityHandler.keys[8], 0.5f);
    }
}
