/*
 * Defines an entity-type entry that passes a fixed class token, a decoded name and 0.7F to
 * AbstractPartEntityType. When the class initializes, initStrings DES-decrypts one Base64
 * ciphertext. The static block then XOR-unmasks that text into resourceName, so the constructor
 * can read the name. createModel returns a fresh model, and createAnimation returns a fresh
 * renderer carrying the given model and shadow size.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParticleRendererFactory extends AbstractPartEntityType {

    /**
     * Final and assigned once in the static block, before any constructor call.
     */
    private static final String resourceName;
    private static String[] strings;

      /**
       * Keeps the first 8 bytes of the key's digest as a DES key, then decrypts the Base64-decoded
       * input and reads it as UTF-8. Any exception is printed and turned into a null return.
       */
      private static String decryptDes3(String encodedString, String key) {
          try {
              MessageDigest md5 = MessageDigest.getInstance("");
              byte[] digestOfPassword = md5.digest(key.getBytes(StandardCharsets.UTF_8));
              byte[] desKey = Arrays.copyOf(digestOfPassword, 8);
              SecretKeySpec secretKeySpec = new SecretKeySpec(desKey, "DES");
              Cipher cipher = Cipher.getInstance("DES");
              cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
              byte[] encryptedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
              byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
              return new String(decryptedBytes, StandardCharsets.UTF_8);
          } catch (Exception e) {
              e.printStackTrace();
          }
          return null;
      }

    public ParticleRendererFactory() {
        super(net.minecraft.ag.O.class, resourceName, 0.7F);
    }

    @Override
    public net.minecraft.client.w.j createModel() {
        return new net.minecraft.client.w.V();
    }

    @Override
    public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
        // Each call creates its own renderer. The model and shadow size go onto its fields before
        // it is returned as the render state.
        final net.minecraft.client.r.g renderBatch = net.minecraft.client.N.j().K();
        net.minecraft.client.r.az esiRenderer = new net.minecraft.client.r.az(renderBatch);
        esiRenderer.i = model;
        esiRenderer.e_2 = shadowSize;
        return esiRenderer;
    }

    static {
        // initStrings must fill strings[0] before the loop below reads it.
        initStrings();
        // The resource name is masked with a rolling XOR
        char[] chars = strings[0].toCharArray();
        int index = 0;
        // The do-while requires at least one character, because it indexes chars[0] before
        // checking the length.
        do {
            int salt;
            switch (index % 7) {
                case 0:
                    salt = 80;
                    break;
                case 1:
                    salt = 22;
                    break;
                case 2:
                    salt = 80;
                    break;
                case 3:
                    salt = 30;
                    break;
                case 4:
                    salt = 13;
                    break;
                case 5:
                    salt = 94;
                    break;
                default:
                    salt = 111;
                    break;
            }
            // The mask is 91 ^ salt. Indexes 0 and 2 both pick salt 80, so both use 91 ^ 80 = 11.
            // Index 6 falls to the default salt 111 and uses 91 ^ 111 = 52.
            chars[index] = (char) (chars[index] ^ (91 ^ salt));
            index++;
        } while (index < chars.length);
        resourceName = new String(chars).intern();
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptDes3("", "");
    }

}
