/*
 * Defines a projectile entity built on r. On impact it calls a_17 on the hit object with a source
 * from aL.b and a chosen amount, then passes status byte 3 to this.aq and calls n(). a(byte)
 * answers status 3 with snowball particles. Its registry name is built once in the static
 * initializer by decrypting a stored string and then XOR-ing each char, and b passes that name to
 * r.a.
 */
package net.minecraft.z;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.T.aw;
import net.minecraft.U.H;
import net.minecraft.ah.x;
import net.minecraft.ar.aL;

public class u extends r {
   private static String[] decodedStrings;
   private static final String registryName;

   // Decodes Base64 DES ciphertext with a key taken from the first 8 bytes of the MD5 of keyText.
   private static String decrypt(String cipherText, String keyText) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // The constant 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure here, such as bad Base64, bad padding or a missing algorithm, is printed
         // and turned into a null return instead of being propagated.
         e.printStackTrace();
         return null;
      }
   }

   @Override
   protected void a(net.minecraft.k.i result) {
      String[] guard = c.b();
      if (result.c_2 != null) {
         // The amount stays 0 unless the hit object is an aw, which gets 3; when a guard array is
         // present, a_17 is not called at all.
         int damage = 0;
         if (guard == null && result.c_2 instanceof aw) {
            damage = 3;
         }

         if (guard == null) {
            result.c_2.a_17(aL.b(this, this.a_3()), damage);
         }
      }

      // Status byte 3 sent here is the same value that a(byte) below checks for.
      if (guard != null || !this.aq.N_2) {
         this.aq.a(this, (byte)3);
         this.n();
      }

   }

   @Override
   public void a(byte status) {
      String[] guard = c.b();
      if (guard != null || status == 3) {
         // Without a guard, status 3 starts count at 0, so the loop runs eight times, each
         // emitting one particle at this.D_2, this.v_2, this.e_2 with zero motion.
         int count = guard != null ? status : 0;

         while (count < 8) {
            this.aq.a(net.minecraft.ar.a.SNOWBALL, this.D_2, this.v_2, this.e_2, 0.0D, 0.0D, 0.0D, new int[0]);
            ++count;
            if (guard != null) {
               break;
            }
         }
      }

   }

   public u(x world, H thrower) {
      super(world, thrower);
   }

   /**
    * Fills decodedStrings; the static block reads decodedStrings[0] right after calling this, so
    * it must run first.
    */
   private static void initStrings() {
      decodedStrings = new String[1];
      decodedStrings[0] = decrypt("Qv1RwKKfTqATvsAV6TNVvQ==", "LcxCI");
   }

   public u(x world) {
      super(world);
   }

   public u(x world, double x, double y, double z) {
      super(world, x, y, z);
   }

   static {
      initStrings();
      char[] chars = decodedStrings[0].toCharArray();
      int length = chars.length;
      int index = 0;
      int salt = 28;

      // Each char is XORed with the salt and a key that cycles every 7 positions.
      do {
         int key;
         // The salt is fixed, so the mask depends only on index % 7; for example index 9 gives 9 %
         // 7 = 2 and uses the case 2 key.
         switch(index % 7) {
         case 0:
            key = '7';
            break;
         case 1:
            key = 6;
            break;
         case 2:
            key = '~';
            break;
         case 3:
            key = '#';
            break;
         case 4:
            key = '\r';
            break;
         case 5:
            key = 22;
            break;
         default:
            key = '.';
            break;
         }

         chars[index] = (char)(chars[index] ^ (salt ^ key));
         ++index;
      } while (index < length);

      // intern returns the canonical pooled instance of the decoded name.
      registryName = new String(chars).intern();
   }

   public static void b(net.minecraft.av.c registry) {
      // Class initialization runs the static block before this static method can run, so
      // registryName is already set here.
      r.a(registry, registryName);
   }
}
