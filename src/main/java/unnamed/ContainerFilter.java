package unnamed;

import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.U.D;
import net.minecraft.ag.I;
import net.minecraft.ag.J;

public class ContainerFilter {
   private static final String[] STRINGS;
   private static String[] encodedParts;
   private static final IndexedIdList[] PROFESSIONS_INVALID;
   private static final ContainerVariant[] VARIANTS_HORSE;
   private static final ContainerVariant[] VARIANTS_DISPENSER;
   private static final ContainerVariant[] VARIANTS_INVALID;
   private static final net.minecraft.w.am[] COLORS_INVALID;
   private static final net.minecraft.ar.p TEXTURE_ANVIL;
   private static final net.minecraft.ar.p TEXTURE_BEACON;
   private static final net.minecraft.ar.p TEXTURE_BREWING_STAND;
   private static final net.minecraft.ar.p TEXTURE_CHEST;
   private static final net.minecraft.ar.p TEXTURE_CRAFTING;
   private static final net.minecraft.ar.p TEXTURE_HORSE;
   private static final net.minecraft.ar.p TEXTURE_DISPENSER;
   private static final net.minecraft.ar.p TEXTURE_ENCHANTMENT;
   private static final net.minecraft.ar.p TEXTURE_FURNACE;
   private static final net.minecraft.ar.p TEXTURE_HOPPER;
   private static final net.minecraft.ar.p TEXTURE_INVENTORY;
   private static final net.minecraft.ar.p TEXTURE_SHULKER_BOX;
   private static final net.minecraft.ar.p TEXTURE_VILLAGER;

   private String label = null;
   private String configName = null;
   private ContainerType containerType = null;
   private Map<net.minecraft.ar.p, net.minecraft.ar.p> textureLocations = null;
   private SubRule subRule = null;
   private net.minecraft.A.s[] biomes = null;
   private RuleSet heights = null;
   private Boolean large = null;
   private Boolean trapped = null;
   private Boolean alternate = null;
   private Boolean special = null;
   private RuleSet levels = null;
   private IndexedIdList[] professions = null;
   private ContainerVariant[] variants = null;
   private net.minecraft.w.am[] colors = null;

