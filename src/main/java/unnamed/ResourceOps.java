package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ar.L;
import net.minecraft.client.x.Z;

/**
 * Block models made in code: a full cube of one sprite, and two models drawn together. A quad holds
 * four vertices of seven ints (x, y, z, colour, u, v, normal), as ModelDebugDumper reads them.
 */
public class ResourceOps {
    // the four corners of each face, in the order of L: down, up, north, south, west, east
    private static final int[][] CORNERS = {
            {0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
            {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}, {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1},
            {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}};
    /**
     * Texture coordinates of vertices 0 to 3: (0,0), (0,1), (1,1), (1,0).
     */
    private static final float[] U = {0, 0, 1, 1};
    private static final float[] V = {0, 1, 1, 0};

    public static net.minecraft.client.x.e makeCubeModel(net.minecraft.client.j.q sprite, int tint) {
        Map<L, List<Z>> faces = new EnumMap<>(L.class);
        // CORNERS is indexed by the face's ordinal, so its rows must stay in the order of
        // L.values().
        for (L face : L.values()) {
            int[] data = new int[28];
            for (int vertex = 0; vertex < 4; vertex++) {
                for (int axis = 0; axis < 3; axis++) {
                    // Each vertex takes seven ints and each CORNERS row takes three. For example,
                    // vertex 2 axis 1 goes to data[15] from CORNERS[...][7].
                    data[vertex * 7 + axis] = Float.floatToRawIntBits(CORNERS[face.ordinal()][vertex * 3 + axis]);
                }
                // -1 sets every bit of the colour int. The normal int at offset 6 is left at 0.
                data[vertex * 7 + 3] = -1;
                data[vertex * 7 + 4] = Float.floatToRawIntBits(U[vertex]);
                data[vertex * 7 + 5] = Float.floatToRawIntBits(V[vertex]);
            }
            // Each face gets a one-quad list, wrapped in an ArrayList so that the list can be
            // changed.
            faces.put(face, new ArrayList<>(List.of(new Z(data, tint, face, sprite))));
        }
        return new net.minecraft.client.x.W(new ArrayList<>(), faces, true, true, sprite, null, null);
    }

    public static net.minecraft.client.x.e joinModels(net.minecraft.client.x.e first, net.minecraft.client.x.e second) {
        // Quads of first come before those of second, in both the general list and each face list,
        // so second is drawn after first.
        List<Z> general = new ArrayList<>(first.a(null, null, 0L));
        general.addAll(second.a(null, null, 0L));
        Map<L, List<Z>> faces = new EnumMap<>(L.class);
        for (L face : L.values()) {
            List<Z> quads = new ArrayList<>(first.a(null, face, 0L));
            quads.addAll(second.a(null, face, 0L));
            faces.put(face, quads);
        }
        // Every flag and extra value of the joined model is taken from first; those of second are
        // dropped.
        return new net.minecraft.client.x.W(general, faces, first.f(), first.d(), first.e(), first.b(), first.a());
    }

    /**
     * The named model of a block side: a cube of the sprite with the overlay drawn over it, tinted.
     */
    public static net.minecraft.client.x.e makeModel(String name, net.minecraft.client.j.q sprite, net.minecraft.client.j.q overlay) {
        // The base cube carries tint index -1 and the overlay cube tint index 0, so only the
        // overlay takes a tint. The name is not read.
        return joinModels(makeCubeModel(sprite, -1), makeCubeModel(overlay, 0));
    }
}
