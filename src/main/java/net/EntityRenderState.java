/*
 * Contract for an object holding an entity class and a model of type p.
 */
package net;

public interface EntityRenderState {
    net.minecraft.ar.p getModel();
    void setEntityClass(Class entityClass);
    void setModel(net.minecraft.ar.p model);
    Class getEntityClass();
}
