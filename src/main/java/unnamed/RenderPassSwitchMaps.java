/*
 * Builds lookup tables that turn the ordinal of an a_ or ShaderOption constant into a small case
 * number starting at 1. The numbers stay valid if the enum's constants are reordered. Each array
 * is sized from its enum's values() at class load and filled once in the static initializer. Slots
 * for constants that are not listed stay 0.
 */
package unnamed;

class RenderPassSwitchMaps {
   /**
    * SOLID, CUTOUT, CUTOUT_MIPPED and TRANSLUCENT map to 1 through 4 in that order.
    */
   static final int[] $SwitchMap$net$minecraft$ar$a_ = new int[net.minecraft.ar.a_.values().length];
   static final int[] $SwitchMap$unnamed$ShaderOption;

   static {
      // Each store has its own try, so a NoSuchFieldError for a constant missing at run time is
      // ignored and the other entries are still filled.
      try {
         $SwitchMap$net$minecraft$ar$a_[net.minecraft.ar.a_.SOLID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$net$minecraft$ar$a_[net.minecraft.ar.a_.CUTOUT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$net$minecraft$ar$a_[net.minecraft.ar.a_.CUTOUT_MIPPED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$net$minecraft$ar$a_[net.minecraft.ar.a_.TRANSLUCENT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      // Eighteen ShaderOption constants get 1 through 18 in the order listed. Any other constant
      // keeps 0, which matches no case number.
      $SwitchMap$unnamed$ShaderOption = new int[ShaderOption.values().length];
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.ANTIALIASING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.NORMAL_MAP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.SPECULAR_MAP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.RENDER_RES_MUL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.SHADOW_RES_MUL.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.HAND_DEPTH_MUL.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.CLOUD_SHADOW.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.OLD_HAND_LIGHT.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.OLD_LIGHTING.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.SHADER_PACK.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TWEAK_BLOCK_DAMAGE.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.SHADOW_CLIP_FRUSTRUM.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TEX_MIN_FIL_B.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TEX_MIN_FIL_N.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TEX_MIN_FIL_S.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TEX_MAG_FIL_B.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TEX_MAG_FIL_N.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ShaderOption[ShaderOption.TEX_MAG_FIL_S.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
   }
}
