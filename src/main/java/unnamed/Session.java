package unnamed;

/**
 * The owner of an AccountInfo as the web API sends it; the client reads none of its fields.
 */
public class Session {
}
