/*
 * Stores a textured box's offset, size and texture bounds, and draws it as front and back quads
 * plus one thin quad per column and row on the four sides. render shifts by the scaled offset,
 * picks the U and V order from the texture's flags and FieldHandle.verifyState, calls drawBox,
 * then shifts back. drawBox emits each face as its own batch, flushed with render.b() before the
 * next normal is set.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelBox {
	public ModelBox(net.minecraft.client.w.f texture, int u, int v, float minX, float minY, float minZ, int width, int height, int depth, float delta)
	{
		this.offsetZ = 0;
		this.texture = texture;
		textureX = u;
		textureY = v;
		offsetX = minX;
		offsetY = minY;
		offsetZ = minZ;
		// The size arguments land in fields under other names: width in textureU, height in
		// boxWidth, depth in scale and delta in depth. render passes textureU and boxWidth on as
		// the column and row counts.
		textureU = width;
		boxWidth = height;
		scale = depth;
		this.depth = delta;
		// Texture bounds are the pixel corner and the far corner, divided by texture.E across and
		// texture.f down.
		uMin = u / texture.E;
		vMin = v / texture.f;
		uMax = (u + width) / texture.E;
		vMax = (v + height) / texture.f;
	}

	public static void drawBox(net.minecraft.client.a.a9 render, float minU, float minV, float maxU, float maxV, int columns, int rows, float depth, float textureWidth, float textureHeight)
	{
		int state = FieldHandle.verifyState();
		// With a nonzero state, depth is kept at least 0.000625 and sizeU becomes the U span.
		// Otherwise sizeU is derived from the depth.
		float sizeU = depth - 0.000625F;
		if (state != 0) {
			if (depth < 0.000625F) {
				depth = 0.000625F;
			}
			sizeU = maxU - minU;
		}
		float sizeV = maxV - minV;
		double sizeX = net.minecraft.k.t.a(sizeU) * (textureWidth / 16.0F);
		double sizeY = net.minecraft.k.t.a(sizeV) * (textureHeight / 16.0F);
		
		net.minecraft.client.a.aX openGl = render.c();
		
		// Back face
		GL11.glNormal3f(0.0F, 0.0F, -1F);
		openGl.a(7, net.minecraft.client.y.g.b);
		openGl.b(0.0D, sizeY, 0.0D).a(minU, maxV).l();
		openGl.b(sizeX, sizeY, 0.0D).a(maxU, maxV).l();
		openGl.b(sizeX, 0.0D, 0.0D).a(maxU, minV).l();
		openGl.b(0.0D, 0.0D, 0.0D).a(minU, minV).l();
		render.b();
		
		// Front face
		GL11.glNormal3f(0.0F, 0.0F, 1.0F);
		openGl.a(7, net.minecraft.client.y.g.b);
		openGl.b(0.0D, 0.0D, depth).a(minU, minV).l();
		openGl.b(sizeX, 0.0D, depth).a(maxU, minV).l();
		openGl.b(sizeX, sizeY, depth).a(maxU, maxV).l();
		openGl.b(0.0D, sizeY, depth).a(minU, maxV).l();
		render.b();	
		
		// Half a column's U span is added so each side slice samples the middle of its column. For
		// minU 0, sizeU 0.25 and 4 columns, xOffset is 0.03125, so column 1 maps to 0.0625 +
		// 0.03125 = 0.09375.
		float xOffset = 0.5F * sizeU / columns;
		float yOffset = 0.5F * sizeV / rows;

		// A state of 0 stops each side after its first slice without finishing the batch
		GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
		openGl.a(7, net.minecraft.client.y.g.b);
		leftFaces:
		{
			for (int column = 0; column < columns; column++)
			{
				float progress = (float)column / columns;
				float mappedU = minU + sizeU * progress + xOffset;
				openGl.b(progress * sizeX, sizeY, depth).a(mappedU, maxV).l();
				openGl.b(progress * sizeX, sizeY, 0.0D).a(mappedU, maxV).l();
				openGl.b(progress * sizeX, 0.0D, 0.0D).a(mappedU, minV).l();
				openGl.b(progress * sizeX, 0.0D, depth).a(mappedU, minV).l();
				if (state == 0) {
					break leftFaces;
				}
			}
			// Flushing this side and starting the next batch sit inside the labelled block, so a
			// break skips them.
			render.b();
			GL11.glNormal3f(1.0F, 0.0F, 0.0F);
			openGl.a(7, net.minecraft.client.y.g.b);
		}

		rightFaces:
		{
			for (int column = 0; column < columns; column++)
			{
				float progress = (float)column / columns;
				float mappedU = minU + sizeU * progress + xOffset;
				// Right slices sit at the far edge of each column, so the last one lands on sizeX;
				// left slices use the near edge.
				float nextProgress = progress + 1.0F / columns;
				openGl.b(nextProgress * sizeX, 0.0D, depth).a(mappedU, minV).l();
				openGl.b(nextProgress * sizeX, 0.0D, 0.0D).a(mappedU, minV).l();
				openGl.b(nextProgress * sizeX, sizeY, 0.0D).a(mappedU, maxV).l();
				openGl.b(nextProgress * sizeX, sizeY, depth).a(mappedU, maxV).l();
				if (state == 0) {
					break rightFaces;
				}
			}
			render.b();
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			openGl.a(7, net.minecraft.client.y.g.b);
		}

		topFaces:
		{
			for (int row = 0; row < rows; row++)
			{
				float progress = (float)row / rows;
				float mappedV = minV + sizeV * progress + yOffset;
				float nextProgress = progress + 1.0F / rows;
				openGl.b(0.0D, nextProgress * sizeY, depth).a(minU, mappedV).l();
				openGl.b(sizeX, nextProgress * sizeY, depth).a(maxU, mappedV).l();
				openGl.b(sizeX, nextProgress * sizeY, 0.0D).a(maxU, mappedV).l();
				openGl.b(0.0D, nextProgress * sizeY, 0.0D).a(minU, mappedV).l();
				if (state == 0) {
					break topFaces;
				}
			}
			render.b();
			GL11.glNormal3f(0.0F, -1.0F, 0.0F);
			openGl.a(7, net.minecraft.client.y.g.b);
		}

		// Bottom slices use each row's near edge, mirroring the top slices, which use the far
		// edge.
		for (int row = 0; row < rows; row++)
		{
			float progress = (float)row / rows;
			float mappedV = minV + sizeV * progress + yOffset;
			openGl.b(sizeX, progress * sizeY, depth).a(maxU, mappedV).l();
			openGl.b(0.0D, progress * sizeY, depth).a(minU, mappedV).l();
			openGl.b(0.0D, progress * sizeY, 0.0D).a(minU, mappedV).l();
			openGl.b(sizeX, progress * sizeY, 0.0D).a(maxU, mappedV).l();
			if (state == 0) {
				return;
			}
		}
		render.b();
	}

	
	private net.minecraft.client.w.f texture = null;
	private int textureX = 0;
	private int textureY = 0;
	private float offsetX = 0.0F;
	private float offsetY = 0.0F;
	private float offsetZ = 0.0F;
	private int textureU = 0;
	private int boxWidth = 0;
	private int scale = 0;
	private float depth = 0.0F;
	private float uMin = 0.0F;
	private float vMin = 0.0F;
	private float uMax = 0.0F;
	private float vMax = 0.0F;

	public void render(net.minecraft.client.a.a9 rendererer, float modelScale)
	{
		net.minecraft.client.a.t.c(this.offsetX * modelScale, this.offsetY * modelScale, this.offsetZ * modelScale);
		int rotation = FieldHandle.verifyState();
		float minU = this.uMin;
		float maxU = this.uMax;
		float minV = this.vMin;
		float maxV = this.vMax;
		
		// U is flipped only for a nonzero state with texture.c set. V is flipped on texture.c when
		// the state is 0, and on texture.h otherwise.
		if(!(rotation == 0) && texture.c)
		{
			minU = this.uMax;
			maxU = this.uMin;
		}
		
		if(rotation == 0 ? texture.c : texture.h)
		{
			minV = this.vMax;
			maxV = this.vMin;
		}
		
		// The depth handed to drawBox is the constructor's depth argument, held in scale, times
		// modelScale.
		drawBox(rendererer, minU, minV, maxU, maxV, textureU, boxWidth, modelScale * scale, texture.E, texture.f);
		// Translating back by the same scaled offset keeps later draws in the caller's frame.
		net.minecraft.client.a.t.c(-offsetX * modelScale, -offsetY * modelScale, -offsetZ * modelScale);
	}
	

}
