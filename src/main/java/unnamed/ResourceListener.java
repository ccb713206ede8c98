/*
 * Passes the manager argument of callback b straight to TextureUtils.reloadTextures.
 */
package unnamed;

final class ResourceListener implements net.minecraft.client.D.t {
    @Override
    public void b(net.minecraft.client.D.o manager) throws Exception {
        TextureUtils.reloadTextures(manager);
    }
}
