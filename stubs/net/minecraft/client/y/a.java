// Stand-in for the game's vertex format: its elements and where each starts in a vertex.
package net.minecraft.client.y;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final List<e> elements = new ArrayList<>();

    public a a(e element) {
        this.elements.add(element);
        return this;
    }

    public void e() {
        this.elements.clear();
    }

    /** Bytes a vertex takes. */
    public int i() {
        int size = 0;
        for (e element : this.elements) {
            size += element.size();
        }
        return size;
    }

    /** Where the first element of this use (and index) starts, or -1 when there is none. */
    public int offset(f usage, int index) {
        int offset = 0;
        for (e element : this.elements) {
            if (element.usage == usage && element.index == index) {
                return offset;
            }
            offset += element.size();
        }
        return -1;
    }

    public boolean h() {
        return this.offset(f.NORMAL, 0) >= 0;
    }

    public int g() {
        return this.offset(f.NORMAL, 0);
    }

    public boolean a(int index) {
        return this.offset(f.UV, index) >= 0;
    }

    public int b(int index) {
        return this.offset(f.UV, index);
    }
}
