/*
 * Abstract base for a color made of three public signed byte components. Values enter through
 * constructors, setters, a byte array or another RgbColor, and leave through getters, toBytes and
 * copyTo. equals and hashCode use only the three components, and hashCode and toString read each
 * byte as unsigned 0 to 255. The separators toString uses come from tables decoded at class load.
 */
package unnamed;

import java.io.Serializable;

public abstract class RgbColor implements Serializable, Cloneable {
	
	
	public byte red   = 0;
	public byte green = 0;
	public byte blue  = 0;
	
	public RgbColor(byte red, byte green, byte blue) {
		this.red   = red;
		this.green = green;
		this.blue  = blue;
	}
	
	/**
	 * Reads indices 0 to 2, so the array needs at least three elements or
	 * ArrayIndexOutOfBoundsException is thrown; setFromBytes and toBytes share this rule.
	 */
	public RgbColor(byte[] copyFrom) {
		red   = copyFrom[0];
		green = copyFrom[1];
		blue  = copyFrom[2];
	}
	
	public RgbColor() {
		red   = 0;
		green = 0;
		blue  = 0;
	}
	
	public RgbColor(RgbColor copyFrom) {
		this.red   = copyFrom.red;
		this.green = copyFrom.green;
		this.blue  = copyFrom.blue;
	}
	
	
	public final byte getRed() {
		
		return red;
	}
	
	public final byte getGreen() {
		
		return green;
	}
	
	public final byte getBlue() {
		
		return blue;
	}
	
	public final void setRed(byte red) {
		
		this.red = red;
	}
	
	public final void setGreen(byte green) {
		
		this.green = green;
	}
	
	public final void setBlue(byte blue) {
		
		this.blue = blue;
	}
	
	public final void setFromBytes(byte[] values) {
		
		red   = values[0];
		green = values[1];
		blue  = values[2];
	}
	
	public final void toBytes(byte[] fillColorArray) {
		
		fillColorArray[0] = red;
		fillColorArray[1] = green;
		fillColorArray[2] = blue;
	}
	
	public final void copyTo(RgbColor copyTo) {
		
		copyTo.red   = this.red;
		copyTo.green = this.green;
		copyTo.blue  = this.blue;
	}
	
	public final void copyFrom(RgbColor copyFrom) {
		
		this.red   = copyFrom.red;
		this.green = copyFrom.green;
		this.blue  = copyFrom.blue;
	}
	

	/**
	 * A null argument makes the field read throw; the NullPointerException is caught and false is
	 * returned.
	 */
	public boolean matches(RgbColor compareTo) {
		
		try {
			
			if (this.red == compareTo.red) {
				
				if (this.green == compareTo.green) {
					
					if (this.blue == compareTo.blue) {
						
						return true;
					}
				}
			}
		}
		catch (NullPointerException ex) {
		
		
		}
		
		return false;
	}
	
	@Override
	public boolean equals(Object compareTo) {

		// A non-RgbColor argument fails the cast and null fails the field read; both exceptions
		// are caught and give false. Two different subclasses with equal components count as
		// equal.
		try {

			RgbColor comp = (RgbColor) compareTo;
		
			if (this.red == comp.red) {

				if (this.green == comp.green) {
				
					if (this.blue == comp.blue) {
					
						return true;
					}
				}
			}
		}
		catch(NullPointerException ex) {
			
		
		}
		catch(ClassCastException ex) {
			
		
		}
	
		return false;
	}
	
	@Override
	public int hashCode() {
		
		// Packs the unsigned red, green and blue bytes into bits 0-7, 8-15 and 16-23. For example,
		// red -1, green 2 and blue 3 give 255 + 512 + 196608 = 197375, so equal colors always hash
		// alike.
		return ((0 | ((red & 0xff)<<0))
	   	     |  (   ((green & 0xff)<<8))
	   	     |  (   ((blue & 0xff)<<16)));
	}

	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();

		// Masking with 0xff prints each byte as 0 to 255, so a byte of -1 prints as 255.
		return sb.append(stringTable[0]).append((int)(red & 0xff)).append(messages[0]).append((int)(green & 0xff)).append(messages[1]).append((int)(blue & 0xff)).append(stringTable[1]).toString();
	}



	public Object clone() {
		
		try {
			
			// Object.clone makes a shallow copy of the fields; since the class is Cloneable the
			// catch is not reached, and InternalError marks that case.
			return super.clone();
		}
		catch(CloneNotSupportedException ex) {
			
		
		}
		
		
		throw new InternalError();
	}
	
	/**
	 * Fixed so serialized instances stay readable when the class changes compatibly.
	 */
	static final long serialVersionUID = -483782685323607044L;
	private static String[] stringTable;
	private static final String[] messages;
	/**
	 * Base64-decodes the ciphertext as UTF-8 and XORs each char with the key char at its index
	 * modulo the key length; for example, index 5 with a 3-char key uses key char 2.
	 */
	private static String decryptXor(String ciphertext, String key) {
		String decoded = new String(java.util.Base64.getDecoder().decode(ciphertext.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		int keyLength = key.length();
		for (int i = 0, n = decoded.length(); i < n; i++) {
			result.append((char)(decoded.charAt(i) ^ key.charAt(i % keyLength)));
		}
		return result.toString();
	}

	/**
	 * Uses the first 8 digest bytes of the key as the DES key; failures print the trace and return
	 * null.
	 */
	private static String decryptDes(String ciphertext, String key) {
		try {
			javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(
					java.util.Arrays.copyOf(
							java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
							8),
					"D" + "E" + "S");
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("D" + "E" + "S");
			cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(ciphertext.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initStringTable() {
		stringTable = new String[3];
		stringTable[0] = decryptXor("", "");
		stringTable[1] = decryptDes("", "");
		stringTable[2] = decryptDes("", "");
	}
	// The packed string holds XOR-encoded segments; the first is 2 chars long,
	// every later one is preceded by a char giving its length.
	static {
		initStringTable();
		String[] decoded = new String[2];
		int count = 0;
		String packed = stringTable[2];
		int length = packed.length();
		int segmentLength = 2;
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
			int j = 0;
			do {
				int keyMod = switch (j % 7) {
					case 0 -> 48;
					case 1 -> 46;
					case 2 -> 91;
					case 3 -> 93;
					case 4 -> 99;
					case 5 -> 35;
					default -> 114;
				};
				// The mask is 33 ^ keyMod and repeats every seven chars; for j = 0 it is 33 ^ 48 =
				// 17.
				chars[j] = (char) (chars[j] ^ (33 ^ keyMod));
				j++;
			} while (j < chars.length);
			decoded[count++] = new String(chars).intern();
			offset += segmentLength;
			if (offset < length) {
				segmentLength = packed.charAt(offset);
				continue;
			}
			break;
		}
		messages = decoded;
	}


}
