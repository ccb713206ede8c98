package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.U.D;

public class ChunkRayIterator {
	public static Iterator<net.minecraft.client.k.a> createIterator(net.minecraft.client.E.j world, double partialTicks, D viewer, int r,
			net.minecraft.client.a.aT container) {
		float distance = GlState.getOriginX();
		// The spanning path is used only when the distance lies inside r - 1 chunks of 16 blocks.
		// For example, r = 8 allows 0 < distance < 112. Otherwise every entry of container.e is returned
		// in array order.
		if (distance > 0.0F && distance < (r - 1) * 16) {
			int steps = net.minecraft.k.t.g(distance / 16.0F) + 1;
			float angle = world.d((float) partialTicks);
			// Converts degrees to radians.
			float tilt = GlState.angle * 0.017453292F;
			// flip angles that point into the back half-turn
			if (angle > 1.5707964F && angle < 4.712389F) {
				angle = angle + 3.1415927F;
			}
			float dirX = -net.minecraft.k.t.e(angle);
			float dirY = net.minecraft.k.t.b(angle) * net.minecraft.k.t.b(tilt);
			float dirZ = -net.minecraft.k.t.b(angle) * net.minecraft.k.t.e(tilt);
			// A shift by 4 turns block coordinates into chunk coordinates and floors negative
			// values.
			net.minecraft.k.l center = new net.minecraft.k.l(net.minecraft.k.t.i(viewer.D_2) >> 4,
					net.minecraft.k.t.i(viewer.v_2) >> 4, net.minecraft.k.t.i(viewer.e_2) >> 4);
			net.minecraft.k.l start = center.a_4(-dirX * steps, -dirY * steps, -dirZ * steps);
			net.minecraft.k.l end = center.a_4(dirX * r, dirY * r, dirZ * r);
			return new ChunkIterator(container, start, end, steps, steps);
		}
		return Arrays.asList(container.e).iterator();
	}
}
