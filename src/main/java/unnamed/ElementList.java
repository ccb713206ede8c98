/*
 * Keeps an ordered, mutable list of LabelledEntry objects that callers can also change directly
 * through the public field or the getter; lookup and removal "by id" both compare getPriority.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementList {

    public List<LabelledEntry> elements = new ArrayList<>();

    public ElementList() {

    }

    public void removeElement(LabelledEntry labelledEntry) {
        elements.remove(labelledEntry);
    }

    public List<LabelledEntry> getElements() {
        return elements;
    }

    public void addElement(LabelledEntry labelledEntry) {
        elements.add(labelledEntry);
    }

    public LabelledEntry findFirstById(int priority) {
       // Returns null rather than throwing when no entry matches; removeById, by contrast, drops
       // every match.
       return getElements().stream().filter(labelledEntry -> labelledEntry.getPriority() == priority).findFirst().orElse(null);
    }

    public void removeById(int priority) {
        elements.removeIf(labelledEntry -> labelledEntry.getPriority() == priority);
    }
}
