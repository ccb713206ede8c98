// Stand-in for the game's reloadable resource manager: the packs in the game's resourcepacks folder and the listeners told on each reload.
package net.minecraft.client.D;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class r implements o {
    private final File folder;
    private final List<t> listeners = new ArrayList<>();
    private g[] packs = new g[0];
    public final I defaultPack = new I();

    public r(File folder) {
        this.folder = folder;
    }

    public void a(t listener) {
        this.listeners.add(listener);
    }

    public g[] packs() {
        return this.packs;
    }

    public void reload() {
        List<g> found = new ArrayList<>();
        File[] files = this.folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() || file.getName().endsWith(".zip")) {
                    found.add(new d(file));
                }
            }
        }
        this.packs = found.toArray(new g[0]);
        for (t listener : this.listeners) {
            net.minecraft.client.N.j().hook("the resource reload", () -> listener.b(this));
        }
    }
}
