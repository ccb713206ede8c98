package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.ag.D;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class NameTags
        extends Module {
    public static Map<net.minecraft.U.H, double[]> projectedPositions = new HashMap();
    private static final String[] stringTable;
    public Setting2 opacity;
    private static String[] decodedStrings;
    public Setting2 showItems;

    static {
        initStrings();
        String[] table = new String[18];
        int count = 0;
        String packed = decodedStrings[18];
        int packedLength = packed.length();
        char segmentLength = '\u0013';
        int key = 4;
        int offset = -1;
        // the first packed source is decoded with key 4, the second with key 114
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 18;
                        break;
                    case 1:
                        mask = 94;
                        break;
                    case 2:
                        mask = 46;
                        break;
                    case 3:
                        mask = 49;
                        break;
                    case 4:
                        mask = 111;
                        break;
                    case 5:
                        mask = 101;
                        break;
                    default:
                        mask = 59;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                pos++;
            } while (pos < chars.length);
            table[count++] = new String(chars).intern();
            if ((offset += segmentLength) < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            if (key == 4) {
                packed = decodedStrings[19];
                packedLength = packed.length();
                segmentLength = '\u000e';
                offset = -1;
                key = 114;
                continue;
            }
            break;
        }
        stringTable = table;
    }

    private String getValueColor(int value) {
        String[] flags = D.y_5();
        if (flags != null) {
            return value >= 1 ? decodedStrings[16] : decodedStrings[17];
        }
        switch (value) {
            case 2: {
                return decodedStrings[13];
            }
            case 3: {
                return decodedStrings[14];
            }
            case 4: {
                return decodedStrings[15];
            }
        }
        if (value >= 5) {
            return decodedStrings[16];
        }
        return decodedStrings[17];
    }

    private void drawLabel(String text, int x, int y) {
        net.minecraft.client.a.t.r();
        net.minecraft.client.a.t.D();
        y -= 7;
        mc.al.d(text, (float) (x + 6), (float) (-35 - y), -1);
        net.minecraft.client.a.t.j();
        net.minecraft.client.a.t.d();
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptPlain(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Priority
    public void onRender(WeightedEntry event) {
        String[] flags = D.y_5();
        net.minecraft.client.a.t.r();
        for (net.minecraft.U.H entity : projectedPositions.keySet()) {
            net.minecraft.client.a.t.r();
            if (flags != null) {
                return;
            }
            if (!(entity instanceof net.minecraft.i.h)) continue;
            if (entity == mc.a7) continue;
            double[] position = projectedPositions.get(entity);
            if (position[3] < 0.0 || position[3] >= 1.0) {
                net.minecraft.client.a.t.d();
                continue;
            }
            net.minecraft.client.a.t.b(position[0] / (double) net.minecraft.client.b.bz.b(), position[1] / (double) net.minecraft.client.b.bz.b(), 0.0);
            this.applyScale();
            String displayName;
            if (Client.instance.moduleManager.getModule(ToggleModule.class).isEnabled() && ToggleModule.replaceName.isEnabled()) {
                displayName = stringTable[4];
            } else if (Client.instance.friendManager.isFriend(entity.f_3())) {
                displayName = ChatFormatting.GREEN + stringTable[5] + ChatFormatting.RESET + entity.c().f();
            } else {
                displayName = entity.c().f();
            }
            String healthText = decodedStrings[0] + MathUtil2.toBigDecimal(entity.aF_2(), 1);
            float labelWidth = (float) (mc.al.c(healthText + decodedStrings[1] + displayName) + 2);
            net.minecraft.client.a.t.b(0.0, -10.0, 0.0);
            boolean showBackground = Client.instance.settingsManager.getSetting(stringTable[12]).isEnabled();
            if (showBackground) {
                RenderUtils.drawExpandedRect(-labelWidth / 2.0f, -10.0, labelWidth / 2.0f, 3.0, 1.0, ColorUtils.grayWithAlpha(0, (int) opacity.getValue()), ColorUtils.grayWithAlpha(25, (int) opacity.getValue()), true);
            }
            mc.al.d(displayName + decodedStrings[2] + getHealthColor(entity.aF_2()) + healthText, -labelWidth / 2.0f + 2.0f, -7.5f, -1);
            net.minecraft.w.ao offHandStack = entity.a(net.minecraft.ar.ab.OFF_HAND);
            if (showItems.isEnabled()) {
                ArrayList<net.minecraft.w.ao> items = new ArrayList<net.minecraft.w.ao>();
                int i = 0;
                while (i < 5) {
                    items.add(((net.minecraft.i.h) entity).j(i));
                    ++i;
                }
                int itemSpacing = -(items.size() * 9);
                if (Client.instance.settingsManager.getSetting(stringTable[17]).isEnabled()) {
                    mc.s().a(offHandStack, itemSpacing + 86, -28);
                    mc.s().a(mc.al, offHandStack, itemSpacing + 86, -26);
                }
                for (net.minecraft.w.ao itemStack : items) {
                    net.minecraft.client.a.aY.b();
                    mc.s().a(itemStack, itemSpacing + 6, -28);
                    mc.s().a(mc.al, itemStack, itemSpacing + 5, -26);
                    itemSpacing += 3;
                    net.minecraft.client.a.aY.a();
                    int y = 7;
                    int lineSpacing = 9;
                    int sharpnessLevel = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(16)), itemStack);
                    int flameLevel = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(20)), itemStack);
                    int fireAspectLevel = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(19)), itemStack);
                    if (sharpnessLevel > 0) {
                        this.drawLabel(decodedStrings[3] + this.getValueColor(sharpnessLevel) + sharpnessLevel, itemSpacing, y);
                        y += lineSpacing;
                    }
                    if (flameLevel > 0) {
                        this.drawLabel(decodedStrings[4] + this.getValueColor(flameLevel) + flameLevel, itemSpacing, y);
                        y += lineSpacing;
                    }
                    if (fireAspectLevel > 0) {
                        this.drawLabel(stringTable[14] + this.getValueColor(fireAspectLevel) + fireAspectLevel, itemSpacing, y);
                    } else if (itemStack.h() instanceof net.minecraft.w.r) {
                        int sharpness = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(0)), itemStack);
                        int power = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(7)), itemStack);
                        int unbreaking = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(34)), itemStack);
                        if (sharpness > 0) {
                            this.drawLabel(decodedStrings[5] + this.getValueColor(sharpness) + sharpness, itemSpacing, y);
                            y += lineSpacing;
                        }
                        if (power > 0) {
                            this.drawLabel(stringTable[6] + this.getValueColor(power) + power, itemSpacing, y);
                            y += lineSpacing;
                        }
                        if (unbreaking > 0) {
                            this.drawLabel(decodedStrings[6] + this.getValueColor(unbreaking) + unbreaking, itemSpacing, y);
                        }
                    } else if (itemStack.h() instanceof net.minecraft.w.M) {
                        int efficiency = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(48)), itemStack);
                        int fortune = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(49)), itemStack);
                        int silkTouch = net.minecraft.ax.R.a(Objects.requireNonNull(net.minecraft.ax.q.d(50)), itemStack);
                        if (efficiency > 0) {
                            this.drawLabel(decodedStrings[7] + this.getValueColor(efficiency) + efficiency, itemSpacing, y);
                            y += lineSpacing;
                        }
                        if (fortune > 0) {
                            this.drawLabel(decodedStrings[8] + this.getValueColor(fortune) + fortune, itemSpacing, y);
                            y += lineSpacing;
                        }
                        if (silkTouch > 0) {
                            this.drawLabel(decodedStrings[9] + this.getValueColor(silkTouch) + silkTouch, itemSpacing, y);
                        }
                    }
                    int durability = (int) Math.round(255.0 - itemStack.o() * 255.0 / itemStack.b());
                    new Color(255 - durability << 16 | durability << 8).brighter();
                    if (itemStack.b() - itemStack.o() > 0) {
                        net.minecraft.client.a.t.r();
                        net.minecraft.client.a.t.D();
                        net.minecraft.client.a.t.j();
                        net.minecraft.client.a.t.d();
                    }
                    itemSpacing += 13;
                }
                boolean shouldRenderPotions = Client.instance.settingsManager.getSetting(stringTable[3]).isEnabled();
                if (shouldRenderPotions) {
                    int potionYOffset = 0;
                    net.minecraft.client.a.t.r();
                    ArrayList<net.minecraft.K.k> effects = new ArrayList<net.minecraft.K.k>(entity.au_2());
                    effects.sort(Comparator.comparingDouble(e -> mc.al.c(Objects.requireNonNull(net.minecraft.K.f.a(PotionUtils.getPotionId(e.c()))).c())));
                    for (net.minecraft.K.k effect : effects) {
                        if (effect != null && effect.g() > 0) {
                            int verticalOffset;
                            if (entity.F() > 0) {
                                verticalOffset = 35;
                            } else if (entity.J().v() && entity.aM_3().v()) {
                                verticalOffset = 0;
                            } else {
                                verticalOffset = 35;
                            }
                            this.drawInfoLine(effect, itemSpacing - 77, potionYOffset + verticalOffset);
                        }
                        potionYOffset += 11;
                    }
                    net.minecraft.client.a.t.d();
                }
            }
            net.minecraft.client.a.t.d();
        }
        net.minecraft.client.a.t.d();
        net.minecraft.client.a.t.w();
    }

    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char c : data.toCharArray()) {
            decoded.append((char) (c ^ keyChars[i % keyChars.length]));
            ++i;
        }
        return decoded.toString();
    }

    private void drawInfoLine(net.minecraft.K.k effect, int x, int y) {
        net.minecraft.client.a.t.r();
        net.minecraft.client.a.t.D();
        String[] flags = D.y_5();
        net.minecraft.K.f potionType = net.minecraft.K.f.a(PotionUtils.getPotionId(effect.c()));
        assert flags != null || potionType != null;
        String effectName = net.minecraft.client.D.p.a(potionType.c(), new Object[0]);
        int levelSuffixType = effect.i();
        if (flags != null) {
            if (levelSuffixType == 1) {
                effectName = effectName + decodedStrings[12] + net.minecraft.client.D.p.a(stringTable[15], new Object[0]);
            }
        } else if (levelSuffixType == 1) {
            effectName = effectName + decodedStrings[10] + net.minecraft.client.D.p.a(stringTable[1], new Object[0]);
        } else if (effect.i() == 2) {
            effectName = effectName + decodedStrings[11] + net.minecraft.client.D.p.a(stringTable[0], new Object[0]);
        } else if (effect.i() == 3) {
            effectName = effectName + decodedStrings[12] + net.minecraft.client.D.p.a(stringTable[15], new Object[0]);
        }
        int effectColor = -1;
        int durationInTicks = effect.g();
        if (flags != null) {
            if (durationInTicks > 200) {
                Color gray = new Color(172, 171, 171);
                effectColor = gray.getRGB();
            }
        } else if (durationInTicks < 200) {
            Color red = new Color(215, 59, 59);
            effectColor = red.getRGB();
        } else if (effect.g() < 400) {
            Color orange = new Color(231, 143, 32);
            effectColor = orange.getRGB();
        } else if (effect.g() > 400) {
            Color gray = new Color(172, 171, 171);
            effectColor = gray.getRGB();
        }
        String durationString = net.minecraft.K.f.a(effect);
        int renderX = x + mc.al.c(durationString) + 8;
        int widthSpacing = 5;
        mc.al.d(effectName, (float) renderX, (float) (-25 - (y -= widthSpacing)), effect.a().g());
        mc.al.d(durationString, (float) (x + 6), (float) (-25 - y), effectColor);
        net.minecraft.client.a.t.j();
        net.minecraft.client.a.t.d();
    }

    public NameTags() {
        super(stringTable[11], Category.Visuals);
        Client.instance.settingsManager.addSetting(new Setting2(stringTable[8], this, 1.0, 0.5, 2.0, 0.1));
        Client.instance.settingsManager.addSetting(new Setting2(stringTable[9], this, true));
        Client.instance.settingsManager.addSetting(this.opacity = new Setting2(stringTable[10], this, 10.0, 0.0, 255.0, 5.0));
        Client.instance.settingsManager.addSetting(new Setting2(stringTable[16], this, true));
        Client.instance.settingsManager.addSetting(this.showItems = new Setting2(stringTable[7], this, true));
        Client.instance.settingsManager.addSetting(new Setting2(stringTable[2], this, true));
    }

    private void updatePositions() {
        String[] flags = D.y_5();
        NameTags.projectedPositions.clear();
        float partialTicks = mc.T.g;
        for (net.minecraft.U.D entity : mc.e_2.P) {
            if (flags == null) {
                if (!(entity instanceof net.minecraft.i.h)) continue;
                if (entity == mc.a7) continue;
            }
            double x = entity.aw + (entity.D_2 - entity.aw) * (double) partialTicks - mc.K().n;
            double y = entity.m_2 + (entity.v_2 - entity.m_2) * (double) partialTicks - mc.K().q;
            double z = entity.F_2 + (entity.e_2 - entity.F_2) * (double) partialTicks - mc.K().b;
            y += entity.w + 0.2;
            double depth = Objects.requireNonNull(this.project(x, y, z))[2];
            boolean store;
            if (flags != null) {
                store = !(depth >= 0.0);
            } else {
                if (!(depth >= 0.0)) continue;
                store = Objects.requireNonNull(this.project(x, y, z))[2] < 1.0;
            }
            if (store) {
                projectedPositions.put((net.minecraft.i.h) entity, new double[]{Objects.requireNonNull(this.project(x, y, z))[0], Objects.requireNonNull(this.project(x, y, z))[1], Math.abs(this.projectPartial(x, y + 1.0, z, entity)[1] - this.projectPartial(x, y, z, entity)[1]), this.project(x, y, z)[2]});
            }
            if (flags != null) break;
        }
    }

    public static net.minecraft.at.m getHealthColor(float health) {
        String[] flags = D.y_5();
        if (flags != null) {
            return health <= 4.0f ? net.minecraft.at.m.DARK_GREEN : net.minecraft.at.m.GREEN;
        }
        if (health <= 4.0f) return net.minecraft.at.m.RED;
        if (health <= 8.0f) return net.minecraft.at.m.GOLD;
        if (health <= 12.0f) return net.minecraft.at.m.YELLOW;
        if (health <= 16.0f) return net.minecraft.at.m.DARK_GREEN;
        return net.minecraft.at.m.GREEN;
    }

    private void applyScale() {
        float scale = mc.aH.a1 ? 2.0f : Client.instance.settingsManager.getSetting(stringTable[13]).getValue();
        net.minecraft.client.a.t.a(scale, scale, scale);
    }

    private static void initStrings() {
        decodedStrings = new String[20];
        decodedStrings[0] = NameTags.decodeXor("", "");
        decodedStrings[1] = NameTags.decodeXor("", "");
        decodedStrings[2] = NameTags.decodeXor("", "");
        decodedStrings[3] = NameTags.decryptDes("", "");
        decodedStrings[4] = NameTags.decodeXor("", "");
        decodedStrings[5] = NameTags.decodeXor("", "");
        decodedStrings[6] = NameTags.decryptPlain("", "");
        decodedStrings[7] = NameTags.decodeXor("", "");
        decodedStrings[8] = NameTags.decryptDes("", "");
        decodedStrings[9] = NameTags.decryptDes("", "");
        decodedStrings[10] = NameTags.decodeXor("", "");
        decodedStrings[11] = NameTags.decryptPlain("", "");
        decodedStrings[12] = NameTags.decryptPlain("", "");
        decodedStrings[13] = NameTags.decryptDes("", "");
        decodedStrings[14] = NameTags.decryptDes("", "");
        decodedStrings[15] = NameTags.decodeXor("", "");
        decodedStrings[16] = NameTags.decodeXor("", "");
        decodedStrings[17] = NameTags.decryptDes("", "");
        decodedStrings[18] = NameTags.decryptPlain("", "");
        decodedStrings[19] = NameTags.decodeXor("", "");
    }

    private double[] project(double x, double y, double z) {
        FloatBuffer vector = BufferUtils.createFloatBuffer(3);
        String[] flags = D.y_5();
        IntBuffer viewport = BufferUtils.createIntBuffer(16);
        FloatBuffer modelview = BufferUtils.createFloatBuffer(16);
        FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        int result = GLU.gluProject((float) x, (float) y, (float) z, modelview, projection, viewport, vector) ? 1 : 0;
        if (flags == null) {
            if (result == 0) {
                return null;
            }
            result = 3;
        }
        double[] projectedCoords = new double[result];
        projectedCoords[0] = vector.get(0);
        projectedCoords[1] = (double) Display.getHeight() - vector.get(1);
        projectedCoords[2] = vector.get(2);
        return projectedCoords;
    }

    private double[] projectPartial(double x, double y, double z, net.minecraft.U.D entity) {
        float partialTicks = mc.T.g;
        mc.r_2.a(partialTicks, 0);
        double[] projection = this.project(x, y, z);
        mc.r_2.a(partialTicks, 0);
        return projection;
    }

    @Priority
    public void onUpdate(FloatValue event) {
        try {
            this.updatePositions();
        } catch (Exception ignored) {
        }
    }
}
