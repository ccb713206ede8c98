package unnamed;

public class PairedList {
}
