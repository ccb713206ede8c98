package net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.J.t;
import net.minecraft.client.N;
import net.minecraft.client.r.aF;
import net.minecraft.client.r.g;
import net.minecraft.client.w.R;
import net.minecraft.client.w.f;
import net.minecraft.client.w.j;
import unnamed.FieldAccess;
import unnamed.Logger2;
import unnamed.StateException;

public class RendererFactory extends ProfileBase {

   public RendererFactory() {
      super(t.class, decodedStrings[4], 0.5F);
   }

   @Override
   public j createModel() {
      return new R();
   }

   @Override
   public f createLayer(j model, String name) {
      if (model instanceof R) {
         R partsModel = (R)model;
         return name.equals(decodedStrings[1]) ? partsModel.i[0] : (name.equals(decodedStrings[5]) ? partsModel.i[1] : (name.equals(decodedStrings[2]) ? partsModel.i[2] : (name.equals(decodedStrings[0]) ? partsModel.i[3] : (name.equals(decodedStrings[7]) ? partsModel.i[4] : (name.equals(decodedStrings[6]) ? partsModel.i[5] : null)))));
      } else {
         return null;
      }
   }

   @Override
   public EntityRenderState createAnimation(j model, float shadowSize) {
      g manager = N.j().K();
      aF renderer = new aF<>(manager);
      if (FieldAccess.RENDERER_MODEL.isPresent()) {
         FieldAccess.setValue(renderer, FieldAccess.RENDERER_MODEL, model);
      } else {
         Logger2.log(decodedStrings[3]);
         return null;
      }

      renderer.e_2 = shadowSize;
      return renderer;
   }

   protected RendererFactory(Class entityClass, String name, float scale) {
      super(entityClass, name, scale);
   }

   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int index = 0;

      for(char character : data.toCharArray()) {
         result.append((char)(character ^ keyChars[index % keyChars.length]));
         ++index;
      }

      return result.toString();
   }

   private static void initEncodedStrings() {
      encodedStrings = new String[2];
      String data = "";
      String key = "";
      encodedStrings[0] = decryptBlowfish(data, key);
      data = "";
      key = "";
      encodedStrings[1] = decodeXor(data, key);
   }

   private static StateException rethrowUnchecked(StateException error) {
      return error;
   }

   private static String decryptBlowfish(String data, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(2, keySpec);
         byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         byte[] decrypted = cipher.doFinal(encrypted);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String[] encodedStrings;
   private static final String[] decodedStrings;

   // Unpacks both tables into one array; each table has its own chunk length and seed
   static {
      initEncodedStrings();
      String[] decoded = new String[8];
      int count = 0;
      String packed;
      int packedLength = (packed = encodedStrings[0]).length();
      char chunkLength = '\u0005';
      int offset = -1;
      int seed = 41;
      boolean secondTable = false;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 17;
               break;
            case 1:
               mask = 114;
               break;
            case 2:
               mask = 2;
               break;
            case 3:
               mask = 118;
               break;
            case 4:
               mask = 95;
               break;
            case 5:
               mask = 66;
               break;
            default:
               mask = 23;
            }

            chars[pos] = (char)(chars[pos] ^ (seed ^ mask));
            pos++;
         } while(pos < chars.length);

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         if (secondTable) {
            decodedStrings = decoded;
            break;
         }

         packedLength = (packed = encodedStrings[1]).length();
         chunkLength = '\u0004';
         offset = -1;
         seed = 47;
         secondTable = true;
      }
   }
}
