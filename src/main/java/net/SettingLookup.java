/*
 * Resolves a part name to an Expression through EventHandler.parse.
 */
package net;

public class SettingLookup implements PartLookup {
   @Override
   public Expression lookup(String name) {
      return EventHandler.parse(name);
   }
}
