package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModuleManager {
    private final List<Module> modules = new ArrayList<>();

    public ModuleManager() {
        this.add(NightVisionModule.class);
        this.add(MovementModule2.class);
        this.add(SettingsModule.class);
        this.add(CombatModule.class);
        this.add(NamedPlayerModule.class);
        this.add(WorldModule.class);
        this.add(WorldModule3.class);
    }

    private void add(Class<? extends Module> type) {
        try {
            Module module = type.getDeclaredConstructor().newInstance();
            this.modules.add(module);
            ListenerRegistry.register(module);
        } catch (ReflectiveOperationException | LinkageError e) {
            Logger2.log(type.getSimpleName() + " could not be loaded: " + e);
        }
    }

    public List<Module> getModules() {
        return this.modules;
    }

    public void onKey(int key) {
        for (Module module : this.modules) {
            if (module.getKey() == key) {
                module.toggle();
            }
        }
    }

    public static File getDataFile() {
        return Drawable.mc.gameDir;
    }
}
