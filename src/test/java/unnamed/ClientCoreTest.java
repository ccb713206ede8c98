package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.N;

public class ClientCoreTest {
    static N game;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        game = new N(dir);
        game.start();
    }

    public static String output(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void startRegistersTheModulesWhoseClassesLoad() {
        List<String> names = new ArrayList<>();
        for (Module module : Client.instance.moduleManager.getModules()) {
            names.add(module.getClass().getSimpleName());
        }
        assertTrue(names.containsAll(List.of("NightVisionModule", "MovementModule2", "SettingsModule")), names.toString());
        // its hidden strings are blank, so its class cannot initialise
        assertFalse(names.contains("CombatModule"));
    }

    @Test
    void boundKeyTogglesItsModule() {
        Module module = null;
        for (Module m : Client.instance.moduleManager.getModules()) {
            if (m instanceof MovementModule2) {
                module = m;
            }
        }
        module.setKey(Keyboard.getKeyIndex("M"));
        game.pressKey(Keyboard.getKeyIndex("M"));
        assertTrue(module.isEnabled());
        game.pressKey(Keyboard.getKeyIndex("K"));
        assertTrue(module.isEnabled());
        game.pressKey(Keyboard.getKeyIndex("M"));
        assertFalse(module.isEnabled());
    }

    @Test
    void busCallsHandlersLowestPriorityFirst() {
        List<String> calls = new ArrayList<>();
        ListenerRegistry.register(new Object() {
            @Priority(4)
            void last(FloatValue event) {
                calls.add("last");
            }

            @Priority(0)
            void first(FloatValue event) {
                calls.add("first");
            }

            @Priority
            void middle(FloatValue event) {
                calls.add("middle");
            }
        });
        game.frame();
        assertEquals(List.of("first", "middle", "last"), calls);
    }

    @Test
    void chatLineWhoseEventIsCancelledIsNotSent() {
        ListenerRegistry.register(new Object() {
            @Priority
            void onChat(NamedToggle event) {
                if (event.getName().startsWith("!")) {
                    event.setEnabled(true);
                }
            }
        });
        String shown = output(() -> {
            game.a7.a_20("!secret");
            game.a7.a_20("hello");
        });
        assertTrue(shown.contains("hello"), shown);
        assertFalse(shown.contains("secret"), shown);
    }
}
