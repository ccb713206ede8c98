/*
 * Supplies a ProfileBase with the pieces for one kind of entity: createModel builds an aA model,
 * createAnimation wraps a model and shadow size in an aR bound to the current client context, and
 * createLayer maps a layer name to one part of an aA model. The names createLayer compares
 * against, and the name given to the superclass, come from the keys table. The static initializer
 * fills that table by Base64-decoding and deciphering two embedded strings, then splitting each
 * one into XOR-masked chunks. Nothing here works until that initializer has finished, and an
 * exception there leaves the class unusable.
 */
package net;

import unnamed.FieldAccess;

public class EntityRenderRegistration extends ProfileBase {
    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // Each call builds a new animation bound to the current client context, so the model and
        // shadow size stored on it belong to that call only.
        net.minecraft.client.r.g context = net.minecraft.client.N.j().K();
        net.minecraft.client.r.aR animation = new net.minecraft.client.r.aR(context);
        animation.i = model;
        animation.e_2 = shadowSize;
        return animation;
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        // Returns an aA, the only model type createLayer can take parts from; the 0.0F argument is
        // passed on as is.
        return new net.minecraft.client.w.aA(0.0F);
    }

    @Override
    public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String layerName) {
        // Any other model type, and null too since instanceof is false for it, yields null rather
        // than a cast failure.
        if (!(model instanceof net.minecraft.client.w.aA)) return null;

        net.minecraft.client.w.aA renderModel = (net.minecraft.client.w.aA) model;
        // Names are compared with equals, so a null layerName throws NullPointerException; the
        // first matching key wins and an unmatched name falls through to null. Indices are checked
        // in the order 4, 6, 3, 8, 2, 0, 5, 1, and index 7 is the constructor's name, never a
        // layer.
        if (layerName.equals(keys[4])) {
            // These two parts are read through FieldAccess.getFieldValue with field handles held
            // in FieldAccess, while the other branches read fields of aA directly.
            return (net.minecraft.client.w.f) FieldAccess.getFieldValue(renderModel, FieldAccess.firstPrivatePartField);
        } else if (layerName.equals(keys[6])) {
            return (net.minecraft.client.w.f) FieldAccess.getFieldValue(renderModel, FieldAccess.secondPrivatePartField);
        } else if (layerName.equals(keys[3])) {
            return renderModel.l;
        } else if (layerName.equals(keys[8])) {
            return renderModel.n;
        } else if (layerName.equals(keys[2])) {
            return renderModel.m;
        } else if (layerName.equals(keys[0])) {
            return renderModel.k;
        } else if (layerName.equals(keys[5])) {
            return renderModel.j_2;
        } else if (layerName.equals(keys[1])) {
            return renderModel.i;
        }
        return null;
    }

    public EntityRenderRegistration() {
        // The static initializer has already run here, so keys[7] is set. The value 0.5F is passed
        // to ProfileBase unchanged.
        super(net.minecraft.T.aE.class, keys[7], 0.5F);
    }

    /**
     * Carries the two deciphered strings from initStrings to the static block; an entry is null
     * when its decryption threw.
     */
    private static String[] lookupStrings;
    /**
     * Nine names cut from lookupStrings by the static block in chunk order; createLayer and the
     * constructor read them by fixed index.
     */
    private static final String[] keys;

    private static void initStrings() {
        lookupStrings = new String[2]; // Initialize array size

        // Add String Values
        {
            // The key text is hashed with MD5 inside decryptBlowfish, so its length does not have
            // to suit the cipher.
            String blowfishKey = "EbClv";
            String blowfishEncrypted = "jqSvv+gfru8d9bcn3VXpXohbwEnN1NbN3hVX4uIT39va9psV0pV49w9LY9Jxtr+T";

            // Standard Blowfish decryption
            String blowfishDecrypted = decryptBlowfish(
                    blowfishEncrypted,
                    blowfishKey
            );
            lookupStrings[0] = blowfishDecrypted;
        }

        {
            String desKey = "DcLLz";
            String desEncrypted = "7+jzL+eiuMk2+lF4XVqhmA==";

            // Standard DES decryption
            String desDecrypted = decryptDes(
                    desEncrypted,
                    desKey
            );
            lookupStrings[1] = desDecrypted;
        }
    }

    /**
     * Uses the 16-byte MD5 digest of the UTF-8 key text as a Blowfish key, Base64-decodes the
     * input, deciphers it with the provider's default Blowfish transformation and reads the bytes
     * as UTF-8. Any exception, such as bad Base64 or bad padding, is printed and becomes null.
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

    private static String decryptDes(String encrypted, String key) {
        try {
            // DES takes an 8-byte key, so only the first 8 of the 16 MD5 bytes are kept.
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

    static {
        // Must run first because the loop reads lookupStrings; a null entry makes length() throw,
        // and the class then fails to initialize.
        initStrings();
        // Initialize all string indices
        keys = new String[9];
        int stringIndex = 0; // Counter for keys index

        // Both blocks hold XOR-masked chunks; every chunk after the first is preceded by a character giving its length
        String chunkedData = lookupStrings[0]; // blowfish result
        int totalLength = chunkedData.length();
        int chunkSize = 8;
        // Starting at -1 lets the offset++ at the top of the loop land on 0 for the first chunk,
        // whose length comes from chunkSize rather than from the data.
        int offset = -1;
        int seed = 0x49;
        boolean secondBlock = false;

        while (true) {
            offset++;
            // Trace: with chunkSize 8 the first chunk is chars 0 to 7; offset then becomes 8,
            // charAt(8) gives the next length, and after the increment the next chunk starts at 9.
            // A length reaching past the end throws StringIndexOutOfBoundsException.
            String chunk = chunkedData.substring(offset, offset + chunkSize);
            char[] charArray = chunk.toCharArray();
            int charIndex = 0;
            do {
                int mask;
                // The mask cycles through seven values by position within the chunk and restarts
                // with each new chunk.
                switch (charIndex % 7) {
                    case 0:
                        mask = 117;
                        break;
                    case 1:
                        mask = 87;
                        break;
                    case 2:
                        mask = 111;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 23;
                        break;
                    case 5:
                        mask = 88;
                        break;
                    default:
                        mask = 37;
                        break;
                }
                // Each char is XORed with seed ^ mask; at position 0 of the first block that is
                // 0x49 ^ 117 = 60.
                charArray[charIndex] = (char) (charArray[charIndex] ^ (seed ^ mask));
                charIndex++;
            } while (charIndex < charArray.length);

            String extractedString = new String(charArray).intern();
            // A tenth chunk would overflow the nine slots and throw
            // ArrayIndexOutOfBoundsException; fewer chunks leave the trailing slots null.
            keys[stringIndex++] = extractedString;
            offset += chunkSize;
            // Once offset reaches the end there is no length char left, so the current block is
            // finished.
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
            chunkSize = 5;
            offset = -1;
            seed = 0x1C;
            secondBlock = true;
        }
    }
}
