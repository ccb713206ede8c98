package unnamed;

/**
 * One custom item rule as EntryComparator orders them: its match count, folder and file name.
 */
public class CustomItemProperty {
    public int count;
    public String basePath;
    public String fileName;
}
