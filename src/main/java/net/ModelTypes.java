/*
 * Keeps the model adapter of each game type, keyed by the name that the adapter itself returns
 * from getName. The static block fills the map once, when the class initialises, by calling each
 * listed class's no-argument constructor through reflection. The LinkedHashMap keeps registration
 * order, so getTypeNames lists the types in the order of the add calls. If two adapters report the
 * same name, the later one replaces the earlier value but keeps the earlier key's position.
 */
package net;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Logger2;

/**
 * The adapter of each game type that a model file can name, by type name. An adapter whose class
 * cannot initialise (its hidden strings are blank) gets one log line and is left out.
 */
public class ModelTypes {
    private static final Map<String, ProfileBase> types = new LinkedHashMap<>();

    static {
        add(ActiveProfile.class);
        add(BlowfishEntityModel.class);
        add(BlowfishKRenderFactory.class);
        add(BlowfishRenderer.class);
        add(BlowfishRendererFactory.class);
        add(BoatRenderFactory.class);
        add(ChestEntityHandler.class);
        add(DesNRenderFactory.class);
        add(DesRenderer.class);
        add(EntityModelBase.class);
        add(EntityRenderFactory.class);
        add(EntityRenderFactory2.class);
        add(EntityRenderProvider.class);
        add(EntityRenderRegistration.class);
        add(EntityRenderRegistrationAlt.class);
        add(EntityRendererEntry.class);
        add(EntityTypeRenderer.class);
        add(EqualsSpriteRegistration.class);
        add(FeatureSelectorA.class);
        add(FeatureSelectorB.class);
        add(HandRenderFactory.class);
        add(HumanoidModelAdapter.class);
        add(IndexedEntityModel.class);
        add(IndexedRendererFactory.class);
        add(LRenderFactory.class);
        add(LinkRendererFactory.class);
        add(LivingRenderProvider.class);
        add(MRenderFactory.class);
        add(MobRenderFactory.class);
        add(MobRenderProvider.class);
        add(MobRenderer.class);
        add(ModelEntityType.class);
        add(ModelPartLookupRenderer.class);
        add(ModelRendererVariant.class);
        add(ModelSlotResolver.class);
        add(MultiTextureRenderProvider.class);
        add(ORenderFactory.class);
        add(OverlayRenderer.class);
        add(ParticleRenderFactory.class);
        add(ParticleRendererFactory.class);
        add(PassiveProfile.class);
        add(PlayerRenderer.class);
        add(PrefixSlotRendererFactory.class);
        add(PrefixedSpriteRegistration.class);
        add(PuppyModelAdapter.class);
        add(RenderedEntityType.class);
        add(RendererFactory.class);
        add(ResolverRendererFactory.class);
        add(ShadowedEntityRendererEntry.class);
        add(SignEntityHandler.class);
        add(SimpleEntityRenderProvider.class);
        add(SimpleRendererFactory.class);
        add(TextureHolderRegistration.class);
        add(TextureVariantRenderProvider.class);
        add(TexturedEntityRenderer.class);
    }

    private static void add(Class<? extends ProfileBase> type) {
        try {
            // getDeclaredConstructor finds the no-argument constructor whatever its access. A
            // failure in that constructor or its class initialisation arrives as a
            // ReflectiveOperationException or a LinkageError, is logged with the class name, and
            // that type is skipped.
            ProfileBase profile = type.getDeclaredConstructor().newInstance();
            types.put(profile.getName(), profile);
        } catch (ReflectiveOperationException | LinkageError e) {
            Logger2.log(type.getSimpleName() + " could not be loaded: " + e);
        }
    }

    /**
     * Exact, case-sensitive lookup; returns null for a name that is not registered.
     */
    public static ProfileBase getType(String name) {
        return types.get(name);
    }

    public static String[] getTypeNames() {
        // Builds a new array on each call, in registration order.
        return types.keySet().toArray(new String[0]);
    }
}
