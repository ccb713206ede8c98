package unnamed;

/**
 * move &lt;x&gt; &lt;y&gt; &lt;z&gt;: moves the player by that many blocks.
 */
public class MoveCommand extends NamedOption {
    public MoveCommand() {
        super("Move", "move", "move <x> <y> <z>", "Moves the player by the given offset", "move");
    }

    @Override
    public void handle(String... args) {
        net.minecraft.client.q.c player = net.minecraft.client.N.j().a7;
        try {
            double x = Double.parseDouble(args[1]);
            double y = Double.parseDouble(args[2]);
            double z = Double.parseDouble(args[3]);
            player.D_2 += x;
            player.v_2 += y;
            player.e_2 += z;
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            ChatNotifier.sendMessage(this.getUsage());
        }
    }
}
