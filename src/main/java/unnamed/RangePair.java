/*
 * Pairs two endpoint values and makes them iterable by handing the pair to a RegionIterator,
 * created fresh on each iterator() call so separate loops do not share progress.
 */
package unnamed;

import java.util.Iterator;

final class RangePair implements Iterable
{
    final net.minecraft.k.l first;
    final net.minecraft.k.l second;

    RangePair(net.minecraft.k.l first, net.minecraft.k.l second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator()
    {
        return new RegionIterator(this);
    }
}
