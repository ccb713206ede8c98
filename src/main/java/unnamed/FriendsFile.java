/*
 * Saves and loads a friend list, one name per line, through the client's friend manager. write
 * replaces one table string with another inside each name, then adds the terminator. read splits
 * each trimmed line on a separator and adds a Friend built from the first field. The static
 * initializer fills a four-slot table through three decoding helpers and derives the line
 * terminator from slot 3. Class initialization completes before the base constructor can call
 * write, so the table is ready.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FriendsFile extends ConfigFile {
	
	/**
	 * Written after each name; set once in the static block.
	 */
	private static final String lineEnd;
	
	/**
	 * Truncates the digest to the 8 bytes DES takes as a key; failures print the trace and return
	 * null.
	 */
	private static String decryptDes(final String encodedValue, final String secretKey) {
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
	
	/**
	 * Uses the whole digest as the key, unlike decryptDes; failures return null too.
	 */
	private static String decryptCipher(final String encodedValue, final String secretKey) {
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
	 * Base64-decodes, then XORs each char with the key char at position i modulo the key length,
	 * so the key repeats.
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
	
	public FriendsFile(final String name, final boolean enabled) {
		super(name, enabled);
	}
	
	@Override
	public void read() throws IOException {
        // A null result ends reading right after the first friend is added.
        final int[] guard = FlowGuard.getCodes();
        try {
            final BufferedReader bufferedReader = new BufferedReader(new FileReader(this.getFile()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                // split treats slot 0 as a regular expression; a line without it yields the whole
                // line as the name, and a blank line yields an empty name.
                final String[] split = line.split(FriendsFile.strings[0]);
                final String name = split[0];
                try {
                    Client.instance.friendManager.addFriend(new Friend(name));
                    if (guard == null) {
                        return;
                    }
                }
                catch (Exception e) {
                    // The rethrow reaches the outer catch, which prints the trace and drops the
                    // remaining lines.
                    throw FriendsFile.wrapException(e);
                }
            }
            bufferedReader.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	private static Exception wrapException(final Exception ex) {
		return ex;
	}
	
	@Override
	public void write() throws IOException {
		final int[] guard = FlowGuard.getCodes();
		try {
			final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(this.getFile()));
			// A null guard ends the method after the first name is written.
			for (final Friend friend : Client.instance.friendManager.getFriends()) {
				try {
					// String.replace is literal, not a regex, and changes every occurrence of slot
					// 1 into slot 2.
					bufferedWriter.write(friend.getName().replace(FriendsFile.strings[1], FriendsFile.strings[2]));
					bufferedWriter.write(FriendsFile.lineEnd);
					if (guard == null) {
						return;
					}
				}
				catch (Exception e) {
					// Caught by the outer catch, which prints the trace and stops writing further
					// names.
					throw FriendsFile.wrapException(e);
				}
			}
			bufferedWriter.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Slot 0 is the read separator, slots 1 and 2 are the write replacement pair, and slot 3 feeds
     * lineEnd.
     */
    private static String[] strings;

    private static void initStrings2() {
        FriendsFile.strings = new String[4];
        FriendsFile.strings[0] = decryptCipher("", "");
        FriendsFile.strings[1] = xorDecode("", "");
        FriendsFile.strings[2] = decryptDes("", "");
        FriendsFile.strings[3] = decryptCipher("", "");
    }
	
	static {
        initStrings2();
        final char[] chars = FriendsFile.strings[3].toCharArray();
        int index = 0;
        // each char is XORed with 108 and a key cycling every seven positions
        do {
            // At index 5, for example, the key is 112 and the mask 108 ^ 112 = 28.
            final int key = index % 7 == 0 ? 91 : (index % 7 == 1 ? 69 : (index % 7 == 2 ? 62 : (index % 7 == 3 ? 46 : (index % 7 == 4 ? 2 : (index % 7 == 5 ? 112 : 61)))));
            chars[index] = (char) (chars[index] ^ (108 ^ key));
            ++index;
        }
        while (index < chars.length);
        lineEnd = new String(chars).intern();
    }
}
