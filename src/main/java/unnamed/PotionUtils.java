package unnamed;

public class PotionUtils {
    public static int getPotionId(net.minecraft.K.f potion) {
        return net.minecraft.K.f.a(potion);
    }
}
