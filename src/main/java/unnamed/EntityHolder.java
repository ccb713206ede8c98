/*
 * Tracks names in a shared list. A player matches when f_3() is in the list, and releaseEntity
 * removes only the first equal entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityHolder {
    public static final List<String> trackedNames = new ArrayList<>();

    public static boolean matchesTarget(net.minecraft.i.h player) {
        return trackedNames.contains(player.f_3());
    }

    public static void releaseEntity(net.minecraft.i.h player) {
        trackedNames.remove(player.f_3());
    }
}
