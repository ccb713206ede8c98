package unnamed;

public enum NotificationType {
    INFO(0xFFFFFFFF),
    WARNING(0xFFFFD335),
    ERROR(0xFFFF6464),
    SUCCESS(0xFF64FF64);

    private static net.minecraft.k.k[] guards = new net.minecraft.k.k[0];
    private final int color;

    NotificationType(int color) {
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }

    public static net.minecraft.k.k[] getGuards() {
        return guards;
    }

    public static void setGuards(net.minecraft.k.k[] guards) {
        NotificationType.guards = guards;
    }
}
