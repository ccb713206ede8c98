/*
 * Keeps the per-item render state for one material, renderer and mesh, with reusable arrays, lists
 * and lazily created buffers that callers fill instead of allocating. Slot, priority and the
 * custom and special flags are computed from the renderer on first request and cached in fields
 * where -1 means not yet computed. reset clears those caches only when one of its three inputs
 * changes by reference. Most methods first read a code from FieldHandle, and that code decides
 * whether the allocation or caching step runs or the field is returned as it stands.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import net.minecraft.client.x.Z;

public class ItemRenderState {
   private final net.minecraft.client.a.aW renderData;
   private net.minecraft.k.l mesh;
   private final BitSet flagBits;
   private int priority;
   private final List<Z> entries;
   /**
    * Fixed-size arrays reused by single, pair, triple and quad. Each call returns the same
    * instance with its slots overwritten, so a caller must finish with one result before calling
    * the same method again.
    */
   private final Z[] singleArray;
   private static final int STATE_FALSE;
   private boolean marked;
   // Cached check result: -1 = not computed yet, 0 = false, 1 = true
   private int specialState;
   private static final int STATE_UNSET;
   private net.minecraft.ar.L[] quadBuffer;
   private boolean[] maskFlags;
   private static final int STATE_TRUE;
   private net.minecraft.ah.M material;
   private NeighborPos offset;
   private net.minecraft.client.a.a3 renderTarget;
   /**
    * One PairedList slot per a_ constant, indexed by ordinal and sized from a_.values() in the
    * constructor. getPassBuffer fills the slots on demand.
    */
   private final PairedList[] passBuffers;
   private final List<Z> itemList;
   private final float[] sideData;
   /**
    * -1 means the slot has not been computed yet. getSlot fills it and reset puts it back to -1.
    */
   private int slot = -1;
   private boolean[] featureFlags;
   private final Z[] tripleArray;
   // Cached check result: -1 = not computed yet, 0 = false, 1 = true
   private int customState;
   private net.minecraft.Z.f renderer;
   private final Z[] quadArray;
   private boolean[] visibleFlags;
   private final Z[] pairArray;

   static {
      STATE_TRUE = 1;
      STATE_FALSE = 0;
      STATE_UNSET = -1;
   }

   public boolean[] getVisibleFlags() {
      // When check is 0 the field is returned as it stands, which is null until an earlier call
      // allocated it. Any other value allocates a 4-element array once and returns that same array
      // on later calls.
      int check = FieldHandle.verifyState();

      boolean[] result;
      label43: {
         try {
            result = this.visibleFlags;
            if (check == 0) {
               break label43;
            }

            if (result == null) {
               this.visibleFlags = new boolean[4];
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.visibleFlags;
      }

      return result;
   }

   public void setMarked(boolean marked) {
      this.marked = marked;
   }

   public Z[] pair(Z first, Z second) {
      this.pairArray[0] = first;
      this.pairArray[1] = second;
      return this.pairArray;
   }

   /**
    * Works like getVisibleFlags: with check 0 the possibly null field is returned, otherwise a
    * 4-element array is created once and reused.
    */
   public boolean[] getMaskBuffer() {
      int check = FieldHandle.verifyState();

      boolean[] result;
      label43: {
         try {
            result = this.maskFlags;
            if (check == 0) {
               break label43;
            }

            if (result == null) {
               this.maskFlags = new boolean[4];
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.maskFlags;
      }

      return result;
   }

   public int getSlot() {
      // With check 0 a negative slot is computed, from c_4() when the renderer is a Z.k and
      // otherwise by passing renderer.a_3() to a5.a. A result below 0 is not kept and is computed
      // again on the next call. A nonzero check returns the stored value, which may still be -1.
      int check = FieldHandle.getState();

      int result;
      label99: {
         try {
            result = this.slot;
            if (check != 0) {
               break label99;
            }

            if (result < 0) {
               if (this.renderer instanceof net.minecraft.Z.k) {
                  this.slot = ((net.minecraft.Z.k) this.renderer).c_4();
               } else {
                  this.slot = net.minecraft.W.a5.a(this.renderer.a_3());
               }
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.slot;
      }

      return result;
   }

   public PairedList getPassBuffer(net.minecraft.ar.a_ layer) {
      int check = FieldHandle.getState();

      // With check 0 a missing entry for this layer is created and stored, so later calls for the
      // same layer share one PairedList. A nonzero check returns the stored entry, which can be
      // null.
      PairedList passBuffer = this.passBuffers[layer.ordinal()];
      try {
         if (check != 0) {
            return passBuffer;
         }
      } catch (StateException e) {
         throw rethrow(e);
      }

      if (passBuffer == null) {
         passBuffer = new PairedList();
         this.passBuffers[layer.ordinal()] = passBuffer;
      }

      return passBuffer;
   }

   public void reset(net.minecraft.ah.M material, net.minecraft.Z.f renderer, net.minecraft.k.l mesh) {
      // With a nonzero check, inputs that are the same objects as before return early and leave
      // everything, flagBits included, untouched. Otherwise the three are replaced and all four
      // caches go back to -1, so getSlot, getPriority, isCustom and the special checks compute
      // again. Offset, lists and buffers are kept as they are.
      int check = FieldHandle.verifyState();

      try {
         if (check != 0) {
            if (this.material == material && this.renderer == renderer && this.mesh == mesh) {
               return;
            }

            this.material = material;
            this.renderer = renderer;
            this.mesh = mesh;
            this.slot = -1;
            this.priority = -1;
            this.specialState = -1;
            this.customState = -1;
         }
      } catch (StateException e) {
         throw rethrow(e);
      }

      // Every path that does not return early reaches this line, so flagBits is cleared both when
      // the inputs change and when check is 0.
      this.flagBits.clear();
   }

   public void setRenderTarget(net.minecraft.client.a.a3 renderTarget) {
      this.renderTarget = renderTarget;
   }

   public List<Z> getEntries() {
      return this.entries;
   }

   public NeighborPos getOffset() {
      // With check 0 a NeighborPos(0, 0, 0) is created on first use and the same instance is
      // returned afterwards. A nonzero check returns the field, which is null until it is created.
      int check = FieldHandle.getState();

      NeighborPos result;
      label43: {
         try {
            result = this.offset;
            if (check != 0) {
               break label43;
            }

            if (result == null) {
               this.offset = new NeighborPos(0, 0, 0);
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.offset;
      }

      return result;
   }

   public List<Z> setItems(Z[] items) {
      // Returns the shared itemList itself, not a copy. With check 0 it is cleared and then filled
      // with items in order, so a null array leaves it empty. A nonzero check returns the list
      // unchanged.
      int check = FieldHandle.getState();

      List<Z> list;
      label52: {
         label44: {
            try {
               list = this.itemList;
               if (check != 0) {
                  break label52;
               }

               list.clear();
               if (items == null) {
                  break label44;
               }

               int j = 0;

               while (j < items.length) {
                  Z item = items[j];
                  list = this.itemList;
                  if (check != 0) {
                     break label52;
                  }

                  list.add(item);
                  ++j;
                  if (check != 0) {
                     break;
                  }
               }
            } catch (StateException e) {
               throw rethrow(e);
            }
         }

         list = this.itemList;
      }

      return list;
   }

   public boolean isCustom() {
      // Computed once: the result is true only when Logger2.isEnabled() and renderer.a_3() is a
      // W.cF. The answer stays cached until reset, so a later change in Logger2 is not seen. A
      // nonzero check instead reports whether the cache is still unset.
      int check = FieldHandle.getState();

      int state;
      try {
         state = this.customState;
         if (check != 0) {
            return state == -1;
         }

         if (state == -1) {
            if (Logger2.isEnabled() && this.renderer.a_3() instanceof net.minecraft.W.cF) {
               this.customState = 1;
            } else {
               this.customState = 0;
            }
         }

         state = this.customState;
      } catch (StateException e) {
         throw rethrow(e);
      }

      return state == 1;
   }

   public float[] getSideData() {
      return this.sideData;
   }

   public ItemRenderState(net.minecraft.ah.M material, net.minecraft.Z.f renderer, net.minecraft.k.l mesh) {
      // The lazily built arrays and offset start null and the three caches start at -1. The
      // getters allocate or compute them on demand.
      this.priority = -1;
      this.specialState = -1;
      this.customState = -1;
      this.sideData = new float[net.minecraft.ar.L.values().length * 2];
      // 3 is only an initial size; the BitSet grows if a higher bit is set.
      this.flagBits = new BitSet(3);
      this.renderData = new net.minecraft.client.a.aW();
      this.offset = null;
      this.maskFlags = null;
      this.visibleFlags = null;
      this.featureFlags = null;
      this.quadBuffer = null;
      this.entries = new ArrayList<>();
      this.itemList = new ArrayList<>();
      this.singleArray = new Z[1];
      this.pairArray = new Z[2];
      this.tripleArray = new Z[3];
      this.quadArray = new Z[4];
      this.renderTarget = null;
      this.passBuffers = new PairedList[net.minecraft.ar.a_.values().length];
      this.marked = false;
      this.material = material;
      this.renderer = renderer;
      this.mesh = mesh;
   }

   public net.minecraft.Z.f getRenderer() {
      return this.renderer;
   }

   public net.minecraft.client.a.aW getRenderData() {
      return this.renderData;
   }

   public BitSet getFlagBits() {
      return this.flagBits;
   }

   public Z[] single(Z entry) {
      this.singleArray[0] = entry;
      return this.singleArray;
   }

   public boolean isMarked() {
      return this.marked;
   }

   public net.minecraft.client.a.a3 getRenderTarget() {
      return this.renderTarget;
   }

   public boolean[] getFeatureFlags() {
      // Works like getVisibleFlags: with check 0 the possibly null field is returned, otherwise a
      // 4-element array is created once and reused.
      int check = FieldHandle.verifyState();

      boolean[] result;
      label43: {
         try {
            result = this.featureFlags;
            if (check == 0) {
               break label43;
            }

            if (result == null) {
               this.featureFlags = new boolean[4];
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.featureFlags;
      }

      return result;
   }

   public net.minecraft.ar.L[] getQuadBuffer() {
      // With check 0 a 4-element array is allocated on first use. A nonzero check returns the
      // field, which is null until that happens.
      int check = FieldHandle.getState();

      net.minecraft.ar.L[] result;
      label43: {
         try {
            result = this.quadBuffer;
            if (check != 0) {
               break label43;
            }

            if (result == null) {
               this.quadBuffer = new net.minecraft.ar.L[4];
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.quadBuffer;
      }

      return result;
   }

   public net.minecraft.ar.L[] fillQuadBuffer(net.minecraft.ar.L first, net.minecraft.ar.L second, net.minecraft.ar.L third,
         net.minecraft.ar.L fourth) {
      // The four values are written into the array held by getQuadBuffer, so the next call
      // overwrites them.
      net.minecraft.ar.L[] buffer = getQuadBuffer();
      buffer[0] = first;
      buffer[1] = second;
      buffer[2] = third;
      buffer[3] = fourth;
      return buffer;
   }

   public boolean checkSpecial(Z entry) {
      // With a nonzero check the first call decides from entry alone whether it is an a9 and
      // caches that answer. Later calls ignore entry until reset. With check 0 the low bit of the
      // raw cache is tested, so an unset -1 gives true, since -1 & 1 is 1.
      int check = FieldHandle.verifyState();

      int state;
      try {
         state = this.specialState;
         if (check != 0) {
            if (state < 0) {
               if (entry instanceof net.minecraft.client.x.a9) {
                  this.specialState = 1;
               } else {
                  this.specialState = 0;
               }
            }

            state = this.specialState == 1 ? 1 : 0;
         }
      } catch (StateException e) {
         throw rethrow(e);
      }

      return (state & 1) != 0;
   }

   public boolean isSpecial() {
      // Computes nothing: with a nonzero check it is true only when checkSpecial or
      // checkSpecialList stored 1. With check 0 the low bit of the raw value decides, so -1 also
      // gives true.
      int check = FieldHandle.verifyState();

      try {
         int state = this.specialState;
         if (check != 0) {
            state = state == 1 ? 1 : 0;
         }

         return (state & 1) != 0;
      } catch (StateException e) {
         throw rethrow(e);
      }
   }

   /**
    * Returns the exception unchanged, so each caller can write throw rethrow(e).
    */
   private static StateException rethrow(StateException e) {
      return e;
   }

   public int getPriority() {
      // Same scheme as getSlot. The value comes from d_3() for a Z.k renderer and otherwise from
      // renderer.a_3().o(renderer). A negative result is not kept.
      int check = FieldHandle.getState();

      int result;
      label103: {
         try {
            result = this.priority;
            if (check != 0) {
               break label103;
            }

            if (result < 0) {
               if (this.renderer instanceof net.minecraft.Z.k) {
                  this.priority = ((net.minecraft.Z.k) this.renderer).d_3();
               } else {
                  this.priority = this.renderer.a_3().o(this.renderer);
               }
            }
         } catch (StateException e) {
            throw rethrow(e);
         }

         result = this.priority;
      }

      return result;
   }

   public Z[] triple(Z first, Z second, Z third) {
      this.tripleArray[0] = first;
      this.tripleArray[1] = second;
      this.tripleArray[2] = third;
      return this.tripleArray;
   }

   public Z[] quad(Z first, Z second, Z third, Z fourth) {
      this.quadArray[0] = first;
      this.quadArray[1] = second;
      this.quadArray[2] = third;
      this.quadArray[3] = fourth;
      return this.quadArray;
   }

   public boolean checkSpecialList(List list) {
      // Shares the cache with checkSpecial but decides from the first list element. An empty list
      // leaves the cache at -1 and returns false, so a later call can still decide. With check 0
      // the method only reports whether the cache is unset.
      int check = FieldHandle.verifyState();

      int state;
      try {
         state = this.specialState;
         if (check == 0) {
            return state == -1;
         }

         if (state == -1 && list.size() > 0) {
            if (list.get(0) instanceof net.minecraft.client.x.a9) {
               this.specialState = 1;
            } else {
               this.specialState = 0;
            }
         }

         state = this.specialState;
      } catch (StateException e) {
         throw rethrow(e);
      }

      return state == 1;
   }
}
