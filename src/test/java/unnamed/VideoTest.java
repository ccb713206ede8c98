/*
 * Runs one game, shared by every test, with a shader pack chosen, and checks what the shader hooks
 * change: the vertex layout, the shadow pass's chunks, the integrated server's time, weather and
 * spawn chunks, the log lines of hooks that fail, and the option profiles. launch builds a
 * temporary game directory and starts the game once, keeping its start output for the logging
 * test. Each test that changes the shared game (sun angle, settings, screen, entities) puts it
 * back before it ends, so the order of the tests does not matter.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.N;

class VideoTest {
    static N game;
    static String startOutput;

    /** The game starts with a shader pack chosen in the shader settings of its directory. */
    @BeforeAll
    static void launch() throws Exception {
        // The directory holds an empty pack folder and a settings file that names it, so the game
        // starts with a pack active but finds nothing in it to load.
        File dir = Files.createTempDirectory("game").toFile();
        new File(dir, "shaderpacks/pack").mkdirs();
        Files.writeString(new File(dir, "shaders.txt").toPath(), "shaderPack=pack\n");
        game = new N(dir);
        startOutput = ClientCoreTest.output(() -> {
            game.start();
            game.frame();
        });
    }

    static net.minecraft.client.k.a chunkAt(int x, int y, int z) {
        return game.g.b(new net.minecraft.k.l(x, y, z));
    }

    @Test
    void aQuadInTheBlocksFormatGetsItsNormalTangentAndMiddleOfTexture() {
        assertTrue(GlState.isPackActive());
        net.minecraft.client.a.aX buffer = net.minecraft.client.a.a9.a().c();
        buffer.a(7, net.minecraft.client.y.g.a);
        buffer.b(0, 0, 0).a(0, 0).l();
        buffer.b(0, 0, 1).a(0, 1).l();
        buffer.b(1, 0, 1).a(1, 1).l();
        buffer.b(1, 0, 0).a(1, 0).l();
        IntBuffer ints = buffer.p;
        for (int vertex = 0; vertex < 4; vertex++) {
            // Each vertex takes 14 ints in this format, so the fields are read at fixed offsets
            // from vertex * 14.
            int at = vertex * 14;
            assertEquals(0x7F00, ints.get(at + 7), "normal straight up, y in the second byte");
            assertEquals(0x7FFF, ints.get(at + 10), "tangent along x, where the texture's u grows");
            assertEquals(0x7FFF0000, ints.get(at + 11));
            // The same backing storage is read as floats: slots 8 and 9 hold the middle of the
            // texture, 0.5 for a quad mapped over 0..1.
            assertEquals(0.5F, buffer.w.get(at + 8));
            assertEquals(0.5F, buffer.w.get(at + 9));
        }
        net.minecraft.client.a.a9.a().b();
    }

    @Test
    void theShadowPassKeepsTheChunksTowardTheLightAndDropsThoseBeside() {
        // The frame after the angle changes rebuilds the shadow chunk list, so the list is read
        // only after game.frame().
        game.e_2.sunAngle = 0.0F;
        game.frame();
        List<net.minecraft.client.k.a> drawn = game.g.shadowChunks;
        // the camera sees -1..1 on each axis; the sun is overhead, so what is above may cast a shadow
        assertTrue(drawn.contains(chunkAt(0, 0, 0)));
        assertTrue(drawn.contains(chunkAt(0, 64, 0)));
        assertFalse(drawn.contains(chunkAt(16, 0, 0)));
        assertFalse(drawn.contains(chunkAt(-32, 64, -32)));

        game.e_2.sunAngle = (float) (Math.PI / 2) - 0.01F;
        game.frame();
        assertFalse(game.g.shadowChunks.contains(chunkAt(0, 64, 0)), "the sun is at the horizon now");
        // The angle is reset because later tests render frames with the same game.
        game.e_2.sunAngle = 0.0F;
    }

    @Test
    void theIntegratedServersWorldKeepsTheDayAndStopsTheRainAsTheSettingsAsk() {
        net.minecraft.R.b server = game.openWorld(1);
        net.minecraft.ah.y world = server.world;
        world.time = 13000;
        // Each tick moves the time on by 1 when no time setting applies.
        game.tick();
        assertEquals(13001, world.z(), "no time setting: the night comes");

        game.aH.b(net.minecraft.client.l.b.TIME, 1);
        game.tick();
        // With day only, the night time 13001 is moved on to the next morning, 24001; the tick
        // after that, 24001 is already day and only moves on by one.
        assertEquals(24001, world.z(), "day only: on to the next morning");
        game.tick();
        assertEquals(25001, world.z(), "and past the early morning");

        world.g_2.raining = true;
        game.tick();
        assertTrue(world.g_2.raining);
        game.aH.b(net.minecraft.client.l.b.WEATHER, 1);
        game.tick();
        assertFalse(world.g_2.raining);
        // The test expects exactly three messages to have gone to the players by this point.
        assertEquals(3, server.players.sent.size());

        world.g_2.spawnX = 1600;
        world.g_2.spawnZ = -1600;
        Logger2.pendingChunkScan = true;
        game.tick();
        // The spawn 1600, -1600 gives chunk 100, -100 (a shift right by 4). The key has x in the
        // high 32 bits and z's 32 bits below it, which is why -100 is masked before the OR.
        assertTrue(world.loadedChunks.contains(100L << 32 | -100 & 0xFFFFFFFFL), "the chunks around the spawn are loaded");

        // Game type 0 is survival (see GameType.id), so the time setting no longer applies.
        world.g_2.gameType.id = 0;
        world.time = 13000;
        game.tick();
        assertEquals(13001, world.z(), "the time is kept only in creative worlds");
        // The settings are set again before the test ends, since later ticks of the shared game
        // read them.
        game.aH.b(net.minecraft.client.l.b.TIME, 2);
        game.aH.b(net.minecraft.client.l.b.WEATHER, 1);
    }

    @Test
    void eachVideoHookReachesItsPartOrLogsOnceWhyItCannot() {
        assertTrue(startOutput.contains("the shader settings could not be loaded"), startOutput);
        assertTrue(startOutput.contains("the shader pack could not be loaded"), startOutput);

        net.minecraft.client.b.VideoSettings settings = new net.minecraft.client.b.VideoSettings(null);
        game.a(settings);
        String clicks = ClientCoreTest.output(() -> {
            for (net.minecraft.client.b.i button : List.copyOf(settings.x_2)) {
                // The button with id 200 is not clicked, and each other button is clicked twice.
                // After each pair the screen must still be the video settings screen.
                if (button.r_2 != 200) {
                    game.click(0, button.p_2 + 1, button.m + 1);
                    game.click(0, button.p_2 + 1, button.m + 1);
                    assertSame(settings, game.P);
                }
            }
        });
        for (String screen : new String[] {"ShaderOptionsScreen", "VideoOptionsScreen", "VideoSettingsScreen", "OptionsScreen"}) {
            // Splitting with limit -1 gives one part more than the number of matches, so this
            // checks each screen's failure is logged exactly once across all the clicks.
            assertEquals(1, clicks.split("] " + screen + " could not be loaded", -1).length - 1, clicks);
        }
        game.a(null);

        net.minecraft.U.H torch = new net.minecraft.U.H();
        game.e_2.P.add(torch);
        try {
            String frames = ClientCoreTest.output(() -> {
                game.I();
                game.frame();
                game.frame();
            });
            // Two frames are rendered but the failure must be logged once only. BlockStateCache's
            // failure belongs to the start output and must not come back here.
            assertEquals(1, frames.split("OcclusionTracker could not be loaded", -1).length - 1, frames);
            assertTrue(startOutput.contains("BlockStateCache could not be loaded"), startOutput);
            assertFalse(frames.contains("BlockStateCache"), frames);
        } finally {
            // The torch is removed even if an assertion fails, so the later frames of other tests
            // do not see it.
            game.e_2.P.remove(torch);
        }
    }

    /** A profile of the pack's options: choosing one sets them, and a change to one finds the profile again. */
    @Test
    void aProfileCyclesPastTheCustomEntryAndIsFoundAgainFromItsOptions() {
        EntryResolverA shadows = new EntryResolverA("SHADOWS", null, "true", "/shaders/a.fsh");
        EntryResolverA waves = new EntryResolverA("WAVES", null, "false", "/shaders/a.fsh");
        NameMapping low = new NameMapping("low");
        low.addMapping("SHADOWS", "false");
        low.addMapping("WAVES", "false");
        NameMapping high = new NameMapping("high");
        high.addMapping("SHADOWS", "true");
        high.addMapping("WAVES", "true");
        high.addMapping("ABSENT", "1");
        CompositeNode profile = new CompositeNode(new NameMapping[] {low, high}, new OptionSetting[] {shadows, waves});
        String custom = profile.getCurrent();
        // The defaults (SHADOWS true, WAVES false) equal neither profile's values, so the current
        // entry is a custom one.
        assertFalse(custom.equals("low") || custom.equals("high"), "the defaults match no profile");

        profile.next();
        assertEquals("low", profile.getCurrent());
        assertEquals("false", shadows.getCurrent());
        profile.next();
        assertEquals("high", profile.getCurrent());
        assertEquals("true", waves.getCurrent());
        profile.next();
        assertEquals("low", profile.getCurrent(), "the custom entry is stepped over");

        // SHADOWS true with WAVES false matches no profile, so applyValues goes back to the custom
        // entry.
        shadows.select("true");
        profile.applyValues();
        assertEquals(custom, profile.getCurrent());
        waves.select("true");
        profile.applyValues();
        // Now both options are true, as in high. ABSENT names no option of the pack and is ignored
        // in the match.
        assertEquals("high", profile.getCurrent(), "an option missing from the pack does not count");
    }
}
