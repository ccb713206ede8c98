// Stand-in for the game's enchantment helper: a stack's level of an enchantment.
package net.minecraft.ax;

public class R {
    public static int a(q enchantment, net.minecraft.w.ao stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }
}
