/*
 * Saves and loads key bindings as text lines, each holding a key name, a separator from the string
 * table and a label. write walks the bind manager's entries and turns each entry's priority into a
 * key name through LWJGL's Keyboard. read splits each line back into its two parts and adds a new
 * LabelledEntry built from the key index. The static initializer fills the string table with three
 * decoding helpers, then derives the line terminator from its fourth slot. Class initialization
 * finishes before any instance exists, so the table is ready even when the base constructor calls
 * write.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;

public class BindsFile extends ConfigFile {
	
	/**
	 * Written after every entry by write; assigned once at the end of the static block.
	 */
	private static final String lineEnd;
	
	/**
	 * Hashes the key and uses the whole digest as the cipher key, then Base64-decodes the input,
	 * decrypts it and reads the bytes as UTF-8; any failure prints the trace and returns null, so
	 * a table slot can end up null.
	 */
	private static String decryptDes(final String encodedValue, final String secretKey) {
		try {
			final SecretKeySpec skeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, skeyspec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at position i
	 * modulo the key length, so the key repeats; with a two-char key, chars 0, 2 and 4 use its
	 * first char.
	 */
	private static String xorDecode(String encodedValue, final String secretKey) {
		encodedValue = new String(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder stringBuilder = new StringBuilder();
		int i = 0;
		for (final char c : encodedValue.toCharArray()) {
			stringBuilder.append((char) (c ^ secretKey.toCharArray()[i++ % secretKey.toCharArray().length]));
		}
		return stringBuilder.toString();
	}
	
	/**
	 * Unlike decryptDes, keeps only the first 8 digest bytes, the key size DES takes.
	 */
	private static String decryptDesFixedKey(final String encodedValue, final String secretKey) {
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
	
	public BindsFile(final String name, final boolean enabled) {
		super(name, enabled);
	}
	
	@Override
	public void write() {
		// Only a null result matters: it ends the method right after the first entry is written.
		final int[] guard = FlowGuard.getCodes();
		try {
            final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(this.getFile()));
            for (final LabelledEntry labelledEntry : Client.instance.bindManager.getElements()) {
                try {
                    // Each entry's priority is read as an LWJGL key code, and the string in slot 2
                    // goes between the key name and the label.
                    bufferedWriter.write(Keyboard.getKeyName(labelledEntry.getPriority()) + BindsFile.strings[2] + labelledEntry.getLabel());
                    bufferedWriter.write(BindsFile.lineEnd);
                    if (guard == null) {
                        return;
                    }
                }
                catch (Exception e) {
                    // wrapException hands back its argument, so this rethrow lands in the outer
                    // catch, which ends writing without any trace.
                    throw BindsFile.wrapException(e);
                }
            }
            bufferedWriter.close();
        }
        catch (Exception ex) {}
	}
	
	private static Exception wrapException(final Exception ex) {
		return ex;
	}
	
	@Override
	public void read() {
        final int[] guard = FlowGuard.getCodes();
        try {
            final FileInputStream fileInputStream = new FileInputStream(this.getFile().getAbsolutePath());
            final DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                // split takes a regular expression; a line without the separator has no index 1,
                // and that exception stops reading the remaining lines.
                final String keyName = line.split(BindsFile.strings[2])[0];
                final String label = line.split(BindsFile.strings[2])[1];
                try {
                    // Keyboard.getKeyIndex maps the stored name back to a key code for the new
                    // entry.
                    Client.instance.bindManager.addElement(new LabelledEntry(Keyboard.getKeyIndex(keyName), label));
                    if (guard == null) {
                        return;
                    }
                }
                catch (Exception e) {
                    throw BindsFile.wrapException(e);
                }
            }
            bufferedReader.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot 2 is the field separator and slot 3 is the source for lineEnd.
     */
    private static String[] strings;

    private static void initStrings3() {
        BindsFile.strings = new String[4];
        BindsFile.strings[0] = decryptDes("", "");
        BindsFile.strings[1] = xorDecode("", "");
        BindsFile.strings[2] = decryptDesFixedKey("", "");
        BindsFile.strings[3] = xorDecode("", "");
    }

    static {
        initStrings3();
        // A null slot 3 throws here and fails class initialization.
        final char[] chars = BindsFile.strings[3].toCharArray();
        int index = 0;
        // each char is XORed with 26 and a key cycling every seven positions
        do {
            // For example, index 8 gives 8 % 7 = 1, so key 33 and mask 26 ^ 33 = 59.
            final int key = index % 7 == 0 ? 75 : (index % 7 == 1 ? 33 : (index % 7 == 2 ? 23 : (index % 7 == 3 ? 14 : (index % 7 == 4 ? 77 : (index % 7 == 5 ? 96 : 124)))));
            chars[index] = (char) (chars[index] ^ (26 ^ key));
            ++index;
        }
        while (index < chars.length);
        lineEnd = new String(chars).intern();
    }
}
