/*
 * Does the same job as EntityRenderRegistration for a different entity class: createModel builds
 * an aL model, createAnimation wraps a model and shadow size in an ak bound to the current client
 * context, and createLayer maps a name to one of six aL parts read straight from its fields. The
 * names come from a seven-entry keys table. This class's own static initializer fills it from its
 * own embedded strings, cipher keys, seeds and masks, using the same chunk layout. keys[3] is the
 * name passed to the superclass and is never matched as a layer.
 */
package net;

public class EntityRenderRegistrationAlt extends ProfileBase {
    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // A fresh ak is made per call for the current context, so the model and shadow size set
        // below stay with that instance only.
        net.minecraft.client.r.g context = net.minecraft.client.N.j().K();
        net.minecraft.client.r.ak animation = new net.minecraft.client.r.ak(context);
        animation.i = model;
        animation.e_2 = shadowSize;
        return animation;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.aL(0.0F);
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String layerName) {
        // Only aL instances, as built by createModel, have these parts; any other object, null
        // included, yields null.
        if (!(model instanceof net.minecraft.client.w.aL)) return null;

        net.minecraft.client.w.aL renderModel = (net.minecraft.client.w.aL) model;
        // Checked in the order 0, 6, 2, 4, 5, 1; equals on a null layerName throws
        // NullPointerException, and an unmatched name returns null.
        if (layerName.equals(keys[0])) {
            return renderModel.l;
        } else if (layerName.equals(keys[6])) {
            return renderModel.n;
        } else if (layerName.equals(keys[2])) {
            return renderModel.m;
        } else if (layerName.equals(keys[4])) {
            return renderModel.k;
        } else if (layerName.equals(keys[5])) {
            return renderModel.j_2;
        } else if (layerName.equals(keys[1])) {
            return renderModel.i;
        }
        return null;
    }

    public EntityRenderRegistrationAlt() {
        // keys is already filled here because the static block runs before any instance is built;
        // 0.5F goes to ProfileBase unchanged.
        super(net.minecraft.ag.X.class, keys[3], 0.5F);
    }

    private static String[] lookupStrings;
    /**
     * Seven names from the static block, each index fixed by the position of its chunk in the
     * deciphered data.
     */
    private static final String[] keys;

    static {
        // initStrings is declared further down but, being static, can be called here; it has to
        // run before lookupStrings is read.
        initStrings();
        // Initialize all string indices
        keys = new String[7];
        int stringIndex = 0; // Counter for keys index

        // Both blocks hold XOR-masked chunks; every chunk after the first is preceded by a character giving its length
        String chunkedData = lookupStrings[0]; // blowfish result
        int totalLength = chunkedData.length();
        // The first chunk is 4 chars long and starts at index 0; its length char then sits at
        // index 4, so the next chunk begins at 5.
        int chunkSize = 4;
        int offset = -1;
        int seed = 0x5F;
        boolean secondBlock = false;

        while (true) {
            offset++;
            String chunk = chunkedData.substring(offset, offset + chunkSize);
            char[] charArray = chunk.toCharArray();
            int charIndex = 0;
            do {
                int mask;
                switch (charIndex % 7) {
                    case 0:
                        mask = 9;
                        break;
                    case 1:
                        mask = 97;
                        break;
                    case 2:
                        mask = 42;
                        break;
                    case 3:
                        mask = 23;
                        break;
                    case 4:
                        mask = 16;
                        break;
                    case 5:
                        mask = 120;
                        break;
                    default:
                        mask = 41;
                        break;
                }
                // At position 0 of the first block the XOR value is 0x5F ^ 9 = 86.
                charArray[charIndex] = (char) (charArray[charIndex] ^ (seed ^ mask));
                charIndex++;
            } while (charIndex < charArray.length);

            String extractedString = new String(charArray).intern();
            // An eighth chunk would overflow the seven slots and throw; fewer chunks leave the
            // last slots null.
            keys[stringIndex++] = extractedString;
            offset += chunkSize;
            if (offset < totalLength) {
                chunkSize = chunkedData.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }

            // Second processing block (des result)
            chunkedData = lookupStrings[1];
            totalLength = chunkedData.length();
            // The second string begins with a 9-char chunk under seed 0x39, and the loop ends once
            // its chunks run out.
            chunkSize = 9;
            offset = -1;
            seed = 0x39;
            secondBlock = true;
        }
    }

    /**
     * Turns the MD5 digest of the UTF-8 key text into a 16-byte Blowfish key, deciphers the
     * Base64-decoded input and reads it as UTF-8; any exception is printed and gives null.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            javax.crypto.spec.SecretKeySpec spec = new javax.crypto.spec.SecretKeySpec(
                    java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    "Blowfish");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("Blowfish");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encrypted.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps only the first 8 MD5 bytes because DES takes an 8-byte key; a failure is printed and
     * returns null, which later makes the static block throw.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            javax.crypto.spec.SecretKeySpec spec = new javax.crypto.spec.SecretKeySpec(
                    java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), 8),
                    "DES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encrypted.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Index 0 receives the Blowfish result and index 1 the DES result, each null if its
        // decryption failed.
        lookupStrings = new String[2]; // Initialize array size

        // Add String Values
        {
            String blowfishKey = "KVkua";
            String blowfishEncrypted = "S3H5gN7OfppPQI6tDeRW2wd2csKJJYyrfjXCYdwgX7YOnK1E1MVGkw==";

            // Standard Blowfish decryption
            String blowfishDecrypted = decryptBlowfish(
                    blowfishEncrypted,
                    blowfishKey
            );
            lookupStrings[0] = blowfishDecrypted;
        }

        {
            String desKey = "wXnEQ";
            String desEncrypted = "GBjnePV7CNtGlvSMlqGNqw==";

            // Standard DES decryption
            String desDecrypted = decryptDes(
                    desEncrypted,
                    desKey
            );
            lookupStrings[1] = desDecrypted;
        }
    }
}
