package unnamed;

/**
 * A button of the shader options screen for one of its settings; its id is the setting's ordinal and
 * its text the setting's name and value.
 */
public class ShaderOptionButton extends net.minecraft.client.b.i {
    private final ShaderOption option;

    public ShaderOptionButton(ShaderOption option, int x, int y, int width, int height) {
        super(option.ordinal(), x, y, width, height, "");
        this.option = option;
        this.a();
    }

    public ShaderOption getOption() {
        return this.option;
    }

    /** Shows the setting's current value. */
    public void a() {
        String value;
        switch (this.option) {
            case ANTIALIASING:
                value = ShaderOptionsScreen.getModeLabel(GlState.level);
                break;
            case NORMAL_MAP:
                value = ShaderOptionsScreen.getOnOffLabel(GlState.normalMapEnabled);
                break;
            case SPECULAR_MAP:
                value = ShaderOptionsScreen.getOnOffLabel(GlState.specularMapEnabled);
                break;
            case RENDER_RES_MUL:
                value = ShaderOptionsScreen.getScaleLabel(GlState.renderResMul);
                break;
            case SHADOW_RES_MUL:
                value = ShaderOptionsScreen.getScaleLabel(GlState.shadowResMul);
                break;
            case HAND_DEPTH_MUL:
                value = ShaderOptionsScreen.getSmallScaleLabel(GlState.handDepthMul);
                break;
            case OLD_HAND_LIGHT:
                value = GlState.oldHandLight.getLabel();
                break;
            case OLD_LIGHTING:
                value = GlState.oldLighting.getLabel();
                break;
            case CLOUD_SHADOW:
                value = ShaderOptionsScreen.getOnOffLabel(GlState.cloudShadow);
                break;
            case SHADER_PACK:
                value = GlState.packName;
                break;
            case TWEAK_BLOCK_DAMAGE:
                value = ShaderOptionsScreen.getOnOffLabel(GlState.tweakBlockDamage);
                break;
            case TEX_MIN_FIL_N:
                value = GlState.texMinFilNames[GlState.texMinFilN];
                break;
            case TEX_MIN_FIL_S:
                value = GlState.texMinFilNames[GlState.texMinFilS];
                break;
            default:
                // the screen writes the labels of the frustum clip and the filters it cycles on a click
                return;
        }
        this.l = this.option.name() + ": " + value;
    }
}
