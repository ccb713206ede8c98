package unnamed;

public class NameTable {
    public static String[] getNames() {
        return null;
    }
}
