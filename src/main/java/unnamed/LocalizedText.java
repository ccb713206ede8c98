package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 
 * A changelog entry whose text is prefixed according to its change context
 */

public class LocalizedText {
	/**
	 * The entry message
	 */
	protected String text;
	/**
	 * Indicates the change context
	 */
	protected ChangeKind context;
	
	/**
	 * Creates the entry
	 * @param text The entry message
	 * @param context Indicates the change context
	 */
	public LocalizedText(String text, ChangeKind context) {
		this.text = text;
		this.context = context;
		
		// A null context throws NullPointerException here. Table indices do not follow case order:
		// RECODE takes entry 0, ADD 1, DELETE 2, IMPROVED 3, FIXED 4.
		switch (context) {
			case ADD:
				this.text = stringTable[1] + this.text;
				break;
				
			case DELETE:
				this.text = stringTable[2] + this.text;
				break;
				
			case FIXED:
				this.text = stringTable[4] + this.text;
				break;
				
			case IMPROVED:
				this.text = stringTable[3] + this.text;
				break;
				
			case MOVED:
				this.text = stringTable[5] + this.text;
				break;
				
			case NEW:
				this.text = stringTable[6] + this.text;
				break;
				
			case RECODE:
				this.text = stringTable[0] + this.text;
				break;
				
			case NONE:
				// NONE is the only case taking its prefix from decodedStrings rather than
				// stringTable.
				this.text = decodedStrings[0] + this.text;
				break;
		}
	}
	
	/**
	 * Obtains the change message
	 * @return The change message
	 */
	public String getText() {
		return this.text;
	}
	
	/**
	 * Obtains the change context
	 * @return The change context
	 */
	public ChangeKind getContext() {
		return this.context;
	}
	
	/**
	 * Decrypts the given ciphertext with the specified key using DES.
	 * @param ciphertext the encrypted text in Base64
	 * @param key the decryption key
	 * @return the decrypted plaintext
	 */
	private static String decryptDes(String ciphertext, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// The key string is MD5-hashed, so any key length yields a 16-byte digest.
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));

			// DES uses an 8-byte key
			keyBytes = Arrays.copyOf(keyBytes, 8);

			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
			// The bare "DES" name uses the provider's default mode and padding, so the ciphertext
			// must have been made with that same default.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] encryptedText = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
			byte[] plainText = cipher.doFinal(encryptedText);

			return new String(plainText, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields null; in the static block that null makes unpackStrings throw,
			// and the class fails to initialize.
			return null;
		}
	}
	
	/**
	 * Decrypts the given ciphertext with the specified key using Blowfish.
	 * @param ciphertext the encrypted text in Base64
	 * @param key the decryption key
	 * @return the decrypted plaintext
	 */
	private static String decryptBlowfish(String ciphertext, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));

            // Blowfish takes the full 16-byte digest, unlike the DES path, which cuts it to 8.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] encryptedText = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher.doFinal(encryptedText);

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
	
	private static String[] decodedStrings;
	
	//LocalizedText init
	private static void initStrings() {
		decodedStrings = new String[3];
		decodedStrings[0] = decryptDes("HUxVnvPv5Iw=", "WIsIT");
		decodedStrings[1] = decryptBlowfish("JTdubDpHSkl8MkI97eUGDwOPmZsfVPDynyefLtDYlcNC+dtrHPve49QzbQjX5YWZ5THwpyKA5JElN25sOkdKSSv09CzyI0JNN4QOfQpgIBWNgyJxVP8XvC349gBir5gp45RC0GYktSNZm3+v5teee58kPt4r4LI4ddPC4xF01q1/HQC6VjeZDwBlLft4L2Cd", "quwjX");
		decodedStrings[2] = decryptDes("CCQVtrstDztCsI0eE7TithL3IN1r4UYG0zgSKhoEZP2aPXjywL84fKYWkUqvMxJ3XDuCuq4PKW0=", "LkkVh");
	}
	
	private static final String[] stringTable;
	
	// Unpacks the seven prefixes from the two packed strings
	static {
		// Must run first, since the unpacking below reads decodedStrings[1] and [2].
		initStrings();
		String[] table = new String[7];
		// The second string continues at the index where the first stopped; together they must
		// yield exactly seven entries, or the table overflows.
		int count = unpackStrings(decodedStrings[1], 24, 81, table, 0);
		unpackStrings(decodedStrings[2], 23, 65, table, count);
		stringTable = table;
	}
	
	/**
	 * Splits a packed string into segments, each after the first preceded by a
	 * length char, and unmasks each segment into the table.
	 * @param packed the packed string
	 * @param firstLength length of the first segment
	 * @param key mask key of this packed string
	 * @param table target table
	 * @param count next free index in the table
	 * @return the next free index after unpacking
	 */
	private static int unpackStrings(String packed, int firstLength, int key, String[] table, int count) {
		int length = firstLength;
		int pos = 0;
		while (true) {
			char[] chars = packed.substring(pos, pos + length).toCharArray();
			int index = 0;
			// Runs at least once, so a zero-length segment throws on chars[0].
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 63;
						break;
					case 1:
						mask = 7;
						break;
					case 2:
						mask = 116;
						break;
					case 3:
						mask = 79;
						break;
					case 4:
						mask = 42;
						break;
					case 5:
						mask = 124;
						break;
					default:
						mask = 49;
						break;
				}
				// Each char is XORed with key ^ mask, and the mask cycles with position modulo 7;
				// with key 81 at index 0 that is 81 ^ 63 = 110.
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			table[count++] = new String(chars).intern();
			pos += length;
			if (pos >= packed.length()) {
				return count;
			}
			// A length char pointing past the end makes the next substring throw.
			length = packed.charAt(pos);
			pos++;
		}
	}
}
