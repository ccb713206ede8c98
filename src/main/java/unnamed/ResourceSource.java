package unnamed;

import java.io.InputStream;

/**
 * A source of resource files by path, such as a folder.
 */
public interface ResourceSource {
    InputStream open(String path);

    void reload();

    /**
     * Lets a caller test a path without opening a stream.
     */
    boolean exists(String path);

    String getName();
}
