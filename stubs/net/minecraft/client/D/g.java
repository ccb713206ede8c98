// Stand-in for the game's resource pack: a folder or a zip file holding assets/<namespace>/<path>.
package net.minecraft.client.D;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class g {
    private final File file;

    public g(File file) {
        this.file = file;
    }

    private static String entry(net.minecraft.ar.p location) {
        return "assets/" + location.c() + "/" + location.d();
    }

    public boolean a(net.minecraft.ar.p location) {
        if (this.file.isDirectory()) {
            return new File(this.file, entry(location)).isFile();
        }
        try (ZipFile zip = new ZipFile(this.file)) {
            return zip.getEntry(entry(location)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream b(net.minecraft.ar.p location) throws IOException {
        if (this.file.isDirectory()) {
            return new FileInputStream(new File(this.file, entry(location)));
        }
        try (ZipFile zip = new ZipFile(this.file)) {
            ZipEntry found = zip.getEntry(entry(location));
            if (found == null) {
                throw new FileNotFoundException(location + " in " + this.file);
            }
            // Read whole, as the zip closes on return; the game keeps its zip open.
            return new ByteArrayInputStream(zip.getInputStream(found).readAllBytes());
        }
    }

    @Override
    public String toString() {
        return this.file.getName();
    }
}
