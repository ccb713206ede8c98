/*
 * Serves resources as files under a directory. open rewrites the key with PatternMatcher.replace
 * using two strings decrypted once in the static initializer, then opens the file buffered. It
 * returns null if the file is missing or anything throws. exists checks the path without its first
 * character, getName is the directory's name, and the constructor's name argument is not stored.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileResourcePack implements ResourceSource {
   protected File directory;
   private static String[] strings;

   @Override
   public InputStream open(String key) {
      try {
         // Any exception, including one from a null entry in strings, falls into the empty catch
         // and yields null.
         String resource = PatternMatcher.replace(key, strings[0], strings[1]);
         File file = new File(this.directory, resource);
         if (file.exists()) {
            // The caller owns the returned stream and must close it.
            return new BufferedInputStream(new FileInputStream(file));
         }
      } catch (Exception e) {
      }

      return null;
   }

   public FileResourcePack(String name, File directory) {
      this.directory = directory;
   }

   @Override
   public void reload() {
   }

   @Override
   public boolean exists(String path) {
      net.minecraft.k.k[] oldOverrides = OptionSetting.getGuardArray();
      // The first character is dropped, so "/assets/x" is looked up as "assets/x"; an empty path
      // throws StringIndexOutOfBoundsException.
      File file = new File(this.directory, path.substring(1));
      boolean exists = file.exists();
      // When the guard array is non-null, only directories count as existing.
      if (oldOverrides == null) {
         return exists;
      }
      return exists && file.isDirectory();
   }

   @Override
   public String getName() {
      return this.directory.getName();
   }

   static {
      initStrings();
   }

   private static void initStrings() {
      strings = new String[2];
      strings[0] = decryptBlowfish("D6wHB1KSswg=", "RBHyG");
      strings[1] = decryptBlowfish("mHIrrMANCPk=", "tIeqK");
   }

   private static String decryptBlowfish(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
