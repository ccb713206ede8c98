package unnamed;

import net.minecraft.client.a.I;

public class ScreenHolder {
   private net.minecraft.client.k.a source;
   private I cachedScreen;

   public void setSource(net.minecraft.client.k.a source) {
      this.source = source;
      this.cachedScreen = null;
   }

   public I getScreen() {
      int state = GuardState.getState();
      I screen = this.cachedScreen;
      // When GuardState reports 0, the cached screen is returned as it is, possibly null, without
      // building one.
      if (state == 0) {
         return screen;
      }
      if (screen == null) {
         this.cachedScreen = new I(this.source, null, 0);
      }

      return this.cachedScreen;
   }

   public net.minecraft.client.k.a getSource() {
      return this.source;
   }
}
