package unnamed;

public class Vector4 extends Vector4fData {
}
