/*
 * Holds an array of SlotWidget children and an enabled flag; render passes its draw arguments on
 * to the children. addChild grows the array through Logger2.append and keeps the returned array,
 * so getChildren returns the current backing array itself.
 */
package unnamed;

public class RenderGroup {

    private boolean enabled = false;
    /**
     * Starts empty so render and getChildren work before any child is added.
     */
    private SlotWidget[] children = new SlotWidget[0];

    public RenderGroup() {
    }

    public void render(net.minecraft.client.w.n context, net.minecraft.client.q.a source, float partialTicks, float scale) {
        int state = FieldHandle.verifyState();
        int start = this.enabled ? 1 : 0;
        // When state is nonzero, a disabled group draws nothing and an enabled one draws every
        // child from index 0.
        if (state != 0) {
            if (start == 0) {
                return;
            }
            start = 0;
        }
        int i = start;
        while (i < this.children.length) {
            this.children[i].render(context, source, partialTicks, scale);
            ++i;
            if (state == 0) break;
        }
    }

    public void addChild(SlotWidget child) {
        this.children = (SlotWidget[]) Logger2.append(this.children, child);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SlotWidget[] getChildren() {
        return this.children;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
