/*
 * Walks every position in the box between source.first and source.second, stepping the first
 * coordinate fastest. From (0,0,0) to (1,1,0) it yields (0,0,0), (1,0,0), (0,1,0), (1,1,0), then
 * ends.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class RegionIterator extends AbstractIterator<NeighborPos>
{
    /**
     * One mutable object is reused for every result, so a value kept from an earlier call changes
     * on the next step.
     */
    private NeighborPos current = null;
    final RangePair source;

    RegionIterator(RangePair owner)
    {
        this.source = owner;
    }

    protected NeighborPos advance()
    {
        if (this.current == null)
        {
            this.current = new NeighborPos(this.source.first.b_3(), this.source.first.a_3(), this.source.first.c_3(), 3);
            return this.current;
        }
        else if (this.current.equals(this.source.second))
        {
            return this.endOfData();
        }
        else
        {
            int i = this.current.b_3();
            int j = this.current.a_3();
            int k = this.current.c_3();

            // Step along x first, then wrap into y, then into z
            if (i < this.source.second.b_3())
            {
                i += 1;
            }
            else if (j < this.source.second.a_3())
            {
                // On wrapping, the lower coordinates reset to those of source.first.
                i = this.source.first.b_3();
                j += 1;
            }
            else if (k < this.source.second.c_3())
            {
                i = this.source.first.b_3();
                j = this.source.first.a_3();
                k += 1;
            }

            this.current.setPositionInt(i, j, k);
            return this.current;
        }
    }

    /**
     * AbstractIterator calls this to fetch each element.
     */
    protected NeighborPos computeNext()
    {
        return this.advance();
    }
}
