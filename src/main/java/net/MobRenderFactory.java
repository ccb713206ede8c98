/*
 * Supplies a fresh model, a newly built renderer holding that model, and lookup of the model's
 * numbered parts by name. createLayer maps a name made of a prefix and a 1-based number to an
 * entry of an array read reflectively from the model. The prefix and the name passed to the
 * superclass come from a two-entry table that the static block decrypts with a cycling XOR key and
 * then splits into length-prefixed chunks.
 */
package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class MobRenderFactory extends ProfileBase {
   private static String[] packed;

   private static final String[] strings;

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.H();
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
      int[] flags = ProfileBase.getFlags();
      if (flags != null || model instanceof net.minecraft.client.w.H) {
         net.minecraft.client.w.H mobModel = (net.minecraft.client.w.H)model;
         String prefix = strings[1];
         Object layersValue = name;
         // When getFlags returns null, names without the prefix are rejected before the part array
         // is read.
         if (flags == null) {
            if (!name.startsWith(prefix)) {
               return null;
            }

            layersValue = FieldAccess.getFieldValue(mobModel, FieldAccess.mobLayers);
         }

         net.minecraft.client.w.f[] layers = (net.minecraft.client.w.f[])layersValue;
         if (layers != null) {
            // layer names are numbered from 1
            int index = Logger2.parseInt(name.substring(prefix.length()), -1) - 1;
            if (flags != null || index >= 0) {
               // An index past the array end yields null rather than throwing.
               if (index < layers.length) {
                  return layers[index];
               }
            }
         }
      }

      return null;
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
      net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
      net.minecraft.client.r.X renderer = new net.minecraft.client.r.X(renderManager);
      // The model goes straight into the renderer's field, without a reflective handle.
      renderer.i = model;
      renderer.e_2 = shadowSize;
      return renderer;
   }

   public MobRenderFactory() {
      super(net.minecraft.T.ac.class, strings[0], 0.3F);
   }

   static {
      loadPacked();
      // Decodes the packed string table; every chunk after the first is prefixed by its length.
      String[] decoded = new String[2];
      int count = 0;
      String source = packed[0];
      int length = source.length();
      // The first chunk is 9 characters, the code of a tab; each later chunk length is the
      // character just before that chunk.
      int chunkLength = '\t';
      int position = -1;

      while(true) {
         ++position;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 102;
               break;
            case 1:
               mask = 75;
               break;
            case 2:
               mask = 100;
               break;
            case 3:
               mask = 84;
               break;
            case 4:
               mask = 25;
               break;
            case 5:
               mask = 60;
               break;
            default:
               mask = 33;
               break;
            }

            // Each character is XORed with 14 combined with a mask that repeats every seven
            // indexes.
            chars[index] = (char)(chars[index] ^ (14 ^ mask));
            ++index;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) >= length) {
            break;
         }

         chunkLength = source.charAt(position);
      }

      strings = decoded;
   }

   private static void loadPacked() {
      packed = new String[1];
      packed[0] = decrypt("", "");
   }

   private static String decrypt(String data, String key) {
      byte[] bytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
      data = new String(bytes, StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      char[] dataChars = data.toCharArray();
      int count = dataChars.length;

      for(int i = 0; i < count; ++i) {
         char ch = dataChars[i];
         // The Base64-decoded text is XORed character by character with the key, wrapping back to
         // the key's start after its last character.
         result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return result.toString();
   }
}
