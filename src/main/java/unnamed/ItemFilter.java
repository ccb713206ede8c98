package unnamed;

public interface ItemFilter {
    boolean accept(net.minecraft.W.a5 block);
}
