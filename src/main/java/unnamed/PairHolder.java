/*
 * AbstractOption that pairs one net.minecraft.i.h value with one net.minecraft.client.w.r value,
 * both fixed at construction and only read afterwards.
 */
package unnamed;

public class PairHolder extends AbstractOption {
   private final net.minecraft.i.h first;
   private final net.minecraft.client.w.r second;

   public PairHolder(net.minecraft.i.h first, net.minecraft.client.w.r second) {
      this.first = first;
      this.second = second;
   }

   public net.minecraft.client.w.r getSecond() {
      return this.second;
   }

   public net.minecraft.i.h getFirst() {
      return this.first;
   }
}
