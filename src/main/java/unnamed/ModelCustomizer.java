/*
 * Expands a list of Z entries, typically before they are used for rendering, according to the mode
 * from Flags and switches in Logger2. customizeList works in three stages. When a facing is given,
 * it may return an empty list or first filter the source through ModDropHandler. It then runs each
 * entry through expandItem into a list taken from renderState. expandItem tries ItemSelector
 * first, then QuadReplacer, and otherwise wraps the entry unchanged. applyEffects swaps in a
 * variant only when renderState reports custom rendering.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.client.x.Z;

public class ModelCustomizer {

    /**
     * Returned when the neighbour check finds the entries equivalent; it is immutable, so callers
     * must not add to it.
     */
    private static final List<Z> EMPTY = ImmutableList.of();

    private static Z[] expandItem(Z item, net.minecraft.ah.M world, net.minecraft.Z.f state, net.minecraft.k.l pos,
                                  net.minecraft.ar.L facing, long genVer, ItemRenderState renderState
    ) throws Exception{
        if (Flags.getMode() == 0) return renderState.single(item);
        if (renderState.checkSpecial(item)) return renderState.single(item);
        if (Logger2.isSelectionEnabled()) {
            Z[] wrappedSel = ItemSelector.select(world, state, pos, item, renderState);
            // A selection counts only if it differs from the lone original; otherwise replacement
            // is tried next.
            if( wrappedSel.length != 1 || wrappedSel[0] != item) return wrappedSel;
        }
        Z chosen = item;
        if (Logger2.isReplacementEnabled()) {
            chosen = QuadReplacer.replace(pos, item);
            if (chosen != item) return renderState.single(chosen);
        }
        return renderState.single(chosen);
    }

    public static net.minecraft.client.x.e applyEffects(net.minecraft.client.x.e model, net.minecraft.Z.f state,
                                                        ItemRenderState renderState) {
        if (renderState.isCustom()) {
            model = ModelVariantLoader.pickVariant(model, state);
        }
        return model;
    }

    public static List<Z> customizeList(List<Z> src, net.minecraft.ah.M world, net.minecraft.Z.f state,
                                                                net.minecraft.k.l pos, net.minecraft.ar.L facing, long genVer,
                                                                ItemRenderState renderState
    ) throws Exception {
        int mode = Flags.getMode();
        if (facing != null) {
            boolean shadow = renderState.isCustom();
            if (mode != 0) {
                if (shadow) {
                    // The equivalence result only matters for this early return, since shadow is
                    // overwritten just below.
                    shadow = ModelVariantLoader.isEquivalent(world.c(pos.a(facing)), state);
                    if (shadow) return EMPTY;
                }
                shadow = renderState.checkSpecialList(src);
            }

            if (!shadow && Logger2.isListFilterEnabled()) {
                src = ModDropHandler.getDrops(world, state, pos, facing, src);
            }
        }

        // This list belongs to renderState and is cleared and refilled on each call, so a returned
        // result changes on the next call.
        List<Z> out = renderState.getEntries();
        out.clear();
        for (int i = 0; i < src.size(); i++) {
            // With mode 0 a non-empty src comes back unchanged, but an empty src falls through and
            // returns the cleared out list.
            if (mode == 0) return src;
            Z original = src.get(i);
            Z[] expanded = expandItem(original, world, state, pos, facing, genVer, renderState);
            // A one-element source whose single entry comes back as itself is returned as is,
            // without copying into out.
            if (i == 0 && src.size() == 1 && expanded.length == 1 && expanded[0] == original) return src;
            for(int j = 0; j < expanded.length; j++) {
                out.add(expanded[j]);
            }
        }
        return out;
    }
}
