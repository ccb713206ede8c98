/*
 * Tracks one entity's position and, when it has moved enough, rebuilds a set of up to eight
 * section positions around it. update() reads the entity's coordinates, returns early unless the
 * position changed by more than 0.1 on some axis or the SectionLookup index changed, and then
 * recomputes the visible flag from the block at that position. It collects the current section
 * plus neighbours toward the nearer edge on each axis, and passes each through markVisible.
 * Positions tracked last time but not this time go through refreshVisible before the set is
 * replaced.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.U.D;
import net.minecraft.W.a5;
import net.minecraft.ar.L;
import net.minecraft.client.a.at;
import net.minecraft.client.k.a;
import net.minecraft.client.k.p;
import net.minecraft.k.l;
import net.minecraft.k.m;
import net.minecraft.k.t;
import net.minecraft.u.c;

public class OcclusionTracker {

    /**
     * Set only in update(): false by default, true only when the world is present and the block at
     * the tracked position equals c.an.
     */
    private boolean visible;
    /**
     * A sentinel far from normal coordinates, so the first update sees a large difference on every
     * axis and records the position.
     */
    private double lastX = -2147483648.0D;
    private double lastY = -2147483648.0D;
    private double lastZ = -2147483648.0D;
    private int sectionIndex = 0;
    private final m positionCache;
    private double eyeOffset = 0.0D;
    private long lastUpdateMillis = 0L;
    private D entity;
    /**
     * Origins marked during the previous update. update() replaces this set each time it gets past
     * the movement check.
     */
    private Set<l> visibleBlocks = new HashSet();
    private static String[] encodedStrings;
    private static final String[] labels;

    public void update(at cache) {
        // While throttled, calls closer than 500 ms after the last accepted one return early. For
        // example, calls at 1000 and 1300 ms: the second is dropped.
        if (Logger2.isThrottled()) {
            long now = System.currentTimeMillis();
            if (now < this.lastUpdateMillis + 500L) {
                return;
            }

            this.lastUpdateMillis = now;
        }

        // Each axis is shifted by -0.5, and y also gets the eye offset captured in the
        // constructor.
        double x = this.getEntity().D_2 - 0.5D; //x
        double y = this.getEntity().v_2 - 0.5D + this.eyeOffset; //y
        double z = this.getEntity().e_2 - 0.5D; //z
        int index = SectionLookup.indexOf(this.getEntity());
        double dx = x - this.lastX;
        double dy = y - this.lastY;
        double dz = z - this.lastZ;
        // A move over 0.1 on any axis is accepted. A move of 0.05 in x only is ignored unless the
        // section index also changed.
        if (Math.abs(dx) > 0.10000000000000001D || Math.abs(dy) > 0.10000000000000001D || Math.abs(dz) > 0.10000000000000001D) {
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
            this.sectionIndex = index;
        } else {
            if (index != this.sectionIndex) {
                this.lastX = x;
                this.lastY = y;
                this.lastZ = z;
                this.sectionIndex = index;
            } else {
                return;
            }
        }

        net.minecraft.ah.x world = cache.b();
        // Reset first so a null world leaves the flag false rather than stale.
        this.visible = false;
        if (world != null) {
            this.positionCache.a_7(t.i(x), t.i(y), t.i(z));
            a5 block = world.c(this.positionCache).a_3();
            this.visible = block == c.an;
        }

        Set<l> newVisibleBlocks = new HashSet();
        // For an index of zero or less the new set stays empty. All previously tracked positions
        // are then refreshed and dropped.
        if (index > 0) {
            // The low four bits of t.i(x) pick the nearer side on each axis. For instance, 3 gives
            // WEST and 12 gives EAST, and likewise for DOWN/UP and NORTH/SOUTH.
            L edge0 = (t.i(x) & 15) < 8 ? L.WEST : L.EAST;
            L edge1 = (t.i(y) & 15) < 8 ? L.DOWN : L.UP;
            L edge2 = (t.i(z) & 15) < 8 ? L.NORTH : L.SOUTH;
            l current = new l(x, y, z);
            a currentSection = cache.b(current);
            // Lookups chain from earlier results, so the eight entries cover every combination of
            // stepping or not stepping along edge0, edge1 and edge2.
            l mid0 = this.findNeighbor(currentSection, current, edge0);
            a midSection0 = cache.b(mid0);
            a midSection1 = cache.b(this.findNeighbor(currentSection, current, edge2));
            a midSection2 = cache.b(this.findNeighbor(midSection0, mid0, edge2));
            l mid1 = this.findNeighbor(currentSection, current, edge1);
            a midSection3 = cache.b(mid1);
            l corner = this.findNeighbor(midSection3, mid1, edge0);
            a cornerSection0 = cache.b(corner);
            a cornerSection1 = cache.b(this.findNeighbor(midSection3, mid1, edge2));
            a cornerSection2 = cache.b(this.findNeighbor(cornerSection0, corner, edge2));
            // Each call removes the section's origin from the old set and adds it to the new one.
            // Whatever is left in the old set afterwards was not revisited this time.
            this.markVisible(currentSection, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(midSection0, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(midSection1, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(midSection2, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(midSection3, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(cornerSection0, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(cornerSection1, this.visibleBlocks, newVisibleBlocks);
            this.markVisible(cornerSection2, this.visibleBlocks, newVisibleBlocks);
        }
        // Must run before the swap below, since it iterates this.visibleBlocks, which now holds
        // only the positions left behind.
        this.refreshVisible(cache);

        this.visibleBlocks = newVisibleBlocks;
    }

    private l findNeighbor(a section, l fallback, L facing) {
        // When no section is found, the neighbour is derived from the fallback position with
        // a(facing, 16), so chaining continues past missing sections.
        return null != section ? section.a(facing) : fallback.a(facing, 16);
    }

    /**
     * Null sections are skipped. section.a(false) is called only when u() is non-null and its c()
     * is false. Either set may be null, and then that set is left alone.
     */
    private void markVisible(a section, Set<l> visible, Set<l> newVisible) {
        if (null != section) {
            p data = section.u();
            if (null != data && !data.c()) {
                section.a(false);
            }

            l origin = section.s().g();
            if (null != visible) {
                visible.remove(origin);
            }

            if (null != newVisible) {
                newVisible.add(origin);
            }
        }

    }

    public boolean isVisible() {
        return this.visible;
    }

    public double getEyeOffset() {
        return this.eyeOffset;
    }

    public double getLastX() {
        return this.lastX;
    }

    public double getLastY() {
        return this.lastY;
    }

    public double getLastZ() {
        return this.lastZ;
    }

    public int getSectionIndex() {
        return this.sectionIndex;
    }

    /**
     * Passes null sets, so only the section.a(false) step of markVisible applies to each stored
     * position.
     */
    public void refreshVisible(at cache) {
        Iterator iterator = this.visibleBlocks.iterator();

        while (iterator.hasNext()) {
            l current = (l) iterator.next();
            this.markVisible(cache.b(current), (Set) null, (Set) null);
        }

    }

    public D getEntity() {
        return this.entity;
    }

    /**
     * The eye offset is read once here and never refreshed afterwards.
     */
    public OcclusionTracker(D entity) {
        this.entity = entity;
        this.eyeOffset = entity.aa_2();
        this.positionCache = new m();
    }

    @Override
    public String toString() {
        // labels is filled by the static initializer below.
        return labels[0] + this.entity + labels[1] + this.eyeOffset;
    }

    static {
        // encodedStrings[0] is split into chunks. The first is 8 characters long, and each later
        // chunk's length is the character right after the previous chunk. Each chunk is XORed with
        // a 7-step repeating key.
        initStrings();

        // Splits the encoded data into length-prefixed chunks and XOR-decrypts each one
        String[] decryptedStrings = new String[2];
        int decryptedIndex = 0;
        String encryptedString = encodedStrings[0];
        int strLength = encryptedString.length();
        int offset = 8;
        int i = -1;

        while (true) {
            i++;
            char[] charArray = encryptedString.substring(i, i + offset).toCharArray();

            int j = 0;
            do {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 83;
                        break;
                    case 1:
                        key = 4;
                        break;
                    case 2:
                        key = 44;
                        break;
                    case 3:
                        key = 100;
                        break;
                    case 4:
                        key = 104;
                        break;
                    case 5:
                        key = 99;
                        break;
                    default:
                        key = 47;
                        break;
                }
                charArray[j] = (char) (charArray[j] ^ (66 ^ key));
                j++;
            } while (j < charArray.length);

            String decryptedString = new String(charArray).intern();
            decryptedStrings[decryptedIndex++] = decryptedString;

            if ((i += offset) >= strLength) {
                break;
            }
            offset = encryptedString.charAt(i);
        }

        labels = decryptedStrings;
    }

    private static void initStrings() {
        encodedStrings = new String[1];
        encodedStrings[0] = decodeString("", "");
    }

    /**
     * The input is Base64-decoded as UTF-8, then each character is XORed with the key character at
     * its index modulo the key length.
     */
    private static String decodeString(String encodedData, String decryptionKey) {

        // Base64 decode
        String decodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        // XOR with the repeating key
        StringBuilder decryptedData = new StringBuilder();
        char[] keyChars = decryptionKey.toCharArray();
        int keyIndex = 0;

        for (char c : decodedData.toCharArray()) {
            decryptedData.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return decryptedData.toString();
    }

}
