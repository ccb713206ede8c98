/*
 * Holds a grid cell's column, row and color; the constructor leaves index at 0.
 */
package unnamed;

public class ColoredCell {
    public int index;
    public int column;
    public net.minecraft.client.y.c color;
    public int row;

    public ColoredCell(int column, int row, net.minecraft.client.y.c color) {
        this.column = column;
        this.row = row;
        this.color = color;
    }
}
