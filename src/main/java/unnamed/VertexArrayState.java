/*
 * Adds extra per-vertex shader data to 56-byte vertices and binds it as vertex attributes for
 * drawing. For each group of four vertices, computeTangents derives a face normal, a tangent with
 * a handedness sign and the mean texture coordinate, and packs them into slots of those vertices;
 * drawArrays exposes slots 8 to 13 at byte offsets 32, 40 and 48. A small stack of 64-bit values
 * is pushed by pushVertexData and cleared by pop, popReturning or popState. writeTopToBuffer and
 * writeStackTop copy the stack's top value into slots 12 and 13. configure must run before
 * computeTangents so that stride and the two offsets match the current vertex format; prepare and
 * writeStackTop call it when context.n is zero, and drawQuads calls it every time it runs.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_FLOAT;
import static org.lwjgl.opengl.GL11.GL_SHORT;
import static org.lwjgl.opengl.GL11.glDrawArrays;
import static org.lwjgl.opengl.GL20.glDisableVertexAttribArray;
import static org.lwjgl.opengl.GL20.glEnableVertexAttribArray;
import static org.lwjgl.opengl.GL20.glVertexAttribPointer;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.W.a5;
import net.minecraft.Z.f;
import net.minecraft.Z.k;
import net.minecraft.ah.M;
import net.minecraft.client.a.aX;
import net.minecraft.client.y.a;
import net.minecraft.k.l;

public class VertexArrayState {
	
	/**
	 * Index 0 stays 0, so the top reads 0 when nothing is pushed; with ten entries the depth can
	 * reach 9.
	 */
	long[] stack = new long[10];
	
	int stackDepth = 0;
	
	/**
	 * Per-vertex size in 4-byte slots, used as the step between vertices in both the float and int
	 * views; 14 marks the 56-byte format.
	 */
	int stride;
	
	/**
	 * Slot within a vertex where computeTangents stores the packed normal; 0 when configure finds
	 * hasTexture false.
	 */
	int texOffset;
	
	/**
	 * Slot within a vertex from which computeTangents reads the two texture coordinates; 0 when
	 * hasNormal is false.
	 */
	int colorOffset;
	
	int attribSize;
	
	boolean hasTexture;
	
	boolean hasNormal;
	
	boolean textureEnabled;
	
	boolean flagUnused;
	
	public VertexArrayState() {
		stack[stackDepth] = 0L;
	}
	
	/**
	 * Pre-increments, so the first push lands at index 1 and leaves the zero base entry intact.
	 */
	public void push(long marker) {
		stackDepth++;
		stack[stackDepth] = marker;
	}
	
	/**
	 * Clearing the slot before stepping down keeps every entry above the depth at zero.
	 */
	public void pop() {
		stack[stackDepth] = 0L;
		stackDepth--;
	}
	
	/**
	 * Reads four consecutive vertices starting at slot offset and gives all four the same normal,
	 * tangent and mid-coordinate values; offset must point at the first vertex of a group of four.
	 */
	public void computeTangents(aX context, int offset) {
		FloatBuffer floatBuffer = context.w;
		IntBuffer intBuffer = context.p;
		context.m();
		float x1 = floatBuffer.get(offset + 0 * stride + 0); //Position X
		float y1 = floatBuffer.get(offset + 0 * stride + 1); //Position Y
		float z1 = floatBuffer.get(offset + 0 * stride + 2); //Position Z
		float u1 = floatBuffer.get(offset + 0 * stride + colorOffset + 0); //UV U
		float v1 = floatBuffer.get(offset + 0 * stride + colorOffset + 1); //UV V
		float x2 = floatBuffer.get(offset + 1 * stride + 0); //Position X
		float y2 = floatBuffer.get(offset + 1 * stride + 1); //Position Y
		float z2 = floatBuffer.get(offset + 1 * stride + 2); //Position Z
		float u2 = floatBuffer.get(offset + 1 * stride + colorOffset + 0); //UV U
		float v2 = floatBuffer.get(offset + 1 * stride + colorOffset + 1); //UV V
		float x3 = floatBuffer.get(offset + 2 * stride + 0); //Position X
		float y3 = floatBuffer.get(offset + 2 * stride + 1); //Position Y
		float z3 = floatBuffer.get(offset + 2 * stride + 2); //Position Z
		float u3 = floatBuffer.get(offset + 2 * stride + colorOffset + 0); //UV U
		float v3 = floatBuffer.get(offset + 2 * stride + colorOffset + 1); //UV V
		float x4 = floatBuffer.get(offset + 3 * stride + 0); //Position X
		float y4 = floatBuffer.get(offset + 3 * stride + 1); //Position Y
		float z4 = floatBuffer.get(offset + 3 * stride + 2); //Position Z
		float u4 = floatBuffer.get(offset + 3 * stride + colorOffset + 0); //UV U
		float v4 = floatBuffer.get(offset + 3 * stride + colorOffset + 1); //UV V
		
		// The normal is the cross product of the diagonals 1→3 and 2→4, so all four corners
		// contribute.
		float edge1X = x3 - x1;
		float edge1Y = y3 - y1;
		float edge1Z = z3 - z1;
		float edge2X = x4 - x2;
		float edge2Y = y4 - y2;
		float edge2Z = z4 - z2;
		float normalX = edge1Y * edge2Z - edge2Y * edge1Z;
		float normalY = edge1Z * edge2X - edge2Z * edge1X;
		float normalZ = edge1X * edge2Y - edge2X * edge1Y;
		float normalM = normalX * normalX + normalY * normalY + normalZ * normalZ;
		// A degenerate quad gives a zero-length cross product; the factor 1 leaves the normal at
		// zero instead of dividing by zero.
		float normalR = normalM == 0 ? 1 : (float) (1 / Math.sqrt(normalM));
		normalX *= normalR;
		normalY *= normalR;
		normalZ *= normalR;

		float edge1RU = u2 - u1;
		float edge1RV = v2 - v1;
		float edge1RX = x2 - x1;
		float edge1RY = y2 - y1;
		float edge1RZ = z2 - z1;
		float edge2RU = u3 - u1;
		float edge2RV = v3 - v1;
		float edge2RX = x3 - x1;
		float edge2RY = y3 - y1;
		float edge2RZ = z3 - z1;
		// Determinant of the UV deltas of triangle 1-2-3; when it is zero, the factor 1 leaves S
		// and T unscaled before they are normalized.
		float directionD = edge1RU * edge2RV - edge2RU * edge1RV;
		float directionR = directionD == 0 ? 1 : 1 / directionD;
		
		float orientS1x = (edge2RV * edge1RX - edge1RV * edge2RX) * directionR;
		float orientS1y = (edge2RV * edge1RY - edge1RV * edge2RY) * directionR;
		float orientS1z = (edge2RV * edge1RZ - edge1RV * edge2RZ) * directionR;
		float orientT1x = (edge1RU * edge2RX - edge2RU * edge1RX) * directionR;
		float orientT1y = (edge1RU * edge2RY - edge2RU * edge1RY) * directionR;
		float orientT1z = (edge1RU * edge2RZ - edge2RU * edge1RZ) * directionR;


		float sm = orientS1x * orientS1x + orientS1y * orientS1y + orientS1z * orientS1z;
		float sr = sm == 0 ? 1 : (float) (1 / Math.sqrt(sm));		
		float tm = orientT1x * orientT1x + orientT1y * orientT1y + orientT1z * orientT1z;
		float tr = tm == 0 ? 1 : (float) (1 / Math.sqrt(tm));
				
		orientS1x = orientS1x * sr;
		orientS1y = orientS1y * sr;
		orientS1z = orientS1z * sr;
		orientT1x = orientT1x * tr;
		orientT1y = orientT1y * tr;
		orientT1z = orientT1z * tr;

		float sx = orientS1x;
		float sy = orientS1y;
		float sz = orientS1z;
		float tx = orientT1x;
		float ty = orientT1y;
		float tz = orientT1z;
		float nx = normalX;
		float ny = normalY;
		float nz = normalZ;
		// b is s × n; its sign against t sets the handedness tw to +1 or -1.
		float bx = nz * sy - ny * sz;
		float by = nx * sz - nz * sx;
		float bz = ny * sx - nx * sy;
		float tw = bx * tx + by * ty + bz * tz < 0 ? -1 : 1;

		// Each component is scaled to the range -127 to 127, truncated and masked to one byte, so
		// negative values are stored in two's complement; nx = -1 gives -127, stored as byte 0x81,
		// and the fourth byte is 0.
		int bi = (int) (127 * nx) & 0xFF;
		int bj = (int) (127 * ny) & 0xFF;
		int bk = (int) (127 * nz) & 0xFF;
		int fixedReference = bi + (bj << 8) + (bk << 16);

		
		
		intBuffer.put(offset + 0 * stride + texOffset, fixedReference);
		intBuffer.put(offset + 1 * stride + texOffset, fixedReference);
		intBuffer.put(offset + 2 * stride + texOffset, fixedReference);
		intBuffer.put(offset + 3 * stride + texOffset, fixedReference);
		
		// Tangent x and y become the signed 16-bit halves of the first int, and tangent z and tw
		// those of the second; tw = -1 becomes 0x8001.
		int fixedOne = ((int) (sx * 32767) & 0xFFFF) + (((int) (sy * 32767) & 0xFFFF) << 16);
		int fixedTwo = ((int) (sz * 32767) & 0xFFFF) + (((int) (tw * 32767) & 0xFFFF) << 16);

		// Slots 10 and 11 begin at byte 40, the offset drawArrays binds to tangentAttrib.
		intBuffer.put(offset + 0 * stride + 6 + 4
				, fixedOne);
		intBuffer.put(offset + 0 * stride + 6 + 4 + 1
				, fixedTwo);
		intBuffer.put(offset + 1 * stride + 6 + 4
				, fixedOne);
		intBuffer.put(offset + 1 * stride + 6 + 4 + 1
				, fixedTwo);
		intBuffer.put(offset + 2 * stride + 6 + 4
				, fixedOne);
		intBuffer.put(offset + 2 * stride + 6 + 4 + 1
				, fixedTwo);
		intBuffer.put(offset + 3 * stride + 6 + 4
				, fixedOne);
		intBuffer.put(offset + 3 * stride + 6 + 4 + 1
				, fixedTwo);
		
		
		// Every vertex of the quad gets the mean UV; slots 8 and 9 start at byte 32, which
		// drawArrays binds to midTexCoordAttrib.
		float avgU = (u1 + u2 + u3 + u4) / 4;
		float avgV = (v1 + v2 + v3 + v4) / 4;

		floatBuffer.put(offset + 0 * stride + 6 + 2
				, avgU);
		floatBuffer.put(offset + 0 * stride + 6 + 2 + 1
				, avgV);
		floatBuffer.put(offset + 1 * stride + 6 + 2
				, avgU);
		floatBuffer.put(offset + 1 * stride + 6 + 2 + 1
				, avgV);
		floatBuffer.put(offset + 2 * stride + 6 + 2
				, avgU);
		floatBuffer.put(offset + 2 * stride + 6 + 2 + 1
				, avgV);
		floatBuffer.put(offset + 3 * stride + 6 + 2
				, avgU);
		floatBuffer.put(offset + 3 * stride + 6 + 2 + 1
				, avgV);
		
	}
	
	public static void init(aX context) {
		context.q = new VertexArrayState();
	}
	
	public static void prepare(aX context) {
		if(context.n == 0) {
			configure(context);
		}
	}

	public static void configure(aX context) {
		VertexArrayState vertexState = context.q;
		a vertexConsumer = context.c();
		// The value from i() is also passed to glVertexAttribPointer as the byte stride, so
		// dividing by 4 converts it to slots; 56 bytes gives stride 14.
		vertexState.stride = vertexConsumer.i() / 4;
		vertexState.hasTexture = vertexConsumer.h();
		vertexState.textureEnabled = vertexState.hasTexture;
		vertexState.hasNormal = vertexConsumer.a(0);
		vertexState.texOffset = vertexState.hasTexture ? vertexConsumer.g() / 4 : 0;
		vertexState.colorOffset = vertexState.hasNormal ? vertexConsumer.b(0) / 4 : 0;
		vertexState.attribSize = 8;
	}
	
	/**
	 * Nothing is bound or drawn when count is zero.
	 */
	public static void drawArrays(int mode, int first, int count, aX context) {
		if(count != 0){
			int length = context.c().i();
			// 56-byte vertices carry the extra shader attributes
			if(length == 56) {
				ByteBuffer buf = context.h();
		        // glVertexAttribPointer takes the attribute's start from the buffer's current
		        // position, so each position call selects one byte offset; resetting the position
		        // to 0 afterwards leaves the buffer at its start.
		        buf.position(0+32);
		        glVertexAttribPointer(GlState.midTexCoordAttrib, 2, GL_FLOAT, false, length, buf);
		        buf.position(8+32);
		        glVertexAttribPointer(GlState.tangentAttrib, 4, GL_SHORT, false, length, buf);
		        buf.position(16+32);
		        glVertexAttribPointer(GlState.vertexDataAttrib, 3, GL_SHORT, false, length, buf);
		        buf.position(0);
		        glEnableVertexAttribArray(GlState.midTexCoordAttrib);
		        glEnableVertexAttribArray(GlState.tangentAttrib);
		        glEnableVertexAttribArray(GlState.vertexDataAttrib);
		        glDrawArrays(mode, first, count);
		        // Disabling after the draw keeps later draws in other formats from reading these
		        // arrays through stale pointers.
		        glDisableVertexAttribArray(GlState.midTexCoordAttrib);
		        glDisableVertexAttribArray(GlState.tangentAttrib);
		        glDisableVertexAttribArray(GlState.vertexDataAttrib);
			} else {
				glDrawArrays(mode, first, count);
			}
		}
	}
	
	public static void drawQuads(aX context) {
		// Runs only when context.c().h() is true, context.e_2 is 7 and context.n is a multiple of
		// four, so every group of four vertices is complete.
		if(context.c().h() && context.e_2 == 7 && context.n % 4 == 0) {
			VertexArrayState vertexState = context.q;
			configure(context);
			// For example, n = 8 and stride 14 give max 112, and the loop calls computeTangents at
			// slots 0 and 56.
			int max = context.n * vertexState.stride;
			for(int i = 0; i < max; i += vertexState.stride * 4) {
				vertexState.computeTangents(context, i);
			}
		}
	}
	
	public static void writeTopToBuffer(aX context) {
		VertexArrayState vertexState = context.q;
		// Only the 14-slot layout has room for slots 12 and 13.
		if(vertexState.stride == 14) {
			if(context.e_2 == 7 && context.n % 4 == 0) {
				// Updates the latest four vertices, whose first slot lies four strides before the
				// index context.m() returns.
				vertexState.computeTangents(context, context.m() - 4 * vertexState.stride);
			}
			long value = vertexState.stack[vertexState.stackDepth];
			// Slot 12 of the vertex that starts 14 slots before m(); the low 32 bits go there and
			// bits 32 to 63 go to slot 13, the range drawArrays binds to vertexDataAttrib at byte
			// 48.
			int i = context.m() - 14 + 12;
			context.p.put(i, (int) value);
			context.p.put(i + 1, (int) (value >> 32));
		}
	}
	
	public static void pushVertexData(f element, l pos, M blockAccess, aX context) throws Exception {
		a5 block = element.a_3();
		int start;
		int end;
		// Elements of type k supply start and end directly; for all others they come from a5 and
		// the block.
		if(element instanceof k) {
			k cachedState = (k)element;
			start = cachedState.c_4();
			end = cachedState.d_3();
		} else {
			start = a5.a(block);
			end = block.o(element);
		}
		int face = RuleLoader.resolve(start, end);
		int binding = block.e(element).ordinal();
		// low 32 bits: binding and face, bits 32..47: end
		int key = ((binding & 0xFFFF) << 16) + (face & 0xFFFF);
		// For example, binding 2 and face 5 give key 0x00020005, and end 300 adds 300 << 32.
		long value = (long) (end & 0xFFFF) << 32;
		context.q.push(key + value);
	}
	
	/**
	 * Returns its argument unchanged after the pop.
	 */
	public static boolean popReturning(boolean state, aX context) {
		context.q.pop();
		return state;
	}
	
	public static void writeStackTop(aX context, int[] blockBuf) {
		if(context.n == 0) {
			configure(context);
		}
		VertexArrayState vertexState = context.q;
		if(vertexState.stride == 14) {
			long value = vertexState.stack[vertexState.stackDepth];
			// Fills slots 12 and 13 of each 14-int record; the check base + 1 < length keeps both
			// writes in bounds, so a length of 56 gives bases 12, 26, 40 and 54.
			for(int base = 12; base + 1 < blockBuf.length; base += 14) {
				blockBuf[base] = (int) value;
				blockBuf[base + 1] = (int) (value >> 32);
			}
		}
	}
	
	/**
	 * Only recomputes tangents for the latest four vertices; it makes no GL call itself.
	 */
	public static void checkAndDraw(aX context) {
		VertexArrayState vertexState = context.q;
		if(vertexState.stride == 14) {
			if(context.e_2 == 7 && context.n % 4 == 0) {
				vertexState.computeTangents(context, context.m() - 4 * vertexState.stride);
			}
		}
	}
	
	public static void popState(aX context) {
		context.q.pop();
	}
	
}
