/*
 * Static block-grid helpers: enumerate every integer position in a box, read the block at a
 * position, check a row of blocks against an ItemFilter, and search a cube around mc.a7 for the
 * closest position whose block below has a given id. Each scan first reads the shared static
 * apiKey. When it is null, getPositionsBetween returns an empty list, allBlocksMatch returns the
 * low bit of its first start value, and findClosestTarget returns null. The static initializer
 * decrypts two strings and seeds apiKey with the second if it is unset. getPositionsAround can
 * later replace it with the first.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WorldScanner implements Drawable {
    private static String apiKey;
	
	private static String[] encryptedStrings;
	
	static
	{
		loadEncryptedStrings();
		if(getApiKey() == null)
		{
			setApiKey(encryptedStrings[1]);
		}
	}

    public static net.minecraft.Z.f getBlockState(net.minecraft.k.l position) {
        return mc.e_2.c(position);
    }

    public static net.minecraft.W.a5 getBlockAt(int x, int y, int z) {
        return WorldScanner.getBlock(new net.minecraft.k.l(x, y, z));
    }

    public static net.minecraft.W.a5 getBlock(net.minecraft.k.l position) {
        return WorldScanner.getBlockState(position).a_3();
    }

    public static ArrayList<net.minecraft.k.l> getPositionsAround(int xRadius, int yRadius, int zRadius) {
        // The box spans 2r+1 values per axis; radii 1,1,1 yield 27 positions.
        net.minecraft.k.l lowCorner = new net.minecraft.k.l(mc.a7.D_2 - xRadius, mc.a7.v_2 - yRadius, mc.a7.e_2 - zRadius);
        net.minecraft.k.l highCorner = new net.minecraft.k.l(mc.a7.D_2 + xRadius, mc.a7.v_2 + yRadius, mc.a7.e_2 + zRadius);
        ArrayList<net.minecraft.k.l> positions = WorldScanner.getPositionsBetween(lowCorner, highCorner);
		if(net.minecraft.k.k.d() != null) setApiKey(encryptedStrings[0]);
        return positions;
    }

    public static ArrayList<net.minecraft.k.l> getPositionsBetween(net.minecraft.k.l pos1, net.minecraft.k.l pos2) {
		String apiKey = getApiKey();
        ArrayList<net.minecraft.k.l> positions = new ArrayList<net.minecraft.k.l>();
        // Corners are normalized per axis, so the arguments may be given in either order;
        // coordinates are read through b_3, a_3 and c_3 in constructor order.
        net.minecraft.k.l minCorner = new net.minecraft.k.l(Math.min(pos1.b_3(), pos2.b_3()), Math.min(pos1.a_3(), pos2.a_3()), Math.min(pos1.c_3(), pos2.c_3()));
		if(apiKey == null) return positions;
        net.minecraft.k.l maxCorner = new net.minecraft.k.l(Math.max(pos1.b_3(), pos2.b_3()), Math.max(pos1.a_3(), pos2.a_3()), Math.max(pos1.c_3(), pos2.c_3()));
        // Inclusive bounds: corners (0,0,0) and (1,2,0) give 2*3*1 = 6 positions, with the first
        // coordinate varying slowest.
        for (int i = minCorner.b_3(); i <= maxCorner.b_3(); ++i) {
            for (int j = minCorner.a_3(); j <= maxCorner.a_3(); ++j) {
                for (int k = minCorner.c_3(); k <= maxCorner.c_3(); ++k) {
                    positions.add(new net.minecraft.k.l(i, j, k));
                }
            }
        }
        return positions;
    }

    public static boolean allBlocksMatch(net.minecraft.k.q boundingBox, float distXZ, ItemFilter predicate) {
		String apiKey = getApiKey();
        // The column range comes from mc.a7.V(), not from boundingBox, which only supplies the
        // height boundingBox.a + distXZ.
        for (int i = net.minecraft.k.t.i(mc.a7.V().c); i < net.minecraft.k.t.i(mc.a7.V().g) + 1; ++i) {
            int start = net.minecraft.k.t.i(mc.a7.V().d);
			// Reached only if the outer range is non-empty; an empty range makes the method return
			// true.
			if(apiKey == null) return (start & 1) != 0;
            for (int j = start; j < net.minecraft.k.t.i(mc.a7.V().e) + 1; ++j) {
                net.minecraft.W.a5 block = WorldScanner.getBlock(new net.minecraft.k.l(i, boundingBox.a + distXZ, j));
                // Stops at the first block the predicate rejects.
                if (predicate.accept(block)) continue;
				return false;
            }
        }
        return true;
    }

    public static Vector3 findClosestTarget(float maxDistance, int blockId) {
        float closestDistance = maxDistance;
        Vector3 closestPos = null;
		String apiKey = getApiKey();
        // With maxDistance 2 each axis takes the five values 2 down to -2, so 125 positions are
        // checked; a negative maxDistance skips the loops and returns null.
        for (float x = maxDistance; x >= -maxDistance; --x) {
            for (float y = -maxDistance; y <= maxDistance; ++y) {
                for (float z = maxDistance; z >= -maxDistance; --z) {
					if(apiKey == null) return closestPos;
                    int posX = (int)(mc.a7.D_2 + x);
                    int posY = (int)(mc.a7.v_2 + y);
                    int posZ = (int)(mc.a7.e_2 + z);
                    float distance = (float)mc.a7.f(posX, posY, posZ);
                    int id = net.minecraft.W.a5.a(WorldScanner.getBlockAt(posX, posY - 1, posZ));
                    // A candidate needs the block one below with id blockId and the block itself
                    // of type net.minecraft.W.ao.
                    if (id != blockId || !(WorldScanner.getBlockAt(posX, posY, posZ) instanceof net.minecraft.W.ao)) continue;
                    // Starting from maxDistance rejects farther positions, and <= lets a
                    // later-visited position win a tie.
                    if (!(distance <= closestDistance)) continue;
                    closestDistance = distance;
                    closestPos = new Vector3(posX, posY, posZ);
                }
            }
        }
        return closestPos;
    }
	
	public static String getApiKey() 
	{ 
		return apiKey; 
	}
	
	public static void setApiKey(String keycode) 
	{ 
		apiKey = keycode; 
	}
	
	private static void loadEncryptedStrings()
	{
		encryptedStrings = new String[2];
        encryptedStrings[0] = decodeXorString("MxcfNiMr","IEgar");
encryptedStrings[1] = decryptBlowfish("4Rn3cbOXfrg=","JRHlr");

	}
		/**
		 * The full 16-byte MD5 digest of the key is the Blowfish key; it returns null after
		 * printing the stack trace on any failure.
		 */
		private static String decryptBlowfish(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
			MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),				
			"Blowfish");
	    	Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(2, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		}
		 /**
		  * Base64-decodes text, reads it as UTF-8, then XORs each char with the key cycled by
		  * index; with a 5-char key, char 5 reuses keyArray[0].
		  */
		 private static String decodeXorString(String text, String key) {
        byte[] decoded = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
        text = new String(decoded, StandardCharsets.UTF_8); 

        StringBuilder sb = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = 0;

        for (char c : text.toCharArray()) {
            sb.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }

        return sb.toString(); 
    }
}
