/*
 * Binds a texture for an entity, then renders each child RenderSlot in turn. Flags.getMode(), the
 * visible flag and whether a custom texture is set decide which texture gets bound. A custom
 * texture comes from the image given to setImage: render uploads it into a
 * net.minecraft.client.j.g buffer and registers it under the texture given to setTexture. It then
 * keeps that buffer for reuse. The fallback texture name is built once in the static initializer
 * from a decrypted constant, so all instances share it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SlotWidget {
    /**
     * Built per instance in the constructor from FALLBACK_TEXTURE_NAME and bound when no custom
     * texture is set.
     */
    private final net.minecraft.ar.p fallbackTexture;
    public static final int MODE_CHANNEL_FOUR;
    public static final int MODE_CHANNEL_FIVE;
    public static final int MODE_CHANNEL_ONE;
    public static final int MODE_CHANNEL_THREE;
    public static final int MODE_CHANNEL_SIX;
    private boolean visible;
    private static final String FALLBACK_TEXTURE_NAME;
    /**
     * Holds the decryptString results; initStrings fills it before the static initializer reads
     * index 0.
     */
    private static String[] encryptedStrings;
    public static final int MODE_CHANNEL_TWO;
    private net.minecraft.ar.p texture;
    public static final int MODE_CHANNEL_ZERO;
    private Dimension size;
    private BufferedImage image;
    /**
     * The uploaded form of image; once it is non-null, non-zero modes reuse it instead of
     * uploading again.
     */
    private net.minecraft.client.j.g buffer;
    /**
     * render reads its length and renders it in array order, so it must not be null.
     */
    private RenderSlot[] children;

    public void render(net.minecraft.client.w.n model, net.minecraft.client.q.a entity, float partialTicks, float scale) {
        int mode = Flags.getMode();
        net.minecraft.client.j.v textureManager = Logger2.getTextureManager();
        // Checked first, so a visible widget binds entity.a_18() even when a custom texture is
        // set.
        if (mode != 0 && this.visible) {
            textureManager.b(entity.a_18());
        } else if (mode != 0 && this.texture == null) {
            textureManager.b(this.fallbackTexture);
        } else {
            // Upload the image once as a dynamic texture before binding it
            if (mode == 0 || (this.buffer == null && this.image != null)) {
                // The previous GL texture is deleted before the buffer is replaced; in mode 0 this
                // upload runs on every call.
                if (this.buffer != null) {
                    org.lwjgl.opengl.GL11.glDeleteTextures(this.buffer.b());
                }
                this.buffer = new net.minecraft.client.j.g(this.image);
                // Registers the new buffer under this.texture so the bind below finds it.
                net.minecraft.client.N.j().az().a(this.texture, this.buffer);
            }
            textureManager.b(this.texture);
            // In mode 0 the fallback is bound right after, so it ends up as the bound texture.
            if (mode == 0) {
                textureManager.b(this.fallbackTexture);
            }
        }
        int index = 0;
        while (index < this.children.length) {
            RenderSlot renderSlot = this.children[index];
            // Each child is wrapped by t.r() and t.d(); in mode 0 the pair runs once and the loop
            // stops before any child renders.
            net.minecraft.client.a.t.r();
            if (mode == 0) {
                net.minecraft.client.a.t.d();
                break;
            }
            // When entity.aX() is true, t.c(0, 0.2, 0) is applied before the child renders.
            if (entity.aX()) {
                net.minecraft.client.a.t.c(0.0f, 0.2f, 0.0f);
            }
            renderSlot.render(model, partialTicks);
            net.minecraft.client.a.t.d();
            ++index;
        }
    }

    /**
     * Fields are reset to defaults, then size, visible and children are overwritten from the
     * arguments. The fallback texture relies on FALLBACK_TEXTURE_NAME, which the static
     * initializer has already set.
     */
    public SlotWidget(Dimension dimension, boolean visible, RenderSlot[] children) {
        this.children = new RenderSlot[0];
        this.size = null;
        this.texture = null;
        this.visible = false;
        this.image = null;
        this.buffer = null;
        this.fallbackTexture = new net.minecraft.ar.p(FALLBACK_TEXTURE_NAME);
        this.size = dimension;
        this.visible = visible;
        this.children = children;
    }

    /**
     * Decodes Base64 and decrypts it with Blowfish, using the MD5 digest of the UTF-8 key string
     * as the key. Mode 2 is Cipher.DECRYPT_MODE. Any failure prints the stack trace and returns
     * null.
     */
    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public void setTexture(net.minecraft.ar.p texture) {
        this.texture = texture;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Maps modes 0 to 5 onto frame fields of the model; any other mode, including
     * MODE_CHANNEL_SIX, returns null, so callers must handle null.
     */
    public static net.minecraft.client.w.f getSlotFrame(net.minecraft.client.w.n model, int mode) {
        switch (mode) {
            case 0:
                return model.j_2;
            case 1:
                return model.k;
            case 2:
                return model.q;
            case 3:
                return model.i;
            case 4:
                return model.r;
            case 5:
                return model.p;
            default:
                return null;
        }
    }

    static {
        // Runs before the loop below because the loop reads encryptedStrings[0].
        SlotWidget.initStrings();
        MODE_CHANNEL_ONE = 1;
        MODE_CHANNEL_FOUR = 4;
        MODE_CHANNEL_ZERO = 0;
        MODE_CHANNEL_SIX = 6;
        MODE_CHANNEL_FIVE = 5;
        MODE_CHANNEL_TWO = 2;
        MODE_CHANNEL_THREE = 3;
        char[] chars = encryptedStrings[0].toCharArray();
        int index = 0;
        // XOR the decrypted string with a position-dependent key
        do {
            int key;
            switch (index % 7) {
                case 0: {
                    key = 76;
                    break;
                }
                case 1: {
                    key = 20;
                    break;
                }
                case 2: {
                    key = 30;
                    break;
                }
                case 3: {
                    key = 110;
                    break;
                }
                case 4: {
                    key = 93;
                    break;
                }
                case 5: {
                    key = 102;
                    break;
                }
                default: {
                    key = 37;
                }
            }
            // Each char is XORed with 118 ^ key, where key cycles through seven values by index %
            // 7; the do-while body runs at least once.
            chars[index] = (char) (chars[index] ^ (118 ^ key));
            ++index;
        } while (index < chars.length);
        // Interned once, so every instance builds its fallback texture from the same string.
        FALLBACK_TEXTURE_NAME = new String(chars).intern();
    }

    public net.minecraft.client.j.g getBuffer() {
        return this.buffer;
    }

    private static void initStrings() {
        encryptedStrings = new String[1];
        encryptedStrings[0] = SlotWidget.decryptString("phml9cTaXXET0wRnsSaY0n/4MIb16AnhmhwTzcOWygm8LA7gUof/rg==", "dQrKv");
    }

    public BufferedImage getImage() {
        return this.image;
    }

    /**
     * A new image is uploaded only while buffer is null, so in non-zero modes replacing it after
     * the first upload does not change the bound texture.
     */
    public void setImage(BufferedImage bufferedImage) {
        this.image = bufferedImage;
    }

    public net.minecraft.ar.p getTexture() {
        return this.texture;
    }
}
