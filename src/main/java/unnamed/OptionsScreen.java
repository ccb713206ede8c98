/*
 * Lays out eleven option widgets in two columns, with two fixed buttons (ids 210 and 200) below
 * them. The static initializer first fills encodedStrings through initEncodedStrings, then decodes
 * entries 1 and 2 into labels, which h uses for the title and the button captions. Clicks go to
 * a(button): ids below 200 pass their value and 1 to optionsManager.b, 200 hands parentScreen to
 * w.a, and 210 builds a confirmation screen. The layout pass and the click handler both stop early
 * when FieldHandle.getState() is non-zero.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.b.B;

public class OptionsScreen extends B implements net.minecraft.client.b.bB {
   /**
    * Entries 1 and 2 are read by the static block below, and entry 0 is passed to the confirmation
    * screen built for button 210.
    */
   private static String[] encodedStrings;
   private final net.minecraft.client.l.g optionsManager;
   private static final String[] labels;
   private final B parentScreen;
   /**
    * Order matters, because position i picks the grid cell in h: even indices go in the left
    * column and odd ones in the right.
    */
   private static final net.minecraft.client.l.b[] optionValues;
   private final ScreenHelper proxy = new ScreenHelper(this);

   public OptionsScreen(B parent, net.minecraft.client.l.g settings) {
      this.parentScreen = parent;
      this.optionsManager = settings;
   }

   @Override
   public void a(int mouseX, int mouseY, float partialTicks) {
      // The title is drawn before super.a and proxy's tooltip after it, so the tooltip is drawn
      // over the widgets.
      this.j();
      this.b(this.s_2, this.title, this.l_2 / 2, 15, 16777215);
      super.a(mouseX, mouseY, partialTicks);
      proxy.drawTooltip(mouseX, mouseY, x_2);
   }

   @Override
   public void a(boolean result, int id) {
      if (FieldHandle.getMode() == 0) {
         return;
      }

      if (result) {
         this.w.aH.h();
      }

      this.w.a(this);
   }

   protected String title;
   static {
      // Must run first, because the loop below reads encodedStrings[1] and encodedStrings[2].
      initEncodedStrings();
      String[] decoded = new String[4];
      int count = 0;
      String source = encodedStrings[1];
      int length = source.length();
      // The first chunk length (22, later 21) and the XOR key (56, later 18) are fixed for each
      // source string; every later chunk length is read from the string itself.
      char chunkLength = '\u0016';
      int key = 56;
      boolean lastPart = false;
      // Starts at -1 so the ++pos at the top of the loop lands on index 0; on later passes the
      // same increment skips the length char.
      int pos = -1;

      // After each chunk, the next char holds the length of the following chunk
      while(true) {
         ++pos;
         char[] chars = source.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;

         do {
            char mask;
            // Each char is XORed with key and with a mask that cycles every seven positions, and
            // index restarts at 0 for every chunk.
            switch(index % 7) {
            case 0:
               mask = 'w';
               break;
            case 1:
               mask = 'n';
               break;
            case 2:
               mask = 'p';
               break;
            case 3:
               mask = '\b';
               break;
            case 4:
               mask = 'T';
               break;
            case 5:
               mask = ')';
               break;
            default:
               mask = 'K';
            }

            chars[index] = (char)(chars[index] ^ key ^ mask);
            ++index;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         // Example: after the first chunk of 22, pos becomes 22; if that is still inside the
         // string, char 22 gives the next chunk's length and the next ++pos steps past it.
         if ((pos += chunkLength) < length) {
            chunkLength = source.charAt(pos);
            continue;
         }

         // Reaching the end of the first source switches to encodedStrings[2] with its own first
         // length and key, and reaching the end of the second source leaves the loop.
         if (lastPart) {
            break;
         }

         source = encodedStrings[2];
         length = source.length();
         chunkLength = '\u0015';
         pos = -1;
         key = 18;
         lastPart = true;
      }

      labels = decoded;
      optionValues = new net.minecraft.client.l.b[]{net.minecraft.client.l.b.LAGOMETER, net.minecraft.client.l.b.PROFILER, net.minecraft.client.l.b.SHOW_FPS, net.minecraft.client.l.b.ADVANCED_TOOLTIPS, net.minecraft.client.l.b.WEATHER, net.minecraft.client.l.b.TIME, net.minecraft.client.l.b.USE_FULLSCREEN, net.minecraft.client.l.b.FULLSCREEN_MODE, net.minecraft.client.l.b.ANAGLYPH, net.minecraft.client.l.b.AUTOSAVE_TICKS, net.minecraft.client.l.b.SCREENSHOT_SIZE};
   }

   @Override
   public void h() {
      // Clears x_2 and rebuilds it, taking the row from index / 2 and the column from index % 2.
      // Example with l_2 400, m_2 240 and index 3: x = 200 - 155 + 160 = 205, y = 40 + 21 - 12 =
      // 49.
      int state = FieldHandle.getState();
      this.title = net.minecraft.client.D.p.a(labels[2], new Object[0]);
      this.x_2.clear();
      int index = 0;

      while(index < optionValues.length) {
         net.minecraft.client.l.b option = optionValues[index];
         int x = this.l_2 / 2 - 155 + index % 2 * 160;
         int y = this.m_2 / 6 + 21 * (index / 2) - 12;
         // A non-zero state returns before any widget is added, so the two bottom buttons are
         // skipped as well.
         if (state != 0) {
            return;
         }

         // option.e() chooses the widget type, and only IconButton also receives
         // optionsManager.d(option).
         if (option.e()) {
            this.x_2.add(new StyledWidget(option.a(), x, y, option));
         } else {
            this.x_2.add(new IconButton(option.a(), x, y, option, optionsManager.d(option)));
         }

         ++index;
         if (state != 0) {
            break;
         }
      }

      // Both buttons are placed at l_2/2 - 100, at y values of m_2/6 + 135 and m_2/6 + 179; the
      // click handler matches them by these ids.
      this.x_2.add(new net.minecraft.client.b.i(210, this.l_2 / 2 - 100, this.m_2 / 6 + 168 + 11 - 44, net.minecraft.client.D.p.a(labels[0], new Object[0])));
      this.x_2.add(new net.minecraft.client.b.i(200, this.l_2 / 2 - 100, this.m_2 / 6 + 168 + 11, net.minecraft.client.D.p.a(labels[3], new Object[0])));
   }

   @Override
   protected void a(net.minecraft.client.b.i button) {
      // Clicks are ignored while state is non-zero or while button.q is false.
      int state = FieldHandle.getState();
      boolean enabled = button.q;
      if (state != 0 || !enabled) {
         return;
      }

      // After optionsManager.b runs, l is read back from optionsManager.d for the option with this
      // id, so the button takes its value after the change.
      if (button.r_2 < 200 && button instanceof net.minecraft.client.b.r) {
         optionsManager.b(((net.minecraft.client.b.r) button).b_5(), 1);
         button.l = optionsManager.d(net.minecraft.client.l.b.a(button.r_2));
      }

      if (button.r_2 == 200) {
         // Both fixed buttons call w.aH.n() before passing a screen to w.a.
         this.w.aH.n();
         this.w.a(this.parentScreen);
      }

      if (button.r_2 == 210) {
         this.w.aH.n();
         // Built with this screen, labels[1], encodedStrings[0] and the id 9999.
         net.minecraft.client.b.aW confirmScreen = new net.minecraft.client.b.aW(this, net.minecraft.client.D.p.a(labels[1], new Object[0]), encodedStrings[0], 9999);
         this.w.a(confirmScreen);
      }
   }

   private static void initEncodedStrings() {
      // Entries 0 and 1 use Blowfish and entry 2 uses DES; each key string is hashed with MD5
      // first.
      encodedStrings = new String[3];
      encodedStrings[0] = decryptBlowfish("LDhp/yMNu1Q=", "hNxdb");
      encodedStrings[1] = decryptBlowfish("f8rVi6kkRKpqX8SBsu4jAmgTLH6XZUqdxLh1KTzBmAtaIlflYdOkHPUmGtn30Nd/", "RuPXx");
      encodedStrings[2] = decryptDes("bkTintt4LvLZUM1vz0hZmtzDkZAbzleZN3TDZpJfOao=", "DJfox");
   }

   private static String decryptBlowfish(String encoded, String key) {
      try {
         // The 16-byte MD5 digest of key becomes the Blowfish key; encoded is Base64 text, and the
         // plaintext is read as UTF-8. Any failure prints the stack trace and returns null.
         byte[] digestOfPasswordAsString = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));

         SecretKeySpec secretKeySpec = new SecretKeySpec(digestOfPasswordAsString, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

         byte[] bytesEncoded = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] decoded = Base64.getDecoder().decode(bytesEncoded);
         byte[] decryptedBytes = cipher.doFinal(decoded);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   private static String decryptDes(String encoded, String key) {
      try {
         MessageDigest md = MessageDigest.getInstance("MD5");
         byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
         // DES takes an 8-byte key, so only the first 8 of the 16 digest bytes are kept; the other
         // steps and the null on failure match decryptBlowfish.
         byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);

         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

         byte[] bytesEncoded = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] decoded = Base64.getDecoder().decode(bytesEncoded);
         byte[] decryptedBytes = cipher.doFinal(decoded);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }
}
