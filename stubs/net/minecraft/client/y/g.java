// Stand-in for the game's vertex formats: position and colour (j), position and texture (b), and the blocks' (a: position, colour, texture, light; as a patched game has it, the shader layout while a shader pack is in use).
package net.minecraft.client.y;

public class g {
    public static final a j = new a().a(new e(0, c.FLOAT, f.POSITION, 3)).a(new e(0, c.UBYTE, f.COLOR, 4));
    public static final a b = new a().a(new e(0, c.FLOAT, f.POSITION, 3)).a(new e(0, c.FLOAT, f.UV, 2));
    public static final a a = new a().a(new e(0, c.FLOAT, f.POSITION, 3)).a(new e(0, c.UBYTE, f.COLOR, 4)).a(new e(0, c.FLOAT, f.UV, 2)).a(new e(1, c.SHORT, f.UV, 2));

    public static void update() {
        a.e();
        if (unnamed.GlState.isPackActive()) {
            unnamed.VertexFormats.applyDefaultFormat(a);
        } else {
            a.a(new e(0, c.FLOAT, f.POSITION, 3)).a(new e(0, c.UBYTE, f.COLOR, 4)).a(new e(0, c.FLOAT, f.UV, 2)).a(new e(1, c.SHORT, f.UV, 2));
        }
    }
}
