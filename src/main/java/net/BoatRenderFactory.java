package net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.FieldAccess;
import unnamed.Logger2;

public class BoatRenderFactory extends ProfileBase {
   private static String[] packed;

   private static final String[] strings;

   @Override
   public net.minecraft.client.w.j createModel() {
      return new net.minecraft.client.w.I();
   }

   @Override
   public EntityRenderState createAnimation(net.minecraft.client.w.j model, float shadowSize) {
      int[] flags = ProfileBase.getFlags();
      net.minecraft.client.r.g renderManager = net.minecraft.client.N.j().K();
      net.minecraft.client.r.w renderer = new net.minecraft.client.r.w(renderManager);
      boolean modelFieldExists = FieldAccess.boatModel.isPresent();
      if (flags == null) {
         if (!modelFieldExists) {
            Logger2.warn(strings[0]);
            return null;
         }

         FieldAccess.setValue(renderer, FieldAccess.boatModel, model);
      }

      renderer.e_2 = shadowSize;
      return renderer;
   }

   @Override
   public net.minecraft.client.w.f createLayer(net.minecraft.client.w.j model, String name) {
      int[] flags = ProfileBase.getFlags();
      if (flags != null || model instanceof net.minecraft.client.w.I) {
         net.minecraft.client.w.I boatModel = (net.minecraft.client.w.I)model;
         boolean matches = name.equals(strings[1]);
         if (flags == null) {
            if (matches) {
               return (net.minecraft.client.w.f)FieldAccess.getFieldValue(boatModel, FieldAccess.boatParts, 0);
            }

            matches = name.equals(strings[2]);
            if (matches) {
               return (net.minecraft.client.w.f)FieldAccess.getFieldValue(boatModel, FieldAccess.boatParts, 1);
            }

            matches = name.equals(strings[4]);
         }

         if (!matches) {
            return null;
         }

         return (net.minecraft.client.w.f)FieldAccess.getFieldValue(boatModel, FieldAccess.boatParts, 2);
      } else {
         return null;
      }
   }

   static {
      loadPacked();
      // Decodes both packed string tables; every chunk after the first of a table is prefixed by its length.
      String[] decoded = new String[5];
      int count = 0;
      String source = packed[0];
      int length = source.length();
      int chunkLength = '(';
      int seed = 73;
      boolean lastSource = false;
      int position = -1;

      while(true) {
         ++position;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 79;
               break;
            case 1:
               mask = 28;
               break;
            case 2:
               mask = 58;
               break;
            case 3:
               mask = 76;
               break;
            case 4:
               mask = 17;
               break;
            case 5:
               mask = 39;
               break;
            default:
               mask = 48;
               break;
            }

            chars[index] = (char)(chars[index] ^ (seed ^ mask));
            ++index;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) < length) {
            chunkLength = source.charAt(position);
         } else if (!lastSource) {
            source = packed[1];
            length = source.length();
            chunkLength = '\u000f';
            seed = 69;
            position = -1;
            lastSource = true;
         } else {
            break;
         }
      }

      strings = decoded;
   }

   private static void loadPacked() {
      packed = new String[2];
      packed[0] = decrypt("", "");
      packed[1] = decrypt("", "");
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
         result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return result.toString();
   }

   public BoatRenderFactory() {
      super(net.minecraft.z.i.class, strings[3], 0.0F);
   }
}
