// Stand-in for the game's video settings screen, as a patched game has it: its buttons open the client's shader options, details, quality and other settings screens.
package net.minecraft.client.b;

public class VideoSettings extends B {
    private final B parent;

    public VideoSettings(B parent) {
        this.parent = parent;
    }

    @Override
    public void h() {
        this.x_2.add(new i(1, this.l_2 / 2 - 155, this.m_2 / 6 + 72, 150, 20, "Shaders..."));
        this.x_2.add(new i(2, this.l_2 / 2 + 5, this.m_2 / 6 + 72, 150, 20, "Details..."));
        this.x_2.add(new i(3, this.l_2 / 2 - 155, this.m_2 / 6 + 96, 150, 20, "Quality..."));
        this.x_2.add(new i(4, this.l_2 / 2 + 5, this.m_2 / 6 + 96, 150, 20, "Other..."));
        this.x_2.add(new i(200, this.l_2 / 2 - 100, this.m_2 / 6 + 168, "Done"));
    }

    /** A screen that can't be opened (its class can't initialise) is logged once, and this one stays. */
    @Override
    protected void a(i button) {
        net.minecraft.client.l.g settings = this.w.aH;
        boolean opened = switch (button.r_2) {
            case 1 -> this.w.hook("ShaderOptionsScreen", () -> this.w.a(new unnamed.ShaderOptionsScreen(this, settings)));
            case 2 -> this.w.hook("VideoOptionsScreen", () -> this.w.a(new unnamed.VideoOptionsScreen(this, settings)));
            case 3 -> this.w.hook("VideoSettingsScreen", () -> this.w.a(new unnamed.VideoSettingsScreen(this, settings)));
            case 4 -> this.w.hook("OptionsScreen", () -> this.w.a(new unnamed.OptionsScreen(this, settings)));
            default -> {
                settings.n();
                this.w.a(this.parent);
                yield true;
            }
        };
        if (!opened) {
            this.w.a(this);
        }
    }
}
