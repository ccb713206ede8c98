/*
 * Holds one named, versioned resource: a map of string properties plus raw data bytes, all fixed
 * at construction and read back through getters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceEntry {
    public Map getProperties() {
        return this.properties;
    }

    private int version = 0;
    private String name = null;
    private Map<String, String> properties = new LinkedHashMap<String, String>();
    private byte[] data = null;

    public String getName() {
        return this.name;
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    /**
     * The map and the array are stored as passed, so the caller and the getters share the same
     * objects.
     */
    public ResourceEntry(int version, String name, Map properties, byte[] data) {
        this.version = version;
        this.name = name;
        // Replaces the LinkedHashMap from the field initializer, so key order comes from the
        // passed map, and a null map makes getProperty throw.
        this.properties = properties;
        this.data = data;
    }

    public int getVersion() {
        return this.version;
    }

    public byte[] getData() {
        return this.data;
    }
}
