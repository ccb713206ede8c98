/*
 * Routes a text command to the first registered handler whose alias matches its leading word. The
 * constructor fills the handler list in a fixed order and then registers a chat filter that holds
 * this registry. dispatch drops the input's first character, splits the rest with the shared
 * delimiter, and hands the whole token array to the matching handler. The delimiter sits in a
 * static array that is filled when the class loads, so it is ready before any instance exists.
 * Handlers are scanned in list order, so an alias shared by two handlers goes to the one added
 * first.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registry of commands. The input, minus its first character, is split on a
 * delimiter and the first token is matched case-insensitively against the
 * aliases of each registered command.
 */
public class CommandRegistry {

    /**
     * Filled only by the constructor; the order of the adds sets which handler wins a shared
     * alias.
     */
    private final ArrayList<Handler> handlers;
    /**
     * Single-element array whose index 0 is the regex passed to String.split in dispatch; it is
     * set once from the static block.
     */
    private static String[] delimiters;
    static {
        {
            initDelimiters();
        }
    }




    public List getHandlers() { return handlers; }

    /** Splits on the delimiter and routes to the first matching command. */
    public boolean dispatch(String raw) {

        boolean isActive = NamedOption.isActive();
        List handlerList = handlers;
        // raw must be non-empty, because substring(1) throws on an empty string.
        String[] tokens = raw.substring(1).split(delimiters[0]);
        int tokenCount = tokens.length;

        // When the flag is set, no handler runs and the result only reports parity: three tokens
        // give true, and two give false.
        if (isActive) { return (tokenCount & 1) != 0; }

        if (tokenCount > 0) {
            int handlersSize = handlerList.size();

            int i = 0;
            while (i < handlersSize) {
                NamedOption opt = (NamedOption) handlerList.get(i);
                String[] aliases = opt.getAliases();
                int aliasCount = aliases.length;

                int j = 0;
                for (; j < aliasCount; j++) {
                    String alias = aliases[j];
                    // Case is ignored, so "Bind" and "bind" hit the same alias; the handler
                    // receives every token, with the alias itself at index 0.
                    if (tokens[0].equalsIgnoreCase(alias)) {
                        opt.handle(tokens);
                        return true;
                    }
                }
                i++;
            }
        }

        return false;
    }

    public CommandRegistry() throws Exception {
        boolean isActive = NamedOption.isActive();
        handlers = new ArrayList<>();

        handlers.add( new FriendCommand2() );
        handlers.add( new BindCommand() );
        handlers.add( new MoveCommand() );
        handlers.add( new FriendCommand() );
        handlers.add( new KeyBindCommand() );

        // the chat hook goes on the bus once the commands are made, so a registry that fails leaves none behind
        ListenerRegistry.register(
                new ChatFilter(this)
        );

        if (isActive) { net.minecraft.k.k.b(new int[5]); }
    }

    /**
     * Builds a DES key from the first 8 bytes of a digest of data, then Base64-decodes key and
     * decrypts it; any failure prints the stack trace and returns null.
     */
    private static String decryptDes(String key, String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
            byte[] desKeyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec keySpec = new SecretKeySpec(desKeyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static StateException unwrap(StateException e) {
        return e;
    }

    /**
     * Runs from the static initializer, so delimiters[0] is assigned before dispatch can ever read
     * it.
     */
    private static void initDelimiters() {
        delimiters = new String[1];
        delimiters[0] = decryptDes(
                "", ""
        );
    }

}
