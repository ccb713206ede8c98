/*
 * Draws a drifting field of translucent white circles from a shared particle list. Each call tops
 * the list up to a count based on sr.c(), moves every particle along a curve, and drops those that
 * leave the bounds. A static guardState, set nonzero at class load, drives getRotation, which
 * gates the colour, spawning and drawing paths. Circles are filled polygons built at tenfold size
 * under a 0.1 scale.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ParticleOverlay {

	public CopyOnWriteArrayList<Particle> particles = Lists.newCopyOnWriteArrayList();
	
	public float mouseX, mouseY;
	
	public static void setColorArgb(int argb)
	{
		 // Channels are unpacked from ARGB and scaled to 0..1. 0xDDFFFFFF gives alpha 221/255,
		 // about 0.867, with full red, green and blue.
		 float alpha = (float)(argb >> 24 & 255) / 255.0F;
		 float red = (float)(argb >> 16 & 255) / 255.0F;
		 float green = (float)(argb >> 8 & 255) / 255.0F;
		 float blue = (float)(argb & 255) / 255.0F;

		 // When getRotation is 0, a zero alpha is raised to 1, so a colour given without alpha
		 // bits still draws opaque.
		 if (getRotation() == 0) {
		 alpha = alpha == 0 ? 1 : alpha;
		 }

		 GL11.glColor4f(red, green, blue, alpha);
	}
	
	/**
	 * Returns 90 only while guardState is 0, else 0.
	 */
	public static int getRotation() {
		if(getGuardState() == 0) {
			return 90;
		}
		return 0;
	}
	
	public static int getGuardState() {
		return guardState;
	}
	
	public static void setGuardState(int guardState) {
		ParticleOverlay.guardState = guardState;
	}

	public static void drawCircle(double centerX, double centerY, float radius, int argb){
		int guard = getGuardState();
		float alpha = (float)(argb >> 24 & 255) / 255.0F;
		float red = (float)(argb >> 16 & 255) / 255.0F;
		float green = (float)(argb >> 8 & 255) / 255.0F;
		float blue = (float)(argb & 255) / 255.0F;
		
		GL11.glColor4f(red, green, blue, alpha);
		
		GL11.glBegin(GL11.GL_POLYGON);
		for (int i = 0; i <= 360; i++) {
			// Steps degrees 0 to 360 inclusive, 361 vertices, with sine on x and cosine on y, so
			// the first vertex is at (centerX, centerY + radius).
			GL11.glVertex2d(centerX + Math.sin(i*3.141526/180) * radius, centerY + Math.cos(i*3.141526/180) * radius);
			// A guard state of 0 stops after the first vertex without ending the polygon
			if (guard == 0) {
				return;
			}
		}
		GL11.glEnd();
	}
	
	public void drawCircleScaled(double x, double y, float radius, int argb, int borderArgb) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBlendFunc(770, 771);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);
		GL11.glPushMatrix();
		// Coordinates and radius are multiplied by 10 under a 0.1 scale, so the circle lands at
		// the given size. The push and pop restore the matrix.
		GL11.glScalef(0.1f, 0.1f, 0.1f);
		drawCircle(x*10, y*10, radius*10, borderArgb);
		GL11.glScalef(10f, 10f, 10f);
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LINE_SMOOTH);
	}

	private static int guardState;

	static {
		// guardState starts at 0, so loading the class sets it nonzero and getRotation then
		// returns 0.
		if (getGuardState() == 0) {
			setGuardState(109);
		}
	}

	public void renderParticles(float cursorX, float cursorY)
	{
		int rotation = getRotation();
	
		net.minecraft.client.a.t.w();

		net.minecraft.client.a.t.u();

		net.minecraft.client.a.t.b(1.0F, 1.0F, 1.0F, 1.0F);

		net.minecraft.client.b.bz sr = new net.minecraft.client.b.bz(net.minecraft.client.N.j());



		// Particles are added until the count reaches sr.c() / 8, for example 60 when it is 480.
		// With a nonzero rotation, only one is added per call.
		while (this.particles.size() < sr.c() / 8.0F) 
		{

			this.particles.add(new Particle(sr, new Random().nextFloat() + 1, new Random().nextFloat() * 5 + 5));
			
			if(rotation != 0) {
				net.minecraft.k.k.b(new int[4]);
				break;
			}
		
		}

		List<Particle> removeParticles = Lists.newArrayList();
		
		float mouseX = 0.0F;
		float mouseY = 0.0F;
		


		int maxParticleAngle = 52;

		int particleColorComb = 0xDDFFFFFF;

		for (Particle particle : this.particles)
		{
			// The local mouseX and mouseY are 0, so the mouse offsets add nothing to x or y.
			double x = particle.x + Math.sin(particle.speed / 2) * 50;

			x += -mouseX / 5 * Mouse.getX();

			// y grows with the square of speed. Speed 5 and baseY 1.5 give 3.75, and speed rises
			// by 0.025 each call.
			double y = particle.speed * particle.baseY * particle.speed / 10;
			y += -mouseY / 5;

			if (rotation != 0)
				break;

			if (y < sr.e()) {
				// angle climbs by 2 per call and is capped at 52, so the radius baseX * angle / 52
				// grows up to baseX.
				if (particle.angle < maxParticleAngle) {
					particle.angle += 2;
				}
				if (particle.angle > maxParticleAngle) {
					particle.angle = maxParticleAngle;
				}
				net.minecraft.client.a.t.w();

				drawCircleScaled(x, y, particle.baseX * particle.angle / maxParticleAngle, particleColorComb, particleColorComb);
			}

			particle.speed =(float)(particle.speed + 0.025D);

			// Removals are gathered and applied after the loop. The copy-on-write list iterates a
			// snapshot, so the loop still visits every particle.
			if ((y > sr.e()) || (y < 0.0D) || (x > sr.c()) || (x < 0.0D))
				removeParticles.add(particle);
		}
		this.particles.removeAll(removeParticles);

		net.minecraft.client.a.t.b(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glColor4f(1, 1, 1, 1);
		net.minecraft.client.a.t.w();

		net.minecraft.client.a.t.u();

		this.mouseX = (float) Mouse.getX();
		this.mouseY = (float) Mouse.getY();
	}
}
