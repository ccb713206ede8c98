package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

/**
 * A uniform of a shader program, found by name when the program is linked.
 */
public class ShaderUniform {
    private final String name;
    /**
     * -1 until setProgram runs, and also when the program has no such uniform. GL ignores uniform
     * calls at -1.
     */
    private int location = -1;

    public ShaderUniform(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getLocation() {
        return this.location;
    }

    public void setProgram(int program) {
        // Locations belong to one program, so this must run again after each link.
        this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
        GlState.checkGlError(this.name);
        // Runs after the location is stored, so subclasses see the new location.
        this.onLinked();
    }

    /** Called once the location is known: a cached value no longer matches what the program holds. */
    protected void onLinked() {
    }
}