   static {
      initEncodedParts();
      // Decodes the string table: length-prefixed chunks, each char xored with a key and a rotating mask
      String[] decoded = new String[67];
      int count = 0;
      int[] masks = {55, 70, 13, 49, 81, 116, 15};
      String data = "";
      int dataLength = "".length();
      int chunkLength = '\u0006';
      int key = 63;
      int pos = -1;
      boolean lastPart = false;
      while (true) {
         pos++;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         int index = 0;
         do {
            chars[index] = (char) (chars[index] ^ (key ^ masks[index % 7]));
            index++;
         } while (index < chars.length);
         decoded[count++] = new String(chars).intern();
         if ((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
            continue;
         }
         if (lastPart) {
            break;
         }
         data = encodedParts[7];
         dataLength = data.length();
         chunkLength = '\u0004';
         key = 114;
         pos = -1;
         lastPart = true;
      }
      STRINGS = decoded;
      PROFESSIONS_INVALID = new IndexedIdList[0];
      VARIANTS_HORSE = new ContainerVariant[]{ContainerVariant.HORSE, ContainerVariant.DONKEY, ContainerVariant.MULE, ContainerVariant.LLAMA};
      VARIANTS_DISPENSER = new ContainerVariant[]{ContainerVariant.DISPENSER, ContainerVariant.DROPPER};
      VARIANTS_INVALID = new ContainerVariant[0];
      COLORS_INVALID = new net.minecraft.w.am[0];
      String[] ss = STRINGS;
      TEXTURE_ANVIL = new net.minecraft.ar.p(ss[64]);
      TEXTURE_BEACON = new net.minecraft.ar.p(ss[63]);
      TEXTURE_BREWING_STAND = new net.minecraft.ar.p(ss[48]);
      TEXTURE_CHEST = new net.minecraft.ar.p(ss[22]);
      TEXTURE_CRAFTING = new net.minecraft.ar.p(ss[62]);
      TEXTURE_HORSE = new net.minecraft.ar.p(ss[52]);
      TEXTURE_DISPENSER = new net.minecraft.ar.p(ss[14]);
      TEXTURE_ENCHANTMENT = new net.minecraft.ar.p(ss[17]);
      TEXTURE_FURNACE = new net.minecraft.ar.p(ss[46]);
      TEXTURE_HOPPER = new net.minecraft.ar.p(ss[3]);
      TEXTURE_INVENTORY = new net.minecraft.ar.p(ss[4]);
      TEXTURE_SHULKER_BOX = new net.minecraft.ar.p(ss[35]);
      TEXTURE_VILLAGER = new net.minecraft.ar.p(ss[10]);
   }

   public ContainerFilter(Properties properties, String path) {
      String[] ss = STRINGS;
      PropertyReader reader = new PropertyReader(ss[5]);
      this.label = reader.parseName(path);
      this.configName = reader.parseBasePath(path);
      this.containerType = (ContainerType) reader.parseEnum(properties.getProperty(ss[60]), ContainerType.values(), ss[54]);
      this.textureLocations = parseTextureLocations(properties, ss[39], this.containerType, ss[9], this.configName);
      this.subRule = parseSubRule(ss[49], properties.getProperty(ss[27]));
      this.biomes = reader.parseBiomes(properties.getProperty(ss[7]));
      this.heights = reader.parseRangeList(properties.getProperty(ss[13]));
      this.large = reader.parseBooleanObject(properties.getProperty(ss[11]));
      this.trapped = reader.parseBooleanObject(properties.getProperty(ss[15]));
      this.alternate = reader.parseBooleanObject(properties.getProperty(ss[2]));
      this.special = reader.parseBooleanObject(properties.getProperty(ss[59]));
      this.levels = reader.parseRangeList(properties.getProperty(ss[61]));
      this.professions = parseProfessions(properties.getProperty(ss[58]));
      ContainerVariant[] defaultVariants = getContainerVariants(this.containerType);
      this.variants = (ContainerVariant[]) reader.parseEnums(properties.getProperty(ss[26]), defaultVariants, ss[29], VARIANTS_INVALID);
      this.colors = parseColors(properties.getProperty(ss[43]));
   }

   private static void logWarning(String message) {
      Logger2.displayChatMessageNow(STRINGS[8] + message);
   }

   @Override
   public String toString() {
      return STRINGS[47] + this.label + STRINGS[30] + this.containerType + STRINGS[42] + this.textureLocations;
   }

   private static net.minecraft.w.am parseColor(String text) {
      if (text == null) {
         return null;
      }
      net.minecraft.w.am[] values = net.minecraft.w.am.values();
      for (int index = 0; index < values.length; ++index) {
         net.minecraft.w.am color = values[index];
         if (color.a().equals(text)) {
            return color;
         }
         if (color.b().equals(text)) {
            return color;
         }
      }
      return null;
   }

   private static net.minecraft.ar.p parseTextureLocation(String path, String basePath) {
      if (path == null) {
         return null;
      }
      path = TextureUtils.resolveResourcePath(path.trim(), basePath);
      if (!path.endsWith(STRINGS[40])) {
         path = path + STRINGS[38];
      }
      return new net.minecraft.ar.p(basePath + encodedParts[4] + path);
   }

   public ContainerType getContainerType() {
      return this.containerType;
   }

   private static void initEncodedParts() {
      encodedParts = new String[8];
      encodedParts[0] = decodeCipher("", "");
      encodedParts[1] = decodeXor("", "");
      encodedParts[2] = decodeDes("", "");
      encodedParts[3] = decodeDes("", "");
      encodedParts[4] = decodeCipher("", "");
      encodedParts[5] = decodeCipher("", "");
      encodedParts[6] = decodeDes("", "");
      encodedParts[7] = decodeDes("", "");
   }

   private static int parseProfessionId(String text) {
      int id = Logger2.parseInt(text, -1);
      if (id >= 0) {
         return id;
      }
      if (text.equals(STRINGS[41])) {
         return 0;
      }
      if (text.equals(STRINGS[20])) {
         return 1;
      }
      if (text.equals(STRINGS[33])) {
         return 2;
      }
      if (text.equals(STRINGS[25])) {
         return 3;
      }
      if (text.equals(STRINGS[16])) {
         return 4;
      }
      return text.equals(STRINGS[55]) ? 5 : -1;
   }

   private static ContainerVariant[] getContainerVariants(ContainerType type) {
      if (type == ContainerType.HORSE) {
         return VARIANTS_HORSE;
      }
      if (type == ContainerType.DISPENSER) {
         return VARIANTS_DISPENSER;
      }
      return new ContainerVariant[0];
   }

   private static int[] parseCareers(int profession, String text) {
      IntSet set = new IntArraySet();
      String[] parts = Logger2.split(text, encodedParts[3]);
      for (int index = 0; index < parts.length; ++index) {
         int career = parseCareer(profession, parts[index]);
         if (career < 0) {
            return null;
         }
         set.add(career);
      }
      return set.toIntArray();
   }

   private boolean matchesPassive(net.minecraft.N.n chest, net.minecraft.k.l pos, net.minecraft.ah.M world) {
      return this.matchesFlags(false, false, false, true, null);
   }

   private static String decodeCipher(String encoded, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   public net.minecraft.ar.p getTextureLocation(net.minecraft.ar.p location) {
      net.minecraft.ar.p candidate = this.textureLocations.get(location);
      return candidate == null ? location : candidate;
   }

   private static IndexedIdList parseProfession(String text) {
      String lower = text.toLowerCase();
      String[] parts = Logger2.split(lower, encodedParts[2]);
      if (parts.length > 2) {
         return null;
      }
      String professionName = parts[0];
      String careerText = null;
      if (parts.length > 1) {
         careerText = parts[1];
      }
      int profession = parseProfessionId(professionName);
      if (profession < 0) {
         return null;
      }
      int[] careers = null;
      if (careerText != null) {
         careers = parseCareers(profession, careerText);
         if (careers == null) {
            return null;
         }
      }
      return new IndexedIdList(profession, careers);
   }

   public boolean isValid(String path) {
      if (this.label == null || this.label.length() <= 0) {
         logWarning(STRINGS[28] + path);
         return false;
      }
      if (this.configName == null) {
         logWarning(STRINGS[57] + path);
         return false;
      }
      if (this.containerType == null) {
         logWarning(STRINGS[44] + path);
         return false;
      }
      if (this.textureLocations.isEmpty()) {
         logWarning(STRINGS[19] + path);
         return false;
      }
      if (this.professions == PROFESSIONS_INVALID) {
         logWarning(STRINGS[36] + path);
         return false;
      }
      if (this.variants == VARIANTS_INVALID) {
         logWarning(STRINGS[31] + path);
         return false;
      }
      if (this.colors == COLORS_INVALID) {
         logWarning(STRINGS[37] + path);
         return false;
      }
      return true;
   }

   private boolean matchesInventory(net.minecraft.k.l pos, net.minecraft.ah.M world) {
      net.minecraft.N.e tile = world.a(pos);
      if (!(tile instanceof net.minecraft.N.q)) {
         return false;
      }
      net.minecraft.N.q beacon = (net.minecraft.N.q) tile;
      if (this.levels != null) {
         int level = beacon.k_3();
         if (!this.levels.matchesAny(level)) {
            return false;
         }
      }
      if (this.subRule != null) {
         String name = beacon.f_3();
         return this.subRule.matches(name);
      }
      return true;
   }

   public boolean matchesEntity(ContainerType type, D entity, net.minecraft.ah.M world) {
      if (!this.matchesContainerType(type, entity.h(), world)) {
         return false;
      }
      if (this.subRule != null) {
         String name = entity.f_3();
         if (!this.subRule.matches(name)) {
            return false;
         }
      }
      switch (type) {
         case HORSE:
            return this.matchesMob(entity, world);
         case VILLAGER:
            return this.matchesTaggedEntity(entity, world);
         default:
            return true;
      }
   }

   private static net.minecraft.ar.p getDefaultTextureLocation(ContainerType type) {
      switch (type) {
         case ANVIL:
            return TEXTURE_ANVIL;
         case BEACON:
            return TEXTURE_BEACON;
         case BREWING_STAND:
            return TEXTURE_BREWING_STAND;
         case CHEST:
            return TEXTURE_CHEST;
         case CRAFTING:
            return TEXTURE_CRAFTING;
         case CREATIVE:
            return null;
         case DISPENSER:
            return TEXTURE_DISPENSER;
         case ENCHANTMENT:
            return TEXTURE_ENCHANTMENT;
         case FURNACE:
            return TEXTURE_FURNACE;
         case HOPPER:
            return TEXTURE_HOPPER;
         case HORSE:
            return TEXTURE_HORSE;
         case INVENTORY:
            return TEXTURE_INVENTORY;
         case SHULKER_BOX:
            return TEXTURE_SHULKER_BOX;
         case VILLAGER:
            return TEXTURE_VILLAGER;
         default:
            return null;
      }
   }

   private boolean matchesAnyEntityDefault(net.minecraft.k.l pos, net.minecraft.ah.M world) {
      net.minecraft.N.e tile = world.a(pos);
      if (!(tile instanceof net.minecraft.N.y)) {
         return false;
      }
      net.minecraft.N.y shulkerBox = (net.minecraft.N.y) tile;
      if (this.subRule != null) {
         String name = shulkerBox.f_3();
         if (!this.subRule.matches(name)) {
            return false;
         }
      }
      if (this.colors != null) {
         return Logger2.contains(shulkerBox.k_3(), this.colors);
      }
      return true;
   }

   private static IndexedIdList[] parseProfessions(String text) {
      if (text == null) {
         return null;
      }
      List<IndexedIdList> list = new ArrayList<>();
      String[] parts = Logger2.split(text, encodedParts[1]);
      for (int index = 0; index < parts.length; ++index) {
         String part = parts[index];
         IndexedIdList profession = parseProfession(part);
         if (profession == null) {
            logWarning(STRINGS[34] + part);
            return PROFESSIONS_INVALID;
         }
         list.add(profession);
      }
      if (list.isEmpty()) {
         return null;
      }
      return list.toArray(new IndexedIdList[list.size()]);
   }

   private static SubRule parseSubRule(String name, String value) {
      if (name == null || value == null) {
         return null;
      }
      return new SubRule(name, value);
   }

   private static net.minecraft.w.am[] parseColors(String text) {
      if (text == null) {
         return null;
      }
      text = text.toLowerCase();
      String[] parts = Logger2.split(text, encodedParts[0]);
      net.minecraft.w.am[] result = new net.minecraft.w.am[parts.length];
      for (int index = 0; index < parts.length; ++index) {
         String part = parts[index];
         net.minecraft.w.am color = parseColor(part);
         if (color == null) {
            logWarning(STRINGS[12] + part);
            return COLORS_INVALID;
         }
         result[index] = color;
      }
      return result;
   }

   private boolean matchesAnyEntity(net.minecraft.k.l pos, net.minecraft.ah.M world) {
      net.minecraft.N.e tile = world.a(pos);
      if (tile instanceof net.minecraft.N.u) {
         return this.matchesChestLike((net.minecraft.N.u) tile, pos, world);
      }
      if (tile instanceof net.minecraft.N.n) {
         return this.matchesPassive((net.minecraft.N.n) tile, pos, world);
      }
      return false;
   }

   private static String decodeDes(String encoded, String password) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static int parseCareer(int profession, String text) {
      int id = Logger2.parseInt(text, -1);
      if (id >= 0) {
         return id;
      }
      if (profession == 0) {
         if (text.equals(STRINGS[51])) {
            return 1;
         }
         if (text.equals(STRINGS[66])) {
            return 2;
         }
         if (text.equals(STRINGS[1])) {
            return 3;
         }
         if (text.equals(STRINGS[45])) {
            return 4;
         }
      }
      if (profession == 1) {
         if (text.equals(STRINGS[53])) {
            return 1;
         }
         if (text.equals(STRINGS[23])) {
            return 2;
         }
      }
      if (profession == 2) {
         if (text.equals(STRINGS[6])) {
            return 1;
         }
      }
      if (profession == 3) {
         if (text.equals(STRINGS[32])) {
            return 1;
         }
         if (text.equals(STRINGS[0])) {
            return 2;
         }
         if (text.equals(STRINGS[65])) {
            return 3;
         }
      }
      if (profession == 4) {
         if (text.equals(STRINGS[56])) {
            return 1;
         }
         if (text.equals(STRINGS[24])) {
            return 2;
         }
      }
      if (profession == 5) {
         if (text.equals(STRINGS[21])) {
            return 1;
         }
      }
      return -1;
   }

   private boolean matchesNamedBlock(net.minecraft.k.l pos, net.minecraft.ah.M world) {
      net.minecraft.N.e tile = world.a(pos);
      if (!(tile instanceof net.minecraft.ah.q)) {
         return false;
      }
      net.minecraft.ah.q nameable = (net.minecraft.ah.q) tile;
      if (this.subRule != null) {
         String name = nameable.f_3();
         return this.subRule.matches(name);
      }
      return true;
   }

   private boolean matchesChestLike(net.minecraft.N.u chest, net.minecraft.k.l pos, net.minecraft.ah.M world) {
      // a chest counts as large when any neighbouring chest is connected
      boolean isLarge = chest.r != null || chest.w != null || chest.m != null || chest.t != null;
      boolean isTrapped = chest.e_4() == net.minecraft.W.q.TRAP;
      return this.matchesFlags(isLarge, isTrapped, ScreenLayerRegistry.holidayEvent, false, chest.f_3());
   }

   private boolean matchesTaggedEntity(D entity, net.minecraft.ah.M world) {
      if (!(entity instanceof net.minecraft.ag.X)) {
         return false;
      }
      net.minecraft.ag.X villager = (net.minecraft.ag.X) entity;
      net.minecraft.P.l nbt = new net.minecraft.P.l();
      villager.d(nbt);
      Integer profession = nbt.k(STRINGS[50]);
      Integer career = nbt.k(STRINGS[18]);
      if (profession == null || career == null) {
         return false;
      }
      if (this.professions == null) {
         return true;
      }
      boolean matches = false;
      for (int index = 0; index < this.professions.length; ++index) {
         IndexedIdList filter = this.professions[index];
         if (filter.contains(profession.intValue(), career.intValue())) {
            matches = true;
            break;
         }
      }
      return matches;
   }

   private boolean matchesDispenser(net.minecraft.k.l pos, net.minecraft.ah.M world) {
      net.minecraft.N.e tile = world.a(pos);
      if (!(tile instanceof net.minecraft.N.v)) {
         return false;
      }
      net.minecraft.N.v dispenser = (net.minecraft.N.v) tile;
      if (this.subRule != null) {
         String name = dispenser.f_3();
         if (!this.subRule.matches(name)) {
            return false;
         }
      }
      if (this.variants == null) {
         return true;
      }
      return Logger2.contains(this.toDispenserType(dispenser), this.variants);
   }

   private static Map<net.minecraft.ar.p, net.minecraft.ar.p> parseTextureLocations(Properties properties, String key,
         ContainerType type, String pathPrefix, String basePath) {
      Map<net.minecraft.ar.p, net.minecraft.ar.p> map = new HashMap<>();
      String value = properties.getProperty(key);
      if (value != null) {
         net.minecraft.ar.p defaultLocation = getDefaultTextureLocation(type);
         net.minecraft.ar.p location = parseTextureLocation(value, basePath);
         if (defaultLocation != null && location != null) {
            map.put(defaultLocation, location);
         }
      }
      String prefix = key + encodedParts[5];
      for (Object propertyKey : properties.keySet()) {
         String name = (String) propertyKey;
         if (!name.startsWith(prefix)) {
            continue;
         }
         String subPath = name.substring(prefix.length()).replace('\\', '/');
         subPath = PatternMatcher.removePrefixSuffix(subPath, encodedParts[6], STRINGS[38]);
         String fullPath = pathPrefix + subPath + STRINGS[38];
         String propertyValue = properties.getProperty(name);
         map.put(new net.minecraft.ar.p(fullPath), parseTextureLocation(propertyValue, basePath));
      }
      return map;
   }

   private static String decodeXor(String encoded, String password) {
      encoded = new String(Base64.getDecoder()
            .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = password.toCharArray();
      int index = 0;
      for (char character : encoded.toCharArray()) {
         builder.append((char) (character ^ keyChars[index % keyChars.length]));
         index++;
      }
      return builder.toString();
   }

   private ContainerVariant mapMob(net.minecraft.ag.E mob) {
      if (mob instanceof J) {
         return ContainerVariant.HORSE;
      }
      if (mob instanceof net.minecraft.ag.G) {
         return ContainerVariant.DONKEY;
      }
      if (mob instanceof I) {
         return ContainerVariant.MULE;
      }
      return mob instanceof net.minecraft.ag.H ? ContainerVariant.LLAMA : null;
   }

   private ContainerVariant toDispenserType(net.minecraft.N.v dispenser) {
      if (dispenser instanceof net.minecraft.N.w) {
         return ContainerVariant.DROPPER;
      }
      return ContainerVariant.DISPENSER;
   }

   public boolean matchesContainer(ContainerType type, net.minecraft.k.l pos, net.minecraft.ah.M world) {
      if (!this.matchesContainerType(type, pos, world)) {
         return false;
      }
      switch (type) {
         case BEACON:
            return this.matchesInventory(pos, world);
         case BREWING_STAND:
            return this.matchesNamedBlock(pos, world);
         case CHEST:
            return this.matchesAnyEntity(pos, world);
         case DISPENSER:
            return this.matchesDispenser(pos, world);
         case ENCHANTMENT:
            return this.matchesNamedBlock(pos, world);
         case FURNACE:
            return this.matchesNamedBlock(pos, world);
         case HOPPER:
            return this.matchesNamedBlock(pos, world);
         case SHULKER_BOX:
            return this.matchesAnyEntityDefault(pos, world);
         default:
            return true;
      }
   }

   private boolean matchesFlags(boolean isLarge, boolean isTrapped, boolean isAlternate, boolean isSpecial, String name) {
      if (this.large != null && this.large.booleanValue() != isLarge) {
         return false;
      }
      if (this.trapped != null && this.trapped.booleanValue() != isTrapped) {
         return false;
      }
      if (this.alternate != null && this.alternate.booleanValue() != isAlternate) {
         return false;
      }
      if (this.special != null && this.special.booleanValue() != isSpecial) {
         return false;
      }
      if (this.subRule != null && !this.subRule.matches(name)) {
         return false;
      }
      return true;
   }

   private boolean matchesContainerType(ContainerType type, net.minecraft.k.l pos, net.minecraft.ah.M world) {
      if (this.containerType != type) {
         return false;
      }
      if (this.biomes != null) {
         net.minecraft.A.s biome = world.b(pos);
         if (!Logger2.contains(biome, this.biomes)) {
            return false;
         }
      }
      if (this.heights != null && !this.heights.matchesAny(pos.a_3())) {
         return false;
      }
      return true;
   }

   private boolean matchesMob(D entity, net.minecraft.ah.M world) {
      if (!(entity instanceof net.minecraft.ag.E)) {
         return false;
      }
      net.minecraft.ag.E mob = (net.minecraft.ag.E) entity;
      if (this.variants != null) {
         ContainerVariant variant = this.mapMob(mob);
         if (!Logger2.contains(variant, this.variants)) {
            return false;
         }
      }
      if (this.colors == null) {
         return true;
      }
      if (!(mob instanceof net.minecraft.ag.H)) {
         return true;
      }
      return Logger2.contains(((net.minecraft.ag.H) mob).T_3(), this.colors);
   }
}
