package unnamed;

/**
 * A chat command: the registry matches the first word of a command line against its aliases and hands it
 * the words, that first one included.
 */
public abstract class NamedOption implements Handler {
    private final String usage;
    private final String[] aliases;

    public NamedOption(String name, String alias, String usage, String description, String... aliases) {
        this.usage = usage;
        this.aliases = aliases;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public String getUsage() {
        return this.usage;
    }

    public static boolean isActive() {
        return false;
    }
}
