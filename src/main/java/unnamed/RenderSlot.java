/*
 * Draws one slot. It fetches a frame from SlotWidget for this slot's index and, depending on
 * FieldHandle's state, draws either only that frame or the frame and then the stored model.
 */
package unnamed;

public class RenderSlot {
   private net.minecraft.client.w.f model = null;
   private int index = 0;

   public void render(net.minecraft.client.w.n context, float partialTicks) {
      int state = FieldHandle.getState();
      net.minecraft.client.w.f frame = SlotWidget.getSlotFrame(context, this.index);
      // With any nonzero state only the frame is drawn, through d, and the model is skipped.
      if(state != 0) {
         frame.d(partialTicks);
         return;
      }

      if(frame != null) {
         frame.a(partialTicks);
      }

      // The model comes only from the constructor.
      this.model.d(partialTicks);
   }

   public net.minecraft.client.w.f getModel() {
      return this.model;
   }

   public RenderSlot(int index, net.minecraft.client.w.f model) {
      this.index = index;
      this.model = model;
   }
}
