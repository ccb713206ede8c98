/*
 * Starts a game and checks that ReflectClass, built from the game's class name, finds the class,
 * its method j and its gameDir field. A name with no class behind it gives no type and no method.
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

class ReflectClassTest {
    static N game;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        game = new N(dir);
        game.start();
    }

    @Test
    void aGameClassNamedByItsNameIsLoadedWithItsMethodsAndFields() {
        // The second constructor also takes true, and both handles must give the same results.
        for (ReflectClass handle : new ReflectClass[] {new ReflectClass(N.class.getName()), new ReflectClass(N.class.getName(), true)}) {
            assertSame(N.class, handle.getType());
            assertTrue(handle.isInstance(game));
            assertTrue(handle.getMethodWithTypes("j", new Class[0]).isAvailable());
            assertEquals(game.gameDir, FieldAccess.getFieldValue(game, handle.getField("gameDir")));
        }
        ReflectClass missing = new ReflectClass(N.class.getName() + "Missing");
        assertFalse(missing.hasType());
        assertFalse(missing.isInstance(game));
        // Lookups on the missing class return a handle that reports it is unavailable, rather than
        // throwing.
        assertFalse(missing.getMethod("j").isAvailable());
    }
}
