// Stand-in for the game's settings: gamma, the attack key, the camera view, view bobbing, mouse sensitivity, and the value of each option (saved to options.txt in the game directory).
package net.minecraft.client.l;

public class g {
    public float as = 1.0F;
    public final net.minecraft.client.KeyBind L_2 = new net.minecraft.client.KeyBind();
    public boolean a1;
    public boolean aN = true;
    public float x = 0.5F;

    public String language;
    public boolean b2;

    public boolean aL;
    public float T;
    public int a7;
    public int renderDistance = 8;
    public final java.util.Map<b, Float> values = new java.util.EnumMap<>(b.class);

    public float value(b option) {
        return this.values.getOrDefault(option, 0.0F);
    }

    public void b(b option, int step) {
        if (!option.e()) {
            this.values.put(option, (float) (((int) this.value(option) + step) % option.values));
        }
    }

    public String d(b option) {
        return net.minecraft.client.D.p.a(option.c()) + ": " + (option.e() ? String.valueOf(this.value(option)) : String.valueOf((int) this.value(option)));
    }

    public void n() {
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<b, Float> entry : this.values.entrySet()) {
            text.append(entry.getKey().c()).append(':').append(entry.getValue()).append('\n');
        }
        // Only options that were given a value are written, keyed by their translation key; a
        // failed write is thrown here, where the game logs the failure and goes on.
        try {
            java.nio.file.Files.writeString(new java.io.File(net.minecraft.client.N.j().gameDir, "options.txt").toPath(), text);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void h() {
        this.values.clear();
    }
}
