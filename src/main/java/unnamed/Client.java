/*
 * Holds the client's managers and builds them in start, in a fixed order. Other classes reach them
 * through the static instance. start creates the settings, bind, friend and module managers,
 * registers the camera listener and tries the command registry. It then loads the configuration
 * and opens the account API. A failure to load CommandRegistry or WebApiClient is logged and the
 * rest continues.
 */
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
        // Modules come after the settings manager because module constructors, such as
        // EntityEsp's, add settings through Client.instance.settingsManager. That also needs
        // instance to be assigned before start runs.
        this.moduleManager = new ModuleManager();
        ListenerRegistry.register(new CameraSmoother());
        try {
            new CommandRegistry();
        } catch (Exception | LinkageError e) {
            Logger2.log("CommandRegistry could not be loaded: " + e);
        }
        this.config = new FileManager();
        this.config.load();
        this.startAccountApi();
        Logger2.log("started with " + this.moduleManager.getModules().size() + " modules");
    }

    /**
     * Reads instance.config, so it needs instance assigned and start to have run.
     */
    public static FileManager getFileManager() {
        return instance.config;
    }

    public static java.awt.Color getRainbowColor() {
        return ColorUtils.rainbowColor(0, 1.0F, 1.0F);
    }

    public AsyncRepository repository;

    private void startAccountApi() {
        try {
            // repository stays null when WebApiClient cannot be loaded.
            this.repository = new AsyncRepository(new WebApiClient(Drawable.mc.a7.f_3()));
        } catch (LinkageError e) {
            Logger2.log("WebApiClient could not be loaded: " + e);
        }
    }
}
