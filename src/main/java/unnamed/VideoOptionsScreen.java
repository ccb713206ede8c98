/*
 * Builds and runs a video settings screen: the static initializer decrypts one packed string,
 * splits it into two labels and fixes the list of options, h() lays the options out as a
 * two-column grid of buttons plus a closing button with id 200, a(button) acts on clicks, and the
 * render method draws the title and then a tooltip. The settings object and the parent screen come
 * from the constructor, and pressing the id 200 button goes back to the parent.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

public class VideoOptionsScreen extends B {
   /**
    * Fixed order of the sixteen options; each position becomes one grid cell in h(), two per row,
    * so this order is the on-screen order.
    */
   private static final net.minecraft.client.l.b[] videoOptions;
   private final net.minecraft.client.l.g settings;
   protected String title;
   private final B parentScreen;
   private static String[] decodedStrings;
   private final ScreenHelper screenHelper = new ScreenHelper(this);
   /**
    * labels[1] is translated for the title and labels[0] for the closing button's text.
    */
   private static final String[] labels;

   private static String decryptBlowfish(String text, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   @Override
   public void a(int mouseX, int mouseY, float partialTicks) {
      this.j();
      this.b(this.s_2, this.title, this.l_2 / 2, 15, 16777215);
      super.a(mouseX, mouseY, partialTicks);
      // The tooltip is drawn after the superclass call and is given the same button list that h()
      // fills.
      this.screenHelper.drawTooltip(mouseX, mouseY, this.x_2);
   }

   static {
      initStrings();
      String[] strings = new String[2];
      int count = 0;
      String packed = decodedStrings[0];
      int packedLength = packed.length();
      // The first chunk's length is fixed at 8; every later chunk is preceded by one character
      // whose code is its length, so a length character of 5 at position 8 makes the next chunk
      // span positions 9 to 13.
      char chunkLength = '\b';
      int position = -1;

      // each packed chunk is followed by the length character of the next one
      while(true) {
         ++position;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            char key;
            switch(index % 7) {
            case 0:
               key = 'M';
               break;
            case 1:
               key = 'b';
               break;
            case 2:
               key = 'e';
               break;
            case 3:
               key = 'V';
               break;
            case 4:
               key = 'M';
               break;
            case 5:
               key = 'p';
               break;
            default:
               key = 1;
            }

            // Each character is XORed with 121 XOR a key character chosen by its index modulo 7
            // within the chunk, so the key cycle restarts at every chunk.
            chars[index] = (char)(chars[index] ^ (121 ^ key));
            ++index;
         } while(index < chars.length);

         strings[count++] = (new String(chars)).intern();
         // Advancing past the chunk lands on the next length character; the loop ends when that
         // position would be at or beyond the end.
         if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }

         break;
      }

      labels = strings;
      videoOptions = new net.minecraft.client.l.b[]{net.minecraft.client.l.b.CLOUDS, net.minecraft.client.l.b.CLOUD_HEIGHT, net.minecraft.client.l.b.TREES, net.minecraft.client.l.b.RAIN, net.minecraft.client.l.b.SKY, net.minecraft.client.l.b.STARS, net.minecraft.client.l.b.SUN_MOON, net.minecraft.client.l.b.SHOW_CAPES, net.minecraft.client.l.b.FOG_FANCY, net.minecraft.client.l.b.FOG_START, net.minecraft.client.l.b.TRANSLUCENT_BLOCKS, net.minecraft.client.l.b.HELD_ITEM_TOOLTIPS, net.minecraft.client.l.b.DROPPED_ITEMS, net.minecraft.client.l.b.ENTITY_SHADOWS, net.minecraft.client.l.b.VIGNETTE, net.minecraft.client.l.b.ALTERNATE_BLOCKS};
   }

   private static void initStrings() {
      decodedStrings = new String[1];
      decodedStrings[0] = decryptBlowfish("", "");
   }

   private static StateException passThrough(StateException exception) {
      return exception;
   }

   @Override
   public void h() {
      int state = FieldHandle.getState();
      this.title = net.minecraft.client.D.p.a(labels[1], new Object[0]);
      this.x_2.clear();

      for(int index = 0; index < videoOptions.length; ++index) {
         net.minecraft.client.l.b option = videoOptions[index];
         // Two columns 160 pixels apart and rows 21 pixels apart: index 3 gives x = l_2/2 + 5 and
         // y = m_2/6 + 9.
         int buttonX = this.l_2 / 2 - 155 + index % 2 * 160;
         int buttonY = this.m_2 / 6 + 21 * (index / 2) - 12;
         try {
            boolean isFloat = option.e();
            if (state != 0) {
               return;
            }

            // Options for which option.e() is true get a StyledWidget, and the rest get an
            // IconButton whose text comes from settings.d(option).
            if (isFloat) {
               this.x_2.add(new StyledWidget(option.a(), buttonX, buttonY, option));
            } else {
               this.x_2.add(new IconButton(option.a(), buttonX, buttonY, option, this.settings.d(option)));
            }
         } catch (StateException exception) {
            throw passThrough(exception);
         }
      }

      // Placed at m_2/6 + 179, below the last grid row; its id 200 is what a(button) checks before
      // returning to the parent screen.
      this.x_2.add(new net.minecraft.client.b.i(200, this.l_2 / 2 - 100, this.m_2 / 6 + 168 + 11, net.minecraft.client.D.p.a(labels[0], new Object[0])));
   }

   @Override
   protected void a(net.minecraft.client.b.i button) {
      int state = FieldHandle.verifyState();
      try {
         int value = button.q ? 1 : 0;
         if (state != 0) {
            if (value == 0) {
               return;
            }

            value = button.r_2;
            if (value < 200 && button instanceof net.minecraft.client.b.r) {
               this.settings.b(((net.minecraft.client.b.r)button).b_5(), 1);
               button.l = this.settings.d(net.minecraft.client.l.b.a(button.r_2));
            }

            value = button.r_2;
         }

         if (value == 200) {
            this.w.aH.n();
            this.w.a(this.parentScreen);
         }
      } catch (StateException exception) {
         throw passThrough(exception);
      }
   }

   public VideoOptionsScreen(B parentScreen, net.minecraft.client.l.g settings) {
      this.parentScreen = parentScreen;
      this.settings = settings;
   }
}
