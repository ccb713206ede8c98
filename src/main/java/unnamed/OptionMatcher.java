package unnamed;

/**
 * Matches NameMapping entries against a list of OptionSetting values. findMatching returns the
 * first mapping for which matchesAll holds, matchesAll checks each of the mapping's keys through
 * findByName, and findByName does a linear search by exact name. Each method returns null or false
 * when given a null mapping or array.
 */
public class OptionMatcher {
   public static NameMapping findMatching(NameMapping[] mappings, OptionSetting[] settings, boolean useDefaults) {
      net.minecraft.k.k[] guard = OptionSetting.getGuardArray();
      if (mappings == null) {
         return null;
      }

      int i = 0;
      while (i < mappings.length) {
         NameMapping mapping = mappings[i];
         if (guard == null) {
            break;
         }

         if (matchesAll(mapping, settings, useDefaults)) {
            return mapping;
         }

         ++i;
      }

      return null;
   }

   public static OptionSetting findByName(String name, OptionSetting[] settings) {
      net.minecraft.k.k[] guard = OptionSetting.getGuardArray();
      if (settings == null) {
         return null;
      }

      int i = 0;
      while (i < settings.length) {
         OptionSetting setting = settings[i];
         if (guard == null) {
            break;
         }

         // The first setting with an equal name wins, so any later setting with the same name is
         // never reached.
         if (setting.getName().equals(name)) {
            return setting;
         }

         ++i;
      }

      return null;
   }

   public static boolean matchesAll(NameMapping mapping, OptionSetting[] settings, boolean useDefaults) {
      net.minecraft.k.k[] guard = OptionSetting.getGuardArray();
      if (mapping == null) {
         return false;
      }

      if (settings == null) {
         return false;
      }

      String[] keys = mapping.getKeys();
      int i = 0;
      while (i < keys.length) {
         String key = keys[i];
         OptionSetting setting = findByName(key, settings);
         if (guard == null) {
            break;
         }

         // Settings missing from the list are skipped; present ones must match the mapping's value.
         if (setting != null) {
            // useDefaults compares the mapping against default values instead of current ones; a
            // mapping with no keys matches any non-null settings array.
            String value = useDefaults ? setting.getDefaultValue() : setting.getCurrent();
            if (!Logger2.objectsEqual((Object)value, (Object)mapping.lookup(key))) {
               return false;
            }
         }

         ++i;
      }

      return true;
   }
}
