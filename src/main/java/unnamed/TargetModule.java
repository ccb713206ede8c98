package unnamed;

public class TargetModule extends Module {
    public static net.minecraft.U.D target;

    public TargetModule() {
        super("Target", Category.Combat);
    }
}
