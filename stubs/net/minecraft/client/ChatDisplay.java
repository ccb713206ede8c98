// Stand-in for the game's chat display: each line it is given is printed to standard output.
package net.minecraft.client;

public class ChatDisplay {
    public void a(net.minecraft.at.h line) {
        System.out.println(line.text);
    }
}
