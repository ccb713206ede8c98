/*
 * Starts one game in a temporary folder that holds an empty resourcepacks/pack directory, then
 * checks texture-helper messages, what the interaction controller records on clicks and the
 * colours of tinted blocks. The game and its start output are static and shared, and JUnit fixes
 * no test order, so tests that add an entity or a click target undo it in finally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.N;

class PacksTest {
    static N game;
    static String startOutput;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        new File(dir, "resourcepacks/pack").mkdirs();
        game = new N(dir);
        // Start runs only once, and its printed text is kept so the first test can read the
        // startup messages without starting the game again.
        startOutput = ClientCoreTest.output(game::start);
    }

    @Test
    void eachTextureHookReachesItsFeatureOrLogsOnceWhyItCannot() {
        // blank hidden strings: the reload hub, the cape and the grass sides at the atlas stitch
        assertTrue(startOutput.contains("TextureUtils could not be loaded"), startOutput);
        assertTrue(startOutput.contains("ImageUtils could not be loaded"), startOutput);
        assertTrue(startOutput.contains("ModDropHandler could not be loaded"), startOutput);

        net.minecraft.U.I mob = new net.minecraft.U.I();
        mob.texture = new net.minecraft.ar.p("textures/entity/mob.png");
        // The mob is removed in finally so that no other test on the shared game meets it.
        game.e_2.P.add(mob);
        try {
            String frames = ClientCoreTest.output(() -> {
                game.frame();
                game.frame();
            });
            // Occurrences are the number of pieces minus one, and limit -1 keeps trailing empty
            // pieces: "aXbX" split on X gives 3 pieces, so 2 hits. One hit over two frames means
            // the message is logged once, not once per frame.
            assertEquals(1, frames.split("MappingResolver could not be loaded", -1).length - 1, frames);
        } finally {
            game.e_2.P.remove(mob);
        }
    }

    @Test
    void theControllerRemembersTheBlockAndTheEntityThePlayerUses() {
        TrackingInteractionManager handler = ScreenLayerRegistry.getHandler();
        assertSame(game.Q_2, handler);

        net.minecraft.k.l chest = new net.minecraft.k.l(3, 64, -2);
        game.a2.block = chest;
        game.click(1, 0, 0);
        assertEquals(chest, handler.getTarget());
        assertFalse(handler.isBusy());

        net.minecraft.ag.X villager = new net.minecraft.ag.X();
        game.a2.c_2 = villager;
        try {
            game.click(1, 0, 0);
        } finally {
            game.a2.c_2 = null;
            game.a2.block = null;
        }
        // The entity click makes getWorld return the villager, while getTarget still holds the
        // chest from the first click.
        assertSame(villager, handler.getWorld());
        assertEquals(chest, handler.getTarget());
    }

    @Test
    void grassAndFoliageTakeTheBiomeAndGameColoursWhenNoPackColourMapIsLoaded() {
        net.minecraft.W.a5 grass = new net.minecraft.W.a5();
        grass.tint = 1;
        net.minecraft.W.a5 leaves = new net.minecraft.W.a5();
        leaves.tint = 2;
        net.minecraft.k.l pos = new net.minecraft.k.l(10, 70, 10);
        net.minecraft.A.s meadow = new net.minecraft.A.s("meadow");
        meadow.grassColor = 0x55AA22;
        game.e_2.biomes.put(pos, meadow);
        assertEquals(0x55AA22, game.blockColor(grass.g(), pos));

        // the one biome that a pack's map would colour keeps its own colour while none is loaded
        net.minecraft.u.a.N.grassColor = 0x445522;
        game.e_2.biomes.put(pos, net.minecraft.u.a.N);
        assertEquals(0x445522, game.blockColor(grass.g(), pos));

        // Leaves (tint 2) take the fixed colour from O.b() whatever the biome. A new block has
        // tint 0 and gets white 0xFFFFFF, so it is not tinted.
        assertEquals(net.minecraft.ah.O.b(), game.blockColor(leaves.g(), pos));
        assertEquals(0xFFFFFF, game.blockColor(new net.minecraft.W.a5().g(), pos));
    }
}
