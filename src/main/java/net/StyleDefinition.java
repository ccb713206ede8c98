/*
 * Immutable holder for a style: its display name, key, model, configurable parts and size, exposed
 * only through getters.
 */
package net;

public class StyleDefinition {
   private String displayName;
   private String key;
   private net.minecraft.ar.p model;
   private ConfigEntry[] parts;
   private float size;

   /**
    * The defaults are overwritten at once by the arguments; internalId is stored as key and
    * returned by getKey, and the parts array is kept as passed.
    */
   public StyleDefinition(String displayName, String internalId, net.minecraft.ar.p model, ConfigEntry[] parts, float size) {
      this.displayName = null;
      this.key = null;
      this.model = null;
      this.parts = null;
      this.size = 0.0F;
      this.displayName = displayName;
      this.key = internalId;
      this.model = model;
      this.parts = parts;
      this.size = size;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public net.minecraft.ar.p getModel() {
      return this.model;
   }

   public ConfigEntry[] getParts() {
      return this.parts;
   }

   public String getKey() {
      return this.key;
   }

   public float getSize() {
      return this.size;
   }
}
