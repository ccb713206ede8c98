package unnamed;

public class Vec2 extends Vector2Base {
}
