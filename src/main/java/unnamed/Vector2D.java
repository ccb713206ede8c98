package unnamed;

public class Vector2D extends Vector2Base {
}
