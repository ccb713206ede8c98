package net;

/**
 * Resolves the names in one model file's animations: a part is "this" (the custom part being
 * loaded), "part" (the game part it is attached to), the id of a custom part, or a part name of the
 * type; a variable is "part.property" with a TransformProperty name in lower case, e.g. "this.angle_x".
 */
public class ModelContext implements ResourceLookup {
    private final ProfileBase profile;
    private final net.minecraft.client.w.j model;
    private final ConfigEntry[] entries;
    private net.minecraft.client.w.f part;
    private net.minecraft.client.w.f parent;

    public ModelContext(ProfileBase profile, net.minecraft.client.w.j model, ConfigEntry[] entries) {
        this.profile = profile;
        this.model = model;
        this.entries = entries;
    }

    public void setPart(net.minecraft.client.w.f part) {
        this.part = part;
    }

    public void setParent(net.minecraft.client.w.f parent) {
        this.parent = parent;
    }

    @Override
    public net.minecraft.client.w.f lookupTexture(String name) {
        if (name.equals("this")) {
            return this.part;
        }
        if (name.equals("part")) {
            return this.parent;
        }
        for (ConfigEntry entry : this.entries) {
            net.minecraft.client.w.f custom = name.equals(entry.getIcon().b()) ? entry.getIcon() : entry.getIcon().b(name);
            if (custom != null) {
                return custom;
            }
        }
        return this.profile.createLayer(this.model, name);
    }

    @Override
    public FloatSetting lookupSource(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        net.minecraft.client.w.f target = this.lookupTexture(name.substring(0, dot));
        for (TransformProperty property : TransformProperty.values()) {
            if (target != null && property.name().equalsIgnoreCase(name.substring(dot + 1))) {
                return new FloatSetting(name, target, property);
            }
        }
        return null;
    }

    @Override
    public Expression lookupModel(String path) {
        FloatSetting variable = this.lookupSource(path);
        return variable != null ? variable : EventHandler.parse(path);
    }
}
