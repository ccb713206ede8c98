/*
 * A ResourceSource with nothing in it: open returns null, exists is false, reload does nothing,
 * and the name comes from GlState.emptyPackName.
 */
package unnamed;

import java.io.InputStream;

public class EmptyResourcePack implements ResourceSource {
   @Override
   public InputStream open(String path) {
      return null;
   }

   @Override
   public void reload() {
   }

   @Override
   public boolean exists(String path) {
      return false;
   }

   @Override
   public String getName() {
      return GlState.emptyPackName;
   }
}
