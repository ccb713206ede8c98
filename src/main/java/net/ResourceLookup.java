/*
 * Resolves names to float settings, f values and Expressions for ResourceLoader and
 * ExpressionParser.
 */
package net;

public interface ResourceLookup {


    FloatSetting lookupSource(String name);


    net.minecraft.client.w.f lookupTexture(String name);


    Expression lookupModel(String path);
}
