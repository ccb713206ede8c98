package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPosIterator
  implements Iterator<net.minecraft.k.l>
{
  private final double stepZ;
  private double curX;
  private final NeighborPos cursor = new NeighborPos(0, 0, 0);
  private double curZ;
  private final double stepX;
  private final int endIndex;
  private double startX;
  private double startZ;
  private double endX;
  private double endZ;
  private final int startIndex;
  private int index;
  private boolean hasMore = false;
  private static String[] strings;
  private static final String[] messages;
  
  static
  {
    initStrings();
    String[] decoded = new String[5];
    int count = 0;
    String packed = strings[1];
    int packedLength = packed.length();
    char chunkLength = '\n';
    int position = -1;
    int xorBase = 46;
    boolean secondPart = false;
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
          key = 43;
          break;
        case 1:
          key = 89;
          break;
        case 2:
          key = 103;
          break;
        case 3:
          key = 57;
          break;
        case 4:
          key = 19;
          break;
        case 5:
          key = 34;
          break;
        default:
          key = 122;
          break;
        }
        chars[charIndex] = (char) (chars[charIndex] ^ (xorBase ^ key));
        charIndex++;
      } while (charIndex < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength)
      {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = strings[2];
      packedLength = packed.length();
      chunkLength = '\u0007';
      position = -1;
      xorBase = 74;
      secondPart = true;
    }
    messages = decoded;
  }
  
  @Override
  public boolean hasNext()
  {
    return hasMore;
  }
  
  @Override
  public void remove()
  {
    throw new RuntimeException(messages[1]);
  }
  
  public static void main(String[] args)
    throws Exception
  {
    net.minecraft.k.l start = new net.minecraft.k.l(-2, 10, 20);
    net.minecraft.k.l end = new net.minecraft.k.l(2, 12, 22);
    net.minecraft.k.k[] guard = GlHelper.getArray();
    double stepX = -0.5D;
    double stepZ = 0.5D;
    BlockPosIterator it = new BlockPosIterator(start, end, stepX, stepZ);
    System.out.println(messages[3] + start + messages[2] + end + messages[0] + stepX + messages[4] + stepZ);
    while (it.hasNext())
    {
      net.minecraft.k.l next = it.next();
      System.out.println(strings[0] + next);
      if (guard == null) {
        break;
      }
    }
  }
  
  @Override
  public net.minecraft.k.l next()
  {
    net.minecraft.k.k[] guard = GlHelper.getArray();
    if (guard != null)
    {
      if (!hasMore)
      {
        throw new NoSuchElementException();
      }
      
      cursor.setPosition(index, curX, curZ);
      
      advance();
      
      hasMore = index < endIndex && curX < endX && curZ < endZ;
    }
    else
    {
      // Without an array the cursor is left where it is.
      hasMore = (index & 1) != 0;
    }
    
    return cursor;
  }
  
  private void advance()
  {
    net.minecraft.k.k[] guard = GlHelper.getArray();
    curZ += 1.0D;
    if (guard != null && curZ >= endZ)
    {
      curZ = startZ;
      curX += 1.0D;
      if (curX >= endX)
      {
        curX = startX;
        startX += stepX;
        endX += stepX;
        curX = startX;
        
        startZ += stepZ;
        endZ += stepZ;
        curZ = startZ;
        
        index += 1;
        
        if (index >= endIndex) {}
      }
    }
  }
  
  public BlockPosIterator(net.minecraft.k.l start, net.minecraft.k.l end, double stepX, double stepZ)
  {
    net.minecraft.k.k[] guard = GlHelper.getArray();
    this.stepX = stepX;
    this.stepZ = stepZ;
    startIndex = start.b_3();
    endIndex = end.b_3();
    startX = start.a_3();
    endX = (end.a_3() - 0.5D);
    startZ = start.c_3();
    endZ = (end.c_3() - 0.5D);
    
    index = startIndex;
    curX = startX;
    curZ = startZ;
    
    if (guard != null) {
      hasMore = index < endIndex && curX < endX && curZ < endZ;
    } else {
      hasMore = (index & 1) != 0;
    }
  }
  
  private static void initStrings()
  {
    strings = new String[3];
    strings[0] = decodeString("", "");
    strings[1] = decodeString("", "");
    strings[2] = decodeString("", "");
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
}
