/*
 * Declares an empty subclass of the model type j, adding no members of its own.
 */
package net;

public class PlainModelLoader extends net.minecraft.client.w.j {
}
