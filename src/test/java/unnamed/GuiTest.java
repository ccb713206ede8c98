package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.N;

class GuiTest {
    static N game;
    static String startOutput;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        game = new N(dir);
        startOutput = ClientCoreTest.output(game::start);
    }

    @AfterEach
    void closeScreen() {
        game.a(null);
    }

    static void click(int x, int y) {
        game.click(0, x, y);
        game.tick();
    }

    @Test
    void startBuildsTheAccountApiOrLogsWhyItCannot() {
        // WebApiClient's hidden strings are blank, so the start logs it and goes on without it
        assertTrue(startOutput.contains("WebApiClient could not be loaded"), startOutput);
        assertNull(Client.instance.repository);
    }

    @Test
    void clickGuiModuleKeyOpensTheClickGuiWhoseClassCannotInitialise() {
        ConfigModule module = Client.instance.moduleManager.getModule(ConfigModule.class);
        int key = Keyboard.getKeyIndex("RSHIFT");
        module.setKey(key);
        try {
            String shown = ClientCoreTest.output(() -> game.pressKey(key));
            List<String> logged = shown.lines().filter(line -> line.contains("could not be loaded")).toList();
            assertEquals(1, logged.size(), shown);
            assertTrue(logged.get(0).contains(ScrollableScreen.class.getName()), shown);
            assertNull(game.P);
            game.tick();
            game.frame();
        } finally {
            module.setKey(Keyboard.KEY_NONE);
            module.enabled = false;
        }
    }

    @Test
    void accountScreenOpensTheControlsScreenWhoseButtonsWork() {
        AccountScreen account = new AccountScreen(null);
        game.a(account);
        game.frame();
        click(120, 90);
        ControlsScreen controls = assertInstanceOf(ControlsScreen.class, game.P);

        click(120, 155);
        for (String name : List.of("A", "B", "1")) {
            game.pressKey(Keyboard.getKeyIndex(name));
        }
        click(120, 177);
        assertEquals("ab1", controls.statusText);
        click(120, 155);
        game.pressKey(Keyboard.getKeyIndex("BACK"));
        game.frame();
        assertTrue(game.al.drawn.containsAll(List.of("ab1", "ab")));

        click(120, 222);
        assertSame(account, game.P);
        click(120, 140);
        assertNull(game.P);
    }

    @Test
    void confirmScreenShowsItsMessageAndItsButtonGoesBack() {
        AccountScreen parent = new AccountScreen(null);
        String message = "The quick brown fox jumps over the lazy dog while the client waits for the next frame to draw it";
        ConfirmScreen confirm = new ConfirmScreen(parent, "Heading", message);
        game.a(confirm);
        game.frame();
        List<String> lines = game.al.b(message, confirm.l_2 - 50);
        assertTrue(lines.size() > 1);
        assertTrue(game.al.drawn.contains("Heading"));
        assertTrue(game.al.drawn.containsAll(lines));

        confirm.suspendButtons(2);
        click(200, 140);
        assertSame(confirm, game.P);
        game.tick();
        click(200, 140);
        assertSame(parent, game.P);
    }

    @Test
    void particlesFallFasterEachFrameAndLeaveOnceOffScreen() {
        ParticleOverlay overlay = new ParticleOverlay();
        net.minecraft.client.b.bz screen = new net.minecraft.client.b.bz(game);
        Particle slow = new Particle(screen, 1.0F, 5.0F);
        slow.x = 100.0F;
        slow.speed = 0.0F;
        Particle fast = new Particle(screen, 1.0F, 5.0F);
        fast.speed = 1000.0F;
        overlay.particles.add(slow);
        overlay.particles.add(fast);
        overlay.renderParticles(0, 0);
        assertTrue(overlay.particles.contains(slow));
        assertFalse(overlay.particles.contains(fast));
        assertEquals(0.025F, slow.speed, 1.0E-6F);
        assertTrue(overlay.particles.size() <= Math.ceil(screen.c() / 8.0));
    }
}
