package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.U.D;
import net.minecraft.client.a.a9;
import net.minecraft.client.a.aX;
import net.minecraft.client.a.aY;
import net.minecraft.client.a.t;
import net.minecraft.client.b.bz;
import net.minecraft.k.q;
import net.minecraft.w.ao;

import org.lwjgl.opengl.GL11;

public class RenderUtils implements Drawable {
    protected static float scale;
    private static final net.minecraft.client.G.a frustum;

    private static String[] decodedStrings;
    private static final double TWO_PI = 6.283185307179586;

    private static void initStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptString("uLWsHn86uzA=", "gWYDJ");
    }

    public static void setGlColor(int color) {
        float alpha = ((color >> 24) & 255) / 255.0F;
        float red = ((color >> 16) & 255) / 255.0F;
        float green = ((color >> 8) & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void drawVerticalGradient(float x, float y, float width, float height, int color1, int color2) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glShadeModel(7425);
        GL11.glPushMatrix();
        GL11.glBegin(7);
        setGlColor(color1);
        GL11.glVertex2f(x, y + height);
        GL11.glVertex2f(x + width, y + height);
        setGlColor(color2);
        GL11.glVertex2f(x + width, y);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glShadeModel(7424);
    }

    static {
        initStrings();
        frustum = new net.minecraft.client.G.a();
    }

    public static boolean isInside(double x1, double y1, double x2, double y2, int mx, int my) {
        return ((mx > x1) && (my > y1) && (mx < x2) && (my < y2));
    }

    public static void drawExpandedRect(double x1, double y1, double x2, double y2, double expand, int color, int padding, boolean both) {
        drawFilledRect(x1 - (!both ? expand : 0), y1 - (!both ? expand : 0), x2 + (!both ? expand : 0), y2 + (!both ? expand : 0), padding);
        drawFilledRect(x1 + (both ? expand : 0), y1 + (both ? expand : 0), x2 - (both ? expand : 0), y2 - (both ? expand : 0), color);
    }

    public static void drawItemOverlay(ao item, int x, int y) {
        t.w();
        t.a(770, 771, 1, 0);
        t.j();
        aY.b();
        mc.s().b(item, x, y);
        mc.s().a(mc.al, item, x, y);
        aY.a();
        t.b(1.0F, 1.0F, 1.0F, 1.0F);
        t.D();
    }
    public static void drawHorizontalGradient(final double x1, final double y1, final double x2, final double y2, final int col1, final int col2) {
        final float alpha1 = (col1 >> 24 & 0xFF) / 255.0f;
        final float red1 = (col1 >> 16 & 0xFF) / 255.0f;
        final float green1 = (col1 >> 8 & 0xFF) / 255.0f;
        final float blue1 = (col1 & 0xFF) / 255.0f;
        final float alpha2 = (col2 >> 24 & 0xFF) / 255.0f;
        final float red2 = (col2 >> 16 & 0xFF) / 255.0f;
        final float green2 = (col2 >> 8 & 0xFF) / 255.0f;
        final float blue2 = (col2 & 0xFF) / 255.0f;
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glShadeModel(7425);
        GL11.glPushMatrix();
        GL11.glBegin(7);
        GL11.glColor4f(red1, green1, blue1, alpha1);
        GL11.glVertex2d(x1, y1);
        GL11.glVertex2d(x1, y2);
        GL11.glColor4f(red2, green2, blue2, alpha2);
        GL11.glVertex2d(x2, y2);
        GL11.glVertex2d(x2, y1);
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
    public static double lerp(final double a, final double b, final double c) {
        return b + (a - b) * c;
    }
    public static void drawBoxEdges(final q box) {
        final a9 tessellator = a9.a();
        final aX worldRenderer = tessellator.c();
        worldRenderer.a(3, net.minecraft.client.y.g.j);
        worldRenderer.b(box.c, box.a, box.d).l();
        worldRenderer.b(box.g, box.a, box.d).l();
        worldRenderer.b(box.g, box.a, box.e).l();
        worldRenderer.b(box.c, box.a, box.e).l();
        worldRenderer.b(box.c, box.a, box.d).l();
        tessellator.b();
        worldRenderer.a(3, net.minecraft.client.y.g.j);
        worldRenderer.b(box.c, box.f, box.d).l();
        worldRenderer.b(box.g, box.f, box.d).l();
        worldRenderer.b(box.g, box.f, box.e).l();
        worldRenderer.b(box.c, box.f, box.e).l();
        worldRenderer.b(box.c, box.f, box.d).l();
        tessellator.b();
        worldRenderer.a(1, net.minecraft.client.y.g.j);
        worldRenderer.b(box.c, box.a, box.d).l();
        worldRenderer.b(box.c, box.f, box.d).l();
        worldRenderer.b(box.g, box.a, box.d).l();
        worldRenderer.b(box.g, box.f, box.d).l();
        worldRenderer.b(box.g, box.a, box.e).l();
        worldRenderer.b(box.g, box.f, box.e).l();
        worldRenderer.b(box.c, box.a, box.e).l();
        worldRenderer.b(box.c, box.f, box.e).l();
        tessellator.b();
        if (net.minecraft.k.k.d() != null) ColorUtils.setTag(decodedStrings[0]);
    }
    public static void drawFilledRect(double left, double top, double right, double bottom, int color) {
        if (left < right) {
            double swap = left;
            left = right;
            right = swap;
        }
        if (top < bottom) {
            double swap = top;
            top = bottom;
            bottom = swap;
        }
        float alpha = ((color >> 24) & 255) / 255.0f;
        float red = ((color >> 16) & 255) / 255.0f;
        float green = ((color >> 8) & 255) / 255.0f;
        float blue = (color & 255) / 255.0f;
        a9 tessellator = a9.a();
        aX worldRenderer = tessellator.c();
        t.w();
        t.s();
        t.a(net.minecraft.client.a.aQ.SRC_ALPHA, net.minecraft.client.a.j.ONE_MINUS_SRC_ALPHA,
                net.minecraft.client.a.aQ.ONE, net.minecraft.client.a.j.ZERO);
        t.b(red, green, blue, alpha);
        worldRenderer.a(7, net.minecraft.client.y.g.j);
        worldRenderer.b(left, bottom, 0.0D).l();
        worldRenderer.b(right, bottom, 0.0D).l();
        worldRenderer.b(right, top, 0.0D).l();
        worldRenderer.b(left, top, 0.0D).l();
        tessellator.b();
        t.a();
        t.F();
    }

    public static void setColorRgba(int rgba) {
        byte red = (byte) ((rgba >> 16) & 0xff);
        byte green = (byte) ((rgba >> 8) & 0xff);
        byte blue = (byte) (rgba & 0xff);
        byte alpha = (byte) ((rgba >> 24) & 0xff);
        GL11.glColor4ub(red, green, blue, alpha);
    }

    public static void drawEntityBox(D entity, Color color, boolean blockOutline, float alpha) {
        t.r();
        t.a(770, 771);
        GL11.glEnable(GL11.GL_BLEND);
        t.b(2.f);

        t.s();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        t.a(false);


        double renderOffsetX = (entity.aw + (entity.D_2 - entity.aw) * mc.T.g) - mc.K().n;
        double renderOffsetY = (entity.m_2 + (entity.v_2 - (entity).m_2) * mc.T.g) - mc.K().q;
        double renderOffsetZ = (entity.F_2 + (entity.e_2 - (entity).F_2) * mc.T.g) - mc.K().b;

        q entityBox = entity.V();

        q axisalignedbb = new q(entityBox.c - entity.D_2 + renderOffsetX - 0.05, entityBox.a - entity.v_2 + renderOffsetY, entityBox.d - entity.e_2 + renderOffsetZ - 0.05, entityBox.g - entity.D_2 + renderOffsetX + 0.05, entityBox.f - entity.v_2 + renderOffsetY + 0.15, entityBox.e - entity.e_2 + renderOffsetZ + 0.05);

        t.b(2.0F);

        GL11.glEnable(GL11.GL_LINE_SMOOTH);

        t.b(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, alpha);

        if (blockOutline) {
            drawFilledBox(axisalignedbb, color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, alpha);
            t.b(0.0F, 0.0F, 0.0F, 0.5f);
        }
        drawBoxEdges(axisalignedbb);
        t.b(2.0F);
        t.a();
        GL11.glEnable(GL11.GL_DEPTH_TEST);

        t.a(true);
        t.F();
        t.d();
    }

    public static void setGlColorBytes(int rgb) {
        float r = (float) (rgb & 255) / 255.0F;
        float g = (float) (rgb >> 8 & 255) / 255.0F;
        float b = (float) (rgb >> 16 & 255) / 255.0F;
        float a = (float) (rgb >> 24 & 255) / 255.0F;
        t.b(r, g, b, a);
    }

    public static void enableScissor(float x, float y, float right, double bottom) {
        bz scaledResolution = new bz(mc);
        int scaleFactor = bz.b();

        GL11.glScissor((int) (x * scaleFactor), (int) (((float) scaledResolution.e() - bottom) * scaleFactor), (int) ((right - x) * scaleFactor), (int) ((bottom - y) * scaleFactor));
    }

    public static void drawSizedRect(double x, double y, double width, double height, int color) {
        drawFilledRect(x, y, x + width, y + height, color);
    }

    private static boolean isBoxVisible(q boundingBox) {
        D camera = mc.Z();
        frustum.a(camera.D_2, camera.v_2, camera.e_2);
        return frustum.a(boundingBox);
    }

    public static void drawBorder(float x, float y, double x2, double y2, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);

        drawFilledRect(x, y, x2, y2, color);

        GL11.glScalef(0.5f, 0.5f, 0.5f);

        drawFilledRect((x * 2) - 1, (y * 2), (x * 2), (y2 * 2) - 1, color);
        drawFilledRect((x * 2), (y * 2) - 1, (x2 * 2), (y * 2), color);
        drawFilledRect((x2 * 2), (y * 2), (x2 * 2) + 1, (y2 * 2) - 1, color);
        drawFilledRect((x * 2), (y2 * 2) - 1, (x2 * 2), (y2 * 2), color);

        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_BLEND);

        GL11.glScalef(2.0f, 2.0f, 2.0f);
    }

    public static void drawLine(double x, double y, double x2, double y2, float width, int color) {
        float alpha = ((color >> 24) & 255) / 255.0f;
        float red = ((color >> 16) & 255) / 255.0f;
        float green = ((color >> 8) & 255) / 255.0f;
        float blue = (color & 255) / 255.0f;
        t.w();
        t.s();
        t.a(770, 771, 1, 0);
        t.b(red, green, blue, alpha);
        GL11.glPushMatrix();
        GL11.glLineWidth(width);
        GL11.glBegin(3);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x2, y2);
        GL11.glEnd();
        GL11.glLineWidth(1.0f);
        GL11.glPopMatrix();
        t.a();
        t.F();
        t.b(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public static boolean canSeeEntity(D entity) {
        if (isBoxVisible(entity.V())) {
            return true;
        }
        return entity.aA;
    }

    public static void drawRectOutline(double x, double y, double x2, double y2, int color, double lineWidth) {
        drawLine(x, y, x2, y, (float) lineWidth, color);
        drawLine(x2, y, x2, y2, (float) lineWidth, color);
        drawLine(x, y2, x2, y2, (float) lineWidth, color);
        drawLine(x, y2, x, y, (float) lineWidth, color);
    }

    public static void drawFilledBox(q boundingBox, float red, float green, float blue, float alpha) {
        a9 tessellator = a9.a();
        aX worldRenderer = tessellator.c();
        worldRenderer.a(7, net.minecraft.client.y.g.b);

        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        tessellator.b();
        worldRenderer.a(7, net.minecraft.client.y.g.b);
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        tessellator.b();
        worldRenderer.a(7, net.minecraft.client.y.g.b);
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        tessellator.b();
        worldRenderer.a(7, net.minecraft.client.y.g.b);
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        tessellator.b();
        worldRenderer.a(7, net.minecraft.client.y.g.b);
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        tessellator.b();
        worldRenderer.a(7, net.minecraft.client.y.g.b);
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.c, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.d).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.f, boundingBox.e).a(red, green, blue, alpha).l();
        worldRenderer.b(boundingBox.g, boundingBox.a, boundingBox.e).a(red, green, blue, alpha).l();
        tessellator.b();
        if (ColorUtils.getTag() == null) {
            int[] array = new int[3];
            net.minecraft.k.k.b(array);
        }
    }

    public static void drawBoxAt(net.minecraft.k.l position, double red, double green, double blue) {

        double x = position.b_3() - mc.K().n;
        double y = position.a_3() - mc.K().q;
        double z = position.c_3() - mc.K().b;


        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glLineWidth(1.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glColor4d(red, green, blue, 0.5);


        drawBoxEdges(new q(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D));


        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
    }

    // Blowfish-decrypts a Base64 string with the MD5 digest of the given key
    private static String decryptString(String encryptedType, String encPacket) {
        try {
            byte[] encodedKey = MessageDigest.getInstance("MD5").digest(encPacket.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(encodedKey, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedType.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void drawBorderedRect(double x, double y, double width, double height, Color color, Color borderColor) {
        RenderUtils.drawFilledRect(x, y, x + width, y + height, color.getRGB());
        RenderUtils.drawFilledRect(x - 1, y, x, y + height, borderColor.getRGB());
        RenderUtils.drawFilledRect(x + width, y, x + width + 1, y + height, borderColor.getRGB());
        RenderUtils.drawFilledRect(x - 1, y - 1, x + width + 1, y, borderColor.getRGB());
        RenderUtils.drawFilledRect(x - 1, y + height, x + width + 1, y + height + 1, borderColor.getRGB());
    }

    public static void drawTexture(net.minecraft.ar.p texture, float x, float y, float width, float height, Color color) {
        GL11.glEnable(GL11.GL_LINE_SMOOTH);

        GL11.glDisable(GL11.GL_DEPTH_TEST);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDepthMask(false);

        net.minecraft.client.a.r.b(770, 771, 1, 0);
        t.b((float) color.getRed() / 255.0f, (float) color.getGreen() / 255.0f, (float) color.getBlue() / 255.0f,
                (float) color.getAlpha() / 255.0f);
        mc.az().b(texture);

        net.minecraft.client.b.g.a(x, y, 0.0f, 0.0f, width, height, width, height);

        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
    }

    public static void drawBlockOutline(net.minecraft.k.l blockPos, Color color, double width, double height) {

        double x = blockPos.b_3() - mc.K().n;
        double y = blockPos.a_3() - mc.K().q;
        double z = blockPos.c_3() - mc.K().b;


        GL11.glPushMatrix();
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_BLEND);

        GL11.glLineWidth(2.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);


        t.b((float) color.getRed() / 255.0F, (float) color.getGreen() / 255.0F, (float) color.getBlue() / 255.0F, 0.15F);


        drawFilledBox(new q(x, y, z, x + height, y + 1.0D, z + width), (float) color.getRed() / 255.0F, (float) color.getGreen() / 255.0F, (float) color.getBlue() / 255.0F, 0.15F);


        boolean shouldHighlight = Client.instance.moduleManager.getModule(EspModule.class).isEnabled();
        if (shouldHighlight && EspModule.highlightEnabled.isEnabled()) {
            t.b(0.0F, 0.0F, 0.0F, 0.5F);
            drawBoxEdges(new q(x, y, z, x + height, y + 1.0D, z + width));
        }


        GL11.glLineWidth(2.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
    public static void drawEntityTracer(D target, float partialTicks, Color color) {
        // non-friends are skipped while this option is on
        if (!Client.instance.friendManager.isFriend(target.f_3()) && EntityEsp.showBoxes.isEnabled()) {
            return;
        }

        boolean debugState = mc.aH.aN;
        mc.aH.aN = false;
        mc.r_2.a(partialTicks, 2);
        mc.aH.aN = debugState;

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDepthMask(false);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glLineWidth(1.5F);
        t.F();
        t.b(1.0F, 1.0F, 1.0F, 1.0F);

        double x = target.aw + (target.D_2 - target.aw) * partialTicks - mc.K().a;
        double y = target.m_2 + (target.v_2 - target.m_2) * partialTicks - mc.K().h;
        double z = target.F_2 + (target.e_2 - target.F_2) * partialTicks - mc.K().p_2;

        if (Client.instance.friendManager.isFriend(target.f_3()) && EntityEsp.showNames.isEnabled()) {
            t.b(0.0f, 255.0f, 0.0f, 255.0f);
        } else {
            t.b(
                    color.getRed() / 255.0F,
                    color.getGreen() / 255.0F,
                    color.getBlue() / 255.0F,
                    color.getAlpha() / 255.0F
            );
        }

        net.minecraft.k.r eyePos = new net.minecraft.k.r(0.0, 0.0, 1.0)
                .a(-(float) Math.toRadians(mc.a7.ak_2))
                .b(-(float) Math.toRadians(mc.a7.ax));

        GL11.glBegin(GL11.GL_LINE_LOOP);
        GL11.glVertex3d(
                eyePos.d,
                mc.a7.aa_2() + eyePos.e,
                eyePos.c
        );
        GL11.glVertex3d(x, y + 1.1, z);
        GL11.glEnd();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glPopMatrix();
    }
    public static void drawRectOutlineAlt(double left, double top, double right, double bottom, double thickness, int fillColor, int outlineColor) {
        drawFilledRect(left, top, right, bottom, fillColor);
        drawRectOutline(left, top, right, bottom, outlineColor, thickness);
    }
}
