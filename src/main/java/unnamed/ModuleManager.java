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
        this.add(AttackCancelModule.class);
        this.add(BestToolSwitch.class);
        this.add(CombatModule3.class);
        this.add(ConfigModule.class);
        this.add(EspModule.class);
        this.add(FovModule.class);
        this.add(FriendInteractModule.class);
        this.add(GlowOverlayModule.class);
        this.add(InventoryCleaner.class);
        this.add(ItemCountOverlay.class);
        this.add(MiddleClickPearlModule.class);
        this.add(ModuleWarden.class);
        this.add(NameTags.class);
        this.add(PlayerAlertModule.class);
        this.add(WorldStatusReporter.class);
        this.add(HudOverlay.class);
        this.add(HudInfo.class);
        this.add(HudSettings.class);
        this.add(ToggleModule.class);
        this.add(TargetModule.class);
        this.add(EntityEsp.class);
        this.add(AimAssist.class);
        this.add(FlightModule.class);
        this.add(SpeedModule.class);
        this.add(TimerReset.class);
        this.add(ModuleStep.class);
        this.add(TimerSpeedModule.class);
        this.add(SafeWalkModule.class);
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

    public <T extends Module> T getModule(Class<T> type) {
        for (Module module : this.modules) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    public Module getModule(String name) {
        for (Module module : this.modules) {
            if (module.getName().equalsIgnoreCase(name)) {
                return module;
            }
        }
        return null;
    }

    public List<Module> getModulesInCategory(Category category) {
        List<Module> found = new ArrayList<>();
        for (Module module : this.modules) {
            if (module.getCategory() == category) {
                found.add(module);
            }
        }
        return found;
    }
}
