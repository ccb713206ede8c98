package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Properties whose keys come back in the order they were read.
 */
public class OrderedProperties extends Properties {
    private final Set<Object> order = new LinkedHashSet<>();

    @Override
    public synchronized Object put(Object key, Object value) {
        this.order.add(key);
        return super.put(key, value);
    }

    @Override
    public Set<Object> keySet() {
        return Collections.unmodifiableSet(this.order);
    }
}
