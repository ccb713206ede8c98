package unnamed;

/**
 * An entry of the shader options screen that opens the page of that name.
 */
public class ModuleLabel extends OptionSetting {
    public ModuleLabel(String page) {
        super(page, null, "", new String[] {""}, "", null);
    }
}
