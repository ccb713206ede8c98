/*
 * A button that holds the OptionSetting it controls and gives subclasses a reset hook.
 */
package unnamed;

public class OptionWidget extends net.minecraft.client.b.i
{
    private OptionSetting setting = null;

    public OptionWidget(int id, int x, int y, int width, int height, OptionSetting setting, String text)
    {
        super(id, x, y, width, height, text);
        this.setting = setting;
    }

    public OptionSetting getSetting()
    {
        return this.setting;
    }

    /**
     * Does nothing here; OptionSlider overrides it to resync.
     */
    public void onReset()
    {
        
    }
}
