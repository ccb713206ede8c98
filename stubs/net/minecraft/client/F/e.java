// Stand-in for the game's tile-entity renderer base: the dispatcher it is bound to; patched to hold a custom texture and entity class.
package net.minecraft.client.F;

public class e implements net.EntityRenderState {
    private c dispatcher;
    private net.minecraft.ar.p texture;
    private Class entityClass;

    public c a() {
        return this.dispatcher;
    }

    public void a(c dispatcher) {
        this.dispatcher = dispatcher;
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
