/*
 * Builds each config file reflectively from its (String, boolean) constructor, passing the file's
 * name and true. load and save then walk the list in the order the files were added. An
 * IOException on one file is logged and the loop goes on with the next file.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The client's data files, read at the start and written when the game stops.
 */
public class FileManager {
    private final List<ConfigFile> files = new ArrayList<>();

    public FileManager() {
        this.add(BindsFile.class, "binds");
        this.add(FriendsFile.class, "friends");
    }

    private void add(Class<? extends ConfigFile> type, String name) {
        try {
            // A type that cannot be built is logged and left out of the list, so get later returns
            // null for it.
            this.files.add(type.getDeclaredConstructor(String.class, boolean.class).newInstance(name, true));
        } catch (ReflectiveOperationException | LinkageError e) {
            Logger2.log(type.getSimpleName() + " could not be loaded: " + e);
        }
    }

    public void load() {
        for (ConfigFile file : this.files) {
            try {
                file.read();
            } catch (IOException e) {
                Logger2.log("could not read " + file.getFile() + ": " + e);
            }
        }
    }

    public void save() {
        for (ConfigFile file : this.files) {
            try {
                file.write();
            } catch (IOException e) {
                Logger2.log("could not write " + file.getFile() + ": " + e);
            }
        }
    }

    /**
     * Returns the first file in list order that is an instance of type, subclasses included.
     * Returns null when no file matches.
     */
    public <T extends ConfigFile> T get(Class<T> type) {
        for (ConfigFile file : this.files) {
            if (type.isInstance(file)) {
                return type.cast(file);
            }
        }
        return null;
    }
}
