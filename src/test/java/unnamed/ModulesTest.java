package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.N;

class ModulesTest {
    static N game;
    static String startOutput;

    @BeforeAll
    static void launch() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        game = new N(dir);
        startOutput = ClientCoreTest.output(game::start);
    }

    static <T extends Module> T on(Class<T> type) {
        T module = Client.instance.moduleManager.getModule(type);
        assertNotNull(module, type.getSimpleName() + " is not registered");
        if (!module.isEnabled()) {
            module.toggle();
        }
        return module;
    }

    static void off(Module module) {
        if (module.isEnabled()) {
            module.toggle();
        }
    }

    @Test
    void startBuildsEachModuleOrLogsWhyItCannot() {
        List<Class<? extends Module>> all = List.of(AttackCancelModule.class, BestToolSwitch.class, CombatModule.class,
                CombatModule3.class, ConfigModule.class, EspModule.class, FovModule.class, FriendInteractModule.class,
                GlowOverlayModule.class, InventoryCleaner.class, ItemCountOverlay.class, MiddleClickPearlModule.class,
                ModuleWarden.class, MovementModule2.class, NameTags.class, NamedPlayerModule.class,
                NightVisionModule.class, PlayerAlertModule.class, SettingsModule.class, WorldModule.class,
                WorldModule3.class, WorldStatusReporter.class, HudOverlay.class, HudInfo.class, HudSettings.class,
                ToggleModule.class, TargetModule.class, EntityEsp.class, AimAssist.class, FlightModule.class,
                SpeedModule.class, TimerReset.class, ModuleStep.class, TimerSpeedModule.class, SafeWalkModule.class);
        List<String> blank = new ArrayList<>();
        for (Class<? extends Module> type : all) {
            if (Client.instance.moduleManager.getModule(type) == null) {
                assertTrue(startOutput.contains(type.getSimpleName() + " could not be loaded"), type.getSimpleName());
                blank.add(type.getSimpleName());
            }
        }
        // the twelve whose hidden strings are blank
        assertEquals(List.of("CombatModule", "FovModule", "FriendInteractModule", "InventoryCleaner", "ItemCountOverlay",
                "MiddleClickPearlModule", "ModuleWarden", "NameTags", "NamedPlayerModule", "WorldModule", "WorldModule3",
                "WorldStatusReporter"), blank);
    }

    @Test
    void everyModuleTogglesByItsBoundKey() {
        int key = Keyboard.getKeyIndex("J");
        for (Module module : Client.instance.moduleManager.getModules()) {
            if (module instanceof ConfigModule) {
                continue; // its key opens the click GUI: GuiTest
            }
            module.setKey(key);
            game.pressKey(key);
            assertTrue(module.isEnabled(), module.getClass().getSimpleName());
            game.pressKey(key);
            assertFalse(module.isEnabled(), module.getClass().getSimpleName());
            module.setKey(Keyboard.KEY_NONE);
        }
    }

    @Test
    void modulesKeepTheirSettingsInTheOneManager() {
        SettingsManager settings = Client.instance.settingsManager;
        for (Setting2 setting : List.of(ConfigModule.firstSetting, ConfigModule.secondSetting, ConfigModule.thirdSetting,
                CombatModule3.setting, EspModule.playerColor, EspModule.rainbowMode, HudOverlay.scale)) {
            assertSame(setting, settings.getSetting(setting.getName()));
        }
    }

    @Test
    void nightVisionClearsItsTwoEffectsEachTickWhileOn() {
        net.minecraft.K.f first = net.minecraft.u.f.u;
        net.minecraft.K.f second = net.minecraft.u.f.e_2;
        game.a7.a(new net.minecraft.K.k(first, 200, 0));
        game.a7.a(new net.minecraft.K.k(second, 200, 0));
        game.tick();
        assertTrue(game.a7.b(first) && game.a7.b(second));
        NightVisionModule module = on(NightVisionModule.class);
        try {
            game.tick();
            assertFalse(game.a7.b(first));
            assertFalse(game.a7.b(second));
        } finally {
            off(module);
        }
    }

    @Test
    void bestToolSwitchPicksTheFastestHotbarToolWhileAttackingABlock() {
        net.minecraft.W.a5 stone = new net.minecraft.W.a5();
        net.minecraft.k.l pos = new net.minecraft.k.l(3, 64, 5);
        game.e_2.blocks.put(pos, stone.g());
        game.a2.block = pos;
        net.minecraft.w.Inventory inventory = game.a7.b2;
        inventory.f.set(0, new net.minecraft.w.ao(new net.minecraft.w.r(), 1));
        inventory.f.set(2, new net.minecraft.w.ao(new net.minecraft.w.M(4.0F, Set.of(stone)), 1));
        inventory.f.set(6, new net.minecraft.w.ao(new net.minecraft.w.M(8.0F, Set.of(stone)), 1));
        inventory.f.set(7, new net.minecraft.w.ao(new net.minecraft.w.M(12.0F, Set.of()), 1));
        inventory.e = 0;
        BestToolSwitch module = on(BestToolSwitch.class);
        try {
            game.tick();
            assertEquals(0, inventory.e, "the attack key is not held");
            game.aH.L_2.a = true;
            game.tick();
            assertEquals(6, inventory.e);
            // an empty hand holds no stack, as the module's own check of the hotbar expects
            inventory.f.set(0, null);
            inventory.e = 0;
            game.tick();
            assertEquals(6, inventory.e);
        } finally {
            inventory.f.set(0, new net.minecraft.w.ao(null, 0));
            game.aH.L_2.a = false;
            game.a2.block = null;
            off(module);
        }
    }

    @Test
    void attackCancelStopsAttacksOnTheTargetsItsFilterAccepts() {
        net.minecraft.i.h friend = new net.minecraft.i.h();
        friend.name = "Alex";
        net.minecraft.i.h stranger = new net.minecraft.i.h();
        stranger.name = "Sam";
        Client.instance.friendManager.addFriend(new Friend("Alex"));
        AttackCancelModule module = on(AttackCancelModule.class);
        try {
            net.minecraft.d.h attackFriend = new net.minecraft.d.h(friend, net.minecraft.d.L.ATTACK);
            net.minecraft.d.h useFriend = new net.minecraft.d.h(friend, net.minecraft.d.L.INTERACT);
            net.minecraft.d.h attackStranger = new net.minecraft.d.h(stranger, net.minecraft.d.L.ATTACK);
            game.a2.c_2 = friend;
            game.a7.c9.a(attackFriend);
            game.a7.c9.a(useFriend);
            game.a2.c_2 = stranger;
            game.a7.c9.a(attackStranger);
            assertFalse(game.sent.contains(attackFriend));
            assertTrue(game.sent.contains(useFriend));
            assertTrue(game.sent.contains(attackStranger));
        } finally {
            game.a2.c_2 = null;
            Client.instance.friendManager.getFriends().clear();
            off(module);
        }
    }

    @Test
    void combatModule3ShowsItsSliderAsSuffixOnEachTick() {
        CombatModule3 module = on(CombatModule3.class);
        try {
            game.tick();
            assertTrue(module.suffix.endsWith("3.2"), module.suffix);
        } finally {
            off(module);
        }
    }

    @Test
    void tickGoesOnPastAHandlerThatReachesAClassThatCannotInitialise() {
        net.minecraft.i.h pointed = new net.minecraft.i.h();
        pointed.name = "Sam";
        PlayerAlertModule module = on(PlayerAlertModule.class);
        Setting2 mode = Client.instance.settingsManager.getSettings(module).get(0);
        String before = mode.getMode();
        mode.setMode(mode.getOptions().get(1)); // tells of the pointed player
        game.a2.c_2 = pointed;
        try {
            String shown = ClientCoreTest.output(() -> {
                game.tick();
                game.tick();
            });
            List<String> logged = shown.lines().filter(line -> line.contains("could not be loaded")).toList();
            assertEquals(1, logged.size(), shown);
            assertTrue(logged.get(0).contains("the pointed entity event") && logged.get(0).contains(ChatNotifier.class.getName()), shown);
        } finally {
            game.a2.c_2 = null;
            mode.setMode(before);
            off(module);
        }
    }

    @Test
    void playerAlertTakesBotLikePlayersAsTargets() {
        net.minecraft.client.q.b bot = new net.minecraft.client.q.b();
        bot.health = 12.0F;
        bot.br = 5;
        bot.D_2 = game.a7.D_2 + 2.0;
        bot.v_2 = game.a7.v_2;
        net.minecraft.client.q.b veteran = new net.minecraft.client.q.b();
        veteran.health = 12.0F;
        veteran.br = 5;
        veteran.ar = 400;
        net.minecraft.client.q.b laggy = new net.minecraft.client.q.b();
        laggy.health = 12.0F;
        laggy.br = 5;
        for (net.minecraft.client.q.b player : List.of(bot, veteran, laggy)) {
            game.e_2.P.add(player);
            net.minecraft.client.PlayerInfo info = new net.minecraft.client.PlayerInfo();
            info.ping = player == laggy ? 150 : 20;
            game.a7.c9.players.put(player.E(), info);
        }
        PlayerAlertModule module = on(PlayerAlertModule.class);
        try {
            game.tick();
            assertTrue(PlayerAlertModule.targets.contains(bot));
            assertFalse(PlayerAlertModule.targets.contains(veteran));
            assertFalse(PlayerAlertModule.targets.contains(laggy));
            off(module);
            assertTrue(PlayerAlertModule.targets.isEmpty());
        } finally {
            game.e_2.P.clear();
            off(module);
        }
    }

    @Test
    void cameraSmootherCountsDownAfterItsPacketIsSent() {
        CameraSmoother.ticks = 0;
        game.a7.c9.a(new net.minecraft.d.a());
        assertEquals(10, CameraSmoother.ticks);
        game.a7.ae = game.a7.D_2;
        game.a7.af = game.a7.e_2;
        CameraSmoother.pitch = 50;
        CameraSmoother.yaw = 0;
        CameraSmoother.updateCamera();
        // yaw steps toward pitch by at most ten
        assertEquals(10, CameraSmoother.yaw);
    }

    static List<net.minecraft.client.a.a9.Draw> drawn() {
        return net.minecraft.client.a.a9.a().drawn;
    }

    @Test
    void espOutlinesEachKindOfTileEntityInItsOwnColour() {
        EspModule.playerColor.setColor(0xFF2040C0);
        EspModule.mobColor.setColor(0xFFC04020);
        EspModule.animalColor.setColor(0xFF20C040);
        game.e_2.L_2.add(new net.minecraft.N.u(new net.minecraft.k.l(1, 64, 1)));
        game.e_2.L_2.add(new net.minecraft.N.g(new net.minecraft.k.l(2, 64, 1)));
        // this kind is off by default
        game.e_2.L_2.add(new net.minecraft.N.n(new net.minecraft.k.l(3, 64, 1)));
        EspModule module = on(EspModule.class);
        try {
            game.frame();
            List<Integer> colours = new ArrayList<>();
            for (net.minecraft.client.a.a9.Draw draw : drawn()) {
                if (!colours.contains(draw.color & 0xFFFFFF)) {
                    colours.add(draw.color & 0xFFFFFF);
                }
            }
            assertEquals(List.of(0x2040C0, 0xC04020), colours);
            // the fill's vertices carry its colour at alpha 0.15
            assertTrue(drawn().get(0).vertexColors.contains(0x262040C0), drawn().get(0).vertexColors.toString());
            off(module);
            game.frame();
            assertTrue(drawn().isEmpty());
        } finally {
            game.e_2.L_2.clear();
            off(module);
        }
    }

    @Test
    void glowOverlayDrawsItsEdgeGradientWhileThePlayerIsHurt() {
        GlowOverlayModule module = on(GlowOverlayModule.class);
        try {
            game.a7.br = 0;
            game.frame();
            assertTrue(drawn().isEmpty());
            game.a7.br = 8;
            game.frame();
            assertEquals(2, drawn().size());
            // white at the default alpha of 70, fading to transparent
            assertTrue(drawn().get(0).vertexColors.contains(0x46FFFFFF), drawn().get(0).vertexColors.toString());
            assertTrue(drawn().get(0).vertexColors.contains(0));
        } finally {
            game.a7.br = 0;
            off(module);
        }
    }
}
