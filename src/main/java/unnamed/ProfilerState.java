package unnamed;

public class ProfilerState {
    public static boolean enabled;
}
