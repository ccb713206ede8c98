// Stand-in for the game's launcher: starts the game in the given directory, then plays typed lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.N;

public class Main {
    public static void main(String[] args) throws IOException {
        // Only the first argument is read, as the game directory, and "." is used without one; the
        // game's launcher parses named options instead.
        N game = new N(new File(args.length > 0 ? args[0] : "."));
        game.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" ");
            if (words[0].equals("key") && words.length == 2) {
                int key = Keyboard.getKeyIndex(words[1].toUpperCase());
                if (key != Keyboard.KEY_NONE) {
                    game.pressKey(key);
                }
            } else if (words[0].equals("click") && words.length >= 2) {
                int x = words.length >= 4 ? Integer.parseInt(words[2]) : 0;
                int y = words.length >= 4 ? Integer.parseInt(words[3]) : 0;
                game.click(Integer.parseInt(words[1]), x, y);
            } else if (!line.isEmpty()) {
                game.a7.a_20(line);
            }
            game.tick();
            game.frame();
        }
        game.stop();
    }
}
