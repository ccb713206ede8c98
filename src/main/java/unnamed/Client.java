package unnamed;

public class Client {
    public static Client instance;
    public ModuleManager moduleManager;
    public SettingsManager settingsManager;
    public ElementList bindManager;
    public FriendManager friendManager;
    public FileManager config;

    public void start() {
        this.settingsManager = new SettingsManager();
        this.bindManager = new ElementList();
        this.friendManager = new FriendManager();
        this.moduleManager = new ModuleManager();
        this.config = new FileManager();
        this.config.load();
        Logger2.log("started with " + this.moduleManager.getModules().size() + " modules");
    }
}
