package unnamed;

public class Logger2 {
    public static void log(String message) {
        System.out.println("[Client] " + message);
    }
}
