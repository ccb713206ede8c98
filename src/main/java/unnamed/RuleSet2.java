/*
 * The constructor used fixes the mode: the variants form leaves rules null, the properties form
 * leaves variants null, and apply branches on which one is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.ar.p;

/**
 * The random textures of one entity texture: either its numbered variants, picked by the entity's
 * random id, or rules read from a pack's properties (numbered from 1: the variant numbers in
 * "textures.N", their weights in "weights.N", and the biomes and heights where rule N applies).
 */
public class RuleSet2 {
    private final String name;
    private final p[] variants;
    private final WeightedPicker[] rules;

    public RuleSet2(String name, p[] variants) {
        this.name = name;
        this.variants = variants;
        this.rules = null;
    }

    public RuleSet2(Properties properties, String path, p texture) throws Exception {
        this.name = path;
        this.variants = null;
        PropertyReader reader = new PropertyReader(path);
        List<WeightedPicker> rules = new ArrayList<>();
        // Rules are read from 1 upward until the first missing textures.N, so a gap ends the list:
        // with textures.1, .2 and .4, only two rules are read.
        for (int i = 1; properties.getProperty("textures." + i) != null; i++) {
            WeightedPicker rule = new WeightedPicker(texture, parseInts(properties.getProperty("textures." + i)),
                    properties.getProperty("weights." + i) == null ? null : parseInts(properties.getProperty("weights." + i)),
                    reader.parseBiomes(properties.getProperty("biomes." + i)), reader.parseRangeList(properties.getProperty("heights." + i)));
            // Rules whose prepare fails are dropped, so the rules array may end up empty.
            if (rule.prepare(path)) {
                rules.add(rule);
            }
        }
        this.rules = rules.toArray(new WeightedPicker[0]);
    }

    private static int[] parseInts(String text) {
        String[] parts = Logger2.split(text, " ,");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part goes through Logger2.parseInt with -1 as its second argument.
            values[i] = Logger2.parseInt(parts[i], -1);
        }
        return values;
    }

    public p apply(p texture, net.minecraft.U.I entity) {
        if (this.rules != null) {
            // Rules are tried in file order, and the first one that accepts the entity decides. If
            // none accepts, the texture is kept.
            for (WeightedPicker rule : this.rules) {
                if (rule.accepts(entity)) {
                    return rule.pick(texture, entity.b0);
                }
            }
            return texture;
        }
        // The index is b0 modulo the variant count, so b0 = 7 with three variants picks
        // variants[1].
        return this.variants == null || this.variants.length == 0 ? texture : this.variants[entity.b0 % this.variants.length];
    }

    public boolean isValid(String path) {
        // Only a set with neither variants nor any kept rule is rejected. An empty variants array
        // still passes.
        if (this.variants == null && (this.rules == null || this.rules.length == 0)) {
            Logger2.warn("no random textures in " + path + " for " + this.name);
            return false;
        }
        return true;
    }
}
