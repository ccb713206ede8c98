/*
 * Keeps a bounded stack of arrays of one component type so callers can reuse them instead of
 * allocating new ones. recycle stores a returned array when its element type matches and the pool
 * has room, and acquire pops the most recently stored array. acquire allocates a fresh array when
 * the pool is empty or the popped array is too short. Both methods read FlowState.current() first,
 * and a non-zero value skips these checks, so acquire then returns whatever was popped, possibly
 * null.
 */
package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Base64;

public class ArrayPool {
   private Class componentType = null;
   private int maxSize = 0;
   /**
    * Arrays are appended at the tail and acquire polls the tail, so reuse is last-in, first-out.
    */
   private final ArrayDeque items = new ArrayDeque();
   private static final String mismatchMessage;
   private static String[] encodedStrings;

   public ArrayPool(Class componentType, int maxSize) {
      this.componentType = componentType;
      this.maxSize = maxSize;
   }

   public synchronized void recycle(Object array) {
      int state = FlowState.current();
      // With state 0, recycling null does nothing.
      if (state == 0 && array == null) {
         return;
      }

      Class type = array.getClass();
      // Component types are compared by identity, so a pool built for int.class rejects an
      // Integer[] because Integer.class is a different Class object.
      if (type.getComponentType() != this.componentType) {
         throw new IllegalArgumentException(mismatchMessage);
      }

      // A non-zero state never stores anything in the pool
      if (state != 0 || this.items.size() >= this.maxSize) {
         return;
      }

      this.items.add(array);
   }

   public synchronized Object acquire(int length) {
      int state = FlowState.current();
      Object array = this.items.pollLast();
      if (state != 0) {
         return array;
      }

      // A longer pooled array is returned unchanged, so callers must not assume its length equals
      // the request. For example, with a pooled array of length 64, a request for 32 returns that
      // array, while a request for 128 allocates a new one and drops the popped array.
      if (array == null || Array.getLength(array) < length) {
         array = Array.newInstance(this.componentType, length);
      }

      return array;
   }

   private static String decodeString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int index = 0;
      for (char c : encoded.toCharArray()) {
         // The key repeats cyclically, by position modulo the key length.
         builder.append((char) (c ^ keyChars[index % keyChars.length]));
         index++;
      }
      return builder.toString();
   }

   static {
      initStrings();
      char[] chars = encodedStrings[0].toCharArray();
      int index = 0;

      // The first character is always unmasked, even for an empty string
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 8;
               break;
            case 1:
               key = 7;
               break;
            case 2:
               key = 16;
               break;
            case 3:
               key = 118;
               break;
            case 4:
               key = 30;
               break;
            case 5:
               key = 114;
               break;
            default:
               key = 111;
               break;
         }
         // Each character is XORed with 92 combined with a per-position key taken from a
         // seven-step cycle.
         chars[index] = (char) (chars[index] ^ (92 ^ key));
         index++;
      } while (index < chars.length);

      mismatchMessage = (new String(chars)).intern();
   }

   private static void initStrings() {
      encodedStrings = new String[1];
      encodedStrings[0] = decodeString("", "");
   }
}
