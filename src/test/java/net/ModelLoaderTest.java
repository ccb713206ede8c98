package net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.N;
import unnamed.ClientCoreTest;
import unnamed.FieldAccess;

class ModelLoaderTest {
    static N game;
    static File pack;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        pack = new File(dir, "resourcepacks/models");
        pack.mkdirs();
        game = new N(dir);
        game.start();
    }

    @AfterEach
    void removePack() throws Exception {
        org.apache.commons.io.FileUtils.cleanDirectory(pack);
    }

    /** The strings that a class decoded when it loaded (its names), read at run time. */
    static List<String> decodedStrings(Class<?> type) throws Exception {
        List<String> strings = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String[].class) {
                field.setAccessible(true);
                strings.addAll(List.of((String[]) field.get(null)));
            }
        }
        return strings;
    }

    static String partName(ProfileBase adapter) throws Exception {
        for (String name : decodedStrings(adapter.getClass())) {
            if (adapter.createLayer(adapter.createModel(), name) != null) {
                return name;
            }
        }
        return null;
    }

    /** Writes the model file of a type where the model loader looks for it. */
    static void writeModelFile(ProfileBase adapter, String json) throws Exception {
        String[] loaderStrings = (String[]) field(ModelLoader.class, "strings");
        net.minecraft.ar.p location = new net.minecraft.ar.p(loaderStrings[5] + adapter.getName() + loaderStrings[9]);
        File file = new File(pack, "assets/" + location.c() + "/" + location.d());
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    static Object field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    static String hornedModel(String part) {
        return "{\"model\": \"textures/entity/horned\", \"size\": 0.9, \"parts\": [{\"name\": \"" + part
                + "\", \"icon\": {\"id\": \"horn\", \"uv\": [0, 16], \"boxes\": [[-1, -12, -1, 2, 4, 2]]}}]}";
    }

    @Test
    void modelFileInAPackIsAppliedAndRemovingItRestoresTheGameRenderer() throws Exception {
        ProfileBase adapter = new EntityRenderFactory();
        net.minecraft.client.r.m original = game.K().e().get(net.minecraft.T.aO.class);
        String part = partName(adapter);
        writeModelFile(adapter, hornedModel(part));

        ModelLoader.reloadModels();
        net.minecraft.client.r.m renderer = game.K().e().get(net.minecraft.T.aO.class);
        assertTrue(renderer instanceof net.minecraft.client.r.au);
        assertNotSame(original, renderer);
        assertEquals(0.9F, renderer.e_2);
        assertEquals(new net.minecraft.ar.p("textures/entity/horned.png"), renderer.getModel());
        net.minecraft.client.w.f gamePart = adapter.createLayer(renderer.i, part);
        assertEquals("horn", gamePart.D.get(0).b());
        assertEquals(1, gamePart.D.get(0).r.size());
        assertTrue(ModelLoader.isActive());

        removePack();
        ModelLoader.reloadModels();
        assertSame(original, game.K().e().get(net.minecraft.T.aO.class));
        assertFalse(ModelLoader.isActive());
    }

    @Test
    void customEntityModelsOptionOffKeepsTheGameRenderer() throws Exception {
        net.minecraft.client.r.m original = game.K().e().get(net.minecraft.T.aO.class);
        ProfileBase adapter = new EntityRenderFactory();
        writeModelFile(adapter, hornedModel(partName(adapter)));
        game.aH.b(net.minecraft.client.l.b.CUSTOM_ENTITY_MODELS, 1);
        ModelLoader.reloadModels();
        assertSame(original, game.K().e().get(net.minecraft.T.aO.class));

        game.aH.b(net.minecraft.client.l.b.CUSTOM_ENTITY_MODELS, 1);
        ModelLoader.reloadModels();
        assertNotSame(original, game.K().e().get(net.minecraft.T.aO.class));
    }

    @Test
    void spriteBoxIsDrawnWithItsPartSideBySide() {
        // JsonModelLoader, which adds sprite boxes from a model file, can't initialise: its member is driven directly
        net.minecraft.client.w.f part = new net.minecraft.client.w.f(new net.minecraft.client.w.j());
        part.b(0, 16);
        part.b(-1.0F, -2.0F, 0.0F, 2, 3, 1, 0.0F);
        net.minecraft.client.a.a9.a().drawn.clear();
        part.d(0.0625F);
        // back and front, then a strip for each column (left, right) and each row (top, bottom)
        assertEquals(List.of(4, 4, 8, 8, 12, 12), net.minecraft.client.a.a9.a().drawn.stream().map(draw -> draw.vertexColors.size()).toList());
    }

    @Test
    void badModelFileIsSkippedAndTheOthersStillLoad() throws Exception {
        ProfileBase good = new EntityRenderFactory();
        ProfileBase bad = new ModelEntityType();
        net.minecraft.client.r.m original = game.K().e().get(net.minecraft.ag.T.class);
        writeModelFile(good, hornedModel(partName(good)));
        writeModelFile(bad, "{\"parts\": [{\"name\": ");

        String shown = ClientCoreTest.output(ModelLoader::reloadModels);
        assertTrue(shown.contains("[ERROR]"), shown);
        assertSame(original, game.K().e().get(net.minecraft.ag.T.class));
        assertNotSame(null, game.K().e().get(net.minecraft.T.aO.class).getModel());
    }

    @Test
    void adapterWithIntactStringsGivesEachNamedPartOfItsModel() throws Exception {
        ProfileBase adapter = ModelTypes.getType(new EntityRenderRegistration().getName());
        net.minecraft.client.w.aA model = (net.minecraft.client.w.aA) adapter.createModel();
        Set<net.minecraft.client.w.f> parts = new HashSet<>();
        for (String name : decodedStrings(EntityRenderRegistration.class)) {
            net.minecraft.client.w.f part = adapter.createLayer(model, name);
            if (part != null) {
                parts.add(part);
            }
        }
        assertEquals(Set.of(model.i, model.j_2, model.k, model.l, model.m, model.n,
                FieldAccess.getFieldValue(model, FieldAccess.firstPrivatePartField),
                FieldAccess.getFieldValue(model, FieldAccess.secondPrivatePartField)), parts);
        assertNull(adapter.createLayer(model, "no such part"));
        assertNotNull(adapter.createAnimation(model, 0.5F));
    }

    @Test
    void tileEntityModelFileGoesIntoTheDispatchersRenderer() throws Exception {
        ProfileBase adapter = new BlowfishRenderer();
        writeModelFile(adapter, hornedModel(partName(adapter)));

        ModelLoader.reloadModels();
        net.minecraft.client.F.e renderer = net.minecraft.client.F.c.c.a(net.minecraft.N.D.class);
        assertEquals(new net.minecraft.ar.p("textures/entity/horned.png"), renderer.getModel());
        net.minecraft.client.w.E model = (net.minecraft.client.w.E) FieldAccess.getFieldValue(renderer, FieldAccess.rendererModel);
        assertEquals("horn", adapter.createLayer(model, partName(adapter)).D.get(0).b());
    }
}
