/*
 * Orders AnimatedKeyBind entries by comparing their modules' names with compareTo, so sorting
 * lists them by module name.
 */
package unnamed;

import java.util.Comparator;

public class ItemNameComparator implements Comparator<AnimatedKeyBind>
{
    @Override
    public int compare(AnimatedKeyBind first, AnimatedKeyBind second)
    {
        return first.getModule().getName().compareTo(second.getModule().getName());
    }
}
