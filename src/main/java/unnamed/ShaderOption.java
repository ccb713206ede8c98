package unnamed;

/**
 * The settings of the shader options screen that are not the pack's own options.
 */
public enum ShaderOption {
    /**
     * Buttons take the ordinal as their id, so reordering these constants changes button ids.
     */
    ANTIALIASING, NORMAL_MAP, SPECULAR_MAP, RENDER_RES_MUL, SHADOW_RES_MUL, HAND_DEPTH_MUL, CLOUD_SHADOW, OLD_HAND_LIGHT,
    OLD_LIGHTING, SHADER_PACK, TWEAK_BLOCK_DAMAGE, SHADOW_CLIP_FRUSTRUM, TEX_MIN_FIL_B, TEX_MIN_FIL_N, TEX_MIN_FIL_S,
    TEX_MAG_FIL_B, TEX_MAG_FIL_N, TEX_MAG_FIL_S;
}
