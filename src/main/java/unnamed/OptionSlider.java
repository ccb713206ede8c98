/*
 * A slider control bound to an OptionSetting, keeping a fraction from 0 to 1 that it writes into
 * the setting. Pressing sets that fraction from the mouse position and starts dragging, each
 * render while dragging repeats the update, and release stops it. After every change the label is
 * rebuilt from the setting.
 */
package unnamed;

import net.minecraft.client.N;
import net.minecraft.k.t;

public class OptionSlider extends OptionWidget
{
    private float sliderValue = 1.0F;
    public boolean isDragging;
    private OptionSetting option = null;

    public OptionSlider(int id, int x, int y, int width, int height, OptionSetting setting, String text)
    {
        super(id, x, y, width, height, setting, text);
        this.option = setting;
        this.sliderValue = setting.getPercent();
        this.l = ServerListScreen.formatServerLabel(setting, f_2);
    }

    

    @Override
    protected void a(N client, int mouseX, int mouseY)
    {
        if (this.i_2)
        {
            if (this.isDragging)
            {
                // Example: with p_2 = 10, f_2 = 108 and mouseX = 64, this gives (64 - 14) / 100 =
                // 0.5.
                this.sliderValue = (float)(mouseX - (this.p_2 + 4)) / (float)(this.f_2 - 8);
                this.sliderValue = t.b(this.sliderValue, 0.0f, 1.0f);
                this.option.setPercent(this.sliderValue);
                // Reads the value back so the drawn position follows what the setting accepted,
                // not the raw mouse fraction.
                this.sliderValue = this.option.getPercent();
                this.l = ServerListScreen.formatServerLabel(option, f_2);
                
            }

            client.az().b(h_2);
            net.minecraft.client.a.t.b(1.0f, 1.0f, 1.0f, 1.0f);
            // Both pieces start at the same offset derived from sliderValue (0.5 with f_2 = 108
            // gives 50), the second 4 further right.
            this.a(this.p_2 + (int)(this.sliderValue * (float)(this.f_2 - 8)), this.m, 0, 66, 4, 20);
            this.a(this.p_2 + (int)(this.sliderValue * (float)(this.f_2 - 8)) + 4, this.m, 196, 66, 4, 20);
        }
    }

    @Override
    protected int a(boolean hovered)
    {
        return 0;
    }

    

    @Override
    public boolean b(N client, int mouseX, int mouseY)
    {
        // The setting changes only when the base class reports the press.
        if (super.b(client, mouseX, mouseY))
        {
            this.sliderValue = (float)(mouseX - (this.p_2 + 4)) / (float)(this.f_2 - 8);
            this.sliderValue = t.b(this.sliderValue, 0.0f, 1.0f);
            this.option.setPercent(this.sliderValue);
            this.l = ServerListScreen.formatServerLabel(option, f_2);
            this.isDragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void b(int mouseX, int mouseY) 
    {
        // Clearing the flag stops rendering from tracking the mouse.
        this.isDragging = false;
    }

    @Override
    public void onReset()
    {
        // Resyncs the drawn position after the setting changes elsewhere.
        this.sliderValue = this.option.getPercent();
    }
}
