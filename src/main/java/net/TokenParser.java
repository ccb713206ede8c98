/*
 * Splits a shorthand string into ModuleEntry tokens, each tagged with the TokenType found for its
 * first character. parse reads the text char by char through a PushbackReader and hands each token
 * start to readToken. readToken extends the token and pushes back the first char it rejects, so
 * parse sees that char next. Two error message parts are unpacked once in the static initializer
 * and used when a char has no token type. Both methods change behaviour when
 * ModuleEntry.getStrings() returns non-null.
 */
package net;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TokenParser {
    private static String[] rawStrings;
    /**
     * Holds the two parts placed around the bad char in the ResourceException message.
     */
    private static final String[] messages;
    static {
        TokenParser.initRawStrings();
        String[] decoded = new String[2];
        int count = 0;
        String packed = rawStrings[0];
        int length = packed.length();
        // the first chunk is 20 chars long, every later chunk is preceded by its length
        char chunkLength = 20;
        int pos = -1;

        while (true) {
            // The seed is fixed at 49, so each char is XORed with 49 ^ mask; index 0 uses
            // 49^110=95.
            int seed = 49;
            pos++;
            char[] enc = packed.substring(pos, pos + chunkLength).toCharArray();

            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 63;
                        break;
                    case 2:
                        mask = 95;
                        break;
                    case 3:
                        mask = 92;
                        break;
                    case 4:
                        mask = 11;
                        break;
                    case 5:
                        mask = 101;
                        break;
                    default:
                        mask = 75;
                        break;
                }
                enc[index] = (char) (enc[index] ^ (seed ^ mask));
                index++;
            } while (index < enc.length);

            // Only two entries fit, so the packed string must hold at most two chunks.
            decoded[count++] = new String(enc).intern();

            if ((pos += chunkLength) < length) {
                chunkLength = packed.charAt(pos);
                continue;
            }

            break;
        }

        messages = decoded;
    }
    /**
     * Returns the exception unchanged.
     */
    private static IOException rethrow(IOException e) { return e; }

    public static ModuleEntry[] parse(String shorthand) throws ResourceException, IOException {
        String[] flags = ModuleEntry.getStrings();

        // The pushback buffer holds one char, which is all that readToken unreads per call.
        PushbackReader reader = new PushbackReader(new StringReader(shorthand));
        List tokens = new ArrayList();

        while (true) {
            int next = reader.read();
            // End of input ends parsing, so an empty or all-whitespace string yields an empty
            // array.
            if (next < 0) {
                ModuleEntry[] result = (ModuleEntry[]) tokens.toArray(new ModuleEntry[tokens.size()]);
                if (flags != null) {
                    net.minecraft.k.k.b(new int[2]);
                }
                return result;
            }
            char c = (char) next;

            // with flags set, whitespace is not skipped and the type is looked up by the whitespace test result
            int lookup = Character.isWhitespace(c) ? 1 : 0;
            if (flags == null) {
                if (lookup != 0) {
                    continue;
                }
                lookup = c;
            }

            // Without flags, the char itself is the lookup key; in " ab" the space is skipped and
            // 'a' is looked up.
            TokenType type = TokenType.forChar((char) lookup);
            if (type == null) {
                // The message names the offending char and the whole input: for input "a?" where
                // '?' has no type, it is messages[0] + "?" + messages[1] + "a?".
                throw new ResourceException(messages[0] + c + messages[1] + shorthand);
            }
            // readToken may consume further chars, so the next read here starts after the whole
            // token.
            tokens.add(TokenParser.readToken(c, type, reader));
        }
    }

    /**
     * Hashes the password, keeps the first 8 digest bytes as a DES key, then Base64-decodes the
     * input and decrypts it into UTF-8 text; failures are printed and give null.
     */
    private static String decrypt(String encrypted, String password) {
        try {
            byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("");
            bytes = md.digest(bytes);
            SecretKeySpec skey = new SecretKeySpec(Arrays.copyOf(bytes, 8), "DES");

            Cipher dec = Cipher.getInstance("DES");
            dec.init(Cipher.DECRYPT_MODE, skey);
            return new String(dec.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ModuleEntry readToken(char first, TokenType type, PushbackReader reader) throws IOException {
        String[] flags = ModuleEntry.getStrings();

        StringBuffer sb = new StringBuffer();
        sb.append(first);

        // with flags set, only the first character is kept; without a length limit one character is consumed
        if (flags != null) {
            if (type.maxLength() <= 0) {
                reader.read();
            }
            return new ModuleEntry(type, sb.toString());
        }

        // A maxLength of zero or less means no limit. With maxLength 3, first char 'a' and
        // remaining input "bcd", b and c are appended, the loop stops at length 3, and 'd' stays
        // in the reader.
        while (!(type.maxLength() > 0 && sb.length() >= type.maxLength())) {
            int next = reader.read();

            if (next < 0) {
                break;
            }

            char c = (char) next;
            // The rejected char is pushed back so that parse starts the next token with it.
            if (!type.accepts(c)) {
                reader.unread(c);
                break;
            }
            sb.append(c);
        }

        return new ModuleEntry(type, sb.toString());
    }

    /**
     * Must run before the static initializer reads rawStrings[0].
     */
    private static void initRawStrings() {
        rawStrings = new String[1];
        rawStrings[0] = decrypt("", "");
    }
}
