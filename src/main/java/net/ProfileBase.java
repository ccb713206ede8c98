/*
 * Abstract base for entity profiles, holding each profile's entity class, name and scale.
 * Subclasses supply the model, the render state and the lookup of named parts. The flags array is
 * static, so one value is shared by every subclass; their createLayer reads it to choose a lookup
 * path.
 */
package net;

public abstract class ProfileBase {
   private static int[] flags;
   private final Class entityClass;
   private final String name;
   private final float scale;

   public abstract net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name);

   public abstract EntityRenderState createAnimation(net.minecraft.client.w.j model, float scale);

   public float getScale() {
      return this.scale;
   }

   public Class getEntityClass() {
      return this.entityClass;
   }

   public static int[] getFlags() {
      return flags;
   }

   public static void setFlags(int[] flags) {
      ProfileBase.flags = flags;
   }

   public String getName() {
      return this.name;
   }

   public ProfileBase(Class entityClass, String name, float scale) {
      this.entityClass = entityClass;
      this.name = name;
      this.scale = scale;
   }

   public abstract net.minecraft.client.w.j createModel();

   static {
      if (getFlags() != null) {
         setFlags(new int[2]);
      }
   }
}
