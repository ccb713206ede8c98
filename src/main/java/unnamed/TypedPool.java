/*
 * Builds, for a class held by a ReflectClass registry, an indexed array of FieldHandles, one per
 * slot.
 */
package unnamed;

public class TypedPool
{
    private final ReflectClass registry;
    private FieldHandle[] slots;
    private final Class type;
    private int count;

    public Class getType()
    {
        return this.type;
    }

    public ReflectClass getRegistry()
    {
        return this.registry;
    }

    public FieldHandle getSlot(int index)
    {
        // An index outside the array returns null instead of throwing.
        return index >= 0 && index < this.slots.length ? this.slots[index] : null;
    }

    public int getCount()
    {
        return this.count;
    }
    
    public TypedPool(ReflectClass registry, Class type, int size)
    {
        this.registry = registry;
        this.type = type;

        // Slots are created only when the registry has a type and type is non-null; otherwise the
        // array stays unset.
        if (registry.hasType() && type != null)
        {
            this.slots = new FieldHandle[size];

            for (int i = 0; i < this.slots.length; ++i)
            {
                // Each handle receives its own slot index.
                this.slots[i] = new FieldHandle(registry, type, i);
            }
        }
    }
    
}
