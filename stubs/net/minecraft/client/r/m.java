// Stand-in for the game's entity renderer base: its model, shadow size and layers; patched to hold a custom texture and entity class.
package net.minecraft.client.r;

import java.util.ArrayList;
import java.util.List;

public class m implements net.EntityRenderState {
    public net.minecraft.client.w.j i;
    public float e_2;
    private final List<net.minecraft.client.C.p> layers = new ArrayList<>();
    private net.minecraft.ar.p texture;
    private Class entityClass;

    public m(g manager) {
    }

    public net.minecraft.client.w.j a() {
        return this.i;
    }

    public List<net.minecraft.client.C.p> f() {
        return this.layers;
    }

    public boolean a(net.minecraft.client.C.p layer) {
        return this.layers.add(layer);
    }

    @Override
    public net.minecraft.ar.p getModel() {
        return this.texture;
    }

    @Override
    public void setModel(net.minecraft.ar.p model) {
        this.texture = model;
    }

    @Override
    public Class getEntityClass() {
        return this.entityClass;
    }

    @Override
    public void setEntityClass(Class entityClass) {
        this.entityClass = entityClass;
    }
}
