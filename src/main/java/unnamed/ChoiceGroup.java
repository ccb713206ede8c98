package unnamed;

public class ChoiceGroup
{
    private final int index;
    private final String label;
    private final OptionSetting[] choices;
    
    public int getIndex() {
        return this.index;
    }
    
    public ChoiceGroup(final String label, final OptionSetting[] choices, final int index) {
        this.label = label;
        this.choices = choices;
        this.index = index;
    }
    
    public OptionSetting[] getChoices() {
        return this.choices;
    }
    
    public String getLabel() {
        return this.label;
    }
}
