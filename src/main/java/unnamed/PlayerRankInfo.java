package unnamed;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PlayerRankInfo {
   @SerializedName("")
   private boolean flag;
   private static net.minecraft.k.k[] items;
   @SerializedName("mineplex.rank")
   private String mineplexRank;
   @SerializedName("hypixel.lvl")
   private int hypixelLevel;
   private static String[] decodedStrings;
   @SerializedName("labymod.cape")
   private boolean labymodCape;
   @SerializedName("hypixel.rank")
   private String hypixelRank;
   private static final String template;
   @SerializedName("mineplex.lvl")
   private int mineplexLevel;

   public String getHypixelRank() {
      return this.hypixelRank;
   }

   public boolean getFlag() {
      return this.flag;
   }

   public boolean getLabymodCape() {
      return this.labymodCape;
   }

   public int getMineplexLevel() {
      return this.mineplexLevel;
   }

   static {
      initStrings();
      if (getItems() == null) {
         setItems(new net.minecraft.k.k[5]);
      }

      char[] chars = decodedStrings[0].toCharArray();
      int index = 0;

      // the first character is decoded even when the text is shorter than two characters
      do {
         char key;
         switch(index % 7) {
         case 0:
            key = '2';
            break;
         case 1:
            key = '\u0005';
            break;
         case 2:
            key = '6';
            break;
         case 3:
            key = 'b';
            break;
         case 4:
            key = 'z';
            break;
         case 5:
            key = '\'';
            break;
         default:
            key = '*';
         }

         chars[index] = (char)(chars[index] ^ (79 ^ key));
         ++index;
      } while(index < chars.length);

      template = (new String(chars)).intern();
   }

   @Override
   public String toString() {
      net.minecraft.k.k[] currentItems = getItems();
      try {
         String text = String.format(template, this.hypixelLevel, this.hypixelRank, this.mineplexLevel, this.mineplexRank, this.labymodCape, this.flag);
         if (currentItems == null) {
            net.minecraft.k.k.b(new int[4]);
         }

         return text;
      } catch (StateException exception) {
         throw passThrough(exception);
      }
   }

   public String getMineplexRank() {
      return this.mineplexRank;
   }

   private static String decryptString(String text, String key) {
      text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int index = 0;

      for(char character : text.toCharArray()) {
         result.append((char)(character ^ keyChars[index % keyChars.length]));
         ++index;
      }

      return result.toString();
   }

   public static void setItems(net.minecraft.k.k[] newItems) {
      items = newItems;
   }

   public static net.minecraft.k.k[] getItems() {
      return items;
   }

   private static StateException passThrough(StateException exception) {
      return exception;
   }

   private static void initStrings() {
      decodedStrings = new String[1];
      decodedStrings[0] = decryptString("", "");
   }

   public int getHypixelLevel() {
      return this.hypixelLevel;
   }
}
