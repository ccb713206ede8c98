// Stand-in for the game's screen base class: its size, font and buttons; the game opens it (init), draws it each frame and hands it the mouse and keys while it is open.
package net.minecraft.client.b;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

import net.minecraft.client.N;

public class B extends g {
    public N w;
    public int l_2;
    public int m_2;
    public aS s_2;
    public List<i> x_2 = new ArrayList<>();
    private i selected;

    public void h() {
    }

    public void l() {
    }

    public void n() {
    }

    public void a(int mouseX, int mouseY, float partialTicks) {
        for (i button : this.x_2) {
            button.a(this.w, mouseX, mouseY, partialTicks);
        }
    }

    protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (i button : new ArrayList<>(this.x_2)) {
                if (button.b(this.w, mouseX, mouseY)) {
                    this.selected = button;
                    button.a(this.w.sounds);
                    this.a(button);
                }
            }
        }
    }

    protected void b(int mouseX, int mouseY, int state) {
        if (this.selected != null && state == 0) {
            this.selected.a(mouseX, mouseY);
            this.selected = null;
        }
    }

    protected void a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.w.a((B) null);
        }
    }

    protected void a(i button) throws IOException {
    }

    public void j() {
        this.a(0, 0, this.l_2, this.m_2, -1072689136, -804253680);
    }

    public void a(aS font, String text, int x, int y, int color) {
        font.d(text, x, y, color);
    }

    public void b(aS font, String text, int x, int y, int color) {
        font.d(text, x - font.c(text) / 2, y, color);
    }

    public void setWorldAndResolution(N game, int width, int height) {
        this.w = game;
        this.s_2 = game.al;
        this.l_2 = width;
        this.m_2 = height;
        this.x_2.clear();
        this.h();
    }

    public int mouseX() {
        return Mouse.getX() * this.l_2 / this.w.u_2;
    }

    public int mouseY() {
        return this.m_2 - Mouse.getY() * this.m_2 / this.w.b_2 - 1;
    }

    public void handleMouse(int button, boolean pressed) {
        try {
            this.pendingButton = button;
            this.pendingPressed = pressed;
            this.e();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void handleKey(char typedChar, int keyCode) {
        try {
            this.a(typedChar, keyCode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int pendingButton;
    private boolean pendingPressed;

    /** The mouse input: a press or release goes to the buttons. */
    public void e() throws IOException {
        // Uses the button and direction stored by handleMouse, with the current pointer position,
        // instead of reading LWJGL's mouse event queue as the game does.
        if (this.pendingPressed) {
            this.a(this.mouseX(), this.mouseY(), this.pendingButton);
        } else {
            this.b(this.mouseX(), this.mouseY(), this.pendingButton);
        }
    }

    public static boolean g() {
        return org.lwjgl.input.Keyboard.isKeyDown(42) || org.lwjgl.input.Keyboard.isKeyDown(54);
    }

    public void b(N game, int width, int height) {
        this.setWorldAndResolution(game, width, height);
    }
}
