// Stand-in for the game's resource pack read from a file: its folder or zip file.
package net.minecraft.client.D;

import java.io.File;

public class d extends g {
    public final File a;

    public d(File file) {
        super(file);
        this.a = file;
    }
}
