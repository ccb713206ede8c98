/*
 * Sets up a combat module whose display name is decrypted and unmasked once, in the static
 * initializer, and whose packet handler acts only on attack packets aimed at a friend. initStrings
 * fills decryptedNames through decryptDes before the masking loop reads it, so moduleName is fixed
 * before any constructor passes it to the superclass.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AttackCancelModule extends Module {
   public AttackCancelModule() {
      super(moduleName, Category.Combat);
   }

   @Priority
   public void onPacket(TargetToggle event) {
      // An event gets through only if its target is a net.minecraft.d.h with action ATTACK and
      // friendManager lists the value from mc.a2.c_2.f_3(). Every other event is left unchanged.
      if (event.getTarget() instanceof net.minecraft.d.h) {
         net.minecraft.d.h pkt = (net.minecraft.d.h)event.getTarget();
         if (pkt.a() != net.minecraft.d.L.ATTACK) {
            return;
         }

         if (!Client.instance.friendManager.isFriend(mc.a2.c_2.f_3())) {
            return;
         }

         event.setEnabled(true);
      }

   }

   private static final String moduleName;
   private static String[] decryptedNames;

   static {
      initStrings();
      // the decrypted name is still masked with a repeating seven-value XOR pattern
      char[] chars = decryptedNames[0].toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch (i % 7) {
            case 0:
               mask = 116;
               break;
            case 1:
               mask = 123;
               break;
            case 2:
               mask = 104;
               break;
            case 3:
               mask = 61;
               break;
            case 4:
               mask = 77;
               break;
            case 5:
               mask = 40;
               break;
            default:
               mask = 108;
               break;
         }
         // The mask applied is 55 XOR the pattern value, so position 0 uses 55 ^ 116 = 67.
         chars[i] = (char) (chars[i] ^ (55 ^ mask));
      }
      moduleName = new String(chars).intern();
   }

   private static void initStrings() {
      decryptedNames = new String[1];
      decryptedNames[0] = decryptDes("y736Byyz1J802xZ9Q2jxmw==", "odygq");
   }

   private static String decryptDes(String s, String k) {
      try {
         // The DES key is the first 8 bytes of the MD5 digest of k, since DES needs 8 bytes. Mode
         // 2 is Cipher.DECRYPT_MODE.
         byte[] keyHash = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(k.getBytes(StandardCharsets.UTF_8)), 8);
         SecretKeySpec key = new SecretKeySpec(keyHash, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, key);
         byte[] decodedBytes = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(decodedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure this returns null, and the static block then fails at toCharArray.
         e.printStackTrace();
         return null;
      }
   }
}
