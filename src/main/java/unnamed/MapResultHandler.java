/*
 * Records the outcome of an asynchronous call in a shared map and wakes any threads waiting on
 * that map. onSuccess stores the result under keys[1], and onFailure stores the exception under
 * keys[0]. Both lock the map itself, so a waiter must synchronize on the same map to see the entry
 * and receive the notification. The key table is built once in the static initializer, before any
 * callback can run.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class MapResultHandler
  implements ResultListener
{
  private static String[] strings;
  private static final String[] keys;
  final Map results;
  
  static
  {
    initStrings();
    // There is room for two entries, filled in chunk order, so keys[0] comes from the first chunk.
    String[] decoded = new String[2];
    int count = 0;
    String packed = strings[0];
    int packedLength = packed.length();
    char chunkLength = '\t';
    int position = -1;
    // Each packed chunk is followed by the length of the next one.
    while (true)
    {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int charIndex = 0;
      do
      {
        int key;
        switch (charIndex % 7)
        {
        case 0:
          key = 118;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 54;
          break;
        case 3:
          key = 65;
          break;
        case 4:
          key = 60;
          break;
        case 5:
          key = 70;
          break;
        default:
          key = 22;
          break;
        }
        // Each char is XORed with 98 combined with a key that cycles every seven characters.
        chars[charIndex] = (char) (chars[charIndex] ^ (98 ^ key));
        charIndex++;
      } while (charIndex < chars.length);
      decoded[count++] = new String(chars).intern();
      // The loop stops once the position reaches the end of the string.
      if ((position += chunkLength) >= packedLength) {
        break;
      }
      // Otherwise, the char at that position gives the length of the next chunk.
      chunkLength = packed.charAt(position);
    }
    keys = decoded;
  }
  
  private static String decodeString(String encoded, String key)
  {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = 0;
    for (char ch : encoded.toCharArray())
    {
      result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    }
    return result.toString();
  }
  
  /**
   * The callbacks write into the caller's map object itself, not a copy.
   */
  MapResultHandler(Map results)
  {
    this.results = results;
  }
  
  @Override
  public void onSuccess(ServerEntry handler, ResourceEntry result)
  {
    // Holding the map's monitor is required for notifyAll, which otherwise throws
    // IllegalMonitorStateException. It also keeps the put atomic with the wake-up.
    synchronized (results)
    {
      results.put(keys[1], result);
      results.notifyAll();
    }
  }
  
  private static void initStrings()
  {
    strings = new String[1];
    strings[0] = decodeString("", "");
  }
  
  @Override
  public void onFailure(ServerEntry handler, Exception failure)
  {
    synchronized (results)
    {
      results.put(keys[0], failure);
      results.notifyAll();
    }
  }
}
