/*
 * Base for config files kept in ModuleManager.getDataFile() under the given name plus a suffix
 * decoded at class load. The constructor resolves the File and calls the subclass's write unless
 * the file exists and computeCode is non-zero. A static state int drives computeCode: a state of 0
 * yields 90 and any other state yields 0. Subclasses supply read and write.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class ConfigFile {
	
	/**
	 * Appended to every name; set in the static block.
	 */
	private final static String fileSuffix;
	private final boolean enabled;
	private final String name;
	private final File file;
	
	public final String getName() {
		return this.name;
	}
	
	public final File getFile() {
		return this.file;
	}
	
	public ConfigFile(final String name, final boolean enabled) {
		final int code = computeCode();
		this.name = name;
		this.enabled = enabled;
		this.file = new File(ModuleManager.getDataFile(), name + ConfigFile.fileSuffix);
		// an existing file is only kept while the code is non-zero
		if (code != 0 && this.file.exists()) {
			return;
		}
		try {
			// This runs before the subclass constructor body, so write may rely only on static
			// data and shared managers, not on subclass instance fields.
			this.write();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Gives same-package code access to the private flag.
	 */
	static boolean checkEnabled(final ConfigFile configFile) {
        return configFile.isEnabled();
    }
	
	private boolean isEnabled() {
        return this.enabled;
    }
	
	public abstract void read() throws IOException;
	
	public abstract void write() throws IOException;
	
	private static int state;
	
	public static void setState(int state) {
		ConfigFile.state = state;
	}
	
	public static int getState() {
		return state;
	}
	
	/**
	 * With state 114, for instance, the result is 0, so the constructor rewrites the file even
	 * when it exists.
	 */
	public static int computeCode() {
        final int current = ConfigFile.getState();
        try {
            return current == 0 ? 90 : 0;
        }
        catch (StateException ex) {
            throw (StateException) ConfigFile.wrapException(ex);
        }
    }
	
	private static String[] stringTable;
	
	private static void initStrings() {
		ConfigFile.stringTable = new String[1];
		ConfigFile.stringTable[0] = ConfigFile.decryptString("", "");
	}
	
	private static String decryptString(final String encodedValue, final String secretKey) {
		try {
			final SecretKeySpec skeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, skeyspec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static Exception wrapException(final Exception ex) {
        return ex;
    }
	
	static {
		initStrings();
		if (ConfigFile.getState() != 0) {
			ConfigFile.setState(114);
		}
		final char[] chars = ConfigFile.stringTable[0].toCharArray();
		int index = 0;
		// each char is XORed with 96 and a key cycling every seven positions
		do {
			// At index 2, for example, the key is 102 and the mask 96 ^ 102 = 6.
			final int key = index % 7 == 0 ? 76 : (index % 7 == 1 ? 32 : (index % 7 == 2 ? 102 : (index % 7 == 3 ? 122 : (index % 7 == 4 ? 39 : (index % 7 == 5 ? 53 : 43)))));
			chars[index] = (char) (chars[index] ^ (96 ^ key));
			++index;
		}
		while (index < chars.length);
		fileSuffix = new String(chars).intern();
	}
}
