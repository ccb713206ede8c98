package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.N;

class CommandsTest {
    static N game;
    static String startLog;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        game = new N(dir);
        startLog = ClientCoreTest.output(game::start);
    }

    @Test
    void registryThatCannotBeMadeLeavesChatWorking() {
        // its commands' hidden strings are blank, so the start logs it and goes on
        assertTrue(startLog.contains("CommandRegistry could not be loaded"), startLog);
        String shown = ClientCoreTest.output(() -> game.a7.a_20("hello there"));
        assertTrue(shown.contains("<Player> hello there"), shown);
    }

    @Test
    void boundKeySendsItsMacroWhileThePlayerLives() {
        // KeyBindCommand and BindsFile, which fill the bind list, cannot initialise: the entry goes in as they put it
        int key = Keyboard.getKeyIndex("G");
        Client.instance.bindManager.addElement(new LabelledEntry(key, "good game"));
        assertTrue(ClientCoreTest.output(() -> game.pressKey(key)).contains("<Player> good game"));
        assertFalse(ClientCoreTest.output(() -> game.pressKey(Keyboard.getKeyIndex("H"))).contains("<Player>"));
        game.a7.health = 0.0F;
        try {
            assertFalse(ClientCoreTest.output(() -> game.pressKey(key)).contains("<Player>"));
        } finally {
            game.a7.health = 20.0F;
        }
    }
}
