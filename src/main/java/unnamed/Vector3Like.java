package unnamed;

public class Vector3Like extends Tuple3f {
}
