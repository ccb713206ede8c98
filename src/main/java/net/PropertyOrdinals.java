/*
 * Maps each TransformProperty constant's ordinal to a fixed case number from 1 to 12, ordered POS,
 * ANGLE, OFFSET, SCALE, with X, Y, Z within each group. The table is sized from values(), so any
 * constant not assigned below keeps 0.
 */
package net;

/**
 * Switch table from {@link TransformProperty} constants to case numbers.
 */
class PropertyOrdinals {
    /**
     * Indexed by ordinal, not by case number; if ANGLE_X had ordinal 3, slot 3 would hold 4.
     */
    static final int[] $SwitchMap$net$TransformProperty = new int[TransformProperty.values().length];

    static {
        try {
            // Each store has its own catch, so if one constant is missing at run time the others
            // are still filled and that slot stays 0.
            $SwitchMap$net$TransformProperty[TransformProperty.POS_X.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.POS_Y.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.POS_Z.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.ANGLE_X.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.ANGLE_Y.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.ANGLE_Z.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.OFFSET_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.OFFSET_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.OFFSET_Z.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.SCALE_X.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.SCALE_Y.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$TransformProperty[TransformProperty.SCALE_Z.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
