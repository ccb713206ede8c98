/*
 * Turns an entity model JSON resource into a StyleDefinition. loadJson opens and parses the
 * resource. parseDefinition then reads the file-level keys and builds one ConfigEntry per element
 * of "parts", using parsePart for the part tree and parseOptions for its expressions. The floats
 * and ints helpers accept only arrays of exactly the wanted length and return null otherwise. So a
 * wrong-length uv, position, rotation or textureSize is ignored as if absent, while a wrong-length
 * box throws.
 */
package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DefaultDisabledOption;
import unnamed.Logger2;

/**
 * Reads one entity model file. Its keys follow StyleDefinition and ConfigEntry:
 * {"model": texture, "size": shadow size, "textureSize": [w, h], "parts": [{"name": game part,
 * "enabled": keep the game part's boxes, "icon": part, "options": {"variable": "expression"}}]};
 * a part is {"id", "uv": [u, v], "position": [x, y, z], "rotation": [x, y, z] in degrees,
 * "boxes": [[x, y, z, width, height, depth]], "children": [parts]}.
 */
public class ModelParser {

    /**
     * Throws FileNotFoundException when no stream is found. The try-with-resources closes the
     * reader, and with it the stream. A top-level array or primitive is rejected.
     */
    public static JsonObject loadJson(net.minecraft.ar.p location) throws IOException, JsonParseException {
        InputStream in = Logger2.getResourceStream(location);
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement json = JsonParser.parseReader(reader);
            if (!json.isJsonObject()) {
                throw new JsonParseException("not a JSON object: " + location);
            }
            return json.getAsJsonObject();
        }
    }

    public static StyleDefinition parseDefinition(JsonObject json, String fileName) {
        // Strips the folders and then the last extension: "models/pig.json" gives "pig", and a
        // name with no dot is kept whole.
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        name = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        // The texture path is resolved against this file and gets ".png" added: with fileName
        // "models/pig.json", "./skin" becomes "models/skin.png".
        net.minecraft.ar.p texture = json.has("model") ? new net.minecraft.ar.p(resolvePath(fileName, json.get("model").getAsString(), ".png")) : null;
        float size = json.has("size") ? json.get("size").getAsFloat() : -1.0F;
        // The same base object is passed to every parsePart call for this file, so the texture
        // size set on it just below holds for all of its parts.
        DefaultDisabledOption base = new DefaultDisabledOption();
        int[] textureSize = ints(json.get("textureSize"), 2);
        if (textureSize != null) {
            base.c_2 = textureSize[0];
            base.h_2 = textureSize[1];
        }
        // Null only when the key is missing, which is rejected, so a model file always needs a
        // parts array, even an empty one.
        JsonArray parts = json.getAsJsonArray("parts");
        if (parts == null) {
            throw new JsonParseException("no parts in " + fileName);
        }
        ConfigEntry[] entries = new ConfigEntry[parts.size()];
        // Entries keep the order of the file's parts array. "enabled" counts as false when absent,
        // and a missing "options" object gives a null rule group.
        for (int i = 0; i < entries.length; i++) {
            JsonObject entry = parts.get(i).getAsJsonObject();
            if (!entry.has("name") || !entry.has("icon")) {
                throw new JsonParseException("part without name or icon in " + fileName);
            }
            boolean enabled = entry.has("enabled") && entry.get("enabled").getAsBoolean();
            net.minecraft.client.w.f icon = parsePart(entry.getAsJsonObject("icon"), base);
            entries[i] = new ConfigEntry(entry.get("name").getAsString(), enabled, icon, parseOptions(entry.getAsJsonObject("options")));
        }
        return new StyleDefinition(name, fileName, texture, entries, size);
    }

    /**
     * A path starting with "./" or "../" is taken from the folder of the base file (if there is one);
     * the extension is added when missing; a path with a namespace ("ns:path") is kept as it is.
     */
    public static String resolvePath(String base, String path, String extension) {
        if (!path.endsWith(extension)) {
            path = path + extension;
        }
        // Returns the path with its extension added but otherwise unchanged when there is no base,
        // the path has a namespace, or it does not start with ./ or ../: "textures/pig" becomes
        // "textures/pig.png".
        if (base == null || path.contains(":") || !(path.startsWith("./") || path.startsWith("../"))) {
            return path;
        }
        // Starts from the base's folders without its file name. With base "a/b/c.json" and path
        // "../d.png", the list is [a, b], ".." removes b, and "a/d.png" results.
        List<String> segments = new ArrayList<>(List.of(base.split("/")));
        segments.remove(segments.size() - 1);
        for (String segment : path.split("/")) {
            // A ".." that would climb above the base's top folder is dropped, not kept.
            if (segment.equals("..") && !segments.isEmpty()) {
                segments.remove(segments.size() - 1);
            } else if (!segment.equals(".") && !segment.equals("..")) {
                segments.add(segment);
            }
        }
        return String.join("/", segments);
    }

    private static net.minecraft.client.w.f parsePart(JsonObject json, net.minecraft.client.w.j base) {
        net.minecraft.client.w.f part = new net.minecraft.client.w.f(base);
        if (json.has("id")) {
            part.c(json.get("id").getAsString());
        }
        int[] uv = ints(json.get("uv"), 2);
        if (uv != null) {
            part.b(uv[0], uv[1]);
        }
        float[] position = floats(json.get("position"), 3);
        if (position != null) {
            part.a(position[0], position[1], position[2]);
        }
        // Degrees are stored as radians in F, a and x, the same fields TransformProperty reads for
        // ANGLE_X, ANGLE_Y and ANGLE_Z: 90 becomes about 1.5708.
        float[] rotation = floats(json.get("rotation"), 3);
        if (rotation != null) {
            part.F = (float) Math.toRadians(rotation[0]);
            part.a = (float) Math.toRadians(rotation[1]);
            part.x = (float) Math.toRadians(rotation[2]);
        }
        JsonArray boxes = json.getAsJsonArray("boxes");
        for (int i = 0; boxes != null && i < boxes.size(); i++) {
            float[] box = floats(boxes.get(i), 6);
            if (box == null) {
                throw new JsonParseException("a box needs 6 numbers: " + boxes.get(i));
            }
            // Width, height and depth are truncated to int, so 2.9 gives 2.
            part.a(box[0], box[1], box[2], (int) box[3], (int) box[4], (int) box[5], 0.0F);
        }
        JsonArray children = json.getAsJsonArray("children");
        for (int i = 0; children != null && i < children.size(); i++) {
            // Children are parsed recursively on the same base, one call per nesting level.
            part.a(parsePart(children.get(i).getAsJsonObject(), base));
        }
        return part;
    }

    /**
     * Each key-value pair becomes a ResourceLoader, in the object's iteration order. A value that
     * is an object or an array fails in getAsString.
     */
    private static RuleGroup parseOptions(JsonObject json) {
        if (json == null) {
            return null;
        }
        List<ResourceLoader> rules = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            rules.add(new ResourceLoader(entry.getKey(), entry.getValue().getAsString()));
        }
        return new RuleGroup(rules.toArray(new ResourceLoader[0]));
    }

    private static float[] floats(JsonElement json, int length) {
        if (json == null || !json.isJsonArray() || json.getAsJsonArray().size() != length) {
            return null;
        }
        float[] values = new float[length];
        for (int i = 0; i < length; i++) {
            values[i] = json.getAsJsonArray().get(i).getAsFloat();
        }
        return values;
    }

    private static int[] ints(JsonElement json, int length) {
        float[] values = floats(json, length);
        // Reads only the first two values, so callers use length 2. The cast truncates toward
        // zero, so 63.7 gives 63.
        return values == null ? null : new int[] {(int) values[0], (int) values[1]};
    }
}
