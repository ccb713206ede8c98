/*
 * Passes the style to the superclass constructor and also stores that same reference in its own
 * field, which getStyle returns for Configurable.
 */
package unnamed;

/**
 * GUI widget that keeps the style it was created with.
 */
public class StyledWidget
        extends net.minecraft.client.b.s
        implements Configurable {

    private net.minecraft.client.l.b style = null;

    public StyledWidget(
            int id,
            int x,
            int y,
            net.minecraft.client.l.b style) {
        super(
                id,
                x,
                y,
                style);
        this.style = style;
    }

    @Override
    public net.minecraft.client.l.b getStyle() {
        return style;
    }
}
