package unnamed;

public class OptionWidget extends net.minecraft.client.b.i
{
    private OptionSetting setting = null;

    public OptionWidget(int x, int y, int width, int height, int id, OptionSetting setting, String text)
    {
        super(x, y, width, height, id, text);
        this.setting = setting;
    }

    public OptionSetting getSetting()
    {
        return this.setting;
    }

    /**
     * Does nothing here. OptionSlider overrides it to reload its value from the setting.
     */
    public void onReset()
    {
        
    }
}
