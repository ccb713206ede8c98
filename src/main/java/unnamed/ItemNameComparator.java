package unnamed;

import java.util.Comparator;

public class ItemNameComparator implements Comparator<AnimatedKeyBind>
{
    @Override
    public int compare(AnimatedKeyBind h1, AnimatedKeyBind h2)
    {
        return h1.getModule().getName().compareTo(h2.getModule().getName());
    }
}
