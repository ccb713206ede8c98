/*
 * Maps biome and block positions to RGB colors read from a colormap image, with per-instance
 * settings taken from a Properties object in the constructor. In modes 0 and 1, load must run
 * before any color lookup, because it fills the pixel array and picks a default color. Mode 0
 * samples a pixel from two biome-derived values, mode 1 indexes a column by biome and a row by
 * height with optional jitter, and mode 2 returns one fixed color. A list of entries, either from
 * properties or parsed from the resource name, decides which block states the map applies to. All
 * text constants come from a string table that the static initializer unpacks before any instance
 * exists.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ColorMap implements ColorSource
{
  private static final String[] STRINGS;
  public String resourceName = null;
  public String sourceName = null;
  /**
   * Holds 0, 1 or 2 after a successful parseMode, or -1 for an unrecognized name; colorFor and
   * load treat -1 like neither image mode.
   */
  private int mode = -1;
  private IndexedIdList[] entries = null;
  private String sourcePath = null;
  private int defaultColor = -1;
  private int jitter = 0;
  private int offset = 0;
  /**
   * A negative width or height from the constructor accepts an image of any size; after loadImage
   * both always hold the real image dimensions.
   */
  private int width;
  private int height;
  /**
   * Image pixels as ARGB ints in row-major order, so a pixel sits at y * width + x; left null when
   * the image cannot be read.
   */
  private int[] pixels = null;
  /**
   * Built lazily by getPalette from pixels and never rebuilt, so a later loadImage does not
   * refresh it.
   */
  private float[][] palette = (float[][])null;
  private static final int UNSET = -1;
  private static final int MODE_NONE = 0;
  private static final int MODE_SINGLE = 1;
  private static final int MODE_ALL = 2;
  public static final String PATH_PREFIX;
  public static final String DEFAULT_NAMESPACE;
  public static final String TINT_PREFIX;
  public static final String KEY_SOURCE;
  public static final String EMPTY_KEY;
  public static final String SUFFIX_DEFAULT;
  public static final String DEFAULT_SPEC;
  public static final String FALLBACK_KEY;
  public static final String ROOT_PATH;
  public static final String[] SEARCH_KEYS;
  
  private static void debug(String message) {}
  
  private static void warn(String message) {}
  
  /**
   * A null mode gives 0 instead of a warning, so a missing property and no default select the
   * sampled mode.
   */
  private int parseMode(String mode)
  {
    if (mode == null) {
      return 0;
    }
    mode = mode.trim();
    if (mode.equals(STRINGS[21])) {
      return 0;
    }
    if (mode.equals(STRINGS[22])) {
      return 1;
    }
    if (mode.equals(STRINGS[12])) {
      return 2;
    }
    warn(STRINGS[31] + mode);
    return -1;
  }
  
  public boolean load(String path)
  {
    // Mode 2 needs no image, and 0xFFFFFF is applied only if no valid color came from the
    // properties; any other mode except 0 and 1 fails here.
    if (this.mode != 0 && this.mode != 1)
    {
      if (this.mode != 2) {
        return false;
      }
      if (this.defaultColor < 0) {
        this.defaultColor = 0xFFFFFF;
      }
      return true;
    }
    if (this.sourcePath == null)
    {
      warn(STRINGS[27] + path);
      return false;
    }
    // loadImage clears pixels first, so any read failure leaves pixels null and load returns
    // false.
    loadImage();
    if (this.pixels == null) {
      return false;
    }
    // A configured default color is kept; only a negative value is replaced, using the pixel at
    // (127, 127) in mode 0 or the mode 1 lookup for a fixed biome constant at (0, 64, 0).
    if (this.defaultColor < 0)
    {
      if (this.mode == 0) {
        this.defaultColor = getColorAt(127, 127);
      }
      if (this.mode == 1) {
        this.defaultColor = jitteredIndex(net.minecraft.u.a.a, new net.minecraft.k.l(0, 64, 0));
      }
    }
    return true;
  }
  
  /**
   * Any mode other than 0 or 1, including -1, falls through to defaultColor.
   */
  public int colorFor(net.minecraft.A.s biome, net.minecraft.k.l pos)
  {
    if (this.mode == 0) {
      return sampleColor(biome, pos);
    }
    if (this.mode == 1) {
      return jitteredIndex(biome, pos);
    }
    return this.defaultColor;
  }
  
  public int getBlockColor(net.minecraft.ah.M world, net.minecraft.k.l blockPos)
  {
    net.minecraft.A.s biome = RandomSource.resolve(world, blockPos);
    return colorFor(biome, blockPos);
  }
  
  @Override
  public int getColor(net.minecraft.Z.f state, net.minecraft.ah.M world, net.minecraft.k.l blockPos)
  {
    return getBlockColor(world, blockPos);
  }
  
  public boolean hasEntry(net.minecraft.Z.k blockState)
  {
    return Logger2.matches(blockState, this.entries);
  }
  
  @Override
  public boolean isConstant()
  {
    return (this.mode == 2 ? 1 : 0 & this.mode & 0x1) != 0;
  }
  
  /**
   * Averages getBlockColor over a (2*size+1) square in x and z at one height. For example, size 1
   * gives 9 samples, and each channel is summed separately and then divided with integer
   * truncation. Mode 2 skips the loop and returns the fixed color.
   */
  public int averageColor(net.minecraft.ah.M world, double x, double y, double z, int size)
  {
    if (this.mode == 2) {
      return this.defaultColor;
    }
    int x1 = net.minecraft.k.t.i(x);
    int y1 = net.minecraft.k.t.i(y);
    int z1 = net.minecraft.k.t.i(z);
    int rSum = 0;
    int gSum = 0;
    int bSum = 0;
    int count = 0;
    // One mutable position is reused for every sample to avoid allocating a new one per block.
    NeighborPos pos = new NeighborPos(0, 0, 0);
    for (int i = x1 - size; i <= x1 + size; i++) {
      for (int k = z1 - size; k <= z1 + size; k++)
      {
        pos.setPositionInt(i, y1, k);
        int blockColor = getBlockColor(world, pos);
        int red = blockColor >> 16 & 0xFF;
        int green = blockColor >> 8 & 0xFF;
        int blue = blockColor & 0xFF;
        rSum += red; gSum += green; bSum += blue; count++;
      }
    }
    int r = rSum / count;
    int g = gSum / count;
    int b = bSum / count;
    return r << 16 | g << 8 | b;
  }
  
  private int sampleColor(net.minecraft.A.s biome, net.minecraft.k.l pos)
  {
    // Larger v and w move toward column 0 and row 0; with width 256 and v = 0.5, x = (int)(0.5 *
    // 255) = 127. Because w is multiplied by v, the row also depends on v.
    double v = net.minecraft.k.t.b(biome.a(pos), 0.0F, 1.0F);
    double w = net.minecraft.k.t.b(biome.b(), 0.0F, 1.0F);
    w *= v;
    int x = (int)((1.0D - v) * (this.width - 1));
    int y = (int)((1.0D - w) * (this.height - 1));
    return getColorAt(x, y);
  }
  
  /**
   * The column comes from a static lookup on the biome, and the row is pos.a_3() minus offset;
   * rows outside the image are handled by getColorAt's bounds.
   */
  private int jitteredIndex(net.minecraft.A.s biome, net.minecraft.k.l pos)
  {
    int x = net.minecraft.A.s.a(biome);
    int y = pos.a_3() - this.offset;
    if (this.jitter > 0)
    {
      // Shifts the row by a position-dependent amount within [-jitter, jitter]
      int hash = (pos.b_3() << 16) + pos.c_3();
      // With jitter 2 the hashed byte modulo 5 gives 0 to 4, and subtracting 2 gives a shift of -2
      // to 2 rows.
      y += (Logger2.intHash(hash) & 0xFF) % (this.jitter * 2 + 1) - this.jitter;
    }
    return getColorAt(x, y);
  }
  
  public boolean loadEntries(String path)
  {
    // Entries already set by properties or setEntry take priority; parsing from the resource name
    // happens only when none exist.
    if (this.entries != null) {
      return true;
    }
    this.entries = parseEntries();
    if (this.entries != null) {
      return true;
    }
    warn(STRINGS[30] + path);
    return false;
  }
  
  private IndexedIdList findEntry(int key)
  {
    if (this.entries == null) {
      return null;
    }
    for (IndexedIdList entry : this.entries) {
      if (entry.getKey() == key) {
        return entry;
      }
    }
    return null;
  }
  
  /**
   * An existing key gets the value appended only when the value is non-negative, but a new key is
   * created with the value whatever its sign.
   */
  public void setEntry(int key, int value)
  {
    IndexedIdList blockEntry = findEntry(key);
    if (blockEntry != null)
    {
      if (value < 0) {
        return;
      }
      blockEntry.addValue(value);
      return;
    }
    blockEntry = new IndexedIdList(key, value);
    addEntry(blockEntry);
  }
  
  public void addEntry(IndexedIdList entry)
  {
    if (this.entries == null) {
      this.entries = new IndexedIdList[0];
    }
    // The array is replaced with a copy one element longer on each call, so adding n entries
    // copies the array n times.
    this.entries = ((IndexedIdList[])Logger2.append(this.entries, entry));
  }
  
  private void loadImage()
  {
    try
    {
      this.pixels = null;
      if (this.sourcePath == null) {
        return;
      }
      String imgName = this.sourcePath + STRINGS[16];
      net.minecraft.ar.p loc = new net.minecraft.ar.p(imgName);
      InputStream inputStream = Logger2.getResourceStream(loc);
      if (inputStream == null) {
        return;
      }
      BufferedImage image = net.minecraft.client.j.r.a(inputStream);
      if (image == null) {
        return;
      }
      int imgWidth = image.getWidth();
      int imgHeight = image.getHeight();
      // A size mismatch only produces a debug message; the image's own dimensions replace the
      // expected ones either way.
      boolean widthMatches = this.width < 0 || imgWidth == this.width;
      boolean heightMatches = this.height < 0 || imgHeight == this.height;
      if (!widthMatches || !heightMatches) {
        debug(STRINGS[18] + imgWidth + decodedStrings[0] + imgHeight + STRINGS[3] + this.width + decodedStrings[1] + this.height + STRINGS[10] + imgName);
      }
      this.width = imgWidth;
      this.height = imgHeight;
      if ((this.width <= 0) || (this.height <= 0))
      {
        warn(STRINGS[34] + imgWidth + decodedStrings[2] + imgHeight + STRINGS[19] + imgName);
        return;
      }
      this.pixels = new int[imgWidth * imgHeight];
      // The scan size equals imgWidth, so pixels uses the same row-major layout that getColorAt
      // indexes. For example, (3, 2) in a 256-wide image is index 515.
      image.getRGB(0, 0, imgWidth, imgHeight, this.pixels, 0, imgWidth);
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
  }
  
  public int getColorAt(int x, int y)
  {
    // Both coordinates go through Logger2.clamp with bounds 0 and the last column or row before
    // indexing; pixels must be loaded first.
    x = Logger2.clamp(x, 0, this.width - 1);
    y = Logger2.clamp(y, 0, this.height - 1);
    int i = y * this.width + x;
    int color = this.pixels[i];
    // Dropping the top byte removes alpha, so callers get 0xRRGGBB only.
    color &= 0xFFFFFF;
    
    return color;
  }
  
  public int getColorByIndex(int index)
  {
    index = Logger2.clamp(index, 0, this.pixels.length - 1);
    int color = this.pixels[index];
    color &= 0xFFFFFF;
    return color;
  }
  
  /**
   * Outside mode 2 this reads pixels.length, so it needs a loaded image.
   */
  public int getSize()
  {
    return this.mode == 2 ? 1 : this.pixels.length;
  }
  
  public int getWidth()
  {
    return this.width;
  }
  
  public int getHeight()
  {
    return this.height;
  }
  
  public int[] getKeys()
  {
    if (this.entries == null) {
      return null;
    }
    // A set removes duplicate keys and negative keys are skipped, so the order of the returned
    // array follows HashSet iteration, not entry order; the result is null when no entries exist.
    Set<Integer> keys = new HashSet();
    IndexedIdList[] entryArray = this.entries;int entryCount = entryArray.length; for (int j = 0; j < entryCount; j++) { IndexedIdList entry = entryArray[j];
      if (entry.getKey() >= 0) {
        keys.add(Integer.valueOf(entry.getKey()));
      }
    }
    Integer[] arr = keys.toArray(new Integer[0]);
    int[] res = new int[arr.length];
    
    for (int i = 0; i < arr.length; i++) {
      res[i] = arr[i].intValue();
    }
    return res;
  }
  
  public int pickColor()
  {
    if (this.mode == 2) {
      return this.defaultColor;
    }
    // Unlike getColorAt, the pixel is returned with its alpha byte intact.
    int i = RandomSource.random.nextInt(this.pixels.length);
    return this.pixels[i];
  }
  
  /**
   * Scales each channel to 0..1; for example, 0xFF8000 becomes {1.0, 0.502, 0.0}.
   */
  private static float[][] toPalette(int[] pixels)
  {
    float[][] palette = new float[pixels.length][3];
    
    for (int i = 0; i < pixels.length; i++)
    {
      int col = pixels[i];
      float r = (col >> 16 & 0xFF) / 255.0F;
      float g = (col >> 8 & 0xFF) / 255.0F;
      float b = (col & 0xFF) / 255.0F;
      float[] paletteCol = palette[i];
      paletteCol[0] = r;
      paletteCol[1] = g;
      paletteCol[2] = b;
    }
    return palette;
  }
  
  public float[][] getPalette()
  {
    if (this.palette == null) {
      this.palette = toPalette(this.pixels);
    }
    return this.palette;
  }
  
  /**
   * resourceName and sourceName are parsed first because resolveName uses sourceName as the base
   * for the image path.
   */
  public ColorMap(Properties props, String path, int width, int height, String defaultMode)
  {
    PropertyReader parser = new PropertyReader(STRINGS[23]);
    this.resourceName = parser.parseName(path);
    this.sourceName = parser.parseBasePath(path);
    this.mode = parseMode(props.getProperty(STRINGS[15], defaultMode));
    this.entries = parser.parseEntryList(props.getProperty(STRINGS[14]));
    this.sourcePath = resolveName(props.getProperty(STRINGS[7]), path, this.sourceName);
    this.defaultColor = PropertyReader.parseColor(props.getProperty(STRINGS[28]), -1);
    this.jitter = parser.parseInt(props.getProperty(STRINGS[26]), 0);
    this.offset = parser.parseInt(props.getProperty(STRINGS[20]), 0);
    this.width = width;
    this.height = height;
  }
  
  /**
   * After TextureUtils resolves the source against basePath, a source that does not already start
   * with basePath or one of two prefixes is joined onto basePath. Then a trailing four-character
   * suffix, a leading prefix and one leading character are each removed if present.
   */
  private static String normalizePath(String source, String basePath)
  {
    source = TextureUtils.resolveResourcePath(source, basePath);
    String normalized;
    if ((source.startsWith(basePath)) || (source.startsWith(STRINGS[17])) || (source.startsWith(STRINGS[33])))
    {
      normalized = source;
    }
    else
    {
      normalized = basePath + decodedStrings[3] + source;
    }
    if (normalized.endsWith(STRINGS[16])) {
      normalized = normalized.substring(0, normalized.length() - 4);
    }
    String path = STRINGS[13];
    if (normalized.startsWith(path)) {
      normalized = normalized.substring(path.length());
    }
    if (normalized.startsWith(decodedStrings[4])) {
      normalized = normalized.substring(1);
    }
    return normalized;
  }
  
  /**
   * Without an explicit source, the image name comes from the last segment of basePath with its
   * extension removed; for example, "colors/foliage.txt" gives "foliage".
   */
  private static String resolveName(String source, String basePath, String fallbackName)
  {
    if (source != null)
    {
      source = source.trim();
      String suffix = STRINGS[4];
      if (source.endsWith(suffix)) {
        source = source.substring(0, source.length() - suffix.length());
      }
      return normalizePath(source, fallbackName);
    }
    String name = basePath;
    int slashIdx = basePath.lastIndexOf('/');
    if (slashIdx >= 0) {
      name = basePath.substring(slashIdx + 1);
    }
    int dotIdx = name.lastIndexOf('.');
    if (dotIdx >= 0) {
      name = name.substring(0, dotIdx);
    }
    return normalizePath(name, fallbackName);
  }
  
  @Override
  public String toString()
  {
    return decodedStrings[5] + this.sourceName + decodedStrings[6] + this.resourceName + STRINGS[11] + Logger2.arrayToString(this.entries) + STRINGS[9] + this.sourcePath;
  }
  
  /**
   * Tries three readings of resourceName in order: a block lookup, a regex whose first group is
   * parsed as a non-negative id, and finally a general entry list.
   */
  private IndexedIdList[] parseEntries()
  {
    net.minecraft.W.a5 block = net.minecraft.W.a5.b(this.resourceName);
    if (block != null) {
      return new IndexedIdList[] { new IndexedIdList(net.minecraft.W.a5.a(block)) };
    }
    Matcher matcher = Pattern.compile(STRINGS[24]).matcher(this.resourceName);
    if (matcher.matches())
    {
      int id = Logger2.parseInt(matcher.group(1), -1);
      if (id >= 0) {
        return new IndexedIdList[] { new IndexedIdList(id) };
      }
    }
    return new PropertyReader(STRINGS[6]).parseEntryList(this.resourceName);
  }
  
  /**
   * Base64-decodes the value as UTF-8, then XORs each character with the key character at the same
   * position modulo the key length. With a 3-character key, characters 0, 3 and 6 all use the
   * key's first character.
   */
  private static String decryptXor(String value, String key)
  {
    value = new String(
      Base64.getDecoder().decode(value
      .getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    
    StringBuilder builder = new StringBuilder();
    int index = 0;
    char[] keyChars = key.toCharArray();
    for (char c : value.toCharArray())
    {
      c = (char)(c ^ keyChars[(index % keyChars.length)]);
      builder.append(c);index++;
    }
    return builder.toString();
  }
  
  /**
   * Declared before the static block, so the array exists when initLiterals fills its nine slots;
   * slots 7 and 8 hold the two packed blocks for the string table.
   */
  private static String[] decodedStrings = new String[9];
  
  private static void initLiterals()
  {
    decodedStrings[0] = decryptXor("", "");
    decodedStrings[1] = decryptDes("", "");
    decodedStrings[2] = decryptXor("", "");
    decodedStrings[3] = decryptXor("", "");
    decodedStrings[4] = decryptDesKeyed("", "");
    decodedStrings[5] = decryptXor("", "");
    decodedStrings[6] = decryptDesKeyed("", "");
    decodedStrings[7] = decryptDes("",
      "");
    decodedStrings[8] = decryptDesKeyed("", "");
  }
  
  static
  {
    // Must run before the unpacking loop, which reads decodedStrings[7] and decodedStrings[8].
    initLiterals();
    
    // Unpacks the string table from two blocks of length-prefixed, XOR-scrambled chunks
    String[] s = new String[36];
    int n = 0;
    String packed = decodedStrings[7];
    int packedLength = packed.length();
    char chunkLength = '\005';
    int xorBase = 26;
    int pos = -1;
    boolean lastBlock = false;
    while (true)
    {
      pos++;
      // The chunk at pos has chunkLength characters; the pos++ at the top of the loop skips the
      // character that stored this length.
      char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
      for (int i = 0; i < chars.length; i++)
      {
        int key;
        switch (i % 7)
        {
        case 0: 
          key = 20;
          break;
        case 1: 
          key = 50;
          break;
        case 2: 
          key = 53;
          break;
        case 3: 
          key = 103;
          break;
        case 4: 
          key = 120;
          break;
        case 5: 
          key = 49;
          break;
        default: 
          key = 15;
        }
        // The mask for each character combines the block's xorBase with a key that cycles every 7
        // characters.
        chars[i] = ((char)(chars[i] ^ (xorBase ^ key)));
      }
      s[(n++)] = new String(chars).intern();
      pos += chunkLength;
      // After each chunk, the next character gives the next chunk's length. When the first block
      // runs out, the loop switches to the second block with a new first length and xorBase, and
      // after that block the table is complete.
      if (pos < packedLength)
      {
        chunkLength = packed.charAt(pos);
      }
      else if (!lastBlock)
      {
        lastBlock = true;
        packed = decodedStrings[8];
        packedLength = packed.length();
        chunkLength = '\026';
        xorBase = 117;
        pos = -1;
      }
      else
      {
        break;
      }
    }
    // The public constants below only alias table entries, so they are valid only after the loop
    // has filled all 36 slots.
    STRINGS = s;
    
    PATH_PREFIX = STRINGS[29];
    DEFAULT_NAMESPACE = STRINGS[1];
    TINT_PREFIX = STRINGS[35];
    KEY_SOURCE = STRINGS[2];
    EMPTY_KEY = STRINGS[5];
    SUFFIX_DEFAULT = STRINGS[0];
    DEFAULT_SPEC = STRINGS[8];
    FALLBACK_KEY = STRINGS[32];
    ROOT_PATH = STRINGS[25];
    SEARCH_KEYS = new String[] { STRINGS[29], 
      STRINGS[1], 
      STRINGS[0] };
  }
  
  private static String decryptDes(String value, String key)
  {
    try
    {
      // Hashes the key and keeps the first 8 bytes, the key length DES takes; mode 2 is
      // Cipher.DECRYPT_MODE.
      SecretKeySpec spec = new SecretKeySpec(
        Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(2, spec);
      return new String(
        cipher.doFinal(Base64.getDecoder().decode(value
        .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }
  
  private static String decryptDesKeyed(String value, String key)
  {
    try
    {
      // Unlike decryptDes, the full digest is used as the key, with algorithm names taken from the
      // given arguments; failures also return null.
      SecretKeySpec spec = new SecretKeySpec(
        MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(2, spec);
      return new String(
        cipher.doFinal(Base64.getDecoder().decode(value
        .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return null;
  }
}
