/*
 * Keeps per-container-type lists of GUI texture overrides, loaded from resource-pack property
 * files, and swaps a screen's background image for the first override that matches. reloadLayers
 * walks the packs, parses each property file into a ContainerFilter and buckets the valid ones by
 * ContainerType ordinal; buildLayerArrays then turns those buckets into layersByType. applyTweaks
 * picks a type from the current screen and matches it against the handler's target or entity. Both
 * apply methods scan that type's filters in load order. The static initializer builds the messages
 * table, which every lookup and comparison here indexes into.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.U.D;
import net.minecraft.client.b.B;

public class ScreenLayerRegistry {

    private static final net.minecraft.client.N minecraft;
    private static final String[] messages;
    /**
     * Set once when the class loads, from isHolidayPeriod; nothing in this class recomputes it
     * later.
     */
    public static boolean holidayEvent;
    /**
     * Supplies the block target and the entity used for matching; while it is null, applyTweaks
     * returns every image unchanged.
     */
    private static TrackingInteractionManager handler;
    /**
     * Indexed by ContainerType ordinal. It is null when layers are disabled or nothing was loaded,
     * and a null row means that type has no filters.
     */
    private static ContainerFilter[][] layersByType;
    /**
     * Holds the two decrypted packed texts that the static initializer splits into the messages
     * table.
     */
    private static String[] cipherTexts;

    public static TrackingInteractionManager getHandler() {
        return handler;
    }

    public static void setHandler(TrackingInteractionManager handler) {
        ScreenLayerRegistry.handler = handler;
    }

    public static void reloadLayers() {
        // Cleared first, so a reload with layers disabled leaves no old layers in use.
        layersByType = null;
        if (Logger2.isScreenLayersEnabled()) {
            List<List<ContainerFilter>> list = new ArrayList<>();
            net.minecraft.client.D.g[] packs = Logger2.getResourcePacks();
            // Packs are visited from the last index down, so filters from the last pack are
            // appended first and win the first-match scans in applyContainerLayers and
            // applyScreenLayers.
            for (int i = packs.length - 1; i >= 0; --i) {
                loadPropertyFiles(packs[i], list);
            }
            // buildLayerArrays returns null for an empty list, which keeps applyTweaks on its
            // early return.
            layersByType = buildLayerArrays(list);
            return;
        }
    }

    private static ContainerFilter[][] buildLayerArrays(List<List<ContainerFilter>> list) {
        if (list.isEmpty()) {
            return null;
        } else {
            // Sized to every ContainerType so an ordinal lookup never goes out of bounds. Rows
            // past the end of list, or padded with null by registerLayer, stay null; for example,
            // a list holding only ordinal 3 gives null rows 0 to 2 and an array in row 3.
            ContainerFilter[][] layers = new ContainerFilter[ContainerType.values().length][];
            for (int i = 0; i < layers.length; ++i) {
                List<ContainerFilter> typeFilters = list.size() > i ? list.get(i) : null;
                if (typeFilters != null) {
                    layers[i] = typeFilters.toArray(new ContainerFilter[0]);
                }
            }
            return layers;
        }
    }

    private static void loadPropertyFiles(net.minecraft.client.D.g filePack, List<List<ContainerFilter>> list) {
        // Entries of the messages table are the arguments for collecting file names; the sort
        // makes load order within one pack alphabetical.
        String[] files = ClassNameScanner.collectFromRoot(filePack, messages[1], messages[5], null);
        Arrays.sort(files);
        for (String fileName : files) {
            Logger2.debug(messages[3] + fileName);
            InputStream is = null;

            try {
                is = filePack.b(new net.minecraft.ar.p(fileName));
                if (is == null) {
                    Logger2.warn(messages[2] + fileName);
                } else {
                    Properties properties = new Properties();
                    properties.load(is);
                    is.close();
                    ContainerFilter filter = new ContainerFilter(properties, fileName);
                    // Only filters that pass isValid are registered; others are dropped without a
                    // message here.
                    if (filter.isValid(fileName)) {
                        registerLayer(filter, list);
                    }
                }
            } catch (FileNotFoundException e) {
                // A missing file is logged and the loop moves to the next name; any other failure
                // prints its stack trace and the loop also continues.
                Logger2.warn(messages[6] + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void registerLayer(ContainerFilter filter, List<List<ContainerFilter>> list) {
        if (filter.getContainerType() == null) {
            logMessage(messages[8] + filter.getContainerType());
        } else {
            int index = filter.getContainerType().ordinal();
            // Pads with nulls up to the ordinal so get and set at index are in range; an empty
            // list and ordinal 2 become [null, null, null].
            while (list.size() <= index) {
                list.add(null);
            }
            List<ContainerFilter> typeFilters = list.get(index);
            // A type's row is created only when its first filter arrives.
            if (typeFilters == null) {
                typeFilters = new ArrayList<>();
                list.set(index, typeFilters);
            }
            typeFilters.add(filter);
        }
    }

    public static net.minecraft.ar.p applyTweaks(net.minecraft.ar.p image) {
        // Each early return hands back the input image, so callers can always use the result.
        if (layersByType == null) return image;
        B currentScreen = minecraft.P;
        // Only screens of this base class are considered, and only when the image's c() equals
        // messages[0] and its d() starts with messages[4].
        if (!(currentScreen instanceof net.minecraft.client.I.h) || !image.c().equals(messages[0]) || !image.d().startsWith(messages[4])) {
            return image;
        }
        if (handler == null) return image;
        // Read from the client at call time and passed to every matcher.
        net.minecraft.client.E.j material = minecraft.e_2;
        if (material == null) return image;
        // Creative and inventory screens are handled before the handler target is read and match
        // against minecraft.a7.h() instead.
        if (currentScreen instanceof net.minecraft.client.I.q) {
            return applyContainerLayers(ContainerType.CREATIVE, minecraft.a7.h(), material, image);
        } else if (currentScreen instanceof net.minecraft.client.I.r) {
            return applyContainerLayers(ContainerType.INVENTORY, minecraft.a7.h(), material, image);
        }
        // Block-style screens need the handler's target; when it is null, control falls through to
        // the entity checks.
        net.minecraft.k.l target = handler.getTarget();
        if (target != null) {
            if (currentScreen instanceof net.minecraft.client.b.aT) {
                return applyContainerLayers(ContainerType.ANVIL, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.i) {
                return applyContainerLayers(ContainerType.BEACON, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.j) {
                return applyContainerLayers(ContainerType.BREWING_STAND, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.k) {
                return applyContainerLayers(ContainerType.CHEST, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.l) {
                return applyContainerLayers(ContainerType.CRAFTING, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.m) {
                return applyContainerLayers(ContainerType.DISPENSER, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.b.a8) {
                return applyContainerLayers(ContainerType.ENCHANTMENT, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.n) {
                return applyContainerLayers(ContainerType.FURNACE, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.b.aL) {
                return applyContainerLayers(ContainerType.HOPPER, target, material, image);
            } else if (currentScreen instanceof net.minecraft.client.I.p) {
                return applyContainerLayers(ContainerType.SHULKER_BOX, target, material, image);
            }
        }
        // Horse and villager screens match against the handler's entity rather than a target.
        D entity = handler.getWorld();
        if (entity == null) return image;
        if (currentScreen instanceof net.minecraft.client.I.o) {
            return applyScreenLayers(ContainerType.HORSE, entity, material, image);
        } else if (currentScreen instanceof net.minecraft.client.b.aA) {
            return applyScreenLayers(ContainerType.VILLAGER, entity, material, image);
        }
        return image;
    }

    private static net.minecraft.ar.p applyContainerLayers(ContainerType type, net.minecraft.k.l target, net.minecraft.ah.M material, net.minecraft.ar.p resource) {
        // layersByType is known to be non-null here. The first filter in array order that matches
        // supplies the texture, and later filters are ignored.
        ContainerFilter[] filters = layersByType[type.ordinal()];
        if (filters == null) {
            return resource;
        } else {
            for (ContainerFilter filter : filters) {
                if (filter.matchesContainer(type, target, material)) {
                    return filter.getTextureLocation(resource);
                }
            }
            return resource;
        }
    }

    private static net.minecraft.ar.p applyScreenLayers(ContainerType type, D entity, net.minecraft.ah.M material, net.minecraft.ar.p resource) {
        // Same first-match scan as applyContainerLayers, but matching the entity.
        ContainerFilter[] filters = layersByType[type.ordinal()];
        if (filters == null) {
            return resource;
        } else {
            for (ContainerFilter filter : filters) {
                if (filter.matchesEntity(type, entity, material)) {
                    return filter.getTextureLocation(resource);
                }
            }
            return resource;
        }
    }

    private static void logMessage(String message) {
        Logger2.warn(messages[7] + message);
    }

    private static String decryptBlowfish(String encrypted, String keyStr) {
        try {
            // The key is the 16-byte MD5 digest of keyStr. The input is Base64 text, decoded
            // before decryption. Any failure prints the trace and returns null.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(keyStr.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(digest, "Blowfish");
            // Given only the algorithm name, the provider's default mode and padding apply.
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encrypted, String keyStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // DES needs an 8-byte key, so only the first 8 of the 16 digest bytes are kept.
            byte[] keyBytes = Arrays.copyOf(md.digest(keyStr.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initCipherTexts() {
        // Must fill both slots before decodeChunks reads them, which the static initializer
        // ensures by calling this first.
        cipherTexts = new String[2];
        cipherTexts[0] = decryptBlowfish("TwGYmyu0/bp0CC6D2DXU6byBboqjZTchiJL1qmYnOLwjM3dLQ6pf1+OASgIkiDNT+JXBBbV07FF3LfQCBrPL/tK8We5UQ5pcadBqSkVj9oluAWKfa30cwI4L6UmzrrXr8RdcBqM2VNJcHXmV2fd1XdBEwR7n7uN7OXQfzWUEHdaZ+eOXPooHuA==", "szOGE");
        cipherTexts[1] = decryptDes("83f9YewGpJVaonjqoMKAwBEKroEZ9BE/+7z6rx12vG+xpn9aooY5sg==", "cnZHL");
    }

    // True from December 24 to December 26
    private static boolean isHolidayPeriod() {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, hence the +1 before comparing with 12.
        int month = cal.get(Calendar.MONTH) + 1;
        if (month != 12) return false;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day >= 24 && day <= 26;
    }

    // Splits the packed text into chunks (every chunk after the first is preceded by its length char),
    // XOR-decodes each chunk and stores it in out starting at index; returns the next free index
    private static int decodeChunks(String packed, int chunkLength, int key, String[] out, int index) {
        // With chunkLength 9, chars 0 to 8 form the first string. The char at 9 gives the next
        // length n, and chars 10 to 9+n form the second string.
        int pos = 0;
        while (true) {
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                // Each char is XORed with key XOR a mask that cycles every 7 positions, so
                // position 7 reuses position 0's mask. Applying the same XOR twice restores the
                // input.
                switch (i % 7) {
                    case 0:
                        mask = 122;
                        break;
                    case 1:
                        mask = 56;
                        break;
                    case 2:
                        mask = 92;
                        break;
                    case 3:
                        mask = 111;
                        break;
                    case 4:
                        mask = 64;
                        break;
                    case 5:
                        mask = 87;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }
            // Interned so equal decoded strings share one instance.
            out[index++] = new String(chars).intern();
            pos += chunkLength;
            // Stops when the last chunk ends at the end of the text; out must have room for every
            // chunk.
            if (pos >= packed.length()) {
                return index;
            }
            chunkLength = packed.charAt(pos);
            pos++;
        }
    }

    static {
        initCipherTexts();
        // Nine slots hold the chunks from both texts. The first call returns the index where the
        // second call starts writing.
        String[] ciphertextAlphabet = new String[9];
        int index = decodeChunks(cipherTexts[0], 9, 113, ciphertextAlphabet, 0);
        decodeChunks(cipherTexts[1], 13, 36, ciphertextAlphabet, index);

        messages = ciphertextAlphabet;
        // The client instance is captured once, and every applyTweaks call reads the screen and
        // fields from it.
        minecraft = net.minecraft.client.N.j();
        handler = null;
        layersByType = null;
        holidayEvent = isHolidayPeriod();
    }
}
